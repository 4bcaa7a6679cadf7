/*
 * Response holder extending ResponseBean with a data record of apply id, order and policy amounts,
 * need_pay, status, message, seq and two pay URL fields.
 */
package galberex.insurance.bean;

import invoice.base.ResponseBean;

public class PolicyAddNewBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public String apply_id;
        public int order_amount;
        public int policy_amount;
        public int need_pay;
        public int status;
        public String message;
        public int seq;
        public String app_pay_url;
        public int zfb_pay_url;
    }
}
