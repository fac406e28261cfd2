/*
 * Stores the full request address, query string included, in the session under "currenturl",
 * creating a session if none exists yet.
 */
package com.util;

import javax.servlet.http.HttpServletRequest;

/**
 * 请求工具
 */
public class RequestUtil {

	/**
	 * 把当前请求地址(含参数)存入session, 登录后返回
	 */
	public static void setCurrentUrl(HttpServletRequest request) {
		String url = request.getRequestURL().toString();
		if (request.getQueryString() != null) {
			url = url + "?" + request.getQueryString();
		}
		request.getSession().setAttribute("currenturl", url);
	}
}
