/*
 * Response holder for a list of insurance records; InsuranceRecordHolder shows each element as one
 * row.
 */
package galberex.insurance.bean;

import java.util.List;

public class InsuranceRecordBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public String apply_id;
        public String ship_name;
        public String goods_name;
        public int status;
        public String insure_pic;
        /**
         * A long that InsuranceRecordHolder passes through FormatUtils.fenToYuan before display.
         */
        public long premium_text;
        public String create_time;
        public String modify_time;
        public long seq;
        /**
         * InsuranceRecordHolder calls isEmpty() on this, so it must not be null.
         */
        public String policy_no;
        public String file_epolicy;
        public String picture;
    }
}
