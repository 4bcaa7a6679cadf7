/*
 * Data holder for a bind reply: a code and msg, with no time field, plus the bound account
 * details.
 */
package net.talsatix.consignor.bean;

public class BindBean {

    public int code;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int uin;
        public String bank;
        public String account_number;
        public String account;
        public String mobile;
        public String bind_name;
    }

}
