/*
 * JSP tag that prints the text of one code entry held in the session. It looks up the current
 * value from a scoped bean and scans the "s_scdlist" list for the first SysCodeData of type
 * codetype whose code number equals that value. It writes that entry's text, wrapped in a font tag
 * with color when the value equals colorvalue. An unmatched value writes an empty string.
 */
package com.util.taglib.code;

import com.bzt.sys.bo.SysCodeData;
import com.util.string.encode.Encode;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpSession;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

/**
 * 系统字典值
 */
public class DbCodeValueTagLib extends TagSupport {
    private static final long serialVersionUID = 1L;
    //表单应用范围
    private String scope = null;
    //码类型
    private String codetype = "";
    //显示数据
    private String value = "";
    //值对应字段
    private String valuename = "model";
    //表单属性名称
    private String property = null;
    //数据颜色
    private String color = "red";
    //变颜色的值
    private String colorvalue = "";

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

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getColorvalue() {
        return colorvalue;
    }

    public void setColorvalue(String colorvalue) {
        this.colorvalue = colorvalue;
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

    public void setValuename(String str) {
        valuename = str;
    }

    public String getValuename() {
        return valuename;
    }

    /**
     * 取出值解析码值
     */
    public int doStartTag() throws JspException {
        Object obj = RequestUtils.lookup(pageContext, valuename, property, scope);
        // The looked-up property replaces any value given as a tag attribute.
        this.value = String.valueOf(Encode.nullToBlank(obj));
        try {
            HttpSession session = pageContext.getSession();
            // The list must already be in the session, because a missing attribute makes the
            // size() call below throw NullPointerException.
            List codelist = (List) session.getAttribute("s_scdlist");
            String name = "";
            for (int i = 0; i < codelist.size(); i++) {
                SysCodeData scd = (SysCodeData) codelist.get(i);
                // The type is checked before the code, so equal code numbers under different types
                // do not collide.
                if (codetype.equals(scd.getTypeno())) {
                    if (value.equals(scd.getCodeno())) {
                        name = scd.getCodedata();
                        // Colouring applies only after a match. For example, colorvalue "1" with
                        // color "blue" wraps the text in <font color='blue'>.
                        if (colorvalue.equals(value)) {
                            name = "<font color='" + color + "'>" + name + "</font>";
                        }
                        // The search stops at the first match, so a later duplicate entry is never
                        // shown.
                        break;
                    }
                }
            }
            pageContext.getOut().write(name);
            return SKIP_BODY;
        } catch (IOException ioexception) {
            throw new JspException("IO Error: " + ioexception.getMessage());
        }
    }

    /**
     * 释放
     */
    public void release() {
        // color and colorvalue are not reset and carry over to a reused instance.
        this.codetype = null;
        this.value = null;
        this.valuename = null;
        this.property = null;
        this.scope = null;
    }
}
