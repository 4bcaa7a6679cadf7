/*
 * Reply listing fee entries for a waybill, with one DataBean per fee.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class CostDetailBean extends ResponseBean {

    public List<DataBean> data;

    public static class DataBean {
        /**
         * waybill_no : 2017030200000003
         * fee_type : 1
         * fee_name : 留言
         * fee_content : jdejd
         * fee_amount : 10000000000000000
         * fee_id : 92c6efa5e1964964b958d85929c5725f
         * create_time : 2017-03-09
         * update_time : 2017-02-02
         */

        public String waybill_no;
        /**
         * fee_type is an int code, while fee_id is a string id.
         */
        public int fee_type;
        public String fee_name;
        public String fee_content;
        /**
         * fee_amount is a long because values can exceed the int range: the sample
         * 10000000000000000 would overflow an int.
         */
        public long fee_amount;
        public String fee_id;
        public String create_time;
        public String update_time;
    }
}
