/*
 * Holds a list of package summaries whose fields are a subset of WifiPkgDetailBean.DataBean with
 * the same types, including user_price as long; it has public fields only and no logic.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class WifiPkgListBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public int pkg_id;
        public String pkg_name;
        public String pkg_desc;
        public String pkg_flow_desc;
        public String bill_method_desc;
        public String bill_method_price;
        public long user_price;
        public int pkg_type;
    }
}
