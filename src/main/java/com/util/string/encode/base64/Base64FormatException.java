package com.util.string.encode.base64;

/**
 * Base64 编码 - 异常 
 */
public class Base64FormatException extends Exception
{
    /**
     * 异常提示
     *
     * @param msg 提示信息
     */
    public Base64FormatException(String msg)
    {
        // This is a checked exception, so callers must catch or declare it.
        super(msg);
    }
}
