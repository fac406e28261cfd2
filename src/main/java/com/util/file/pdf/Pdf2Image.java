/*
 * Everything runs in the constructor, so creating the object performs the conversion; pages are
 * rendered in RGB, and the document is closed in finally even if rendering or writing throws.
 */
package com.util.file.pdf;

import com.util.image.ImageShape;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

/**
 * PDF每页转为一张JPEG图片: imagepath + imagefile + "_" + 页号 + ".jpg", 页号从1开始,
 * 从页面左上角截取ImageShape大小(磅, 按分辨率换算, 不超过页面)
 */
public class Pdf2Image {

	public Pdf2Image(String pdffile, String imagepath, String imagefile, int resolution, ImageShape shape) throws IOException {
		PDDocument document = PDDocument.load(new File(pdffile));
		try {
			PDFRenderer renderer = new PDFRenderer(document);
			for (int i = 0; i < document.getNumberOfPages(); i++) {
				BufferedImage page = renderer.renderImageWithDPI(i, resolution, ImageType.RGB);
				// Points convert to pixels as points × dpi / 72: at 144 dpi a 100-point width
				// becomes 200 pixels, capped at the rendered page width.
				int width = Math.min(page.getWidth(), Math.round(shape.getWidth() * resolution / 72));
				int height = Math.min(page.getHeight(), Math.round(shape.getHeight() * resolution / 72));
				// imagepath is joined by plain concatenation, so it must end with a separator.
				ImageIO.write(page.getSubimage(0, 0, width, height), "jpg", new File(imagepath + imagefile + "_" + (i + 1) + ".jpg"));
			}
		} finally {
			document.close();
		}
	}
}
