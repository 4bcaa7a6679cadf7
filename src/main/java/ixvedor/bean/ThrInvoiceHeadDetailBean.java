/*
 * Holds a single invoice title record with the same field names as the list entry.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

/**
 * 个人信息详情
 */
public class ThrInvoiceHeadDetailBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public String address;
        public String invoice_title;
        /**
         * A String here, while the list entry uses an int.
         */
        public String taxowner_id;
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
        /**
         * There is no isChecked field, since a detail record is not part of a selectable list.
         */
        public String email;
    }
}
