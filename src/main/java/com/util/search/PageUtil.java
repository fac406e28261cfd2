/*
 * Reads paging state from a request: the start offset from the startcount parameter and the page
 * size from the pagesize session attribute, falling back to 0 and 10 when they don't parse as
 * ints.
 */
package com.util.search;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>
 * Description: 翻页统计参数
 * </p>
 */
public class PageUtil {

	// 翻页统计
	// 当前记录位置（从0开始）
	private int startcount = 0;

	// 页大小
	private int pagesize = 10;

	/**
	 * Constructor
	 * 
	 * @param request
	 *                  HttpServletRequest
	 */
	public PageUtil(HttpServletRequest request) {
		try {
			String sStartCount = request.getParameter("startcount");
			// A missing parameter gives null, which parseInt rejects with NumberFormatException,
			// so it also yields 0.
			startcount = Integer.parseInt(sStartCount);
		}
		catch (NumberFormatException ex) {
			startcount = 0;
		}
		try {
			HttpSession session = request.getSession();
			String sPageSize = (String) session.getAttribute("pagesize");
			pagesize = Integer.parseInt(sPageSize);
		}
		catch (NumberFormatException ex) {
			pagesize = 10;
		}
	}

	/**
	 * 返回起始位置记录
	 * 
	 * @return int
	 */
	public int getStartCount() {
		return startcount;
	}

	/**
	 * 返回页面数
	 * 
	 * @return int
	 */
	public int getPageSize() {
		return pagesize;
	}

	/**
	 * @param args
	 *                  String[]
	 */
	public static void main(String[] args) {
	}
}
