/*
 * Holds a single-record response: an int code, a String message and one data object that joins a
 * status description, noload values and tonnage with nested goods, ship and evaluate entries. Its
 * nested types are separate from the same-named ones in WayBillBean and carry extra fields,
 * including contact details and a few int values among otherwise String data. Nothing here parses,
 * validates or copies; each setter stores what it is given and each getter returns it. A new
 * instance of any of these classes reads 0 for every int field and null for every other field.
 */
package net.talsatix.consignor.bean;

/**
 * Unlike WayBillBean, data is one object rather than a list, so a caller reads getData() directly
 * without looping, but still gets null when no data was set.
 */
public class WayBillDetailBean {
    /**
     * code is an int, so an unset code and a code of 0 read the same.
     */
    private int code;
    private String msg;
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The record's own ship_id, goods_id, total_ton and noload_ fields sit beside nested ship and
     * goods objects that hold fields of the same names; nothing here keeps those copies equal, so
     * a reader must pick one source deliberately.
     */
    public static class DataBean {
        /**
         * status_desc is stored apart from status; setting one leaves the other unchanged, so the
         * two stay consistent only if both are set together.
         */
        private String status_desc;
        private String waybill_id;
        private String ship_id;
        private String goods_id;
        private String ship_uin;
        private String goods_uin;
        /**
         * status is free text; no allowed values are checked here, and any meaning given to it
         * comes from the reader.
         */
        private String status;
        /**
         * Times are plain Strings in whatever form they were set; nothing here parses them, so
         * comparing them as times needs the caller to parse first.
         */
        private String create_time;
        private String update_time;

        /**
         * This noload_ group has no noload_addr field, unlike the one in ShipBean, so an address
         * in that group is reachable only through getShip().getNoload_addr().
         */
        private String noload_time;
        private String noload_period;
        private String noload_areaid;
        /**
         * total_ton is text; Double.parseDouble("500") gives 500.0, while null throws
         * NullPointerException and blank text throws NumberFormatException.
         */
        private String total_ton;
        private String noload_area_name;

        /**
         * Each nested object starts null and is set separately; nothing requires any of them to be
         * present, so readers must null-check before reading into them.
         */
        private GoodsBean goods;
        private ShipBean ship;
        /**
         * evaluate stays null until setEvaluate is called; getEvaluate().getReason() on a record
         * without one throws NullPointerException.
         */
        private EvaluateBean evaluate;

        public String getStatus_desc() {
            return status_desc;
        }

        /**
         * Stores the description as given, null included; no check ties it to the current value of
         * status.
         */
        public void setStatus_desc(String status_desc) {
            this.status_desc = status_desc;
        }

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

        public String getTotal_ton() {
            return total_ton;
        }

        public void setTotal_ton(String total_ton) {
            this.total_ton = total_ton;
        }

        public String getNoload_area_name() {
            return noload_area_name;
        }

        public void setNoload_area_name(String noload_area_name) {
            this.noload_area_name = noload_area_name;
        }

        /**
         * Returns the stored object itself, so setters called on the result change this record's
         * goods entry directly.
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

        public EvaluateBean getEvaluate() {
            return evaluate;
        }

        public void setEvaluate(EvaluateBean evaluate) {
            this.evaluate = evaluate;
        }

        /**
         * Holds one evaluation: its own id, copies of waybill_id, ship_id and goods_id, a type,
         * reason and sub_reason, a free-text reason_info, two ext_info slots and a creation time,
         * all as Strings.
         */
        public static class EvaluateBean {
            private String id;
            /**
             * These ids repeat the record's ids but are not filled from it, since a static nested
             * class has no access to an enclosing instance; a caller building an evaluation must
             * set them itself if they are to match.
             */
            private String waybill_id;
            private String ship_id;
            private String goods_id;
            /**
             * type, reason and sub_reason are unchecked Strings; whatever codes they hold are
             * interpreted by the reader, not by this class.
             */
            private String type;
            private String reason;
            private String sub_reason;
            /**
             * reason_info is a separate free-text field; it is not built from reason or
             * sub_reason, and changing those leaves it as it was.
             */
            private String reason_info;
            /**
             * ext_info1 and ext_info2 are untyped String slots with no meaning fixed by this
             * class.
             */
            private String ext_info1;
            private String ext_info2;
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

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

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getReason() {
                return reason;
            }

            public void setReason(String reason) {
                this.reason = reason;
            }

            public String getSub_reason() {
                return sub_reason;
            }

            public void setSub_reason(String sub_reason) {
                this.sub_reason = sub_reason;
            }

            public String getReason_info() {
                return reason_info;
            }

            public void setReason_info(String reason_info) {
                this.reason_info = reason_info;
            }

            public String getExt_info1() {
                return ext_info1;
            }

            public void setExt_info1(String ext_info1) {
                this.ext_info1 = ext_info1;
            }

            public String getExt_info2() {
                return ext_info2;
            }

