/*
 * Data holder for a list of ship bids: a code, msg and int time header plus one DataBean per bid.
 * Each DataBean carries the ship, the no-load port, area and period, the tonnage, the price and
 * the bidder contacts.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class BidItemBean {

    public int code;
    public String msg;
    public int time;

    public List<DataBean> data;

    public static class DataBean {
        public String open_bid_time;
        public int total_ton;
        public String noload_area_name;
        public String bidder_mobile;
        public int noload_areaid;
        public String ship_bidno;
        public String remark;
        public int uin;
        public String link_man;
        public String create_time;
        public int bid_num;
        public String mmsi;
        public String link_tel;
        public int status;
        public String operator_man;
        /**
         * bid_price is a long; the counts and area ids are ints.
         */
        public long bid_price;
        public String update_time;
        public String bidder;
        public int bid_status;
        public String noload_time;
        public int noload_period;
        public String ship_name;
        public String noload_addr;
    }

}
