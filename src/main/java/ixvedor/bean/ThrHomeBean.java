/*
 * Holds a page of invoice records for the home list, which ThrHomeAdapter turns into rows.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class ThrHomeBean extends ResponseBean{

  /**
   * Reported separately from data, so it need not equal data.size().
   */
  public int total;
  public List<DataBean> data;
  public static class DataBean {

    public int invoice_id;
    public int client_type;//1:发货方；2:承运方
    public int carrier_uin;
    public int shipper_uin;
    public String invoice_no;
    public String apply_invoiceno;
    public int invoice_status;
    public String invoice_status_text;
    public int taxowner_id;
    public String make_invoice_man;
    public String make_invoice_time;
    public String create_time;
    public int invoice_flag;//0:可开票；1：作废重开
    public int pay_style;//付款方式
    public int waybill_type;//类型
    public int waybill_cnt;//运单数量
    /**
     * A long, while taxable_amount below is an int.
     */
    public long waybill_amount;//总运费
    public int taxable_amount;//票面金额
    public String remark;//开票备注
  }
}
