/*
 * Data holder for a totals reply: a code and msg plus long totals for amount, count and limit.
 */
package net.talsatix.consignor.bean;

public class CountinBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public long total_amount;
        public long total_num;
        public long limit_amount;
    }
}
