/*
 * Reply of autocomplete suggestions, each a value paired with the kind of field it matched.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceAutoCompleteBean extends ResponseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * search_type : name / mobile / license_no
         */

        public String search_type;
        public String search_value;
    }
}
