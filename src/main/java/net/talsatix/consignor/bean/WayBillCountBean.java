/*
 * Holds the parsed reply with the waybill counts of the three lists, one total per list in the
 * nested DataBean.
 */
package net.talsatix.consignor.bean;

/**
 * Reply with the waybill counts of the three lists (types 1, 2 and 3).
 */
public class WayBillCountBean {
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
        /**
         * Counts arrive as strings, so a caller needing a number must parse them, e.g.
         * Integer.parseInt("12") gives 12.
         */
        private String total1;
        private String total2;
        private String total3;

        public String getTotal1() {
            return total1;
        }

        public String getTotal2() {
            return total2;
        }

        public String getTotal3() {
            return total3;
        }
    }
}
