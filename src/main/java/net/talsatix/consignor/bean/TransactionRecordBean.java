package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with a page of wallet transactions; amounts are in fen.
 */
public class TransactionRecordBean {
    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {
        public String charge_type;
        public String charge_type_desc;
        public long order_amount;
        public String order_status_desc;
        public String update_time;
    }
}
