/*
 * Turns each character of count into an image tag that points at a per-character gif, and joins
 * the tags in order. An empty string yields an empty result.
 */
package com.util.string;

public class PictureCounter {
    public static String getCounterPic(String count){
        //数字图片类
        String sData = "";
        for (int i = 0; i < count.length(); i++) {
            String temp = count.substring(i, i + 1);
            sData += "<IMG src=\"zxjy/images/count/" + temp + ".gif\" width=\"14\" height=\"14\"> ";
        }
        return sData;
    }
}
