/*
 * Holds a list of device records with deposit and order-status fields; it has no logic, so values
 * are set and read from outside.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class WifiMyDevBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public String iccid;
        public int return_deposit;
        public int order_status;
        public String order_status_desc;
        public String apply_time;
        public String collect_deposit;
        public String dev_type;
        public String dev_name;
        public String imei;
        public int has_deposit;
        /**
         * deposit_cash is a long while collect_deposit is a String.
         */
        public long deposit_cash;
    }
}
