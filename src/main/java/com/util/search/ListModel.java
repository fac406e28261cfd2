package com.util.search;

import java.io.Serializable;

/**
 * <p>
 * Title: 列表数据接口
 * </p>
 * <p>
 * Description: 所有的从后台返回的ListModel的模型数据都需要实现这个接口
 * </p>
 */
public interface ListModel extends Serializable {

	/**
	 * 首记录
	 * @return boolean
	 */
	public boolean first();

	/**
	 * 下一页
	 * @return boolean
	 */
	public boolean next();

	/**
	 * 上一页
	 * @return boolean
	 */
	public boolean pre();

	/**
	 * 尾记录
	 * @return boolean
	 */
	public boolean last();

	/**
	 * 返回记录数
	 * 
	 * @return integer
	 */
	public int size();

	/**
	 * 添加一个记录
	 * @param o Object
	 */
	public void add(Object o);

	/**
	 * 删除一个编号的记录
	 * @param i int
	 * @return boolean
	 */
	public boolean remove(int i);

	/**
	 * 删除一个记录
	 * @param o Object
	 * @return boolean
	 */
	public boolean remove(Object o);

	/**
	 * 返回一个编号索引数据
	 * @param i int
	 * @return Object
	 */
	public Object get(int i);

}
