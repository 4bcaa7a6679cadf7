/*
 * Data holder for one ship bid reply: the same ship, route and bidder fields as a BidItemBean
 * entry, plus the minimum quantity requirement and the tender owner count.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class BidShipInfoBean {

    public int code;
    public String msg;
    public DataBean data;
    public int time;

    public static class DataBean {
        public String open_bid_time;
        public int min_quantify_req;
        public int total_ton;
        public String noload_area_name;
        public int tender_owner_count;
        public String link_tel;
        public String ship_bidno;
        public String bidder_mobile;
        public int noload_areaid;
        public String remark;
        public int uin;
        public String link_man;
        public String create_time;
        public int bid_num;
        public String mmsi;
        public String operator_man;
        public String bidder;
        public int bid_status;
        public int status;
        public String noload_time;
        public int noload_period;
        public String ship_name;
        public String update_time;
        public long bid_price;
        public String noload_addr;
        /**
         * Tender entries of this ship bid, using the same TendersBean type as BidGoodsInfoBean.
         */
        public List<TendersBean> tenders;
    }

}
