package com.bzt.sys.service;

import com.bzt.sys.bo.SysModuleInfo;
import com.util.service.Manager;

/**
 * 系统模块服务
 */
public interface SysModuleInfoManager extends Manager {

    /**
     * 根据模块编号获取模块, 不存在时为null
     */
    public SysModuleInfo getSysModuleInfo(String moduleid);
}
