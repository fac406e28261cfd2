/*
 * Builds HTML for a counter with one 14 by 14 IMG tag per character of count, e.g. "42" gives
 * path4.gif then path2.gif.
 */
package com.util.html;

public class PictureCounter {
	/**
	*生成图片拼成的计数器
	*/
	public static String getCounterPic(String count,String path){
		String sData = "";
        for (int i = 0; i < count.length(); i++) {
            String temp = count.substring(i, i + 1);
            sData = sData + "<IMG src=\""+path+temp+".gif\" width=\"14\" height=\"14\"> ";
        }
        return sData;
	}
}
