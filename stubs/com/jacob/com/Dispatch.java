/*
 * Stand-in for jacob's Dispatch, the handle of a COM object. Each call goes to the object's own
 * member(name, args) or set(name, value); a property read is a call without arguments, as in COM.
 */
package com.jacob.com;

public class Dispatch {
    public static final int Method = 1;

    public static Variant call(Dispatch dispatch, String name, Object... args) {
        return dispatch.member(name, args);
    }

    public static Variant callN(Dispatch dispatch, String name, Object[] args) {
        return dispatch.member(name, args);
    }

    public static Variant invoke(Dispatch dispatch, String name, int wFlags, Object[] args, int[] uArgErr) {
        return dispatch.member(name, args);
    }

    public static Variant get(Dispatch dispatch, String name) {
        return dispatch.member(name, new Object[0]);
    }

    public static void put(Dispatch dispatch, String name, Object value) {
        dispatch.set(name, value);
    }

    protected Variant member(String name, Object[] args) {
        throw new UnsupportedOperationException("no COM object behind " + name);
    }

    protected void set(String name, Object value) {
        throw new UnsupportedOperationException("no COM object behind " + name);
    }
}
