/*
 * Plain response holder with a status code, a message, and a balance given both as a string and as
 * a long.
 */
package galberex.insurance.bean;

public class BalanceBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {

        public String balance;
        public long balance_fen;
    }
}
