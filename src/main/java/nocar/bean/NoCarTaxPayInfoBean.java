/*
 * Envelope whose payload has a total count and a list of tax rows.
 */
package nocar.bean;

import java.util.List;

public class NoCarTaxPayInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public int total;
        public List<ListsBean> lists;

        public static class ListsBean {

            public String tax_id;
            public String tax_rate;
            public String tax_type;
            public String show_order;
            /**
             * tax_amount is an int, while rate, type and show_order are strings, so numeric use of
             * those needs parsing.
             */
            public int tax_amount;
            public String tax_rate_text;
            public String tax_name;

        }
    }
}
