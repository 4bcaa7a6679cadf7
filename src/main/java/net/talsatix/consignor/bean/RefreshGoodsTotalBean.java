/*
 * Reply whose data wraps one int total; data stays null until assigned.
 */
package net.talsatix.consignor.bean;

public class RefreshGoodsTotalBean {

    public String msg;
    public int code;
    public Total data;

    public static class Total {

        public int total;
    }
}
