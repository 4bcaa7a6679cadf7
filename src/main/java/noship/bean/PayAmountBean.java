/*
 * Reply whose data gathers amount figures, a formula String and a list of payees.
 */
package noship.bean;

import java.util.List;

public class PayAmountBean {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    public static class DataBean {

        /**
         * molecule and denominator are doubles, while the amount fields are integers.
         */
        public double molecule;
        public double denominator;
        public int waybill_amount;
        /**
         * manage_rate is a boxed Long, so it can be null. Unboxing it without a check throws
         * NullPointerException.
         */
        public Long manage_rate;
        public String managefee_formulas;
        public List<PayeeInfoBean> payee_info;

        /**
         * This nested PayeeInfoBean is a different type from noship.bean.PayeeInfoBean. It has
         * balance fields and does not override equals.
         */
        public static class PayeeInfoBean {

            public String uin;
            public String real_name;
            public long balance_amount;
            public long maxpay_amount;
        }
    }
}
