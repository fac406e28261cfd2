/*
 * A width and height in points, both 0 until set; Pdf2Image converts them to pixels.
 */
package com.util.image;

/**
 * 图片尺寸, 单位: 磅
 */
public class ImageShape {
	private float width;
	private float height;

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}
}
