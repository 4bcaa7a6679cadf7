/*
 * Holds the parsed public/gentoken reply: a status code and message, plus a nested data object
 * whose getToken returns the token string.
 */
package net.talsatix.consignor.bean;

/**
 * Reply of public/gentoken.
 */
public class TokenBean {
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
        private String token;

        public String getToken() {
            return token;
        }
    }
}
