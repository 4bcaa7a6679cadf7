/*
 * Data holder for a list response: an envelope with a code, a message and a time around a list of
 * waybill summary rows. Each row mixes int flags, such as waybill_status, is_insure, cancel_flag,
 * disable_edit, contract_flag and paytax_flag, with string fields. It keeps the total in two
 * forms: total_amount as a String and total_amount_init as a long.
 */
package nocar.bean;

import java.util.List;

public class NoCarWaybillBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * waybill_id is an int here, while waybill_no is a String.
         */
        public int waybill_id;
        public String waybill_no;
        public String load_sub_division_code_text2;
        public String unload_sub_division_code_text2;
        public String load_time;
        public String unload_time;
        public String carrier_uin;
        public String carrier_mobile;
        public String carrier_name;
        public String vehicle_number;
        public String total_amount;
        public int waybill_status;
        public String waybill_status_text;
        public String goods_name;
        public String shipper_name;
        public String shipper_uin;
        public String short_name;
        public String real_amount;
        public String load_time_init;
        public String goods_num;
        /**
         * Numeric counterpart of total_amount; they are separate fields, and nothing here keeps
         * them in step.
         */
        public long total_amount_init;
        public String manage_status_text;
        public String manage_fee;
        public String audit_status;
        public String audit_status_text;
        public int is_insure;
        public String is_all_gps_text;
        public String is_all_gps;
        public String carrier_pay_flag;
        public String managefee_payflag;
        public String consignee;
        public String platform_payedfee;

        public int cancel_flag;
        public int disable_edit;
        public String contract_no;
        public String sync_flag;
        public String rollback_flag;
        public String epolicy_pic;
        public int contract_flag;
        public int paytax_flag;
    }
}
