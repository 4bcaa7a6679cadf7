/*
 * Holds a page of issued invoice images with number, code, media path and issuing details.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 发票查询
 */

public class ThrInvoicePicBean extends ResponseBean {

    /**
     * Kept as a String.
     */
    public String total;
    public List<DataBean> data;

    public static class DataBean {

        public int invoice_id;
        public String invoice_no;
        public String invoice_code;
        public String media_path;
        public String make_invoice_man;
        public String make_invoice_time;
        public String ir_id;//红冲标记
        public String create_time;
    }
}
