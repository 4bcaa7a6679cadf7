/*
 * Holds a list of order records, each with one nested package object rather than a list; it has
 * public fields only and no logic.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class WifiOrderListBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public String order_no;
        public int pkg_id;
        public int pkg_price;
        public int order_num;
        public int order_amount;
        public int uin;
        public String remark;
        public PkgobjBean pkgobj;
        public String address;
        public String name;
        public String mobile;
        public int order_status;
        public String order_status_desc;
        /**
         * order_time and returnfee_time are ints while update_time is a String, so the two kinds
         * of time value need different handling.
         */
        public int order_time;
        public String update_time;
        public int return_fee;
        public int returnfee_time;
        /**
         * Declared as one String, not a List.
         */
        public String iccid_list;

        public static class PkgobjBean {

            public int pkg_id;
            public String pkg_name;
            public String pkg_desc;
            public int pkg_type;
            public int user_price;
        }
    }
}
