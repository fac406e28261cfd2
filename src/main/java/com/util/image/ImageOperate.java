/*
 * Image utilities built on ImageIO and the JPEG encoder in com.sun.image.codec.jpeg. waterMark
 * draws a second image into the bottom-right corner of the first and rewrites the first file as
 * JPEG. The four-argument createSketch scales a source image to a fixed width and height and saves
 * it as JPEG. alterSize, createPreSketch, createSufSketch and the six-argument createSketch only
 * work out source and target names, by joining paths or through FileDeal, and then delegate to it.
 * Exceptions are caught inside each method, so callers get no return value or exception showing
 * failure.
 */
package com.util.image;

import com.sun.image.codec.jpeg.JPEGCodec;
import com.sun.image.codec.jpeg.JPEGImageEncoder;
import com.util.file.FileDeal;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.FileOutputStream;

import javax.imageio.IIOException;
import javax.imageio.ImageIO;

/**
 * <p>Description:图像操作 </p>
 *
 */
public class ImageOperate {
    /**
    * 加水印
    */
    public static void waterMark(String strOriginalFileName,
                                 String strWaterMarkFileName) {
        try {
            File fileOriginal = new File(strOriginalFileName);
            Image imageOriginal = ImageIO.read(fileOriginal);
            int widthOriginal = imageOriginal.getWidth(null);
            int heightOriginal = imageOriginal.getHeight(null);
            System.out.println("widthOriginal:" + widthOriginal +
                               "theightOriginal:" + heightOriginal);
            // Drawing into a TYPE_INT_RGB buffer drops any alpha channel, leaving plain RGB pixels
            // for the JPEG encoder.
            BufferedImage bufImage = new BufferedImage(widthOriginal,
                            heightOriginal,
                            BufferedImage.TYPE_INT_RGB);
            Graphics g = bufImage.createGraphics();
            g.drawImage(imageOriginal, 0, 0,
                        widthOriginal,
                        heightOriginal,
                        null);

            File fileWaterMark = new File(strWaterMarkFileName);
            Image imageWaterMark = ImageIO.read(fileWaterMark);
            int widthWaterMark = imageWaterMark.getWidth(null);
            int heightWaterMark = imageWaterMark.getHeight(null);
            System.out.println("widthWaterMark:" + widthWaterMark +
                               "theightWaterMark:" + heightWaterMark);
            // The mark's bottom-right corner meets the original's, e.g. an 800x600 photo and a
            // 100x50 mark put the mark at (700, 550); a mark larger than the photo gets negative
            // coordinates and is clipped.
            g.drawImage(imageWaterMark,
                        widthOriginal - widthWaterMark,
                        heightOriginal - heightWaterMark,
                        widthWaterMark,
                        heightWaterMark,
                        null);
            g.dispose();
            // The original file is overwritten with JPEG data whatever its former format.
            FileOutputStream fos =
                    new FileOutputStream(strOriginalFileName);
            try {
                JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(fos);
                encoder.encode(bufImage);
                fos.flush();
            } finally {
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
      }
    }

    /**
    * 对图片大小进行调整
    */
    public static void alterSize(String path,
                                 String srcImgFile,
                                 String prefix,
                                 int new_w,
                                 int new_h) {
        // createSketch adds another slash when joining, e.g. path "img", file "a.jpg" and prefix
        // "s_" give img//a.jpg to read and img//s_a.jpg to write.
        if (!path.endsWith("/")) {
            path = path + "/";
        }
        createSketch(path, srcImgFile, path, prefix + srcImgFile, new_w, new_h);
    }

    public static void createPreSketch(String fromfile,String prefix,int new_w,int new_h){
        String toname = FileDeal.getPreFixFileName(fromfile,prefix);
        createSketch(fromfile,toname,new_w,new_h);
    }

    public static void createSufSketch(String fromfile,String prefix,int new_w,int new_h){
        String toname = FileDeal.getSufFixFileName(fromfile,prefix);
        createSketch(fromfile,toname,new_w,new_h);
    }


    public static void createSketch(String frompath,String fromname,String topath,String toname,int new_w,int new_h){
        createSketch(frompath+"/"+fromname,topath+"/"+toname,new_w,new_h);
    }


    /**
    * 生成缩略图
    */
    public static void createSketch(String fromfile, String tofile, int new_w,
            int new_h) {
        File file = new File(fromfile);
        Image src = null;
        try {
            src = ImageIO.read(file);
            // The output is exactly new_w by new_h and the aspect ratio is not kept, e.g. 800x600
            // scaled to 100x100 is squeezed horizontally.
            BufferedImage tag = new BufferedImage(new_w, new_h,
                    BufferedImage.TYPE_INT_RGB);
            tag.getGraphics().drawImage(src, 0, 0, new_w, new_h, null);
            FileOutputStream newimage = new FileOutputStream(tofile);
            try {
                JPEGImageEncoder encoder = JPEGCodec.createJPEGEncoder(newimage);
                encoder.encode(tag);
            } finally {
                newimage.close();
            }
        } catch (IIOException ee) {
            System.out.print("");
        } catch (Exception e) {
        }
    }
}
