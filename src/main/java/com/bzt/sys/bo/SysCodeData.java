/*
 * One dictionary entry identified by type number and code number; equals and hashCode both use
 * only those two fields and ignore codedata, so hashed collections treat entries with different
 * values as the same code.
 */
package com.bzt.sys.bo;

import com.util.bo.BaseObject;

/**
 * 系统字典: 类型编号、代码编号与代码值
 */
public class SysCodeData extends BaseObject
{
    private String typeno;
    private String codeno;
    private String codedata;

    public String getTypeno() {
        return typeno;
    }
    public void setTypeno(String typeno) {
        this.typeno = typeno;
    }
    public String getCodeno() {
        return codeno;
    }
    public void setCodeno(String codeno) {
        this.codeno = codeno;
    }
    public String getCodedata() {
        return codedata;
    }
    public void setCodedata(String codedata) {
        this.codedata = codedata;
    }
    @Override
    public String toString() {
        return typeno + ":" + codeno + "=" + codedata;
    }
    // 类型编号与代码编号相同即为同一条
    @Override
    public boolean equals(Object o) {
        if (!(o instanceof SysCodeData)) {
            return false;
        }
        SysCodeData other = (SysCodeData) o;
        // String.valueOf turns a null field into the text "null", so two entries with null type
        // numbers compare equal instead of throwing.
        return String.valueOf(typeno).equals(String.valueOf(other.typeno))
                && String.valueOf(codeno).equals(String.valueOf(other.codeno));
    }
    @Override
    public int hashCode() {
        // Worked value: type "A" and code "1" give 65 * 31 + 49 = 2064.
        return String.valueOf(typeno).hashCode() * 31 + String.valueOf(codeno).hashCode();
    }
}
