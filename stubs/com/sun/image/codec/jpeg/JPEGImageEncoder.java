/*
 * Stand-in for the JDK's old com.sun.image.codec.jpeg.JPEGImageEncoder, which Java 7 dropped:
 * writes the image to its stream as JPEG bytes.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;

public interface JPEGImageEncoder {

    void encode(BufferedImage image) throws IOException;
}
