/*
 * Stand-in for jacob's Variant: holds one value (a number, a boolean, a string or a Dispatch)
 * and reads it back in the form asked for.
 */
package com.jacob.com;

public class Variant {
    private final Object value;

    public Variant(Object value) {
        this.value = value;
    }

    public Dispatch toDispatch() {
        return (Dispatch) value;
    }

    public Dispatch getDispatch() {
        return toDispatch();
    }

    public boolean getBoolean() {
        return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(toString());
    }

    public boolean toBoolean() {
        return getBoolean();
    }

    public int getInt() {
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(toString());
    }

    public float getFloat() {
        return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(toString());
    }

    public String getString() {
        return toString();
    }

    public String toString() {
        return String.valueOf(value);
    }
}
