/*
 * Data holder for one goods bid reply: a code and msg header with an int time, and one DataBean.
 * The DataBean carries the route, the load window, the goods quantity and unit, the prices and the
 * bidder contacts.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class BidGoodsInfoBean {

    public int code;
    public String msg;

    public DataBean data;
    public int time;

    public static class DataBean {
        public String load_time;
        public String goods_name;
        public int bid_num;
        public int trans_price;
        public String link_tel;
        public String goods_bidno;
        public int bid_status;
        public String operator_man;
        public int start_areaid;
        public String bidder;
        public String remark;
        public int uin;
        public String link_man;
        public int load_period;
        public String create_time;
        public String end_area_name;
        public String bidder_mobile;
        public String open_bid_time;
        public int status;
        public int goods_num;
        public String end_addr;
        public String update_time;
        public String start_area_name;
        public String goods_unit_name;

        /**
         * The bid's tender entries use the TendersBean type from this package, which
         * BidShipInfoBean also uses.
         */
        public List<TendersBean> tenders;
        public int end_areaid;
        public String start_addr;
        /**
         * bid_price is a long, while trans_price above is an int.
         */
        public long bid_price;
        public int goods_unit;
    }

}
