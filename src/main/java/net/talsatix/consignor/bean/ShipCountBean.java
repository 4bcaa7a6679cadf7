/*
 * Read-only reply holder; nothing here sets code, msg or data, and total_ship is a string, so a
 * caller must parse it to get a count.
 */
package net.talsatix.consignor.bean;

/**
 * Reply with the number of ships.
 */
public class ShipCountBean {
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
        private String total_ship;

        public String getTotal_ship() {
            return total_ship;
        }
    }
}
