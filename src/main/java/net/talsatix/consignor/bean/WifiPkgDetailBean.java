/*
 * Holds a list of package details with pricing, validity times and flow fields; it has no
 * behaviour, only public fields.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class WifiPkgDetailBean {

    public int code;
    public String msg;
    public long time;
    public List<DataBean> data;

    public static class DataBean {

        public int pkg_id;
        public String operator_pkgno;
        public String pkg_name;
        public String pkg_desc;
        public String pkg_flow_desc;
        public String bill_method;
        public String bill_method_desc;
        public String bill_method_price;
        /**
         * user_price is a long and pkg_id an int, matching the package types nested in
         * WifiCardListBean.
         */
        public long user_price;
        public int pkg_type;
        public String start_time;
        public String end_time;
        public String pkg_flow;
    }
}
