/*
 * Reply whose data is a list of payment records, each mixing amounts, bank details, audit and
 * status fields, and flags.
 */
package noship.bean;

import java.util.List;

public class PayInfoBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public String shipper_name;
        public int shipper_uin;
        public String payee_name;
        public long apply_amount; // 申请支付总额
        /**
         * pay_money, apply_amount and manage_fee are longs. needpay_amount, cash_amount,
         * noncash_amount and carrier_amount are ints, so sums across them need care about
         * widening.
         */
        public long pay_money;
        public String remark;
        public String audit_man;
        public String use_of_payment;
        public String bank_card_no;
        public String bank_name;
        public String card_name;
        public String user_bank_name;
        public String fund_orderno;
        public int audit_status;
        public String applypay_no;
        public String applypay_status_text;
        public int pay_time;
        public int audit_time;
        public int needpay_amount;
        public int cash_amount;
        public int noncash_amount;
        public String waybill_no;
        public int carrier_uin;
        public String carrier_name;
        public int pay_status;
        public int can_pay_flag;
        public int pay_style;
        public int pay_callback_flag;
        /**
         * create_time is an int but update_time is a String, so the two cannot be compared
         * directly.
         */
        public int create_time;
        public String update_time;
        public int carrier_amount;
        public String pay_no;
        public int status;
        public String status_text;
        public String carrier_status_text;
        public String applyoil_no;
        /**
         * applypay_json is kept as a raw String and is not parsed into fields here.
         */
        public String applypay_json;
        public int pay_flag;
        public String pay_man;
        public long manage_fee;
    }
}
