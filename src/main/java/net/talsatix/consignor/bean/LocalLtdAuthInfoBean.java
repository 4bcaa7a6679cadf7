/*
 * Serializable holder for locally kept company auth details: private string fields with plain
 * getters and setters, plus a long strtotime. isEmpty treats the object as empty when every string
 * field is null or whitespace only.
 */
package net.talsatix.consignor.bean;

import java.io.Serializable;

public class LocalLtdAuthInfoBean implements Serializable {
    private static final long serialVersionUID = 2537779569930943089L;//序列化版本标识,用于判断数据是否兼容

    private long strtotime;
    private String c_name;
    private String u_name;
    private String c_cardno;
    private String c_contact;
    private String c_tel;
    private String cid_d;
    private String cid_a;
    private String cid_b;
    private String cid_c;

    public long getStrtotime() {
        return strtotime;
    }

    public void setStrtotime(long strtotime) {
        this.strtotime = strtotime;
    }

    public String getC_name() {
        return c_name;
    }

    public void setC_name(String c_name) {
        this.c_name = c_name;
    }

    public String getU_name() {
        return u_name;
    }

    public void setU_name(String u_name) {
        this.u_name = u_name;
    }

    public String getC_cardno() {
        return c_cardno;
    }

    public void setC_cardno(String c_cardno) {
        this.c_cardno = c_cardno;
    }

    public String getC_contact() {
        return c_contact;
    }

    public void setC_contact(String c_contact) {
        this.c_contact = c_contact;
    }

    public String getC_tel() {
        return c_tel;
    }

    public void setC_tel(String c_tel) {
        this.c_tel = c_tel;
    }

    public String getCid_d() {
        return cid_d;
    }

    public void setCid_d(String cid_d) {
        this.cid_d = cid_d;
    }

    public String getCid_a() {
        return cid_a;
    }

    public void setCid_a(String cid_a) {
        this.cid_a = cid_a;
    }

    public String getCid_b() {
        return cid_b;
    }

    public void setCid_b(String cid_b) {
        this.cid_b = cid_b;
    }

    public String getCid_c() {
        return cid_c;
    }

    public void setCid_c(String cid_c) {
        this.cid_c = cid_c;
    }

    //判断所有成员变量是否都为空
    public boolean isEmpty() {
        boolean b;
        //拼接该类所有string属性(null 视为空串)
        String str = orEmpty(c_name) + orEmpty(u_name) + orEmpty(c_cardno) + orEmpty(c_contact) + orEmpty(c_tel)
                + orEmpty(cid_d) + orEmpty(cid_a) + orEmpty(cid_b) + orEmpty(cid_c);
        //trim去空格
        str = str.trim();
        b = str.isEmpty();
        // Null fields count as empty, and strtotime is left out. For example, all fields null
        // gives "", which is true; c_name set to "  " gives "" after trim, which is true; u_name
        // set to "a" gives false.
        return b;
    }

    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    /**
     * Static accessor that returns the serialVersionUID constant.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
