package com.util.service;

import com.util.dao.DAO;

import java.io.Serializable;
import java.util.List;

/**
 * Service层接口
 */
public interface Manager {

    /**
     * Setter form lets the DAO be supplied from outside. The methods below find objects by Class,
     * and by a Serializable ID where one is given.
     */
    public void setDAO(DAO dao);

    /**
     * 根据类获取BO对象列表
     *
     * @param className 类
     *
     * @return List
     */
    public List getObjects(Class className);

    /**
     * 根据类和ID获取BO对象
     *
     * @param className 类
     * @param id        ID
     *
     * @return Object 返回对象
     */
    public Object getObject(Class className, Serializable id);

    /**
     * 新增或修改BO对象
     *
     * @param obj 对象
     */
    public void saveObject(Object obj);

    /**
     * 根据类和ID删除BO对象
     *
     * @param className 类
     * @param id        ID
     */
    public void removeObject(Class className, Serializable id);
}
