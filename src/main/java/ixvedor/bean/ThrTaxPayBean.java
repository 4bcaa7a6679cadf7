/*
 * Holds a tax payment result with the same field names as ThrNewInvoiceBean.DataBean.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

public class ThrTaxPayBean extends ResponseBean{

  public DataBean data;

  public static class DataBean {

    public int invoice_id;
    public String apply_invoiceno;
    /**
     * All three amounts are longs here.
     */
    public long total_amount;
    public long pay_amount;
    public long order_amount;
    public String message;
  }
}
