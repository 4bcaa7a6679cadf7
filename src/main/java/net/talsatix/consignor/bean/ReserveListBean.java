/*
 * Reply with a code, a message and a list of reservation records, each carrying goods and ship ids
 * plus a nested ShipBean and GoodsBean. Each DataBean keeps its own ids, times, status and remark
 * apart from the nested beans' fields. All three levels are static nested classes with plain
 * get/set pairs and no validation. Nearly every value, including ids, counts and prices, is a
 * String, so numeric use needs parsing. The few int fields read 0 when unset, and object fields
 * read null.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * getData hands back the stored list itself, so changes a caller makes to that list are visible
 * through this bean.
 */
public class ReserveListBean {

    /**
     * Reads 0 until setCode runs.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs. An empty list and a missing list are different states, so callers
     * iterating getData must check for null first.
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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without a ReserveListBean instance, unlike the inner
     * DataBean in LoginBean.
     */
    public static class DataBean {

        /**
         * The four ids are Strings: comparing them needs equals, not ==, and turning one into a
         * number needs parsing. For example, Long.parseLong("42") gives 42, while a null or
         * non-numeric id throws NumberFormatException.
         */
        private String goods_id;
        private String ship_uin;
        private String goods_uin;
        private String ship_id;
        private String waybill_id;
        /**
         * Stored as raw text; nothing here parses or checks its format.
         */
        private String noload_time;
        private String remark;
        /**
         * The only int at this level; unset it reads 0, so 0 cannot be told apart from a missing
         * status.
         */
        private int status;
        private String create_time;
        private String update_time;
        /**
         * Separate from ShipBean's field of the same name. The two can differ, and each accessor
         * reads only its own copy.
         */
        private String noload_area_name;
        /**
         * ship and goods stay null until set, so getShip().getShip_name() on an unset ship throws
         * NullPointerException; check the reference first.
         */
        private ShipBean ship;
        private GoodsBean goods;

        public String getNoload_area_name() {
            return noload_area_name;
        }

        public void setNoload_area_name(String noload_area_name) {
            this.noload_area_name = noload_area_name;
        }
        public String getNoload_time() {
            return noload_time;
        }

        public void setNoload_time(String noload_time) {
            this.noload_time = noload_time;
        }


        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * This create_time belongs to the reservation record; ShipBean and GoodsBean each keep
         * their own create_time.
         */
        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public GoodsBean getGoods() {
            return goods;
        }

        public void setGoods(GoodsBean goods) {
            this.goods = goods;
        }




