/*
 * Data holder for an envelope whose payload is a list of contract records, each with contract and
 * waybill ids and party, upload, audit and timing fields. Every field except pic_list is a String,
 * including amounts, statuses and times, so any arithmetic or ordering needs parsing first.
 */
package nocar.bean;

import java.util.List;

public class NoCarContractInfoBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public String first_party;
        public String first_party_uin;
        public String second_party;
        public String second_party_uin;
        public String contract_uploaduin;
        public String contract_uploadname;
        public String waybill_no;
        public String waybill_id;
        public String contract_id;
        public String contract_no;
        public String contract_type;
        public String contract_pic;
        public String contract_pic_text;
        public String contract_signtime;
        public String contract_uploadtime;
        public String audit_status;
        public String audit_time;
        public String audit_man;
        public String status;
        public String create_time;
        public String update_time;
        public String remark;
        public String contract_amount;
        public String goods_id;
        public String create_time_text;
        /**
         * Holds several pictures per record; each entry pairs a picture and a thumbnail with their
         * text fields, next to the single contract_pic above.
         */
        public List<PicListBean> pic_list;


        public static class PicListBean{

            public String contract_pic;
            public String contract_pic_text;
            public String contract_thumb;
            public String contract_thumb_text;

        }
    }
}
