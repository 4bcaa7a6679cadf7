/*
 * Holds one page of a shipper's goods listings, each a DataBean with its status, route, cargo,
 * price, loading time and update time, plus counters of new bills and of local and nearby ships.
 * The reply fields are read-only. On a DataBean, only three counters can be changed after parsing,
 * so a screen can update a shown item without reloading the page.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with a page of the shipper's goods listings; time is the server time in seconds.
 */
public class GoodsListBean {
    private int code;
    private String msg;
    /**
     * Seconds, not millis: this is the unit AppContext.setServerTimeOffset takes, and that method
     * multiplies by 1000 itself.
     */
    private long time;
    /**
     * A list rather than a single object, and null when the reply has no data key, so check it
     * before iterating.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public long getTime() {
        return time;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String goods_id;
        private String status;
        private String start_areaid;
        private String start_area_name;
        private String start_addr;
        private String end_areaid;
        private String end_area_name;
        private String end_addr;
        private String goods_name;
        private String goods_num;
        private String goods_unit_name;
        private String trans_price;
        private String load_time;
        private String load_period;
        private String update_time;
        /**
         * total_ship_local and total_ship_around have setters, but their *_all counterparts do
         * not, so a local update changes only the first of each pair until the list is reloaded.
         */
        private int total_bill_new;
        private int total_ship_local;
        private int total_ship_local_all;
        private int total_ship_around;
        private int total_ship_around_all;

        public String getGoods_id() {
            return goods_id;
        }

        public String getStatus() {
            return status;
        }

        public String getStart_areaid() {
            return start_areaid;
        }

        public String getStart_area_name() {
            return start_area_name;
        }

        public String getStart_addr() {
            return start_addr;
        }

        public String getEnd_areaid() {
            return end_areaid;
        }

        public String getEnd_area_name() {
            return end_area_name;
        }

        public String getEnd_addr() {
            return end_addr;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_unit_name() {
            return goods_unit_name;
        }

        public String getTrans_price() {
            return trans_price;
        }

        public String getLoad_time() {
            return load_time;
        }

        public String getLoad_period() {
            return load_period;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public int getTotal_bill_new() {
            return total_bill_new;
        }

        public void setTotal_bill_new(int total_bill_new) {
            this.total_bill_new = total_bill_new;
        }

        public int getTotal_ship_local() {
            return total_ship_local;
        }

        public void setTotal_ship_local(int total_ship_local) {
            this.total_ship_local = total_ship_local;
        }

        public int getTotal_ship_local_all() {
            return total_ship_local_all;
        }

        public int getTotal_ship_around() {
            return total_ship_around;
        }

        public void setTotal_ship_around(int total_ship_around) {
            this.total_ship_around = total_ship_around;
        }

        public int getTotal_ship_around_all() {
            return total_ship_around_all;
        }
    }
}
