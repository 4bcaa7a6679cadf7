/*
 * Reply with a status code, message, time and one data object. The data object holds a waybill's
 * status flags, a remark and seven media lists.
 */
package noship.bean;

import java.util.List;

public class AttachmentBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public int waybill_status;
        public int verify_pic_flag;
        public String remark;
        /**
         * All seven lists use MediaInfoBean, so one display routine can serve any of them.
         */
        public List<MediaInfoBean> payment_pic;
        public List<MediaInfoBean> receipt_pic;
        public List<MediaInfoBean> waybill_pic;
        public List<MediaInfoBean> loading_pic;
        public List<MediaInfoBean> unloading_pic;
        public List<MediaInfoBean> loading_video;
        public List<MediaInfoBean> unloading_video;

        public static class MediaInfoBean {

            public int media_id;
            public String media_path;
            public String media_thumb;
        }
    }
}
