/*
 * Returns 32 lower-case hex digits; java.util is spelled out because this class is also named
 * UUID.
 */
package com.util.string;

/**
 * 生成32位无横线的UUID
 */
public class UUID {

	public String getNewUUID() {
		return java.util.UUID.randomUUID().toString().replace("-", "");
	}
}
