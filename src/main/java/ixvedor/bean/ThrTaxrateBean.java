/*
 * Holds tax data for the selected waybills: totals over all of them and a rate breakdown per
 * waybill. ThrTaxRateAdapter lists the total_tax_list entries.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 运单税率
 */

public class ThrTaxrateBean extends ResponseBean {

    public int total;
    /**
     * Totals arrive as Strings, unlike the long per-waybill invoice_amount.
     */
    public String total_invoice_amount;
    public String total_waybill_tax;
    /**
     * One line per tax kind across all waybills.
     */
    public List<TotalTaxListBean> total_tax_list;
    public List<DataBean> data;

    public static class TotalTaxListBean {
        public String tax_name;
        public String tax_id;
        public String tax_amount;
    }

    public static class DataBean {

        public String waybill_no;
        public long invoice_amount;
        /**
         * Each waybill carries its own rate and a list of tax lines.
         */
        public TaxRateListBean tax_rate_list;

        public static class TaxRateListBean {

            public String total;
            public String rate;
            public List<ListsBean> lists;

            public static class ListsBean {

                public String tax_rate_text;
                public String tax_type;
                public String tax_id;
                public String tax_name;
                public String tax_rate;
                public String tax_amount;
                /**
                 * Every value in a tax line, order included, is a String.
                 */
                public String show_order;
            }
        }
    }
}
