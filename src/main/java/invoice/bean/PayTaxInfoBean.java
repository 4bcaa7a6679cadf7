/*
 * Reply about paying tax. available_amount is an int, taxable_amount a decimal string,
 * amount_enough an int flag, and tip_msg a message that is empty in the sample.
 */
package invoice.bean;

import invoice.base.ResponseBean;

public class PayTaxInfoBean extends ResponseBean {

    /**
     * data : {"available_amount":500000,"taxable_amount":"1000.00","amount_enough":1,"tip_msg":""}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * available_amount : 500000
         * taxable_amount : 1000.00
         * amount_enough : 1
         * tip_msg :
         */

        public int available_amount;
        public String taxable_amount;
        public int amount_enough;
        public String tip_msg;
    }
}
