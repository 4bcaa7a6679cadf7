/*
 * Holds one fee breakdown with amounts and their description strings. fee_amount is a long while
 * the other amounts are Strings, and unlike the sibling beans there is no time field.
 */
package net.talsatix.consignor.bean;

public class WithdrawFeeBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String cash_amount;
        public long fee_amount;
        public String fee_amount_desc;
        public String receive_amount;
        public String receive_amount_desc;
        public String method_desc;
        public String cash_amount_desc;
    }
}
