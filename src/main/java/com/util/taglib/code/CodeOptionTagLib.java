/*
 * JSP tag that writes a select element listing the codes of one dictionary type from Constants. It
 * pre-selects the code that matches a value looked up from a scoped bean. doStartTag drops the
 * codes named in exclude, optionally adds a validation placeholder and an all-items option, then
 * writes the markup straight to the page and skips the body. release nulls most attributes so the
 * container can reuse the instance.
 */
package com.util.taglib.code;

import com.bzt.sys.util.Constants;
import com.util.string.encode.Encode;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

/**
 * 系统字典下拉框
 */
public class CodeOptionTagLib extends TagSupport {
    private static final long serialVersionUID = 1L;
    //表单属性范围
    private String scope = null;
    //下拉框的NAME和ID
    private String name = "";
    //类型
    private String codetype = "";
    //需要触发的CK事件名称
    private String ckname = "";
    //是否显示全部,1：显示，其他：不显示
    private String selectall = "";
    //显示值
    private String value = "";
    //获取的值字段
    private String valuename = "model";
    //表单属性名称
    private String property = null;
    //是否只读
    private String readonly = "false";
    //其他处理函数
    private String onchange = "";
    //需要排除的
    private String exclude = "";

    public String getProperty() {
        return this.property;
    }

    public void setProperty(String property) {
        this.property = property;
    }

    public String getScope() {
        return this.scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public String getOnchange() {
        return onchange;
    }

    public void setOnchange(String onchange) {
        this.onchange = onchange;
    }

    public String getSelectall() {
        return selectall;
    }

    public void setSelectall(String selectall) {
        this.selectall = selectall;
    }

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
    }

    public void setName(String str) {
        name = str;
    }

    public String getName() {
        return name;
    }

    public void setCkname(String str) {
        ckname = str;
    }

    public String getCkname() {
        return ckname;
    }

    public void setCodetype(String str) {
        codetype = str;
    }

    public String getCodetype() {
        return codetype;
    }

    public void setValue(String str) {
        value = str;
    }

    public String getValue() {
        return value;
    }

    public void setExclude(String str) {
        exclude = str;
    }

    public String getExclude() {
        return exclude;
    }

    public void setValuename(String str) {
        valuename = str;
    }

    public String getValuename() {
        return valuename;
    }

    /**
     * 判断数值
     *
     * @param substring 字段
     * @param source    数组字符
     *
     * @return true/false 包含true
     */
    private boolean isIn(String substring, String[] source) {
        // A null or empty source excludes nothing. Each element is dereferenced, so it must not be
        // null.
        if (source == null || source.length == 0) {
            return false;
        }
        for (int i = 0; i < source.length; i++) {
            String aSource = source[i];
            if (aSource.equals(substring)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 标签处理
     */
    public int doStartTag() throws JspException {
        //获取表单值
        Object obj = RequestUtils.lookup(pageContext, valuename, property, scope);
        // The looked-up bean property replaces any value set through the tag attribute, so the
        // selection always follows the bean.
        this.value = String.valueOf(Encode.nullToBlank(obj));
        try {
            //需要排除的值
            String[] excludearray = exclude.split(",");
            //类型对应的码值
            String[] objid = Constants.getCodeTypeid(codetype);
            //类型对应的码名
            String[] objname = Constants.getCodeTypename(codetype);
            StringBuffer bf = new StringBuffer();
            bf.append("<select ");
            // Only the exact string "true" disables the select.
            if ("true".equals(readonly)) {
                bf.append(" disabled=\"disabled\" ");
            }
            if (!"".equals(onchange)) {
                bf.append(" onchange=\"javascript:").append(onchange).append("\" ");
            }
            // The name doubles as the element id. Values are inserted between apostrophes without
            // escaping, so they must not contain one.
            bf.append(" name='").append(name).append("' id='").append(name);
            if ("".equals(ckname)) {
                bf.append("'>");
            } else {
                //有验证则增加验证标签
                bf.append("' CK_NAME='").append(ckname).append("' CK_TYPE='Pselect'>");
                // The -1 placeholder is added only when ckname is set, and it comes before the
                // all-items option.
                bf.append("<option value='-1'>请选择…</option>");
            }

            // selectall must be exactly "1" to add an option with an empty value.
            if ("1".equals(selectall)) {
                bf.append("<option value=''>全部</option>");
            }
            for (int i = 0; i < objid.length; i++) {
                if (!isIn(objid[i], excludearray)) {
                    bf.append("<option value='").append(objid[i]).append("' ");
                    // Matching is exact string equality. For example, a bean value "1" does not
                    // select the code "01".
                    if (objid[i].equals(value)) {
                        bf.append("selected");
                    }
                    bf.append(">").append(objname[i]).append("</option>");
                }
            }
            bf.append("</select>");
            // Any IOException from the writer is rethrown as a JspException that carries only its
            // message.
            pageContext.getOut().write(bf.toString());
            return SKIP_BODY;
        } catch (IOException ioexception) {
            throw new JspException("IO Error: " + ioexception.getMessage());
        }
    }

    /**
     * 释放
     */
    public void release() {
        // onchange, selectall and exclude keep their previous values. The other attributes rely on
        // the container calling the setters again before reuse.
        this.name = null;
        this.ckname = null;
        this.codetype = null;
        this.value = null;
        this.valuename = null;
        this.property = null;
        this.scope = null;
        this.readonly = null;
    }
}
