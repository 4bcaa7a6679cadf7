/*
 * Data holder for a camera accredit list: a header whose total is a String, plus entries. Each
 * entry has accredit ids, validity, cancel and valid flags as ints, and the camera and channel it
 * covers.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class CameraAccreditListBean {

    public int code;
    public long time;
    public String msg;
    public String total;

    public List<DataBean> data;

    public static class DataBean {
        public String update_time;
        public String mobile;
        public String uin;
        public String create_time;
        public String valid_time;
        public int cancel_flag;
        public String accredit_uin;
        public int accredit_days;
        public String accredit_id;
        public String status;
        public int isvalid;
        public String channel_alaisname;
        public String dev_isowner;
        public int camera_id;
    }

}
