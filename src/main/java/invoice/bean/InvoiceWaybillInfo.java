/*
 * Reply with one waybill's full details in data. It covers shipper, carrier, consignee, load and
 * unload places, goods, vehicle, status flags, invoice and payment amounts, ship info, and three
 * lists of image entries.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceWaybillInfo extends ResponseBean {

    public DataBean data;

    /**
     * Maps only total_ton. ShipInfoBean has no field for other keys of the ship_info object, such
     * as owner_port.
     */
    public static class ShipInfoBean {
        public int total_ton;
    }

    public static class DataBean {

        public int shipper_uin;
        public int subshipper_uin;
        public String shipper_name;
        public String shipper_contact_name;
        public String shipper_contact_mobile;
        public String shipper_payedfee;
        public String pay_style;
        public String carrier_uin;
        public String carrier_name;
        public String carrier_mobile;
        public int carrier_pay_time;
        public String load_time;
        /**
         * load_place_id and unload_place_id are ints, each paired with _desc and _detail strings.
         */
        public int load_place_id;
        public String load_place_id_desc;
        public String load_place_detail;
        public String consi_name;
        public String consi_contact_name;
        public String consi_contact_mobile;
        public String unload_time;
        public int unload_place_id;
        public String unload_place_id_desc;
        public String unload_place_detail;
        public String goods_name;
        public int goods_type;
        public String goods_type_desc;
        public int goods_unit;
        public String goods_unit_desc;
        public long goods_num;
        public int distance;
        public String order_no;
        public String transport_name;
        /**
         * trans_vehicle_id is a String here but an int in the list beans.
         */
        public String trans_vehicle_id;
        public String trans_vehicle_name;
        public String waybill_no;
        public int waybill_status;
        public String waybill_status_text;
        public String waybill_status_text_app;
        public int waybill_candelete;
        public int waybill_editable;
        public int carrier_pay_flag;
        public int platform_pay_flag;
        public int transport_uin;
        public int transport_type;
        public String remark;
        /**
         * create_time and update_time are ints, while load_time, unload_time and finish_time are
         * strings.
         */
        public int create_time;
        public int update_time;
        public String finish_time;
        public int amount_editable;
        public String audit_fail_reason;
        public String audit_fail_reason_desc;
        public String apply_invoiceno;
        /**
         * Long, like the other beans' amounts.
         */
        public long invoice_amount;
        /**
         * invoice_id_3 is an int here, whereas ThreeWaybillBean stores the same key as a long.
         */
        public int invoice_id_3;
        public String business_flag;
        public String consi_contact_id;
        /**
         * Long, like invoice_amount.
         */
        public long waybill_amount;
        public long labour_amount;
        public String contract_time;
        //{"total_ton":9,"owner_port":"北京海关"}
        public ShipInfoBean ship_info;
        /**
         * contract_media, pay_media and reply_media all use ShowImageBean for each image entry.
         */
        public List<ShowImageBean> contract_media;
        public List<ShowImageBean> pay_media;
        public List<ShowImageBean> reply_media;
        /**
         * payment_amount and labour_amount are also longs, while pay_channel and pay_style are
         * strings.
         */
        public long payment_amount;
        public String pay_channel;
        public int disable_edit;//0可以修改,1不

    }

}