        public String getGoods_id() {
            return goods_id;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public String getGoods_uin() {
            return goods_uin;
        }

        public void setGoods_uin(String goods_uin) {
            this.goods_uin = goods_uin;
        }

        /**
         * Returns the stored ShipBean itself, so setters called on the result change this record.
         */
        public ShipBean getShip() {
            return ship;
        }

        public void setShip(ShipBean ship) {
            this.ship = ship;
        }

        public String getShip_id() {
            return ship_id;
        }

        public void setShip_id(String ship_id) {
            this.ship_id = ship_id;
        }

        public String getShip_uin() {
            return ship_uin;
        }

        public void setShip_uin(String ship_uin) {
            this.ship_uin = ship_uin;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public void setUpdate_time(String update_time) {
            this.update_time = update_time;
        }

        public String getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(String waybill_id) {
            this.waybill_id = waybill_id;
        }

        /**
         * Static nested ship record. Every field is a String except link_real and route_type,
         * which are ints and read 0 when unset. Status and time values such as audit_status and
         * canvassion_time stay as text.
         */
        public static class ShipBean {

            /**
             * link_real is an int in both ShipBean and GoodsBean; the two copies are independent,
             * and setting one leaves the other unchanged.
             */
            private int link_real;

            private String audit_status;
            private String audit_time;
            /**
             * Status and time are separate Strings; nothing here checks that one is set when the
             * other is.
             */
            private String canvassion_status;
            private String canvassion_time;
            private String create_time;
            /**
             * A String, not a boolean, so its values must be compared as text.
             */
            private String has_monitor;
            private String hatch_size;
            private String line_info;
            private String link_man;
            private String link_tel;
            private String measure_type;
            /**
             * Kept as text, so leading zeros survive; nothing here checks its length or digits.
             */
            private String mmsi;
            private String model_depth;
            private String noload_addr;
            private String noload_area_name;
            private String noload_areaid;
            private String noload_period;
            private String noload_time;
            private String owner_port;
            private String owner_type;
            /**
             * route_type is an int while the neighbouring fields are Strings, so an unset value
             * reads 0 rather than null.
             */
            private int route_type;
            private String seal_dev;
            private String ship_id;
            private String ship_name;
            /**
             * total_ton, hatch_size and model_depth are Strings. Double.parseDouble("12.5") gives
             * 12.5, but a null or empty value throws, so guard before doing arithmetic.
             */
            private String total_ton;
            /**
             * Each holds one String; nothing here splits it into items, so any separator handling
             * is left to the caller.
             */
            private String dst_arearange_list;
            private String dst_rangename_list;

            public int getLink_real() {
                return link_real;
            }

            public void setLink_real(int link_real) {
                this.link_real = link_real;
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

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getHas_monitor() {
                return has_monitor;
            }

            public void setHas_monitor(String has_monitor) {
                this.has_monitor = has_monitor;
            }

            public String getHatch_size() {
                return hatch_size;
            }

            public void setHatch_size(String hatch_size) {
                this.hatch_size = hatch_size;
            }

            public String getLine_info() {
                return line_info;
            }

            public void setLine_info(String line_info) {
                this.line_info = line_info;
            }

            public String getLink_man() {
                return link_man;
            }

            public void setLink_man(String link_man) {
                this.link_man = link_man;
            }

            public String getLink_tel() {
                return link_tel;
            }

            public void setLink_tel(String link_tel) {
                this.link_tel = link_tel;
            }

            public String getMeasure_type() {
                return measure_type;
            }

            public void setMeasure_type(String measure_type) {
                this.measure_type = measure_type;
            }

            public String getMmsi() {
                return mmsi;
            }

            public void setMmsi(String mmsi) {
                this.mmsi = mmsi;
            }

            public String getModel_depth() {
                return model_depth;
            }

            public void setModel_depth(String model_depth) {
                this.model_depth = model_depth;
            }

            public String getNoload_addr() {
                return noload_addr;
            }

            public void setNoload_addr(String noload_addr) {
                this.noload_addr = noload_addr;
            }

            public String getNoload_area_name() {
                return noload_area_name;
            }

            public void setNoload_area_name(String noload_area_name) {
                this.noload_area_name = noload_area_name;
            }

            public String getNoload_areaid() {
                return noload_areaid;
            }

            public void setNoload_areaid(String noload_areaid) {
                this.noload_areaid = noload_areaid;
            }

            public String getNoload_period() {
                return noload_period;
            }

            public void setNoload_period(String noload_period) {
                this.noload_period = noload_period;
            }

            public String getNoload_time() {
                return noload_time;
            }

            public void setNoload_time(String noload_time) {
                this.noload_time = noload_time;
            }

            public String getOwner_port() {
                return owner_port;
            }

            public void setOwner_port(String owner_port) {
                this.owner_port = owner_port;
            }

            public String getOwner_type() {
                return owner_type;
            }

            public void setOwner_type(String owner_type) {
                this.owner_type = owner_type;
            }

            public int getRoute_type() {
                return route_type;
            }

            public void setRoute_type(int route_type) {
                this.route_type = route_type;
            }

            public String getSeal_dev() {
                return seal_dev;
            }

            public void setSeal_dev(String seal_dev) {
                this.seal_dev = seal_dev;
            }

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

            public String getTotal_ton() {
                return total_ton;
            }

            public void setTotal_ton(String total_ton) {
                this.total_ton = total_ton;
            }

            /**
             * These accessors keep the field name verbatim after get and set, with a lowercase d,
             * unlike every other accessor in this bean. Callers, and any name-based mapping, must
             * use getdst_arearange_list and setdst_arearange_list exactly as spelled.
             */
            public String getdst_arearange_list() {
                return dst_arearange_list;
            }

            public void setdst_arearange_list(String dst_arearange_list) {
                this.dst_arearange_list = dst_arearange_list;
            }

            public String getdst_rangename_list() {
                return dst_rangename_list;
            }

            public void setdst_rangename_list(String dst_rangename_list) {
                this.dst_rangename_list = dst_rangename_list;
            }
        }

        /**
         * Static nested goods record. Every field is a String except link_real, so goods_num,
         * order_num and trans_price need parsing before arithmetic, and ids need equals to
         * compare.
         */
        public static class GoodsBean {

            /**
             * uin is a String here, while LoginBean.DataBean and PushBean keep uin as an int.
             * Converting between them needs Integer.parseInt, which throws NumberFormatException
             * on null or non-numeric text.
             */
            private String uin;
            private String create_time;
            private String end_addr;
            private String end_area_name;
            private String end_areaid;
            private String goods_id;
            private String goods_name;
            /**
             * goods_num and goods_unit are separate Strings, with goods_unit_name as a third;
             * nothing here ties a unit code to its name.
             */
            private String goods_num;
            private String goods_unit;
            /**
             * Held as given; nothing here loads or checks it.
             */
            private String link_icon;
            private String link_man;
            private int link_real;
            private String goods_unit_name;
            private String link_tel;
            /**
             * load_period is a String here but an int in MyBidItemBean, so moving a value between
             * the two needs conversion.
             */
            private String load_period;
            private String load_time;
            private String order_num;
            private String start_addr;
            private String start_area_name;
            private String start_areaid;
            /**
             * Text here, whereas MyBidItemBean keeps trans_price as a long. Long.parseLong("1500")
             * gives 1500, but "1500.0" throws NumberFormatException.
             */
            private String trans_price;
            private String update_time;
            /**
             * Independent of DataBean's remark; setting one leaves the other unchanged.
             */
            private String remark;

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getEnd_addr() {
                return end_addr;
            }

            public void setEnd_addr(String end_addr) {
                this.end_addr = end_addr;
            }

            public String getEnd_area_name() {
                return end_area_name;
            }

            public void setEnd_area_name(String end_area_name) {
                this.end_area_name = end_area_name;
            }

            public String getEnd_areaid() {
                return end_areaid;
            }

            public void setEnd_areaid(String end_areaid) {
                this.end_areaid = end_areaid;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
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

            public String getLink_icon() {
                return link_icon;
            }

            public void setLink_icon(String link_icon) {
                this.link_icon = link_icon;
            }

            public String getLink_man() {
                return link_man;
            }

            public void setLink_man(String link_man) {
                this.link_man = link_man;
            }

            public int getLink_real() {
                return link_real;
            }

            public void setLink_real(int link_real) {
                this.link_real = link_real;
            }

            public String getLink_tel() {
                return link_tel;
            }

            public void setLink_tel(String link_tel) {
                this.link_tel = link_tel;
            }

            public String getLoad_period() {
                return load_period;
            }

            public void setLoad_period(String load_period) {
                this.load_period = load_period;
            }

            public String getLoad_time() {
                return load_time;
            }

            public void setLoad_time(String load_time) {
                this.load_time = load_time;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getStart_addr() {
                return start_addr;
            }

            public void setStart_addr(String start_addr) {
                this.start_addr = start_addr;
            }

            public String getStart_area_name() {
                return start_area_name;
            }

            public void setStart_area_name(String start_area_name) {
                this.start_area_name = start_area_name;
            }

            public String getStart_areaid() {
                return start_areaid;
            }

            public void setStart_areaid(String start_areaid) {
                this.start_areaid = start_areaid;
            }

            public String getTrans_price() {
                return trans_price;
            }

            public void setTrans_price(String trans_price) {
                this.trans_price = trans_price;
            }

            public String getUin() {
                return uin;
            }

            public void setUin(String uin) {
                this.uin = uin;
            }

            public String getUpdate_time() {
                return update_time;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }


        }
    }
}
