/*
 * Reply whose data holds a long total and a list of tax lines.
 */
package noship.bean;

import java.util.List;

public class TaxPayInfoBean {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    public static class DataBean {

        public long total;
        public List<ListsBean> lists;

        public static class ListsBean {

            public long tax_amount;
            /**
             * tax_rate and show_order are Strings. Sorting on show_order as text puts "10" before
             * "9" unless it is parsed first.
             */
            public String tax_rate;
            public String tax_id;
            public String tax_type;
            public String tax_name;
            public String tax_rate_text;
            public String show_order;
        }
    }

}
