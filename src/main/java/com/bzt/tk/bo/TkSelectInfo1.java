/*
 * Collects one multiple-choice question: setItem routes each Chinese label, including the four
 * option labels and the column count, to its field, while savepath and content2 are set directly.
 */
package com.bzt.tk.bo;

/**
 * 选择题: 各项的值或保存该项的文件名
 */
public class TkSelectInfo1 {
	private String savepath;
	private String content2;
	private String testno;
	private String content;
	private String itema;
	private String itemb;
	private String itemc;
	private String itemd;
	private String answer;
	private String colnum;
	private String point;
	private String analysis;
	private String area;
	private String year;
	private String score;
	private String difficulty;

	public void setSavepath(String savepath) {
		this.savepath = savepath;
	}

	public void setContent2(String content2) {
		this.content2 = content2;
	}

	/**
	 * 按项目名称设值
	 */
	public void setItem(String label, String value) {
		// Labels must match exactly, so "选A项" sets itema but a bare "A" changes nothing; a null
		// label throws NullPointerException from the String switch.
		switch (label) {
		case "题号": testno = value; break;
		case "题干": content = value; break;
		case "选A项": itema = value; break;
		case "选B项": itemb = value; break;
		case "选C项": itemc = value; break;
		case "选D项": itemd = value; break;
		case "答案": answer = value; break;
		case "列数": colnum = value; break;
		case "考点": point = value; break;
		case "解析": analysis = value; break;
		case "地区": area = value; break;
		case "年份": year = value; break;
		case "分值": score = value; break;
		case "难度": difficulty = value; break;
		}
	}
}
