/*
 * Data holder for a camera ship list: a header with an int total, plus ship names.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class CameraShipListBean {

    public int code;
    public long time;
    public String msg;
    public int total;

    public List<DataBean> data;

    public static class DataBean {
        public String ship_name;
    }

}
