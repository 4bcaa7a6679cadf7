/*
 * Reply listing the waybills contained in an invoice, one DataBean each with goods, route,
 * vehicle, amount and status fields.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceContainWaybillListBean extends ResponseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * amount_editable, waybill_candelete and waybill_editable are int flags, not booleans.
         */
        public int amount_editable;
        public String apply_invoiceno;
        public String carrier_name;
        public int carrier_pay_flag;
        public int carrier_pay_time;
        public String goods_name;
        /**
         * goods_num and labour_amount are longs, whereas invoice_amount and waybill_amount are
         * strings that must be parsed before arithmetic.
         */
        public long goods_num;
        public int goods_type;
        public String goods_type_desc;
        public String goods_unit;
        public String goods_unit_desc;
        public String invoice_amount;
        public long labour_amount;
        public String load_place_detail;
        public int load_place_id;
        public String load_place_id_desc;
        public String load_time;
        public int platform_pay_flag;
        public int trans_vehicle_id;
        public String trans_vehicle_name;
        public String transport_name;
        public String unload_place_detail;
        public int unload_place_id;
        public String unload_place_id_desc;
        public String waybill_amount;
        public int waybill_candelete;
        public int waybill_editable;
        public String waybill_no;
        public int waybill_status;
        public String waybill_status_text;
        public String waybill_status_text_app;
    }
}
