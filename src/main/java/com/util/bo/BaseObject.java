/*
 * Abstract serializable base for business objects: holds two string flags, flags starting empty
 * and flago starting as "EDV", and makes subclasses define toString, equals and hashCode.
 */
package com.util.bo;

import java.io.Serializable;

/**
 * 业务对象抽象父类
 * 
 */
public abstract class BaseObject implements Serializable
{
    private String flags = "";
    private String flago = "EDV";
    
    public String getFlags() {
		return flags;
	}
	public void setFlags(String flags) {
		this.flags = flags;
	}
	public String getFlago() {
		return flago;
	}
	public void setFlago(String flago) {
		this.flago = flago;
	}
	@Override
	public abstract String toString();
	@Override
	public abstract boolean equals(Object o);
	@Override
    public abstract int hashCode();
}
