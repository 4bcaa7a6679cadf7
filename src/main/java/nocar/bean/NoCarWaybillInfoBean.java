/*
 * Data holder for the envelope of a single waybill's detail, with a code, a message, a time and
 * one DataBean. Its payload is a wider form of the row in NoCarWaybillBean, adding amounts,
 * vehicle dimensions, insurance, payment flags and times, contacts and region texts. Several
 * fields with the same name have different types in the two classes, so values cannot be copied
 * across without conversion.
 */
package nocar.bean;

public class NoCarWaybillInfoBean {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    public static class DataBean {

        public int waybill_id;
        public String waybill_no;
        public String status;
        public String create_time;
        public String update_time;
        public String audit_time;
        public String audit_man;
        public String sync_time;
        public String remark;
        public String manage_rate;
        public String audit_status;
        public String audit_status_text;
        public String needpay_amount;
        public String real_amount;
        public String prepay_amount;
        public String waybill_amount;
        public String needrec_amount;
        public String shipper_uin;
        /**
         * An int here, though the list row in NoCarWaybillBean holds carrier_uin as a String.
         */
        public int carrier_uin;
        public String carrier_name;
        public String carrier_mobile;
        /**
         * Region codes are ints; their readable forms are the _text and _text2 string fields
         * further down.
         */
        public int load_sub_division_code;
        public int unload_sub_division_code;
        public String load_place;
        public String unload_place;
        public String load_time;
        public String unload_time;
        public String vehicle_id;
        public String vehicle_number;
        public String vehicle_length;
        public String vehicle_width;
        public String vehicle_height;
        public String vehicle_tonnage;
        public String vehicle_laden_weight;
        /**
         * Spelled differently from the vehicle_ fields around it, so code must refer to it by this
         * exact name.
         */
        public String vechile_requirement;
        public int goods_class_code;
        public String goods_class_code_text;
        public String goods_id;
        public String goods_name;
        public String goods_num;
        public String load_time_init;
        public String total_amount;
        /**
         * The long form of total_amount, matching NoCarWaybillBean, while real_amount_init and
         * manage_fee_init stay strings.
         */
        public long total_amount_init;
        public String goods_value;
        public String driver_uin;
        public String driver_name;
        public String insurance_ltd;
        public String insurance_time;
        public String policy_no;
        public String manage_fee;
        /**
         * A String here but an int in NoCarWaybillBean, as are contract_flag and disable_edit, so
         * comparisons must match each class's type.
         */
        public String paytax_flag;
        public String manage_fee_init;
        public String checkresult_ok;
        public int waybill_status;
        public String waybill_status_text;
        public String pay_stub_flag;
        public String shipper_payedfee;
        public String platform_payedfee;
        public String contract_flag;
        public String carrier_pay_flag;
        public String managefee_payflag;
        public String managefee_paytime;
        public String shipper_pay_flag;
        public String carrier_pay_time;
        public String shipper_pay_time;
        public String real_amount_init;
        public String freeze_prepay_amount;
        public String shipper_contact_name;
        public String shipper_contact_mobile;
        public String consi_contact_name;
        public String consi_contact_mobile;
        public String is_all_gps;
        public String is_all_gps_text;
        public String disable_edit;
        public String short_name;
        public String load_sub_division_code_text;
        public String unload_sub_division_code_text;
        public String shipper_name;
        public String consignee;
        public String manage_status_text;
        public String load_sub_division_code_text2;
        public String unload_sub_division_code_text2;
        /**
         * carrier_edit is an int, while carrier_input is a String.
         */
        public int carrier_edit;
        public String carrier_input;
        public String client_type;
        public String epolicy_pic;
        public String rollback_flag;
        public String sync_flag;
    }
}
