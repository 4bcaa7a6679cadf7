package net.talsatix.consignor.bean;

/**
 * Reply with the position of a camera's ship.
 */
public class ShipAddressBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public String address;
    }
}
