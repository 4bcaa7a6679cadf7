/*
 * Data holder for a list of bid notices: a header plus entries with the bid number, the tender
 * status and time, a long price and the user's contact fields.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class BidNoticeItemBean {

    public long time;
    public String msg;
    public int code;

    public List<DataBean> data;

    public static class DataBean {
        public long price;
        public String open_bid_time;
        public String tender_time;
        public String bidno;
        public String tender_status;
        public String user_mobile;
        public String user_identity;
    }
}
