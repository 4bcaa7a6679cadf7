/*
 * Reply listing waybills, one DataBean each. The entries resemble WaitInvoiceWaybillBean's but add
 * business_invoice_condition, business_upload_flag and invoice_id_3, and type several amounts as
 * longs.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class ThreeWaybillBean extends ResponseBean {

    /**
     * data : [{"amount_editable":1,"apply_invoiceno":"CO20171029133041278","business_invoice_condition":100000000300,"business_upload_flag":0,"carrier_name":"","carrier_pay_flag":0,"carrier_pay_time":1485824269,"goods_name":"erer","goods_num":500,"goods_type":4,"goods_type_desc":"大宗","goods_unit":"7","goods_unit_desc":"件","invoice_amount":1600,"invoice_id_3":215,"labour_amount":10000000000,"load_place_detail":"","load_place_id":120000,"load_place_id_desc":"天津市","load_time":"2017-01-28T17:25:22","platform_pay_flag":0,"trans_vehicle_id":0,"trans_vehicle_name":"","transport_name":"","unload_place_detail":"","unload_place_id":520000,"unload_place_id_desc":"贵州省","waybill_amount":0,"waybill_candelete":0,"waybill_editable":0,"waybill_no":"xmhy2n20161020105","waybill_status":69,"waybill_status_text":"已完成","waybill_status_text_app":"已完成"}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * amount_editable : 1
         * apply_invoiceno : CO20171029133041278
         * business_invoice_condition : 100000000300
         * business_upload_flag : 0
         * carrier_name :
         * carrier_pay_flag : 0
         * carrier_pay_time : 1485824269
         * goods_name : erer
         * goods_num : 500
         * goods_type : 4
         * goods_type_desc : 大宗
         * goods_unit : 7
         * goods_unit_desc : 件
         * invoice_amount : 1600
         * invoice_id_3 : 215
         * labour_amount : 10000000000
         * load_place_detail :
         * load_place_id : 120000
         * load_place_id_desc : 天津市
         * load_time : 2017-01-28T17:25:22
         * platform_pay_flag : 0
         * trans_vehicle_id : 0
         * trans_vehicle_name :
         * transport_name :
         * unload_place_detail :
         * unload_place_id : 520000
         * unload_place_id_desc : 贵州省
         * waybill_amount : 0
         * waybill_candelete : 0
         * waybill_editable : 0
         * waybill_no : xmhy2n20161020105
         * waybill_status : 69
         * waybill_status_text : 已完成
         * waybill_status_text_app : 已完成
         */

        public int amount_editable;
        public String apply_invoiceno;
        /**
         * business_invoice_condition is a long because the sample 100000000300 exceeds the int
         * maximum of 2147483647 and would overflow an int.
         */
        public long business_invoice_condition;
        /**
         * business_upload_flag is an int flag, 0 in the sample.
         */
        public int business_upload_flag;
        public String carrier_name;
        public int carrier_pay_flag;
        /**
         * carrier_pay_time is an int, while load_time is a text timestamp.
         */
        public int carrier_pay_time;
        public String goods_name;
        public long goods_num;
        public int goods_type;
        public String goods_type_desc;
        /**
         * goods_unit is a String code and goods_type an int code, each paired with a _desc string
         * for display.
         */
        public String goods_unit;
        public String goods_unit_desc;
        /**
         * invoice_amount and labour_amount are longs; the sample labour_amount of 10000000000 is
         * beyond the int range. waybill_amount stays a String even though the sample sends 0 as a
         * number.
         */
        public long invoice_amount;
        /**
         * invoice_id_3 is a long here but an int in InvoiceWaybillInfo.
         */
        public long invoice_id_3;
        public long labour_amount;
        public String load_place_detail;
        /**
         * load_place_id and unload_place_id are int codes, each with a _desc text. The _detail
         * strings are empty in the sample.
         */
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
        /**
         * waybill_candelete, waybill_editable and amount_editable are int flags. In the sample
         * only amount_editable is 1.
         */
        public int waybill_candelete;
        public int waybill_editable;
        public String waybill_no;
        public int waybill_status;
        public String waybill_status_text;
        public String waybill_status_text_app;
    }
}
