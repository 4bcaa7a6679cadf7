/*
 * Reply whose data is a list of ships, each with owner details and a validity record.
 */
package noship.bean;

import java.util.List;

public class GetShipCarrierBean {
    public int code;
    public String msg;
    public int time;
    public List<DataBean> data;

    public static class DataBean {

        public int ship_id;
        public String ship_name;
        public int uin;
        /**
         * mmsi is a String here, while WaybillBean.DataBean holds it as an int.
         */
        public String mmsi;
        public String owner_type;
        public String real_name;
        public String mobile;
        public CardValidityBean card_validity;
    }

    /**
     * CardValidityBean is nested in the outer class, not in DataBean, and DataBean refers to it
     * through card_validity.
     */
    public static class CardValidityBean {

        public String ship_document_expire;
        public String document_expire;
    }
}
