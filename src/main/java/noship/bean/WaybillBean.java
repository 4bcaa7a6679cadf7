/*
 * Reply whose data is a list of waybill records. Each record carries ports, goods, ship, shipper,
 * carrier and consignee details, plus many amount fields and flags, and two records with the same
 * waybill_no count as equal.
 */
package noship.bean;

import java.util.List;

public class WaybillBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof DataBean) {
                return ((DataBean) obj).waybill_no.equals(this.waybill_no);
            }
            // Any object that is not a DataBean falls back to Object.equals, which compares
            // identity and so gives false here.
            return super.equals(obj);
        }

        public int disable_edit;
        public int carrier_pay_flag;
        public int shipper_pay_flag;
        public int status;
        public int create_time;
        public int update_time;
        public int ship_id;
        public String waybill_no;
        public int waybill_status;
        public int goods_type;
        public int load_port;
        public int unload_port;
        public int middle_port;
        public int shipper_uin;
        public int managefee_payflag;
        public int managefee_paytime;
        public int total_ton;
        /**
         * transport_price, demurrage_charge and carrier_waybill_amount are ints here, but longs in
         * WaybillInfoBean.DataBean. Copying from the detail bean into this one needs a narrowing
         * cast.
         */
        public int transport_price;
        public int demurrage_charge;
        public int carrier_uin;
        public int manage_fee;
        /**
         * shipper_waybill_amount is the only long amount in this class.
         */
        public long shipper_waybill_amount;
        public int unload_period;
        public int carrier_pay_time;
        public int shipper_pay_time;
        public int insurance_time;
        public int alongside_time;
        public int start_time;
        public int arrival_time;
        public int unloading_time;
        public int carrier_waybill_amount;
        public String carrier_name;
        public String audit_man;
        public int audit_time;
        public String consi_name;
        public String remark;
        public String load_port_text;
        /**
         * The time-like fields mix types: load_time and loading_time are Strings, while
         * start_time, arrival_time, unloading_time and the pay times are ints.
         */
        public String load_time;
        public String unload_port_text;
        public String middle_port_text;
        public String goods_name;
        public String ship_name;
        /**
         * mmsi is an int here, but a String in WaybillInfoBean.DataBean and
         * GetShipCarrierBean.DataBean.
         */
        public int mmsi;
        public String goods_num;
        public String goods_value;
        public String goods_unit;
        public String goods_unit_name;
        public String load_place;
        public String shipper_contact_name;
        public String shipper_contact_mobile;
        public String unload_place;
        public String consi_contact_name;
        public String consi_contact_mobile;
        public String insurance_ltd;
        public String loading_time;
        public String policy_no;
        public String carrier_mobile;
        public String real_load_num;
        public String real_unload_num;
        public String tracker_user;
        public String shipper_name;
        public String shipper_mobile;
        public String middle_place;
        public String demurrage_unit;
        public int load_period;
        public int manage_rate;
        public int needpay_amount;
        public int cash_amount;
        public int noncash_amount;
        public int needrec_amount;
        public int rollback_flag;
        public int cancel_flag;
        public int contract_flag;
        public int paytax_flag;
        public int platform_payedfee;
        public int shipper_payedfee;

    }
}
