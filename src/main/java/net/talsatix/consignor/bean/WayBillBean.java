/*
 * Holds a response made of an int code, a String message and a list of records. Each record pairs
 * one goods entry with one ship entry through nested static classes. The types have no behaviour
 * beyond getters and setters: every value is stored and returned as given, with no parsing,
 * validation or copying. Any checks on ids, times, amounts or status text therefore fall to the
 * code that fills or reads these objects. A newly built instance holds 0 in code and null
 * everywhere else, including the list and both nested entries of a record.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Has only the implicit no-arg constructor, so an instance starts empty and is filled field by
 * field through the setters; no field has to be set before any other.
 */
public class WayBillBean {
    /**
     * An int rather than Integer, so a response whose code was never set reads as 0 and cannot be
     * told apart from one explicitly set to 0.
     */
    private int code;
    private String msg;
    /**
     * Starts as null, not as an empty list; a caller that loops over getData() without a null
     * check throws NullPointerException when no list was set.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the stored list itself, so adding, removing or reordering through the result changes
     * what this bean holds.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the caller's reference without copying and accepts null; later changes the caller
     * makes to that list show up here. Duplicate records are kept as they are, since nothing in
     * these classes compares entries.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested class, so a record holds no reference to an enclosing WayBillBean and can be
     * built on its own with new WayBillBean.DataBean(); it is a separate type from
     * WayBillDetailBean.DataBean even though several fields share names.
     */
    public static class DataBean {
        /**
         * Ids are kept as Strings, so leading zeros or non-digit text pass through unchanged, and
         * equality has to be tested with equals rather than ==.
         */
        private String waybill_id;
        private String ship_id;
        private String goods_id;
        private String ship_uin;
        private String goods_uin;
        /**
         * Status is free text with no set of allowed values enforced here; any mapping from this
         * text to states belongs to the reader.
         */
        private String status;
        /**
         * Times are held as plain Strings in whatever form they were set; comparing or sorting
         * them as times needs the caller to parse them first.
         */
        private String create_time;
        private String update_time;
        /**
         * goods and ship each hold their own goods_id and ship_id, repeating this record's fields;
         * nothing here checks that the pairs match, so a mismatch passes through unnoticed.
         */
        private GoodsBean goods;
        private ShipBean ship;

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        public String getShip_id() {
            return ship_id;
        }

        public void setShip_id(String ship_id) {
            this.ship_id = ship_id;
        }

        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getShip_uin() {
            return ship_uin;
        }

        public void setShip_uin(String ship_uin) {
            this.ship_uin = ship_uin;
        }

        public String getGoods_uin() {
            return goods_uin;
        }

        public void setGoods_uin(String goods_uin) {
            this.goods_uin = goods_uin;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        /**
         * May return null when no goods entry was set; a chained call such as
         * getGoods().getGoods_name() needs a null check first.
         */
        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }

        public ShipBean getShip() {
            return ship;
        }

        public void setShip(ShipBean ship) {
            this.ship = ship;
        }

        /**
         * Describes one goods entry: a start place and an end place, each split into an area id,
         * an area name and an address, plus name, quantity, unit, price and loading fields, all as
         * Strings.
         */
        public static class GoodsBean {
            private String goods_id;
            /**
             * The area id and the area name are two independent fields; setting one does not
             * update the other, so they can disagree if only one is changed.
             */
            private String start_areaid;
            private String start_area_name;
            private String start_addr;
            private String end_areaid;
            private String end_area_name;
            private String end_addr;
            private String goods_name;
            /**
             * Quantity is a String, so totals need parsing; Integer.parseInt throws
             * NumberFormatException on null or on text such as "12.5".
             */
            private String goods_num;
            /**
             * goods_unit and goods_unit_name are stored separately, so a unit value and its name
             * stay consistent only if both setters are called together.
             */
            private String goods_unit;
            private String goods_unit_name;
            /**
             * Price is text as well; Double.parseDouble("12.50") gives 12.5, while null throws
             * NullPointerException and an empty string throws NumberFormatException.
             */
            private String trans_price;
            /**
             * load_time and load_period are separate Strings with no rule linking them; neither is
             * parsed or checked here.
             */
            private String load_time;
            private String load_period;
            private String remark;
            private String create_time;
            private String update_time;
            /**
             * order_num is a String like the ids, so ordering by it as a number needs parsing;
             * "10".compareTo("9") is negative, which puts "10" before "9".
             */
            private String order_num;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getStart_areaid() {
                return start_areaid;
            }

            public void setStart_areaid(String start_areaid) {
                this.start_areaid = start_areaid;
            }

            public String getStart_area_name() {
                return start_area_name;
            }

            public void setStart_area_name(String start_area_name) {
                this.start_area_name = start_area_name;
            }

            public String getStart_addr() {
                return start_addr;
            }

            public void setStart_addr(String start_addr) {
                this.start_addr = start_addr;
            }

            public String getEnd_areaid() {
                return end_areaid;
            }

            public void setEnd_areaid(String end_areaid) {
                this.end_areaid = end_areaid;
            }

            public String getEnd_area_name() {
                return end_area_name;
            }

            public void setEnd_area_name(String end_area_name) {
                this.end_area_name = end_area_name;
            }

            public String getEnd_addr() {
                return end_addr;
            }

