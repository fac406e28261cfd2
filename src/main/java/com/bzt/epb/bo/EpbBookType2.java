/*
 * Holds one book entry: chapter name, section title and content file name; title starts as an
 * empty string rather than null.
 */
package com.bzt.epb.bo;

/**
 * 书籍(章、标题、内容文件)
 */
public class EpbBookType2 {
	private String chapter;
	private String title = "";
	private String content;

	public void setChapter(String chapter) {
		this.chapter = chapter;
	}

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
