/*
 * Reply with one invoice's details in data: its identifiers, owner ids, status code and text,
 * flags, amounts, counts and timestamps.
 */
package invoice.bean;

import invoice.base.ResponseBean;

public class InvoiceInfoBean extends ResponseBean {

    /**
     * data : {"apply_invoiceno":"202049bf512b4a69","carrier_uin":"118078","client_type":"3","create_man":"","create_time":"2017-02-15T13:53:21","fail_reason":"","invoice_amount":27000000000,"invoice_editable":0,"invoice_flag":"1","invoice_id":"16","invoice_no":"","invoice_status":1,"invoice_status_text":"开票处理中","make_invoice_man":"","make_invoice_time":"2017-02-15T00:00:00","pay_style":"1","remark":"","shipper_uin":"117858","taxable_amount":"0","taxowner_id":"22","ticket_success":"0","ticket_wait":"0","update_time":"2017-02-16T14:23:28","waybill_amount":"2700000.00","waybill_cnt":"2","waybill_type":"1","invoice_candelete":1}
     */

    public DataBean data;

    public static class DataBean {
        /**
         * apply_invoiceno : 202049bf512b4a69
         * carrier_uin : 118078
         * client_type : 3
         * create_man :
         * create_time : 2017-02-15T13:53:21
         * fail_reason :
         * invoice_amount : 27000000000
         * invoice_editable : 0
         * invoice_flag : 1
         * invoice_id : 16
         * invoice_no :
         * invoice_status : 1
         * invoice_status_text : 开票处理中
         * make_invoice_man :
         * make_invoice_time : 2017-02-15T00:00:00
         * pay_style : 1
         * remark :
         * shipper_uin : 117858
         * taxable_amount : 0
         * taxowner_id : 22
         * ticket_success : 0
         * ticket_wait : 0
         * update_time : 2017-02-16T14:23:28
         * waybill_amount : 2700000.00
         * waybill_cnt : 2
         * waybill_type : 1
         * invoice_candelete : 1
         */

        public String apply_invoiceno;
        /**
         * carrier_uin, shipper_uin, taxowner_id and invoice_id are string ids, not numbers.
         */
        public String carrier_uin;
        public String client_type;
        public String create_man;
        /**
         * Times are kept as strings in ISO local date-time form without a zone, as in the sample.
         */
        public String create_time;
        public String fail_reason;
        /**
         * invoice_amount and taxable_amount are longs, while waybill_amount and waybill_cnt are
         * strings. The sample sends taxable_amount quoted although its field is a long.
         */
        public long invoice_amount;
        /**
         * invoice_editable and invoice_candelete are int flags, 0 and 1 respectively in the
         * sample.
         */
        public int invoice_editable;
        public String invoice_flag;
        public String invoice_id;
        public String invoice_no;
        /**
         * invoice_status is an int code, and invoice_status_text carries its display text.
         */
        public int invoice_status;
        public String invoice_status_text;
        public String make_invoice_man;
        public String make_invoice_time;
        public String pay_style;
        public String remark;
        public String shipper_uin;
        public long taxable_amount;
        public String taxowner_id;
        public String ticket_success;
        public String ticket_wait;
        public String update_time;
        public String waybill_amount;
        public String waybill_cnt;
        public String waybill_type;
        public int invoice_candelete;
    }
}
