/*
 * JSP tag that prints the display name of a dictionary code. It looks up the current value from a
 * scoped bean and finds the matching id in the Constants arrays for codetype. It then writes the
 * parallel name, wrapped in a font tag with color when the value equals colorvalue. When no id
 * matches, it writes an empty string.
 */
package com.util.taglib.code;

import com.bzt.sys.util.Constants;
import com.util.string.encode.Encode;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.struts.util.RequestUtils;

/**
 * 系统字典值
 */
public class CodeValueTagLib extends TagSupport {
    private static final long serialVersionUID = 1L;
    //表单属性范围
    private String scope = null;
    //字典类型
    private String codetype = "";
    //显示数据
    private String value = "";
    //值对应字段
    private String valuename = "model";
    //表单属性名称
    private String property = null;
    //显示颜色
    private String color = "red";
    //触发颜色变化值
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
            String name = "";
            String[] objid = Constants.getCodeTypeid(codetype);
            String[] objname = Constants.getCodeTypename(codetype);
            // The loop stops at the first matching id, so a repeated id later in the array is
            // never shown.
            for (int i = 0; i < objid.length; i++) {
                if (value.equals(objid[i])) {
                    name = objname[i];
                    // Colouring applies only to a matched value. For example, with colorvalue "0"
                    // and the default color, a match gives <font color='red'>name</font>.
                    if (colorvalue.equals(value)) {
                        name = "<font color='" + color + "'>" + name + "</font>";
                    }
                    break;
                }
            }
            // Any IOException from the writer becomes a JspException that carries only its
            // message.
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
