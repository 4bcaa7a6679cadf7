/*
 * Holds the parsed reply for one goods listing: a top-level code and msg around a DataBean with
 * the route, cargo, price, loading time and tonnage of that listing. Neither class has a setter or
 * a constructor that writes fields, so values arrive only by reflection, such as a JSON parser
 * filling them by field name, and otherwise stay null or 0.
 */
package net.talsatix.consignor.bean;

/**
 * Reply with one goods listing.
 */
public class GoodsDetailBean {
    private int code;
    private String msg;
    /**
     * Null when the reply carries no data object, so callers check it before reading the listing.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each end of the route comes three ways: an area id, the area's display name and a free-text
     * address.
     */
    public static class DataBean {
        private String goods_id;
        private String start_areaid;
        private String start_area_name;
        private String start_addr;
        private String end_areaid;
        private String end_area_name;
        private String end_addr;
        private String goods_name;
        /**
         * Quantity and price stay strings and are never parsed here, so any arithmetic on them
         * needs a parse that can fail.
         */
        private String goods_num;
        private String goods_unit_name;
        private String trans_price;
        private String load_time;
        private String load_period;
        private String transport_style;
        /**
         * The tonnage bounds are ints, so a missing value reads as 0 rather than null.
         */
        private int min_ton;
        private int max_ton;
        private String remark;
        private String create_time;

        public String getGoods_id() {
            return goods_id;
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

        public String getTransport_style() {
            return transport_style;
        }

        public int getMin_ton() {
            return min_ton;
        }

        public int getMax_ton() {
            return max_ton;
        }

        public String getRemark() {
            return remark;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
