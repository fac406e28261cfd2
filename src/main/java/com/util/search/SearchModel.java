/*
 * Holds one search condition as three strings, item, relation and value, each starting empty;
 * SearchCondition.addCondition fills them and appends the model to a condition list.
 */
package com.util.search;

import java.io.Serializable;

/**
 * <p>
 * Title: 查询条件模型
 * </p>
 * 
 * <p>
 * Description:
 * </p>
 * 形如地点（item）在...（relation）.上（value）；
 */
public class SearchModel implements Serializable {

	// 关系项
	private String item = "";

	// 关系
	private String relation = "";

	// 值
	private String value = "";

	public String getItem() {
		return item;
	}

	public void setItem(String item) {
		this.item = item;
	}

	public String getRelation() {
		return relation;
	}

	public void setRelation(String aRelation) {
		relation = aRelation;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String sValue) {
		value = sValue;
	}

}
