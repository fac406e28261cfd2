/*
 * A system module with an id, name and URL whose identity rests on the id alone, so equals and
 * hashCode ignore name and URL, and toString shows id:name.
 */
package com.bzt.sys.bo;

import com.util.bo.BaseObject;

/**
 * 系统模块: 编号、名称与地址
 */
public class SysModuleInfo extends BaseObject
{
    private String moduleid;
    private String modulename;
    private String moduleurl;

    public String getModuleid() {
        return moduleid;
    }
    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }
    public String getModulename() {
        return modulename;
    }
    public void setModulename(String modulename) {
        this.modulename = modulename;
    }
    public String getModuleurl() {
        return moduleurl;
    }
    public void setModuleurl(String moduleurl) {
        this.moduleurl = moduleurl;
    }
    @Override
    public String toString() {
        return moduleid + ":" + modulename;
    }
    // 模块编号相同即为同一模块
    @Override
    public boolean equals(Object o) {
        // A null id is compared as the text "null", so two modules without ids are equal, while
        // any other type, null included, is not equal.
        return o instanceof SysModuleInfo && String.valueOf(moduleid).equals(String.valueOf(((SysModuleInfo) o).moduleid));
    }
    @Override
    public int hashCode() {
        return String.valueOf(moduleid).hashCode();
    }
}
