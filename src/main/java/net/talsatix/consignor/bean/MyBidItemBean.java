/*
 * Reply with a message, a code, an int time and a list of bid records. Each DataBean exposes
 * public fields for route, goods, contact, timing, bid and price data, with no accessors or
 * checks.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class MyBidItemBean {

    public String msg;
    public int code;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public int     uin;
        public String  goods_bidno;
        public String  start_addr;
        public String  end_addr;
        public int     start_areaid;
        public int     end_areaid;
        public String  goods_name;
        public int     goods_num;
        public int     goods_unit;
        public String  link_man;
        public String  link_tel;
        public String  load_time;
        public int     load_period;
        public int     bid_status;
        public int     bid_num;
        /**
         * Prices are longs while counts and ids are ints; any of them reads 0 when the value was
         * never set.
         */
        public long    bid_price;
        public long    trans_price;
        public String  bidder;
        public String  bidder_mobile;
        public String  remark;
        public String  create_time;
        public String  update_time;
        public int     status;
        public String  operator_man;
        public String  open_bid_time;
        public String  goods_unit_name;
        public String  start_area_name;
        public String  end_area_name;
    }
}
