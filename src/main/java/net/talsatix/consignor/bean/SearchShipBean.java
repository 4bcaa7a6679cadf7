/*
 * Reply listing ships from a search, each with public Strings mmsi, imo_no, ship_name and
 * cn_ship_name.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class SearchShipBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String mmsi;
        public String imo_no;
        public String ship_name;
        public String cn_ship_name;
    }
}
