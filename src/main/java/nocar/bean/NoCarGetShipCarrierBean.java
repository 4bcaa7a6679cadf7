/*
 * Data holder for an envelope with a code, a message and a time around a list of carrier rows;
 * driver_uin is an int while the other identifiers are strings.
 */
package nocar.bean;

import java.util.List;

public class NoCarGetShipCarrierBean {

    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public int driver_uin;
        public String driver_name;
        public String mobile;
        public String id_card_no;
        public String road_trans_cert_number;
        public String vehicle_id;
        public String vehicle_number;
        public String carrier_type;
        public String carrier_type_text;
    }
}
