/*
 * Plain data holder for a bank card list reply: a code, time and msg header plus a list of
 * DataBean cards. Each card is a flat set of public account, bank, holder and region fields,
 * mostly strings, with account_type as an int.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class BankCardListBean {

    public int code;
    public long time;
    public String msg;

    public List<DataBean> data;


    /**
     * One card entry; default_card and certificate_status are held as strings, not booleans.
     */
    public static class DataBean {
        public int account_type;
        public String bank_name;
        public String org_code;
        public String bank_card_no;
        public String card_type;
        public String real_name;
        public String remark;
        public String certificate_status;
        public String id_card_no;
        public String province;
        public String city;
        public String id;
        public String org_name;
        public String card_name;
        public String bank_logo;
        public String default_card;
        public String uin;
        public String update_time;
        public String create_time;
    }

}
