/*
 * Reply to creating an invoice. data.invoice_id returns the new id as a string.
 */
package invoice.bean;

import invoice.base.ResponseBean;

public class InvoiceAddNewBean extends ResponseBean {

    /**
     * data : {"invoice_id":"6"}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * invoice_id : 6
         */

        public String invoice_id;
    }
}
