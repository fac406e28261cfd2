/*
 * Derives shades of a "#RRGGBB" colour. getGradeColor clamps a grade to -7..7 and maps it to a
 * level around 120. DoColor moves each channel toward white above that level or toward black below
 * it, and ToHex writes each channel as two hex digits. The array methods call getGradeColor across
 * ranges of grades and return the results in fixed slots.
 */
package com.util.string;

public class ColorRank {
	/**
     * 转换为16进制
     */
	public static String ToHex(long n) {
		// Only two hex digits are kept, so a value above 255 wraps instead of growing to three
		// digits.
		long l = n % 16;
		double h = Math.floor(n / 16) % 16;
		String[] hexch = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9",
				"A", "B", "C", "D", "E", "F" };
		return (hexch[(int) h] + hexch[(int) l]);
	}

	/**
     * 根据基本色和颜色等级计算颜色
     */
	public static String DoColor(String c, int l) {
		// The colour must be a leading character followed by six hex digits. A shorter string
		// throws StringIndexOutOfBoundsException, and non-hex digits throw NumberFormatException.
		String r_str = c.substring(1, 3);
		String g_str = c.substring(3, 5);
		String b_str = c.substring(5, 7);

		// 将16进制数转换为10进制
		long r = Long.parseLong(r_str, 16);
		long g = Long.parseLong(g_str, 16);
		long b = Long.parseLong(b_str, 16);
		// 处理新色
		if (l > 120) {
			// lighter
			l = l - 120;
			// Levels 121..240 blend toward 255. For example, channel 64 at level 232 gives l=112
			// and (64*8 + 255*112)/120 = 242.
			r = (r * (120 - l) + 255 * l) / 120;
			g = (g * (120 - l) + 255 * l) / 120;
			b = (b * (120 - l) + 255 * l) / 120;
		} else {
			// darker
			r = (r * l) / 120;
			g = (g * l) / 120;
			b = (b * l) / 120;
		}
		// 转换为16进制
		return "#" + ToHex(r) + ToHex(g) + ToHex(b);
	}

	/**
     * 计算指定等级颜色
     */
	public static String getGradeColor(String basecolor, int igrade) {
		// An empty base colour returns an empty string instead of a shade.
		if (basecolor.equals("") || basecolor.equals(null)) {
			System.out.println("基色读取错误!");
			return "";
		} else {
			int int_base = 120;
			int int_grade = 8;// 8或16
			if (igrade > 7)
				igrade = 7;
			if (igrade < -7)
				igrade = -7;
			if (igrade > 0)
				int_grade = 8;
			else
				int_grade = 16;
			// Positive grades darken in steps of 8 and the others lighten in steps of 16. Grade 3
			// gives 96, grade -2 gives 152, and grade 0 gives 120, which leaves the colour
			// unchanged.
			int int_now = int_base - (igrade * int_grade);
			return DoColor(basecolor, int_now);
		}
	}

	/**
     * 根据一种颜色生成生成15个等级的颜色
     */
	public static String[] getColorArray(String basecolor) {
		// Index 0 holds grade -7, the lightest, index 7 holds grade 0, the base colour, and index
		// 14 holds grade 7, the darkest.
		String[] Color = new String[15];
		int j = 0;
		for (int i = -7; i < 8; i++) {
			Color[j] = getGradeColor(basecolor, i);
			j++;
		}
		return Color;
	}

	/**
     * 生成1到7等级的颜色，并将等级基准颜色放在数组第一位
     */
	public static String[] getColorPlusArray(String basecolor) {
		String[] Color = new String[8];
		int j = 1;
		for (int i = 1; i < 8; i++) {
			Color[j] = getGradeColor(basecolor, i);
			j++;
		}
		Color[0] = basecolor;
		return Color;
	}

	/**
     * 生成-7到-1等级的颜色（顺序颠倒），并将等级基准颜色放在数组第一位
     */
	public static String[] getColorMinusArray(String basecolor) {
		String[] Color = new String[8];
		// The loop fills from the end, so index 1 holds grade -1 and index 7 holds grade -7, while
		// index 0 is set to the base afterwards.
		int j = 7;
		for (int i = -7; i < 0; i++) {
			Color[j] = getGradeColor(basecolor, i);
			j--;
		}
		Color[0] = basecolor;
		return Color;
	}

}
