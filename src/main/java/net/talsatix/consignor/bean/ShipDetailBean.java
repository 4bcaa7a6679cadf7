/*
 * Read-only holder of a ship-details reply: code, msg and one DataBean of specifications, loading
 * state and contact fields, each exposed only by a getter. Sizes and several codes are ints, while
 * tonnage, depth, times and lists are strings, so callers must parse the strings and cannot tell
 * an absent int from 0.
 */
package net.talsatix.consignor.bean;

/**
 * Reply with one ship's details.
 */
public class ShipDetailBean {
    /**
     * No constructor or setter writes these fields, so in plain Java they keep their defaults (0
     * and null) unless filled by reflection.
     */
    private int code;
    private String msg;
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
     * Same getter-only layout as the outer class; this nested type is distinct from the DataBean
     * types of the other reply classes despite the shared name.
     */
    public static class DataBean {
        private String ship_id;
        private String ship_name;
        private String mmsi;
        private String total_ton;
        private String owner_port;
        private String model_depth;
        private int load_draught;
        private int ship_length;
        private int ship_width;
        private int hatch_length;
        private int hatch_width;
        private int cockpit_position;
        /**
         * Unlike these ints, ShipRecommendBean.DataBean keeps measure_type and seal_dev as
         * strings, so values cannot be passed between the two without conversion.
         */
        private int measure_type;
        private int seal_dev;
        private int has_monitor;
        private int route_type;
        private int min_quantify_req;
        private String noload_time;
        private String noload_period;
        private String noload_addr;
        private String noload_area_name;
        /**
         * The _list fields are single strings, so any separator between names lies in the text
         * itself and is not split here.
         */
        private String extempty_areaname_list;
        private String dst_rangename_list;
        private String link_man;
        private String link_tel;
        private String link_icon;
        /**
         * link_real is an int here and also in ShipRecommendBean.DataBean, one of the few numeric
         * fields both classes share.
         */
        private int link_real;
        private String remark;
        /**
         * total_bill is text like total_ton, so it must be parsed before any arithmetic.
         */
        private String total_bill;
        private String update_time;

        public String getShip_id() {
            return ship_id;
        }

        public String getShip_name() {
            return ship_name;
        }

        public String getMmsi() {
            return mmsi;
        }

        public String getTotal_ton() {
            return total_ton;
        }

        public String getOwner_port() {
            return owner_port;
        }

        public String getModel_depth() {
            return model_depth;
        }

        public int getLoad_draught() {
            return load_draught;
        }

        public int getShip_length() {
            return ship_length;
        }

        public int getShip_width() {
            return ship_width;
        }

        public int getHatch_length() {
            return hatch_length;
        }

        public int getHatch_width() {
            return hatch_width;
        }

        public int getCockpit_position() {
            return cockpit_position;
        }

        public int getMeasure_type() {
            return measure_type;
        }

        public int getSeal_dev() {
            return seal_dev;
        }

        public int getHas_monitor() {
            return has_monitor;
        }

        public int getRoute_type() {
            return route_type;
        }

        public int getMin_quantify_req() {
            return min_quantify_req;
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

        public String getExtempty_areaname_list() {
            return extempty_areaname_list;
        }

        public String getdst_rangename_list() {
            return dst_rangename_list;
        }

        public String getLink_man() {
            return link_man;
        }

        public String getLink_tel() {
            return link_tel;
        }

        public String getLink_icon() {
            return link_icon;
        }

        public int getLink_real() {
            return link_real;
        }

        public String getRemark() {
            return remark;
        }

        public String getTotal_bill() {
            return total_bill;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
