/*
 * Reply holding a list of invoices, each DataBean summarising one invoice's status, flags,
 * amounts, owner ids and times.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceListBean extends ResponseBean {

    /**
     * data : [{"invoice_amount":99999999999999,"invoice_status":1,"invoice_status_text":"开票处理中","invoice_editable":0,"invoice_no":"","invoice_flag":"1","invoice_id":"15","create_time":"2017-02-16T15:06:09","update_time":"2017-02-16T15:06:09","carrier_uin":"0","shipper_uin":"117858","taxowner_id":"22","waybill_amount":"470.20","waybill_cnt":"2","waybill_type":"1","apply_invoiceno":"CO20170216150609344","client_type":"30","pay_style":"1","remark":"","taxable_amount":"99999999999999","fail_reason":"","create_man":"17858","make_invoice_man":"","make_invoice_time":""},{"invoice_amount":197000,"invoice_status":1,"invoice_status_text":"开票处理中","invoice_editable":0,"invoice_no":"","invoice_flag":"","invoice_id":"3","create_time":"2017-02-08T10:38:00","update_time":"2017-02-08T10:38:00","carrier_uin":"0","shipper_uin":"123493","taxowner_id":"20","waybill_amount":"85454.00","waybill_cnt":"2","waybill_type":"2","apply_invoiceno":"CO20170208103800687","client_type":"3","pay_style":"1","remark":"","taxable_amount":"197000","fail_reason":"","create_man":"","make_invoice_man":"","make_invoice_time":""}]
     */

    public List<DataBean> data;

    public static class DataBean {
        /**
         * invoice_amount : 99999999999999
         * invoice_status : 1
         * invoice_status_text : 开票处理中
         * invoice_editable : 0
         * invoice_no :
         * invoice_flag : 1
         * invoice_id : 15
         * create_time : 2017-02-16T15:06:09
         * update_time : 2017-02-16T15:06:09
         * carrier_uin : 0
         * shipper_uin : 117858
         * taxowner_id : 22
         * waybill_amount : 470.20
         * waybill_cnt : 2
         * waybill_type : 1
         * apply_invoiceno : CO20170216150609344
         * client_type : 30
         * pay_style : 1
         * remark :
         * taxable_amount : 99999999999999
         * fail_reason :
         * create_man : 17858
         * make_invoice_man :
         * make_invoice_time :
         */

        public long invoice_amount;
        /**
         * invoice_candelete does not appear in the sample reply, so an object where it was never
         * set holds the int default 0.
         */
        public int invoice_candelete;
        /**
         * invoice_status is an int code, and invoice_status_text is its display text.
         */
        public int invoice_status;
        public String invoice_status_text;
        /**
         * invoice_editable is an int flag, 0 in both sample entries.
         */
        public int invoice_editable;
        public String invoice_no;
        public String invoice_flag;
        public String invoice_id;
        /**
         * Times are strings, and make_invoice_time is empty in the sample entries.
         */
        public String create_time;
        public String update_time;
        public String carrier_uin;
        public String shipper_uin;
        public String taxowner_id;
        /**
         * waybill_amount and waybill_cnt are strings, e.g. a two-decimal amount and a count, so
         * they need parsing before use.
         */
        public String waybill_amount;
        public String waybill_cnt;
        public String waybill_type;
        /**
         * apply_invoiceno is a string identifier separate from invoice_id.
         */
        public String apply_invoiceno;
        public String client_type;
        public String pay_style;
        public String remark;
        /**
         * taxable_amount is a long although the sample sends it quoted, whereas invoice_amount
         * arrives as a bare number.
         */
        public long taxable_amount;
        public String fail_reason;
        public String create_man;
        public String make_invoice_man;
        public String make_invoice_time;
    }
}
