/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.JPEGCodec, which Java 7 dropped.
 * Only the member ImageOperate calls; the encoding is done by javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

import javax.imageio.ImageIO;

public class JPEGCodec {

    public static JPEGImageEncoder createJPEGEncoder(final OutputStream out) {
        return image -> ImageIO.write(image, "jpg", out);
    }
}
