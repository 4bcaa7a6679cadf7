/*
 * Data holder for a camera list: a code, time and msg header plus entries. Each entry carries the
 * same device, channel, ship and accredit fields as CameraInfoBean's DataBean.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class CameraListBean {

    public int code;
    public long time;
    public String msg;

    public List<DataBean> data;

    public static class DataBean {
        public String iccid;
        public String update_time;
        public String accredit_uin;
        public String device_no;
        public String mobile;
        public String pass_word;
        public int net_flow;
        public String ship_name;
        public String create_time;
        public String realplay_url;
        public long valid_time;
        public String user_name;
        public String channel_number;
        public String status;
        public String channel_alaisname;
        public String channel_name;
        public String channel_id;
        public int online_status;
        public String device_id;
        public String uin;
        public int isvalid;
        public String accredit_id;
        public String mmsi;
        /**
         * dev_isowner and camera_id are ints here, unlike the string fields of the same names in
         * CameraInfoBean.
         */
        public int dev_isowner;
        public String accredit_days;
        public String cancel_flag;
        public int camera_id;
    }

}
