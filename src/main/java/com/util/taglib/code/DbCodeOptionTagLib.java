/*
 * JSP tag that writes a select of code entries taken from a list stored in the session under
 * "s_scdlist". It keeps only the SysCodeData items whose type number equals codetype. It
 * pre-selects the item whose code number equals the value looked up from a scoped bean. Unlike the
 * Constants-based select it sets no element id and has no exclude or all-items option, and it
 * writes an empty select when the session list is absent.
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
 * 系统下拉字典
 */
public class DbCodeOptionTagLib extends TagSupport {
    private static final long serialVersionUID = 1L;
    //表单范围
    private String scope = null;
    //表单名称
    private String name = "";
    //字典类型
    private String codetype = "";
    //触发CK事件
    private String ckname = "";
    //显示值
    private String value = "";
    //值对应的字段名称
    private String valuename = "model";
    //表单属性名称
    private String property = null;
    //是否只读
    private String readonly = "false";
    //其他事件语句
    private String onchange = "";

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

    public String getReadonly() {
        return readonly;
    }

    public void setReadonly(String readonly) {
        this.readonly = readonly;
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
     * 根据类型检索码值
     */
    public int doStartTag() throws JspException {
        Object obj = RequestUtils.lookup(pageContext, valuename, property, scope);
        // The looked-up bean property replaces any value given as a tag attribute.
        this.value = String.valueOf(Encode.nullToBlank(obj));
        try {
            //获取session的系统字典
            HttpSession session = pageContext.getSession();
            // Every element of the list must be a SysCodeData, or the cast in the loop below
            // throws ClassCastException.
            List codelist = (List) session.getAttribute("s_scdlist");
            StringBuffer bf = new StringBuffer();
            bf.append("<select ");
            // Only the exact string "true" disables the select.
            if ("true".equals(readonly)) {
                bf.append(" disabled=\"disabled\" ");
            }
            if (!"".equals(onchange)) {
                bf.append(" onchange=\"javascript:").append(onchange).append("\" ");
            }
            // Only the name attribute is written, so scripts cannot find this select by id.
            bf.append(" name='").append(name);
            if ("".equals(ckname)) {
                bf.append("'>");
            } else {
                bf.append("' CK_NAME='").append(ckname).append("' CK_TYPE='Pselect'>");
                // When validation is requested, a -1 placeholder option comes before the codes.
                bf.append("<option value='-1'>\ufffd\ufffd\u0461\ufffd\ufffd</option>");
            }
            // A missing session list leaves an empty select rather than failing.
            if (codelist != null) {
                for (int i = 0; i < codelist.size(); i++) {
                    SysCodeData scd = (SysCodeData) codelist.get(i);
                    // Entries are filtered by type and keep the order of the session list. Entries
                    // of other types are skipped.
                    if (codetype.equals(scd.getTypeno())) {
                        bf.append("<option value='").append(scd.getCodeno()).append("' ");
                        // getCodeno() is dereferenced here, so each matching entry needs a
                        // non-null code number. Selection uses exact string equality.
                        if (scd.getCodeno().equals(value)) {
                            bf.append("selected");
                        }
                        bf.append(">").append(scd.getCodedata()).append("</option>");
                    }
                }
            }
            bf.append("</select>");
            // An IOException from the writer is rethrown as a JspException with only its message.
            pageContext.getOut().write(bf.toString());
            return SKIP_BODY;
        } catch (IOException ioexception) {
            throw new JspException("IO Error: " + ioexception.getMessage());
        }
    }

    /**
     * readonly and onchange are not reset and carry over to a reused instance.
     */
    public void release() {
        this.name = null;
        this.ckname = null;
        this.codetype = null;
        this.value = null;
        this.valuename = null;
        this.property = null;
        this.scope = null;
    }
}
