package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply of user/mynotes: the ship notices added after a given time, newest first.
 */
public class ShipMessageBean {
    private int code;
    private String msg;
    private List<ShipDataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShipDataBean> getData() {
        return data;
    }
}
