/*
 * Response holder for the options used when filling in a policy. It carries a category list, where
 * each entry has a code, name, money and two rates; five lists of previously entered party
 * details; and a list of unit strings.
 */
package galberex.insurance.bean;

import java.util.List;

public class InsuranceBaseInfoBean {

    public int code;
    public DataBean data;
    public String msg;
    public long time;

    public static class DataBean {
        public List<CategoryBean> category;
        /**
         * All five history lists share the one HistoryBean shape, which covers names, identify
         * data, invoice title, recipient, tax and contact details.
         */
        public List<HistoryBean> recipients_name;
        public List<HistoryBean> insured_name;
        public List<HistoryBean> identify_number;
        public List<HistoryBean> invoice_title;
        public List<HistoryBean> ltd_name;
        public List<String> unit;

        public static class CategoryBean {

            public String code;
            public long money;
            public String name;
            public double rate1;
            public double rate2;
        }

        public static class HistoryBean {

            public String address;
            public String identify_type;
            public String identify_number;
            public String insured_name;
            public String invoice_title;
            public String ltd_name;
            public String recipients_name;
            public String recipients_phone;
            public String tax_num;
            public String tax_address;
            public String tax_phone;
            public String taxbank_account;
            public String taxPay_bankname;
            public String email;
            public int type;
        }
    }
}
