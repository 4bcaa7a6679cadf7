/*
 * Holds a code, message, time and nested order data in public fields, with amounts kept as long
 * values.
 */
package net.talsatix.consignor.bean;

public class WifiAddOrderBean {

    public int code;
    public String msg;
    public DataBean data;
    public long time;

    public static class DataBean {
        public String order_no;
        public long total_amount;
        public long order_amount;
        public long pay_amount;
        public String message;
    }
}
