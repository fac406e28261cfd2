/*
 * Checks DateConvert's day and minute arithmetic, formatting, parsing, differences and Chinese
 * upper-case numerals; checks on unparsable input compare against today's date read from Calendar.
 */
package com.util;

import static org.junit.Assert.assertEquals;

import com.util.date.DateConvert;

import java.util.Calendar;

import org.junit.Test;

public class DateConvertTest {

	@Test
	public void addsAndTakesDaysAndMinutes() throws Exception {
		// 2024 is a leap year, so two days after 28 Feb pass 29 Feb and land on 1 March.
		assertEquals("2024-03-01", DateConvert.getDateAdd("2024-02-28", 2, 2));
		assertEquals("2024/02/29", DateConvert.getDateDecrease("2024/03/01", 1, 3));
		// Fifteen minutes before 00:10 crosses midnight and the year boundary.
		assertEquals("2023-12-31 23:55:00", DateConvert.getMinuteDecrease("2024-01-01 00:10:00", 15, 0));
		Calendar c = Calendar.getInstance();
		// Calendar months start at 0, hence the +1; the expected text has no zero padding, so 5
		// March reads 2024-3-5.
		assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), DateConvert.dateAdd("x"));
		c.add(Calendar.DAY_OF_MONTH, 1);
		// 无法解析时返回明天
		assertEquals(c.get(Calendar.YEAR) + "-" + (c.get(Calendar.MONTH) + 1) + "-" + c.get(Calendar.DAY_OF_MONTH), DateConvert.getDateAdd("bad", 5, 2));
	}

	@Test(expected = NullPointerException.class)
	public void decreaseOfAnUnparsableDateThrows() throws Exception {
		// Unlike getDateAdd, the decreasing form does not fall back on bad input but throws.
		DateConvert.getDateDecrease("bad", 1, 2);
	}

	@Test
	public void formatsAndParses() {
		assertEquals("2024年03月05日", DateConvert.getDateFormat(5).format(new Calendar.Builder().setDate(2024, 2, 5).build().getTime()));
		// Trailing text after a valid date is ignored, while text with no date gives an empty
		// string.
		assertEquals("2024-01-05", DateConvert.getFormatDate("2024-01-05xyz", "yyyy-MM-dd"));
		assertEquals("", DateConvert.getFormatDate("x", "yyyy-MM-dd"));
		long t = DateConvert.getTimeLongType("2024-03-05 06:07:08", 0);
		assertEquals("20240305060708", DateConvert.formatLongTime2String(t, 1));
		assertEquals("20240305", DateConvert.formatLongTime2String(t, 0));
		assertEquals(-1, DateConvert.getTimeLongType("x", 0));
		// Slash-separated input yields the same millisecond value as the dashed form; a truncated
		// time or a two-digit year yields an empty string.
		assertEquals(String.valueOf(t), DateConvert.formatDate2LongString("2024/03/05 06:07:08"));
		assertEquals(String.valueOf(DateConvert.getTimeLongType("2024-03-05", 2)), DateConvert.formatDate2LongString("2024-03-05"));
		assertEquals("", DateConvert.formatDate2LongString("2024.03.05 1"));
		assertEquals("", DateConvert.formatDate2LongString("24-3-5"));
	}

	@Test
	public void dateStringsAndDifferences() throws Exception {
		assertEquals("2024-03-05", DateConvert.getDateStringValue("20240305060708", 1));
		assertEquals("2024-03-05 06:07:08", DateConvert.getDateStringValue("20240305060708", 2));
		// Mode 3 gives month.day, and an unknown mode such as 9 returns the input unchanged.
		assertEquals("03.05", DateConvert.getDateStringValue("20240305060708", 3));
		assertEquals("20240305", DateConvert.getDateStringValue("20240305", 9));
		// January's 31 days plus February's 29 make 60.
		assertEquals(60, DateConvert.getCompareDate("2024-01-01", "2024-03-01"));
		assertEquals(-1, DateConvert.getCompareDate("2024-01-02", "2024-01-01"));
		// 23:59:00 to 00:00:30 is 90 seconds, so the result is in milliseconds.
		assertEquals(90000, DateConvert.getTimeDiff("2024-01-01 23:59:00", "2024-01-02 00:00:30"));
	}

	@Test
	public void upperCaseChinese() {
		// Digits are mapped one by one, zero included, while months and days use a tens word with
		// no leading one, so 15 becomes 拾伍.
		assertEquals("叁零伍", DateConvert.getNumToUpper(305));
		assertEquals("拾", DateConvert.getMonthToUppder(10));
		assertEquals("拾贰", DateConvert.getMonthToUppder(12));
		assertEquals("拾伍", DateConvert.getDayToUppder(15));
		assertEquals("贰拾", DateConvert.getDayToUppder(20));
		assertEquals("叁拾壹", DateConvert.getDayToUppder(31));
		assertEquals("贰零贰肆年拾贰月贰拾伍日", DateConvert.getDateToUpper("2024-12-25"));
	}
}