            public void setExt_info2(String ext_info2) {
                this.ext_info2 = ext_info2;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }

        /**
         * Extends the goods layout of WayBillBean's GoodsBean with contact fields and uin; being a
         * different class, an object of one type cannot be assigned to the other even where all
         * shared fields match.
         */
        public static class GoodsBean {
            private String goods_id;
            private String start_areaid;
            private String start_area_name;
            private String start_addr;
            private String end_areaid;
            private String end_area_name;
            private String end_addr;
            private String goods_name;
            /**
             * Quantity stays a String; Integer.parseInt("12.5") throws NumberFormatException, so a
             * caller has to pick a parse that suits the values it expects.
             */
            private String goods_num;
            private String goods_unit;
            private String goods_unit_name;
            /**
             * trans_price is text; Integer.parseInt("12.50") throws NumberFormatException, so a
             * decimal parse such as new BigDecimal("12.50") is needed for values with a fraction.
             */
            private String trans_price;
            private String load_time;
            private String load_period;
            private String remark;
            private String create_time;
            private String update_time;
            private String order_num;
            /**
             * link_man, link_tel and link_icon are plain Strings with no format checks, so a phone
             * number or icon reference is stored exactly as set.
             */
            private String link_man;
            private String link_tel;
            private String link_icon;
            /**
             * link_real is an int, unlike its String neighbours, so an unset value reads 0 and
             * cannot be told apart from an explicit 0.
             */
            private int link_real;
            /**
             * uin sits beside goods_id with no link between them; both are free Strings, each set
             * on its own.
             */
            private String uin;

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getUin() {
                return uin;
            }

            public void setUin(String uin) {
                this.uin = uin;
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

            public String getLink_icon() {
                return link_icon;
            }

            public void setLink_icon(String link_icon) {
                this.link_icon = link_icon;
            }

            public int getLink_real() {
                return link_real;
            }

            /**
             * Accepts any int; no range or allowed set is enforced here.
             */
            public void setLink_real(int link_real) {
                this.link_real = link_real;
            }
        }

        /**
         * Extends WayBillBean's ShipBean with contact fields, link_real, cockpit_position,
         * load_draught and uin; as a separate class its objects are not interchangeable with that
         * type.
         */
        public static class ShipBean {
            private String ship_id;
            private String ship_name;
            private String mmsi;
            private String owner_type;
            private String route_type;
            /**
             * total_ton is also held on DataBean; the two are set independently and may differ.
             */
            private String total_ton;
            private String owner_port;
            private String model_depth;
            private String hatch_size;
            /**
             * has_monitor is a String rather than a boolean, so a yes/no test is a string
             * comparison whose accepted values are not defined here.
             */
            private String has_monitor;
            private String seal_dev;
            private String measure_type;
            private String line_info;
            private String create_time;
            /**
             * audit_status and audit_time are set independently; either can be present while the
             * other is null.
             */
            private String audit_status;
            private String audit_time;
            private String canvassion_status;
            private String canvassion_time;
            /**
             * These noload_ fields duplicate the ones on DataBean, apart from noload_addr, which
             * exists only here; each copy is set on its own.
             */
            private String noload_time;
            private String noload_period;
            private String noload_areaid;
            private String noload_area_name;
            private String noload_addr;
            /**
             * Contact fields are plain Strings with no format checks, stored exactly as set.
             */
            private String link_man;
            private String link_tel;
            private String link_icon;
            /**
             * link_real, cockpit_position and load_draught are ints, while depth and hatch size
             * stay Strings, so a missing value here reads 0 whereas a missing String value reads
             * null; code that tests for absence needs the right check for each field.
             */
            private int link_real;
            private int cockpit_position;
            /**
             * As an int, load_draught holds whole numbers only; a fractional value cannot be
             * stored without changing the type.
             */
            private int load_draught;
            /**
             * uin is a String independent of ship_id; nothing here relates them.
             */
            private String uin;

            public String getShip_id() {
                return ship_id;
            }

            public void setShip_id(String ship_id) {
                this.ship_id = ship_id;
            }

            public String getUin() {
                return uin;
            }

            public void setUin(String uin) {
                this.uin = uin;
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

            public String getLink_icon() {
                return link_icon;
            }

            public void setLink_icon(String link_icon) {
                this.link_icon = link_icon;
            }

            public int getLink_real() {
                return link_real;
            }

            public void setLink_real(int link_real) {
                this.link_real = link_real;
            }

            public int getCockpit_position() {
                return cockpit_position;
            }

            /**
             * Stores the value as given; negative numbers are accepted, since no range is checked.
             */
            public void setCockpit_position(int cockpit_position) {
                this.cockpit_position = cockpit_position;
            }

            public int getLoad_draught() {
                return load_draught;
            }

            /**
             * Any int is accepted, including 0 and negatives, so a stored 0 may mean either an
             * explicit value or one never set.
             */
            public void setLoad_draught(int load_draught) {
                this.load_draught = load_draught;
            }
        }
    }
}
