/*
 * Data holder for a list of bids the user has joined: a code, msg and int time header plus
 * entries. Each entry merges ship bid fields with tender fields (price, tender_time,
 * tender_status) and goods fields.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class JoinBidItemBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {
        public String mmsi;
        public String seq;
        public String tender_time;
        public int bid_status;
        public int total_ton;
        public String noload_area_name;
        public String bidder_mobile;
        public String noload_addr;
        public String ship_name;
        public String tender_uin;
        public String bidder;
        public String status;
        public String tender_status;
        public long price;
        public int noload_areaid;
        public String open_bid_time;
        public String ship_bidno;
        public int bid_num;
        public long bid_price;
        public int noload_period;
        public String goods_name;
        /**
         * goods_num and goods_unit are strings here, while BidGoodsInfoBean holds them as ints.
         */
        public String goods_num;
        public String noload_time;
        public String goods_unit;
        public String goods_unit_name;
    }
}
