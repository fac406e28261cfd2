package com.util.search;

import java.util.List;

/**
 * <p>
 * Title: 显示列表对象<br>
 * 注意：返回的List是否存放的是要显示的对象
 * </p>
 * <p>
 * Description: 显示列表对象
 * </p>
 */

public class ListDataObject {

	// ArrayList内存数模型
	private List datalist;

	// 列表显示内容的行数
	private int listsize;

	// 记录唯一键
	private String recordid;

	/**
	 * 返回list
	 * 
	 * @return List
	 */
	public List getDatalist() {
		return datalist;
	}

	/**
	 * 设置list
	 * 
	 * @param list
	 *            List
	 */
	public void setDatalist(List list) {
		this.datalist = list;
		// A null list throws NullPointerException here; the size is copied once and is not updated
		// if the list later changes.
		listsize = list.size();
	}

	public int getListsize() {
		return listsize;
	}

	/**
	 * Replaces the size taken from setDatalist without checking it against the list.
	 */
	public void setListsize(int size) {
		listsize = size;
	}

	/**
	 * 返回记录编号
	 * 
	 * @return String
	 */
	public String getRecordid() {
		return recordid;
	}

	public void setRecordid(String id) {
		recordid = id;
	}
}
