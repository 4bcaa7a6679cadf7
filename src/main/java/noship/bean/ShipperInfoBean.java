/*
 * Reply whose data holds one shipper's contact name, mobile, type and uin.
 */
package noship.bean;

public class ShipperInfoBean {

    public int code;
    public DataBean data;
    public String msg;
    public int time;

    public static class DataBean {

        public String contact_name;
        public int shipper_type;
        public String contact_mobile;
        public int shipper_uin;
    }
}