            public void setEnd_addr(String end_addr) {
                this.end_addr = end_addr;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_unit() {
                return goods_unit;
            }

            public void setGoods_unit(String goods_unit) {
                this.goods_unit = goods_unit;
            }

            public String getGoods_unit_name() {
                return goods_unit_name;
            }

            public void setGoods_unit_name(String goods_unit_name) {
                this.goods_unit_name = goods_unit_name;
            }

            public String getTrans_price() {
                return trans_price;
            }

            public void setTrans_price(String trans_price) {
                this.trans_price = trans_price;
            }

            public String getLoad_time() {
                return load_time;
            }

            public void setLoad_time(String load_time) {
                this.load_time = load_time;
            }

            public String getLoad_period() {
                return load_period;
            }

            public void setLoad_period(String load_period) {
                this.load_period = load_period;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }
        }

        /**
         * Describes the ship of a record; like GoodsBean it is a separate type from the ShipBean
         * nested in WayBillDetailBean, which adds contact fields and int values, so objects cannot
         * be passed between the two.
         */
        public static class ShipBean {
            private String ship_id;
            private String ship_name;
            /**
             * mmsi is a String, so leading zeros are preserved and no length or digit check
             * applies.
             */
            private String mmsi;
            private String owner_type;
            private String route_type;
            /**
             * Tonnage is held as text; summing or comparing capacities requires parsing, and a
             * null or blank value fails to parse.
             */
            private String total_ton;
            private String owner_port;
            private String model_depth;
            private String hatch_size;
            /**
             * Held as a String rather than a boolean, so any yes/no test is a string comparison
             * whose accepted values this class does not define.
             */
            private String has_monitor;
            private String seal_dev;
            private String measure_type;
            private String line_info;
            private String create_time;
            /**
             * audit_status and audit_time, like the canvassion pair below, are set independently;
             * nothing stops a status being present with no time, or the other way round.
             */
            private String audit_status;
            private String audit_time;
            private String canvassion_status;
            private String canvassion_time;
            /**
             * The noload_ group repeats the time, period, area id, area name and address layout
             * used for the goods' places, all as unchecked Strings set one by one.
             */
            private String noload_time;
            private String noload_period;
            private String noload_areaid;
            private String noload_area_name;
            private String noload_addr;

            public String getShip_id() {
                return ship_id;
            }

            public void setShip_id(String ship_id) {
                this.ship_id = ship_id;
            }

            public String getShip_name() {
                return ship_name;
            }

            public void setShip_name(String ship_name) {
                this.ship_name = ship_name;
            }

            public String getMmsi() {
                return mmsi;
            }

            public void setMmsi(String mmsi) {
                this.mmsi = mmsi;
            }

            public String getOwner_type() {
                return owner_type;
            }

            public void setOwner_type(String owner_type) {
                this.owner_type = owner_type;
            }

            public String getRoute_type() {
                return route_type;
            }

            public void setRoute_type(String route_type) {
                this.route_type = route_type;
            }

            public String getTotal_ton() {
                return total_ton;
            }

            public void setTotal_ton(String total_ton) {
                this.total_ton = total_ton;
            }

            public String getOwner_port() {
                return owner_port;
            }

            public void setOwner_port(String owner_port) {
                this.owner_port = owner_port;
            }

            public String getModel_depth() {
                return model_depth;
            }

            public void setModel_depth(String model_depth) {
                this.model_depth = model_depth;
            }

            public String getHatch_size() {
                return hatch_size;
            }

            public void setHatch_size(String hatch_size) {
                this.hatch_size = hatch_size;
            }

            public String getHas_monitor() {
                return has_monitor;
            }

            public void setHas_monitor(String has_monitor) {
                this.has_monitor = has_monitor;
            }

            public String getSeal_dev() {
                return seal_dev;
            }

            public void setSeal_dev(String seal_dev) {
                this.seal_dev = seal_dev;
            }

            public String getMeasure_type() {
                return measure_type;
            }

            public void setMeasure_type(String measure_type) {
                this.measure_type = measure_type;
            }

            public String getLine_info() {
                return line_info;
            }

            public void setLine_info(String line_info) {
                this.line_info = line_info;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getAudit_status() {
                return audit_status;
            }

            public void setAudit_status(String audit_status) {
                this.audit_status = audit_status;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public void setAudit_time(String audit_time) {
                this.audit_time = audit_time;
            }

            public String getCanvassion_status() {
                return canvassion_status;
            }

            public void setCanvassion_status(String canvassion_status) {
                this.canvassion_status = canvassion_status;
            }

            public String getCanvassion_time() {
                return canvassion_time;
            }

            public void setCanvassion_time(String canvassion_time) {
                this.canvassion_time = canvassion_time;
            }

            public String getNoload_time() {
                return noload_time;
            }

            public void setNoload_time(String noload_time) {
                this.noload_time = noload_time;
            }

            public String getNoload_period() {
                return noload_period;
            }

            public void setNoload_period(String noload_period) {
                this.noload_period = noload_period;
            }

            public String getNoload_areaid() {
                return noload_areaid;
            }

            public void setNoload_areaid(String noload_areaid) {
                this.noload_areaid = noload_areaid;
            }

            public String getNoload_area_name() {
                return noload_area_name;
            }

            public void setNoload_area_name(String noload_area_name) {
                this.noload_area_name = noload_area_name;
            }

            public String getNoload_addr() {
                return noload_addr;
            }

            public void setNoload_addr(String noload_addr) {
                this.noload_addr = noload_addr;
            }
        }
    }
}
