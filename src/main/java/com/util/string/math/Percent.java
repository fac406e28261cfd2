package com.util.string.math;

import java.text.DecimalFormat;

/**
 * 百分比计算
 */
public class Percent {

	/**
	 * 百分比计算
	 *
	 * @param k 第一个数
	 * @param total 第二个数
	 * @param mask 显示格式
	 * @return 百分比
	 */
	public static String getPercent(int k, int total, String mask) {
		String percent = null;
		DecimalFormat floatFormat = new DecimalFormat(mask);
		try {
			// A zero total reports 0 in the mask's format instead of dividing.
			if (total == 0) {
				percent = floatFormat.format(0.0) + "%";
			} else {
				// k * 100f is float math, so k * 100 cannot overflow int; 1 of 3 with mask "0.00"
				// gives "33.33%".
				percent = floatFormat.format(k * 100f / total) + "%";
			}
		} catch (Exception e) {}
		return percent;
	}

}
