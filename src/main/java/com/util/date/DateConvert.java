/*
 * Static helpers that convert dates between strings, epoch milliseconds and Calendar fields. Most
 * string operations take a SimpleDateFormat from getDateFormat by an integer type code, parse with
 * it, shift the time by a fixed number of milliseconds and format back with the same pattern. A
 * second group reads compact yyyyMMddHHmmss strings by fixed character positions, the layout
 * formatLongTime2String builds from a long. The last group spells a yyyy-MM-dd date in uppercase
 * Chinese numerals. Formatters and calendars are created anew in each call and the class has no
 * fields, so calls share no state.
 */
package com.util.date;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateConvert {
	public DateConvert() {
	}

	/**
	 * Returns today shifted by to days as year-month-day with month and day not zero-padded; if to
	 * is not an integer the error is printed, the offset stays 0 and today is returned.
	 */
	public static String dateAdd(String to) {
		int strTo = 0;
		try {
			strTo = Integer.parseInt(to);
		} catch (Exception e) {
			System.out.println("日期标识转换出错! : \n:::" + to + "不能转为数字型");
			e.printStackTrace();
		}

		Calendar strDate = Calendar.getInstance();
		strDate.add(Calendar.DAY_OF_MONTH, strTo);
		String meStrDate = "" + strDate.get(Calendar.YEAR) + "-"
				+ String.valueOf(strDate.get(Calendar.MONTH) + 1) + "-"
				+ strDate.get(Calendar.DAY_OF_MONTH);

		return meStrDate;

	}

	/**
	 * 获取一个简单的日期格式化实例
	 * 0 -《yyyy-MM-dd HH:mm:ss》
	 * 1 - 《yyyy/MM/dd HH:mm:ss》
	 * 2 -《yyyy-MM-dd》
	 * 3 -《yyyy/MM/dd》
	 * 4 -《HH:mm:ss》
	 * 5 -《yyyy年MM月dd日》
	 * 其他 -《yyyy-MM-dd HH:mm:ss》
	 */
	public static SimpleDateFormat getDateFormat(int dfType) {
		switch (dfType) {
		case 0:
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		case 1:
			return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		case 2:
			return new SimpleDateFormat("yyyy-MM-dd");
		case 3:
			return new SimpleDateFormat("yyyy/MM/dd");
		case 4:
			return new SimpleDateFormat("HH:mm:ss");
		case 5:
			return new SimpleDateFormat("yyyy年MM月dd日");
		default:
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		}
	}

	/**
	 * 日期加day天
	 * @param inDate
	 *            形式为日期字符串
	 * @param day
	 *            增加的天数
	 * @param dfType
	 *            日期字符串的形式, 见getDateFormat
	 * @return 增加day天后的日期字符串, 解析出错时返回明天的日期
	 */
	public static String getDateAdd(String inDate, int day, int dfType) {
		SimpleDateFormat df = getDateFormat(dfType);

		// One day is 86,400,000 ms, which fits in int; since _oneDay is long, day * _oneDay is
		// computed in long, so large day counts do not overflow, and days are added as fixed
		// milliseconds rather than calendar days.
		long _oneDay = 24 * 60 * 60 * 1000;
		long _after = day * _oneDay;

		try {
			// parse with a ParsePosition returns null instead of throwing on bad input, so the
			// NullPointerException from getTime is what reaches the catch; text after the matched
			// pattern is ignored.
			Date parsedDate = df.parse(inDate, new ParsePosition(0));
			return df.format(new Date(parsedDate.getTime() + _after));
		} catch (Exception ex) {
			// The fallback ignores dfType and inDate: it is tomorrow in dateAdd's unpadded
			// year-month-day form.
			return dateAdd("1");
		}
	}

	/**
	 * 按mask解析并重新格式化日期字符串, 出错时返回空串
	 */
	public static String getFormatDate(String inDate, String mask) {
		SimpleDateFormat df = new SimpleDateFormat(mask);

		try {
			// Uses the same null-on-failure parse as getDateAdd, so any unparseable input ends in
			// the empty string.
			Date parsedDate = df.parse(inDate, new ParsePosition(0));
			return df.format(new Date(parsedDate.getTime()));
		} catch (Exception ex) {
			return "";
		}
	}

	/**
	 * 日期减day天
	 * 
	 * @param inDate
	 *            形式为日期字符串
	 * @param day
	 *            减少的天数
	 * @param dfType
	 *            日期字符串的形式, 见getDateFormat
	 * @return 减少day天后的日期字符串
	 */
	public static String getDateDecrease(String inDate, int day, int dfType)
			throws Exception {
		SimpleDateFormat df = getDateFormat(dfType);

		long _oneDay = 24 * 60 * 60 * 1000;
		long _before = day * _oneDay;

		try {
			// Unparseable input makes parse return null, so callers receive a NullPointerException
			// rather than a ParseException.
			Date parsedDate = df.parse(inDate, new ParsePosition(0));
			return df.format(new Date(parsedDate.getTime() - _before));
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * Chooses a pattern from separator counts only: two ':' with two '/' gives code 1, two ':'
	 * with two '-' gives 0, no ':' with two '/' gives 3, no ':' with two '-' gives 2; any other
	 * count, such as one ':', returns null. When both '/' and '-' appear twice, the slash case
	 * wins.
	 */
	private static SimpleDateFormat chooseDateFormat(String dateValue) {
		int iCount1 = 0;
		int iCount2 = 0;
		int iCount3 = 0;
		for (int i = 0; i < dateValue.length(); i++) {
			if (dateValue.substring(i, i + 1).equals("/")) {
				iCount1++;
				continue;
			}
			if (dateValue.substring(i, i + 1).equals(":")) {
				iCount2++;
				continue;
			}
			if (dateValue.substring(i, i + 1).equals("-")) {
				iCount3++;
				continue;
			}
		}

		if (iCount2 == 2) {
			if (iCount1 == 2)
				return DateConvert.getDateFormat(1);
			else if (iCount3 == 2)
				return DateConvert.getDateFormat(0);
		} 
		else if (iCount2 == 0) {
			if (iCount1 == 2)
				return DateConvert.getDateFormat(3);
			else if (iCount3 == 2)
				return DateConvert.getDateFormat(2);
		}

		return null;
	}

	/**
	 * 分钟减min分钟
	 * 
	 * @param inDate
	 *            形式为日期字符串
	 * @param min
	 *            减少的分钟数
	 * @param dfType
	 *            日期字符串的形式, 见getDateFormat
	 * @return inDate 减去min分钟后的时间字符串
	 */
	public static String getMinuteDecrease(String inDate, int min, int dfType)
			throws Exception {
		SimpleDateFormat df = getDateFormat(dfType);

		long _oneMin = 60 * 1000;
		// One minute is 60,000 ms; the int count is multiplied in long, as in getDateAdd.
		long _before = min * _oneMin;

		try {
			Date parsedDate = df.parse(inDate, new ParsePosition(0));
			return df.format(new Date(parsedDate.getTime() - _before));
		} catch (Exception ex) {
			throw ex;
		}
	}

	/**
	 * 替换日期格式得到long型
	 */
	public static long getTimeLongType(String sdate, int dfType) {
		SimpleDateFormat df = getDateFormat(dfType);
		try {
			// parse(String) throws ParseException on input that does not match the pattern, which
			// maps to -1.
			return df.parse(sdate).getTime();
		} catch (Exception ex) {
			return -1;
		}
	}

	/**
	 * 将long型时间转为yyyyMMdd或yyyyMMddHHmmss格式的字符串
	 */
	public static String formatLongTime2String(long longDate, int iType) {
		Calendar _calendar = null;
		try {
			_calendar = Calendar.getInstance();
			_calendar.setTimeInMillis(longDate);
		} catch (Exception e) {
			return null;
		}

		int iYear = _calendar.get(Calendar.YEAR);
		int iMonth = _calendar.get(Calendar.MONTH) + 1; //日历1月即0
		int iDay = _calendar.get(Calendar.DAY_OF_MONTH);

		String sYear = String.valueOf(iYear);
		String sMonth = String.valueOf(iMonth);
		String sDay = String.valueOf(iDay);

		// Month, day, hour, minute and second are padded to two digits so the fixed positions read
		// by getYear through getSecond line up; the year is not padded.
		if (sMonth.length() < 2)
			sMonth = "0" + sMonth;

		if (sDay.length() < 2)
			sDay = "0" + sDay;

		StringBuffer standardDate = new StringBuffer(20);
		standardDate.append(sYear);
		standardDate.append(sMonth);
		standardDate.append(sDay);

		if (iType != 0) //如果是0那么表示yyyymmdd格式的日期
		{
			int iHour = _calendar.get(Calendar.HOUR_OF_DAY);
			int iMin = _calendar.get(Calendar.MINUTE);
			int iSec = _calendar.get(Calendar.SECOND);

			String sHour = String.valueOf(iHour);
			if (sHour.length() < 2)
				sHour = "0" + sHour;

			String sMin = String.valueOf(iMin);
			if (sMin.length() < 2)
				sMin = "0" + sMin;

			String sSec = String.valueOf(iSec);
			if (sSec.length() < 2)
				sSec = "0" + sSec;

			standardDate.append(sHour);
			standardDate.append(sMin);
			standardDate.append(sSec);
		}

		// For a four-digit year the result is 8 characters when iType is 0 and 14 otherwise, read
		// in the default time zone.
		return standardDate.toString();
	}

	public static String formatDate2LongString(String dateValue) {
		// Inputs shorter than 9 characters are rejected before the separator counting.
		if ((dateValue == null) || (9 > dateValue.length()))
			return "";

		SimpleDateFormat df = chooseDateFormat(dateValue);
		if (df == null)
			return "";
		try {
			// Returns epoch milliseconds as decimal text; any ParseException falls through to the
			// empty string.
			return String.valueOf(df.parse(dateValue).getTime());
		} catch (ParseException ex) {
		}
		return "";
	}

	/**
	 * 其中type为：
	 * 1.只有日期YYYY-MM-DD
	 * 2.日期时间 YYYY-MM-DD HH:MM:SS
	 * 3.只有日期 MM.DD
	 * 
	 * @param timeValue
	 *            baseTime 的值
	 * @param type
	 *            输出时间的格式
	 * 
	 * @return 格式化后的字符串, type不符时返回timeValue
	 */
	public static String getDateStringValue(String timeValue, int type) {
		// Expects the yyyyMMddHHmmss layout; year, month and day are cut before the switch, so
		// input shorter than 8 characters throws StringIndexOutOfBoundsException even for a type
		// that would return timeValue, and type 2 needs all 14.
		String year = getYear(timeValue);
		String month = getMonth(timeValue);
		String day = getDay(timeValue);
		StringBuffer mStr = new StringBuffer(30);
		switch (type) {
		case 1:
			mStr.append(year);
			mStr.append("-");
			mStr.append(month);
			mStr.append("-");
			mStr.append(day);
			return mStr.toString();
		case 2:
			mStr.append(year);
			mStr.append("-");
			mStr.append(month);
			mStr.append("-");
			mStr.append(day);
			mStr.append(" ");
			mStr.append(getHour(timeValue));
			mStr.append(":");
			mStr.append(getMinute(timeValue));
			mStr.append(":");
			mStr.append(getSecond(timeValue));
			return mStr.toString();
		case 3:
			mStr.append(month);
			mStr.append(".");
			mStr.append(day);
			return mStr.toString();
		}
		return timeValue;
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出年
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 年
	 */
	public static String getYear(String strSysDateValue) {
		return strSysDateValue.substring(0, 4);
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出月
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 月
	 */
	public static String getMonth(String strSysDateValue) {
		return strSysDateValue.substring(4, 6);
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出日
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 日
	 */
	public static String getDay(String strSysDateValue) {
		return strSysDateValue.substring(6, 8);
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出小时
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 小时
	 */
	public static String getHour(String strSysDateValue) {
		return strSysDateValue.substring(8, 10);
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出分钟
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 分
	 */
	public static String getMinute(String strSysDateValue) {
		return strSysDateValue.substring(10, 12);
	}

	/**
	 * 由"yyyyMMddHHmmss"格式时间格式取出秒
	 * 
	 * @param strSysDateValue
	 *            系统时间
	 * @return 秒
	 */
	public static String getSecond(String strSysDateValue) {
		return strSysDateValue.substring(12, 14);
	}

	public static long getCompareDate(String startDate, String endDate)
			throws ParseException {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		Date date1 = formatter.parse(startDate);
		Date date2 = formatter.parse(endDate);
		long l = date2.getTime() - date1.getTime();

		// Integer division truncates toward zero, so a partial day is dropped, and the result is
		// negative when endDate is earlier than startDate.
		long d = l / (24 * 60 * 60 * 1000);

		return d;
	}

	/**
	 *
	 * @param starttime 格式为yyyy-MM-dd HH:mm:ss
	 * @return millonSeconds
	 */
	public static long getTimeDiff (String starttime, String endTime) throws ParseException{
		SimpleDateFormat fmt=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date1=fmt.parse(starttime);
		Date date2=fmt.parse(endTime);
		// Positive when endTime is later; both strings must match yyyy-MM-dd HH:mm:ss or parse
		// throws ParseException.
		long l=date2.getTime()-date1.getTime();

		return l;
	}

	public static String getDateToUpper(String date){
		// Year, month and day come from date, given as yyyy-MM-dd.
		Calendar ca=Calendar.getInstance();
		// The ParsePosition parse ignores anything after a matching yyyy-MM-dd prefix.
		ca.setTime(getDateFormat(2).parse(date, new ParsePosition(0)));
		int year=ca.get(Calendar.YEAR);
		int month=ca.get(Calendar.MONTH)+1;
		int day=ca.get(Calendar.DAY_OF_MONTH);

		// The year is spelled digit by digit, while month and day use the 拾 forms below.
		return getNumToUpper(year)+"年"+getMonthToUppder(month)+"月"+getDayToUppder(day)+"日";
	}

	/**
	 * Maps each decimal digit to its uppercase numeral with no place words, e.g. 2024 gives 贰零贰肆;
	 * a negative num fails in parseInt because '-' is not a digit.
	 */
	public static String getNumToUpper(int num){
		String []u={"零","壹","贰","叁","肆","伍","陆","柒","捌","玖"};
		char[] str=String.valueOf(num).toCharArray();
		String rstr="";
		for(int i=0;i<str.length;i++){
			rstr+=u[Integer.parseInt(str[i]+"")];
		}
		return rstr;
	}

	/**
	 * Covers 0 to 19: below 10 is one numeral, 10 is 拾 alone, and 11 to 19 put 拾 before the unit,
	 * e.g. 12 gives 拾贰.
	 */
	public static String getMonthToUppder(int month){
		if(month<10){
			return getNumToUpper(month);
		}else if(month==10){
			return "拾";
		}else{
			return "拾"+getNumToUpper(month-10);
		}
	}

	/**
	 * Days below 20 reuse the month form; from 20 the tens digit comes before 拾 and a nonzero unit
	 * follows, e.g. 20 gives 贰拾 and 31 gives 叁拾壹.
	 */
	public static String getDayToUppder(int day){
		if(day<20){
			return getMonthToUppder(day);
		}else{
			char[] str=String.valueOf(day).toCharArray();
			if(str[1]=='0'){
				return getNumToUpper(Integer.parseInt(str[0]+""))+"拾";
			}else{
				return getNumToUpper(Integer.parseInt(str[0]+""))+"拾"+getNumToUpper(Integer.parseInt(str[1]+""));
			}
		}
	}

	
	public static void main(String[] args) {
	}
}
