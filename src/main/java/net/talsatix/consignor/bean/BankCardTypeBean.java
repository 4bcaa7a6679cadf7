/*
 * Data holder for a card type reply: a header plus one DataBean.
 */
package net.talsatix.consignor.bean;

public class BankCardTypeBean {

    public int code;
    public long time;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int card_type;
        public String bank_code;
        public String bank_name;
        public String card_type_name;
    }
}
