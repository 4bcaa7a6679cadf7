/*
 * Holds a page of waybills that can be put into an invoice application. ThrApplyInvoiceAdapter
 * lists them and selects them by waybill_no.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 申请开票（运单列表）
 */
public class ThrInvoiceWaybillListBean extends ResponseBean {

    public int total;
    public List<DataBean> data;

    public static class DataBean {

        /**
         * The selection key in ThrApplyInvoiceAdapter, so two entries with the same number are
         * selected together.
         */
        public String waybill_no;
        /**
         * Money amounts are longs; ids for places and carrier are Strings.
         */
        public long waybill_amount;
        public long invoice_amount;
        public int waybill_status;
        public String waybill_status_text;
        public int transport_type;
        public int trans_vehicle_id;
        public String carrier_uin;
        public String carrier_name;
        public String load_place_id;
        public String load_place_desc;
        public String load_place_detail;
        public String unload_place_id;
        public String unload_place_desc;
        public String unload_place_detail;
        public String trans_vehicle_name;
    }
}
