/*
 * Holds a page of the user's waybills for ThrWaybillAdapter.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 我的运单
 */

public class ThrMyWaybillBean extends ResponseBean {

    public int total;
    public List<DataBean> data;

    public static class DataBean {

        public String waybill_no;
        public long waybill_amount;
        public long invoice_amount;
        public int waybill_status;
        public String waybill_status_text;
        public int transport_type;
        public int trans_vehicle_id;
        public String carrier_uin;
        public String carrier_name;
        /**
         * Beyond the fields of ThrInvoiceWaybillListBean.DataBean, this entry adds only
         * carrier_mobile.
         */
        public String carrier_mobile;
        public String load_place_id;
        public String load_place_desc;
        public String load_place_detail;
        public String unload_place_id;
        public String unload_place_desc;
        public String unload_place_detail;
        public String trans_vehicle_name;
    }
}
