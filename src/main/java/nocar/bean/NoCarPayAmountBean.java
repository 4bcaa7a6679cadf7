/*
 * Envelope whose payload holds a client type, a tax flag and two long amount fields.
 */
package nocar.bean;

/**
 * 账户余额
 */

public class NoCarPayAmountBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int client_type;
        public long balance;
        public long blance_text;
        public int paytax_flag;
    }
}
