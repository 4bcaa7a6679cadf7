/*
 * Holds a draft of the personal verification form (real name, ID number, two ID image values and a
 * timestamp) and tells whether anything was filled in. Being Serializable, it can also be passed
 * whole in an Android Bundle.
 */
package net.talsatix.consignor.bean;

import java.io.Serializable;

/**
 * Draft of the personal verification form, kept as JSON under "newpersonalinfo" until it is sent.
 */
public class LocalPersonalAuthInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private long strtotime;
    private String real_name;
    private String id_card;
    private String id_a;
    private String id_b;

    public boolean isEmpty() {
        // strtotime is ignored, and fields holding only whitespace count as empty.
        String str = orEmpty(real_name) + orEmpty(id_card) + orEmpty(id_a) + orEmpty(id_b);
        // For example, real_name " " with the rest null gives " ", which trims to "" and counts as
        // empty.
        return str.trim().isEmpty();
    }

    /**
     * Without this, concatenation would add the text "null" for each unset field, and an all-null
     * draft would never count as empty.
     */
    private static String orEmpty(String value) {
        return value == null ? "" : value;
    }

    public long getStrtotime() {
        return strtotime;
    }

    public void setStrtotime(long strtotime) {
        this.strtotime = strtotime;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getId_a() {
        return id_a;
    }

    public void setId_a(String id_a) {
        this.id_a = id_a;
    }

    public String getId_b() {
        return id_b;
    }

    public void setId_b(String id_b) {
        this.id_b = id_b;
    }
}
