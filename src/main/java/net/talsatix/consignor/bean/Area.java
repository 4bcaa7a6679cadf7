package net.talsatix.consignor.bean;

/**
 * An area picked in the area menus and the search: its code, its parent's code and its name.
 */
public class Area {
    private String code;
    private String pcode;
    private String name;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPcode() {
        return pcode;
    }

    public void setPcode(String pcode) {
        this.pcode = pcode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
