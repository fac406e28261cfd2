/*
 * Splits the User-Agent header on semicolons into browser and OS text, which the name getters then
 * map to fixed labels by suffix.
 */
package com.util.net;

import java.util.StringTokenizer;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>
 * Title: 客户端浏览器参数
 * </p>
 * 
 * <p>
 * Description: 获取客户端信息
 * </p>
 */
public class ClientInfo {

	// 参数
	// 用户浏览器
	private String userbrowser = "";

	// 用户操作系统
	private String useros = "";

	/**
	 * Constructor 传入请求
	 * 
	 * @param request
	 *            HttpServletRequest
	 */
	public ClientInfo(HttpServletRequest request) {
		String Agent = request.getHeader("User-Agent");
		// Without the header, or with fewer than three pieces, both fields stay empty and the name
		// getters return their unknown labels.
		if (Agent != null) {
			StringTokenizer st = new StringTokenizer(Agent, ";");
			// 字段不足时保持空值
			if (st.countTokens() >= 3) {
				// Drops the first piece: "Mozilla/4.0 (compatible; MSIE 6.0; Windows NT 5.1; SV1)"
				// gives browser " MSIE 6.0" and OS " Windows NT 5.1", with leading spaces kept.
				st.nextToken();
				// 得到用户的浏览器
				userbrowser = st.nextToken();
				// 得到用户的操作系统
				useros = st.nextToken();
			}
		}
	}

	/**
	 * 获得用户浏览器
	 * 
	 * @return String
	 */
	public String getUserBrowser() {
		return userbrowser;
	}

	/**
	 * 获得用户浏览器名称
	 * 
	 * @return String
	 */
	public String getUserBrowserName() {
		// Each test is a suffix match on the stored piece, and the first match wins.
		if (userbrowser.endsWith("MSIE 6.0")) {
			return "Microsoft Internet Explorer 6.0";
		}
		else if (userbrowser.endsWith("MSIE 5.5")) {
			return "Microsoft Internet Explorer 5.5";
		}
		else if (userbrowser.endsWith("MSIE 5.0")) {
			return "Microsoft Internet Explorer 5.0";
		}
		else if (userbrowser.endsWith("MSIE 4.0")) {
			return "Microsoft Internet Explorer 4.0";
		}
		return "未知浏览器";
	}

	/**
	 * 获取操作系统
	 * 
	 * @return String
	 */
	public String getUserOs() {
		return useros;
	}

	/**
	 * 获取操作系统名称
	 * 
	 * @return String
	 */
	public String getUserOsName() {
		// Tests only the end of the text, so " Windows NT 5.1" maps to Windows XP but " Windows NT
		// 5.1)" falls through to the unknown label.
		if (useros.endsWith("NT 5.2")) {
			return "Windows 2003";
		}
		else if (useros.endsWith("NT 5.1")) {
			return "Windows XP";
		}
		else if (useros.endsWith("Windows CE")) {
			return "Windows CE";
		}
		else if (useros.endsWith("NT 5.0")) {
			return "Windows 2000";
		}
		else if (useros.endsWith("NT 4.0")) {
			return "Windows NT";
		}
		else if (useros.endsWith("9x")) {
			return "Windows ME";
		}
		else if (useros.endsWith("98")) {
			return "Windows 98";
		}
		else if (useros.endsWith("97")) {
			return "Windows 97";
		}
		else if (useros.endsWith("95")) {
			return "Windows 95";
		}
		return "未知操作系统";
	}

}
