package com.util.security;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * <p>
 * Title: 注册表工具
 * </p>
 * 
 * <p>
 * Description: 利用Preferences API操作注册表
 * </p>
 */
public class RegEditInfo {
	// 注册表对象
	Preferences prefs = null;

	/**
	 * java Preferences API操作注册表
	 * 
	 * @param rootpath
	 *            String 例如：/regtest/test/test
	 */
	public RegEditInfo(String rootpath) {
		// The node sits under the user root and is created if it does not exist yet.
		prefs = Preferences.userRoot().node(rootpath);

	}

	/**
	 * 添加内容
	 * 
	 * @param key
	 *            String
	 * @param value
	 *            String
	 */
	public void setNodeKey(String key, String value) {
		try {
			// Null arguments, overlong keys or values, or a removed node make put throw, and the
			// write is silently dropped.
			prefs.put(key, value);
		}
		catch (NullPointerException | IllegalArgumentException | IllegalStateException e) {

		}
	}

	/**
	 * 获取内容
	 * 
	 * @param key
	 *            String
	 * @return String
	 */
	public String getNodeKeyValue(String key) {
		// "none" is returned when the key is absent or the node has been removed.
		String value = "none";
		try {
			value = prefs.get(key, "none");
		}
		catch (NullPointerException | IllegalStateException ex) {
		}
		return value;
	}

	/**
	 * 删除当前NODE及其子节点
	 */
	public void removeNodeKey() {
		try {
			// Also removes child nodes; afterwards reads through this object return "none" and
			// writes do nothing.
			prefs.removeNode();
		}
		catch (BackingStoreException ex) {

		}

	}

	/**
	 * @param args
	 *            String[]
	 */
	public static void main(String[] args) {
		RegEditInfo registerTable = new RegEditInfo("/com/gbc");
		registerTable.setNodeKey("cpuid", "12345");
		RegEditInfo t = new RegEditInfo("/com/gbc/test");
		t.setNodeKey("cpuids", "11111111111111");
		System.out.println(registerTable.getNodeKeyValue("cpuid"));
		System.out.println(t.getNodeKeyValue("cpuids"));
		// Removing /com/gbc also removes /com/gbc/test, so the next line prints "none".
		registerTable.removeNodeKey();
		System.out.println(t.getNodeKeyValue("cpuids"));

	}

}
