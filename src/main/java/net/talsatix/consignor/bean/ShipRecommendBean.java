/*
 * Read-only holder of a reply with code, msg, a numeric time and a list of DataBean entries, one
 * per recommended ship, each exposed only through getters. No constructor or setter writes the
 * fields, so in plain Java code they stay 0 or null.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with a page of recommended ships; time is the server time in seconds.
 */
public class ShipRecommendBean {
    private int code;
    private String msg;
    /**
     * A long rather than an int; unlike each entry's update_time and canvassion_time strings, it
     * can be used in arithmetic without parsing.
     */
    private long time;
    /**
     * Null when never set, so callers iterating it must check first.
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

    /**
     * Every field here is a String except link_real, so codes such as measure_type and seal_dev
     * arrive as text, unlike the ints of ShipDetailBean.DataBean.
     */
    public static class DataBean {
        private String ship_id;
        private String ship_name;
        private String owner_type;
        private String owner_port;
        private String total_ton;
        private String model_depth;
        /**
         * A single hatch_size string, where ShipDetailBean.DataBean splits the hatch into
         * hatch_length and hatch_width ints.
         */
        private String hatch_size;
        private String measure_type;
        private String seal_dev;
        private String noload_time;
        private String noload_period;
        private String noload_addr;
        private String noload_area_name;
        private String start_area_name;
        private String dst_rangename_list;
        private String link_tel;
        private int link_real;
        private String canvassion_time;
        private String update_time;

        public String getShip_id() {
            return ship_id;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getOwner_type() {
            return owner_type;
        }

        public String getOwner_port() {
            return owner_port;
        }

        public String getTotal_ton() {
            return total_ton;
        }

        public String getModel_depth() {
            return model_depth;
        }

        public String getHatch_size() {
            return hatch_size;
        }

        public String getMeasure_type() {
            return measure_type;
        }

        public String getSeal_dev() {
            return seal_dev;
        }

        public String getNoload_time() {
            return noload_time;
        }

        public String getNoload_period() {
            return noload_period;
        }

        public String getNoload_addr() {
            return noload_addr;
        }

        public String getNoload_area_name() {
            return noload_area_name;
        }

        public String getStart_area_name() {
            return start_area_name;
        }

        public String getdst_rangename_list() {
            return dst_rangename_list;
        }

        public String getLink_tel() {
            return link_tel;
        }

        public int getLink_real() {
            return link_real;
        }

        public String getCanvassion_time() {
            return canvassion_time;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
