/*
 * Holds a list of card records, each carrying its status, quota figures, dates and two lists of
 * package entries. The class and its nested types have only public fields and no methods, so every
 * value is set and read from outside.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class WifiCardListBean {

    public int code;
    public String msg;
    /**
     * Declared long here, while several sibling beans declare the same-named field as int.
     */
    public long time;
    public List<DataBean> data;

    public static class DataBean {

        public String iccid;
        public String remark;
        public String access_number;
        public int card_status;
        public String card_status_desc;
        public String audit_man;
        public String audit_time;
        public String fee_time;
        public String create_time;
        public String start_time;
        public String end_time;
        /**
         * The three cumulation fields are doubles, unlike the long user_price in the nested
         * package types.
         */
        public double cumulation_total;
        public double cumulation_left;
        public double cumulation_already;
        public String renewals_time;
        public int pkg_id;
        public String deactive_time;
        public int renewals_flag;
        public String active_time;
        public String offer_type;
        public String order_no;
        public String order_time;
        /**
         * Both package lists use nested types with identical field sets, but they are separate
         * classes, so a change to one is not mirrored in the other.
         */
        public List<PkgobjBean> pkgobj;
        public List<PkgattachBean> pkgattach;
        public int pay_status;
        public String unit_name;
        public String bind_time;
        public String uin;

        public static class PkgobjBean {

            public int pkg_id;
            public String operator_pkgno;
            public String pkg_name;
            public String pkg_desc;
            public String pkg_flow;
            public String pkg_flow_desc;
            public String bill_method;
            public String bill_method_desc;
            public String bill_method_price;
            public long user_price;
            public int pkg_type;
        }

        public static class PkgattachBean {
            public int pkg_id;
            public String operator_pkgno;
            public String pkg_name;
            public String pkg_desc;
            public String pkg_flow;
            public String pkg_flow_desc;
            public String bill_method;
            public String bill_method_desc;
            public String bill_method_price;
            public long user_price;
            public int pkg_type;
        }
    }
}
