/*
 * Data holder for a camera accredit-add reply: a header plus a mobile number and a day count.
 */
package net.talsatix.consignor.bean;

public class CameraAccreditAddBean {

    public int code;
    public long time;
    public String msg;

    public DataBean data;

    public static class DataBean {
        public int accredit_days;
        public String mobile;
    }
}
