package com.util.string.encode;

/**
 * 字符串编码处理
 */
public class Encode {

	/**
	 * 空值转为空串
	 *
	 * @param obj 对象
	 * @return 对象的字符串形式, null时为""
	 */
	public static String nullToBlank(Object obj) {
		return obj == null ? "" : obj.toString();
	}
}
