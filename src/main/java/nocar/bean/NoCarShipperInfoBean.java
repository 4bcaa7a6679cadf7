/*
 * Data holder for an envelope whose payload is a shipper profile: an int is_shipper flag plus name
 * and uin strings.
 */
package nocar.bean;

public class NoCarShipperInfoBean {

    public int code;
    public DataBean data;
    public String msg;

    public static class DataBean {
        public int is_shipper;
        public String real_name;
        public String shipper_name;
        public String shipper_uin;
        public String uin;
        public String subshipper_uin;
        public String contact_name;
    }
}
