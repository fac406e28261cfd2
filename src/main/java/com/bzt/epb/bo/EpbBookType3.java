/*
 * Holds one section of a book: its title, which starts empty rather than null, and the name of its
 * content file.
 */
package com.bzt.epb.bo;

/**
 * 书籍(标题、内容文件)
 */
public class EpbBookType3 {
	private String title = "";
	private String content;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setContent(String content) {
		this.content = content;
	}
}
