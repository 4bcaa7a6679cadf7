/*
 * Plain data holder for an envelope with an int code, a message, an int time and one DataBean
 * payload, which pairs a remark and waybill_status with five picture lists.
 */
package nocar.bean;

import java.util.List;

public class NoCarAttachmentBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public String remark;
        public int waybill_status;
        public List<MediaInfoBean> intransit_pic;
        public List<MediaInfoBean> return_receipt;
        public List<MediaInfoBean> load_pic;
        public List<MediaInfoBean> unload_pic;
        public List<MediaInfoBean> pay_receipt;

        /**
         * All five lists use this one shape, so any change here applies to every list.
         */
        public static class MediaInfoBean {

            public String humb;
            public int media_id;
            public String pic_text;
            public String thumb_pic;
            public String pic;
        }
    }
}
