/*
 * Stand-in for jacob's ComThread. There is no COM here, so there is no apartment to enter or leave.
 */
package com.jacob.com;

public class ComThread {

    public static void InitSTA() {
    }

    public static void Release() {
    }
}
