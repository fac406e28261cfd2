/*
 * Module service whose methods each pass straight through to an injected DAO; setDAO has to run
 * before any other call, since every method dereferences dao.
 */
package com.bzt.sys.service.impl;

import com.bzt.sys.bo.SysModuleInfo;
import com.bzt.sys.service.SysModuleInfoManager;
import com.util.dao.DAO;

import java.io.Serializable;
import java.util.List;

/**
 * 系统模块服务, 经DAO读写
 */
public class SysModuleInfoManagerImpl implements SysModuleInfoManager {
    private DAO dao;

    public void setDAO(DAO dao) {
        this.dao = dao;
    }

    public List getObjects(Class className) {
        return dao.getObjects(className);
    }

    public Object getObject(Class className, Serializable id) {
        return dao.getObject(className, id);
    }

    public void saveObject(Object obj) {
        dao.saveObject(obj);
    }

    public void removeObject(Class className, Serializable id) {
        dao.removeObject(className, id);
    }

    /**
     * Uses the module id as the primary key and casts whatever the DAO returns to SysModuleInfo.
     */
    public SysModuleInfo getSysModuleInfo(String moduleid) {
        return (SysModuleInfo) dao.getObject(SysModuleInfo.class, moduleid);
    }
}
