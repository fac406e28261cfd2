/*
 * Collects one judgment or essay question from labelled items: setItem routes each Chinese label
 * to its field, while savepath and testcontent2 have their own setters.
 */
package com.bzt.tk.bo;

/**
 * 判断题(及问答题): 各项的值或保存该项的文件名
 */
public class TkJudgeInfo1 {
	private String savepath;
	private String testcontent2;
	private String testno;
	private String testcontent;
	private String answer;
	private String point;
	private String analysis;
	private String area;
	private String year;
	private String score;
	private String difficulty;

	public void setSavepath(String savepath) {
		this.savepath = savepath;
	}

	public void setTestcontent2(String testcontent2) {
		this.testcontent2 = testcontent2;
	}

	/**
	 * 按项目名称设值
	 */
	public void setItem(String label, String value) {
		// A label outside the nine cases changes nothing and raises no error; a null label throws
		// NullPointerException, because a switch on a String dereferences it.
		switch (label) {
		case "题号": testno = value; break;
		case "题干": testcontent = value; break;
		case "答案": answer = value; break;
		case "考点": point = value; break;
		case "解析": analysis = value; break;
		case "地区": area = value; break;
		case "年份": year = value; break;
		case "分值": score = value; break;
		case "难度": difficulty = value; break;
		}
	}
}
