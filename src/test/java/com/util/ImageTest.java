/*
 * Draws solid-colour images into a temporary folder, runs ImageOperate's resizing and watermark
 * helpers and Pdf2Image on them, and checks that every output is a JPEG of the expected pixel
 * size.
 */
package com.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.util.file.pdf.Pdf2Image;
import com.util.image.ImageOperate;
import com.util.image.ImageShape;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ImageTest {
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private File image(String name, int w, int h, Color color) throws Exception {
		BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
		Graphics g = img.getGraphics();
		g.setColor(color);
		g.fillRect(0, 0, w, h);
		File f = new File(tmp.getRoot(), name);
		// Names ending in png are saved as PNG, and all others as JPEG.
		ImageIO.write(img, name.endsWith("png") ? "png" : "jpg", f);
		return f;
	}

	private static void assertJpeg(String file, int w, int h) throws Exception {
		// The format is taken from the first ImageIO reader for the file's content, not from its
		// extension.
		assertEquals("JPEG", ImageIO.getImageReaders(ImageIO.createImageInputStream(new File(file))).next().getFormatName());
		BufferedImage img = ImageIO.read(new File(file));
		assertEquals(w + "x" + h, img.getWidth() + "x" + img.getHeight());
	}

	@Test
	public void sketchesLeaveTheOriginalWhole() throws Exception {
		String from = image("a.jpg", 200, 100, Color.RED).getPath();
		String dir = tmp.getRoot().getPath();
		ImageOperate.createSketch(from, dir + "/b.jpg", 50, 25);
		ImageOperate.createSketch(dir, "a.jpg", dir, "c.jpg", 20, 10);
		ImageOperate.alterSize(dir, "a.jpg", "m_", 60, 30);
		// Output names show the prefix and suffix forms, s_a.jpg and a_s.jpg, with the suffix
		// placed before the extension.
		ImageOperate.createPreSketch(from, "s_", 40, 20);
		ImageOperate.createSufSketch(from, "_s", 30, 15);
		assertJpeg(dir + "/b.jpg", 50, 25);
		assertJpeg(dir + "/c.jpg", 20, 10);
		assertJpeg(dir + "/m_a.jpg", 60, 30);
		assertJpeg(dir + "/s_a.jpg", 40, 20);
		assertJpeg(dir + "/a_s.jpg", 30, 15);
		// The source keeps its 200x100 size after all five derived images are made.
		assertJpeg(from, 200, 100);
	}

	@Test
	public void waterMarkAtTheBottomRight() throws Exception {
		File original = image("a.jpg", 200, 100, Color.RED);
		ImageOperate.waterMark(original.getPath(), image("mark.png", 20, 10, Color.BLUE).getPath());
		assertJpeg(original.getPath(), 200, 100);
		BufferedImage img = ImageIO.read(original);
		// (190,95) lies within 20x10 of the bottom-right corner and must be blue, while (170,85)
		// lies outside it and must stay red; the threshold of 200 leaves room for JPEG noise.
		assertTrue(new Color(img.getRGB(190, 95)).getBlue() > 200);
		assertTrue(new Color(img.getRGB(170, 85)).getRed() > 200);
	}

	@Test
	public void pdfPagesToImages() throws Exception {
		File pdf = new File(tmp.getRoot(), "a.pdf");
		PDDocument doc = new PDDocument();
		doc.addPage(new PDPage(new PDRectangle(200, 300)));
		doc.addPage(new PDPage(new PDRectangle(200, 300)));
		doc.save(pdf);
		doc.close();
		ImageShape shape = new ImageShape();
		shape.setWidth(100);
		shape.setHeight(1000);
		// Each 200x300-point page renders at 144 dpi as 400x600 pixels; the 100-point width crops
		// to 200, and the 1000-point height, 2000 pixels, is capped at 600.
		new Pdf2Image(pdf.getPath(), tmp.getRoot() + "/", "p", 144, shape);
		assertJpeg(tmp.getRoot() + "/p_1.jpg", 200, 600);
		assertJpeg(tmp.getRoot() + "/p_2.jpg", 200, 600);
		assertTrue(!new File(tmp.getRoot(), "p_3.jpg").exists());
	}
}
