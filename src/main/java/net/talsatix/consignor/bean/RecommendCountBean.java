package net.talsatix.consignor.bean;

/**
 * Reply with the counts of local and nearby ships recommended for a goods listing.
 */
public class RecommendCountBean {
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String total_ship_local;
        private String total_ship_around;

        public String getTotal_ship_local() {
            return total_ship_local;
        }

        public String getTotal_ship_around() {
            return total_ship_around;
        }
    }
}
