/*
 * Reply whose data is a list of contract records. Each record has its own media list.
 */
package noship.bean;

import java.util.List;

public class ContractInfoBean {
    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {
        /**
         * Only create_time and update_time are ints. Every other scalar here, including
         * contract_signtime, audit_time, audit_status and contract_amount, is a String.
         */
        public int create_time;
        public int update_time;
        public String contract_uploadname;
        public String contract_uploadtime;
        public String contract_uploaduin;
        public String audit_status;
        public String audit_man;
        public String audit_time;
        public String status;
        public String remark;
        public String contract_no;
        public String waybill_no;
        public String contract_type;
        public String contract_amount;
        public String first_party;
        public String first_party_uin;
        public String second_party;
        public String second_party_uin;
        public String contract_signtime;
        /**
         * ContractMediaBean has the same three fields as AttachmentBean's MediaInfoBean, but it is
         * a separate type and cannot be assigned to it.
         */
        public List<ContractMediaBean> contract_media;

        public static class ContractMediaBean {
            public int media_id;
            public String media_path;
            public String media_thumb;
        }
    }
}
