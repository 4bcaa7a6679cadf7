/*
 * Data holder for one camera's details: a header whose total is a String, plus one DataBean. The
 * DataBean holds the device, channel, account, ship, validity, flow and online status fields and
 * the realplay_url.
 */
package net.talsatix.consignor.bean;

public class CameraInfoBean {

    public long time;

    public DataBean data;
    public int code;
    public String msg;
    public String total;

    /**
     * Field types differ from CameraListBean's entry: camera_id and dev_isowner are strings here
     * but ints there.
     */
    public static class DataBean {
        public String iccid;
        public long valid_time;
        public String uin;
        public String update_time;
        public String accredit_uin;
        public String device_no;
        public String mobile;
        public String pass_word;
        public String channel_number;
        public String camera_id;
        public String channel_id;
        public String ship_name;
        public String status;
        public String create_time;
        public int isvalid;
        public int net_flow;
        public String cancel_flag;
        public String mmsi;
        public String device_id;
        public String channel_alaisname;
        public String accredit_days;
        public String channel_name;
        public String dev_isowner;
        public int online_status;
        public String accredit_id;
        public String user_name;
        public String realplay_url;
    }
}
