/*
 * Reply for the bank list, in which data holds one entry per bank with its code and display name.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class BankListBean extends ResponseBean {

    /**
     * data : [{"bank_code":"1","bank_name":"中国工商银行"},{"bank_code":"3","bank_name":"中国农业银行"},{"bank_code":"4","bank_name":"中国银行"},{"bank_code":"5","bank_name":"中国建设银行"},{"bank_code":"6","bank_name":"交通银行"},{"bank_code":"7","bank_name":"招商银行"},{"bank_code":"8","bank_name":"浦发银行"},{"bank_code":"9","bank_name":"中国民生银行"},{"bank_code":"10","bank_name":"兴业银行"},{"bank_code":"11","bank_name":"广东发展银行"},{"bank_code":"12","bank_name":"中信实业银行"},{"bank_code":"13","bank_name":"光大银行"},{"bank_code":"14","bank_name":"华夏银行"},{"bank_code":"15","bank_name":"平安银行"},{"bank_code":"16","bank_name":"中国邮政储蓄银行"},{"bank_code":"22","bank_name":"其它"}]
     */

    public List<DataBean> data;

    /**
     * bank_code is a String even though the sample values are digits, so codes must be compared as
     * text, not as numbers.
     */
    public static class DataBean {
        /**
         * bank_code : 1
         * bank_name : 中国工商银行
         */

        public String bank_code;
        public String bank_name;
    }
}
