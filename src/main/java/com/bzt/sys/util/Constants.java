/*
 * Both lookups build a key from the code type and share one reader; ids and names come back as
 * separate arrays that pair up only by position.
 */
package com.bzt.sys.util;

import com.util.string.PublicResourceBundle;

import java.util.MissingResourceException;

/**
 * 系统常量: 代码表取自system.properties, 键为<codetype>.id和<codetype>.name, 逗号分隔
 */
public class Constants {

	public static String[] getCodeTypeid(String codetype) {
		return getCodeList(codetype + ".id");
	}

	public static String[] getCodeTypename(String codetype) {
		return getCodeList(codetype + ".name");
	}

	// 未知的代码类型返回空数组
	private static String[] getCodeList(String key) {
		try {
			// split drops trailing empty entries, so a value of "1,2," yields two items.
			return PublicResourceBundle.getProperty("system", key).split(",");
		} catch (MissingResourceException e) {
			return new String[0];
		}
	}
}
