/*
 * Reply listing waybills, one DataBean each with goods, route, vehicle, amount and status fields.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class WaitInvoiceWaybillBean extends ResponseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * amount_editable : 0
         * apply_invoiceno :
         * carrier_pay_flag : 1
         * carrier_pay_time : 0
         * goods_name :
         * goods_num : 1
         * goods_type : 4
         * goods_type_desc : 大宗
         * goods_unit : 7
         * goods_unit_desc : 件
         * invoice_amount : 145.00
         * labour_amount : 599999999999999
         * load_place_detail :
         * load_place_id : 330000
         * load_place_id_desc : 浙江省
         * load_time :
         * platform_pay_flag : 1
         * trans_vehicle_id : 151
         * transport_name :
         * unload_place_detail :
         * unload_place_id : 110000
         * unload_place_id_desc : 北京市
         * waybill_amount : 145.00
         * waybill_candelete : 0
         * waybill_editable : 0
         * waybill_no : zjhy2n20161230033
         * waybill_status : 69
         * waybill_status_text : 已完成
         */

        public int amount_editable;
        public String apply_invoiceno;
        /**
         * carrier_name and trans_vehicle_name do not appear in the sample reply.
         */
        public String carrier_name;
        public int carrier_pay_flag;
        public int carrier_pay_time;
        public String goods_name;
        /**
         * goods_num is a long, while goods_unit is a String code.
         */
        public long goods_num;
        public int goods_type;
        public String goods_type_desc;
        public String goods_unit;
        public String goods_unit_desc;
        /**
         * invoice_amount and waybill_amount are decimal strings, e.g. 145.00 in the sample, so
         * they must be parsed before arithmetic.
         */
        public String invoice_amount;
        /**
         * labour_amount is a long; the sample 599999999999999 is far beyond the int range.
         */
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
        /**
         * waybill_status is a String here but an int in ThreeWaybillBean and
         * InvoiceContainWaybillListBean, so comparing values across them needs conversion.
         */
        public String waybill_status;
        public String waybill_status_text;
    }
}
