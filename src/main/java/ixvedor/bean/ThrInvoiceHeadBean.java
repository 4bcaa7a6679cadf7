/*
 * Holds the invoice title records listed for choosing, plus a local selection flag that
 * ThrInvoiceHeadAdapter maintains.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 个人信息列表
 */
public class ThrInvoiceHeadBean extends ResponseBean {

    /**
     * A String here, unlike the int total in the waybill list beans.
     */
    public String total;
    public List<DataBean> data;

    public static class DataBean {

        public String address;
        public String invoice_title;
        /**
         * An int here, but a String in ThrInvoiceHeadDetailBean.
         */
        public int taxowner_id;
        public String is_default;
        public String tax_address;
        public String taxbank_account;
        public String taxpay_bankname;
        public String tax_number;
        public String tax_phone;
        public String corporate_id;
        public String corporate_name;
        public String shipper_name;
        public String shipper_uin;
        public String recipients_name;
        public String recipients_phone;
        public String email;
        /**
         * Set only by ThrInvoiceHeadAdapter.setSelectedPosition, which keeps at most one record
         * checked.
         */
        public boolean isChecked;
    }
}
