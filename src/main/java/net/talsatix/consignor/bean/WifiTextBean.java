/*
 * Holds display text, a selection flag and package and card identifiers for one item, with no
 * logic beyond its constructors.
 */
package net.talsatix.consignor.bean;

public class WifiTextBean {
    public String money;
    public String mainText;
    public String subText;
    public boolean selected;
    public int mark_flag;
    public int p_id;
    public int p_type;
    public String iccid;
    public String tips;
    public String descText;

    /**
     * Leaves every field at its default: null strings, false and zero.
     */
    public WifiTextBean() {
    }

    public WifiTextBean(String mainText, String subText) {
        this.mainText = mainText;
        this.subText = subText;
    }
}
