/*
 * Holds one invoice record for its detail screen.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

/**
 * 开票记录详情
 */

public class ThrInvoiceRecordDetailBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        /**
         * Same fields as ThrHomeBean.DataBean plus invoice_title.
         */
        public int invoice_id;
        public int client_type;
        public int carrier_uin;
        public int shipper_uin;
        public String invoice_no;
        public String apply_invoiceno;
        public int invoice_status;//12:待开票10：3%待开票11：100%待开票 13.待定价 ； 22：已开票20：3%已开票21：100%已开票；32：作废；33：红冲
        public String invoice_status_text;
        public int taxowner_id;
        public String invoice_title;
        public String make_invoice_man;
        public String make_invoice_time;
        public String create_time;
        public int invoice_flag;
        public int pay_style;
        public int waybill_type;
        public int waybill_cnt;
        public long waybill_amount;
        /**
         * A long here, while ThrHomeBean.DataBean uses an int.
         */
        public long taxable_amount;
        public String remark;
    }
}
