/*
 * Holds the parsed user/getmsgnum reply: a status code, a message and a data object whose getTotal
 * gives the unread message count.
 */
package net.talsatix.consignor.bean;

/**
 * Reply of user/getmsgnum: the number of unread messages.
 */
public class UnReadMsgNumBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * An int, so it reads 0 unless the reply fills it.
         */
        private int total;

        public int getTotal() {
            return total;
        }
    }
}
