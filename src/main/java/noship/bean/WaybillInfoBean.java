/*
 * Reply whose data holds a single waybill's full record. It adds several edit flags,
 * carrier_price, waybill_remark and a payee list to the fields WaybillBean.DataBean has. It does
 * not override equals, so its instances compare by identity.
 */
package noship.bean;

import java.util.List;

public class WaybillInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        /**
         * There are three separate edit flags: disable_edit, disable_edit_carrier and
         * disable_edit_payee. Each is its own int, and none is derived from the others here.
         */
        public int disable_edit;
        public int disable_edit_carrier;
        public int disable_edit_payee;
        public int carrier_edit;
        public int carrier_pay_flag;
        /**
         * carrier_price, transport_price, carrier_waybill_amount, shipper_waybill_amount and
         * demurrage_charge are longs. needpay_amount, cash_amount, noncash_amount and manage_fee
         * stay ints.
         */
        public long carrier_price;
        public int shipper_pay_flag;
        public int status;
        public int create_time;
        public int update_time;
        public int waybill_status;
        public int load_port;
        public int unload_port;
        public int goods_type;
        public int managefee_payflag;
        public int managefee_paytime;
        public int contract_flag;
        public int needrec_amount;
        public int shipper_uin;
        public String load_port_text;
        public int needpay_amount;
        public int alongside_time;
        public long transport_price;
        public int insurance_time;
        public int manage_rate;
        public int manage_fee;
        public int start_time;
        public int carrier_uin;
        public String carrier_name;
        public String audit_man;
        public int audit_time;
        public String consi_name;
        public String real_load_num;
        public String real_unload_num;
        public int total_ton;
        public String goods_num;
        public String goods_value;
        public String goods_unit_name;
        public String load_place;
        public String unload_place;
        public String unload_port_text;
        public String insurance_ltd;
        public int unload_period;
        /**
         * load_time and loading_time are Strings, while start_time, arrival_time and
         * unloading_time are ints, so each must be read by its declared type.
         */
        public String load_time;
        public String loading_time;
        public long carrier_waybill_amount;
        public int unloading_time;
        public int shipper_pay_time;
        public int middle_port;
        public String middle_port_text;
        public String middle_place;
        /**
         * mmsi is a String here, while WaybillBean.DataBean declares it as an int.
         */
        public String mmsi;
        public String remark;
        public String policy_no;
        public String goods_type_name;
        /**
         * goods_unit is an int here but a String in WaybillBean.DataBean. goods_unit_name holds
         * the text in both.
         */
        public int goods_unit;
        public String consi_contact_name;
        public String consi_contact_mobile;
        public long shipper_waybill_amount;
        public int carrier_pay_time;
        public String ship_name;
        public String goods_name;
        public int ship_id;
        public String shipper_contact_name;
        public String shipper_contact_mobile;
        public String shipper_mobile;
        public String shipper_name;
        public String carrier_mobile;
        public long demurrage_charge;
        public int load_period;
        public int noncash_amount;
        public int cash_amount;
        public int arrival_time;
        public int platform_payedfee;
        public int shipper_payedfee;
        public int rollback_flag;
        public String waybill_no;
        public String tracker_user;

        /**
         * waybill_remark is kept apart from remark, and each is a separate String.
         */
        public String waybill_remark;

        public String demurrage_unit;
        /**
         * payee_list holds noship.bean.PayeeInfoBean entries, so list lookups match payees by uin
         * only.
         */
        public List<PayeeInfoBean> payee_list;

    }

}
