/*
 * Holds the result of creating an invoice application: its id, number, amounts and a message.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

public class ThrNewInvoiceBean extends ResponseBean{

  public DataBean data;

  public static class DataBean {

    public int invoice_id;
    public String apply_invoiceno;
    public int order_amount;
    /**
     * A String, while order_amount and pay_amount are ints.
     */
    public String total_amount;
    public int pay_amount;
    public String message;
  }
}
