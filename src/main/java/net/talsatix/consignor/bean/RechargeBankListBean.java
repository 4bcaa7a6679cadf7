/*
 * Reply whose data is a list of bank accounts, each with a bank name, account name, card number
 * and image URL, all public Strings.
 */
package net.talsatix.consignor.bean;

import java.util.List;

public class RechargeBankListBean {

    public String msg;
    public int code;
    public List<DataBean> data;

    public static class DataBean {

        public String bank_name;
        public String account_name;
        public String bank_card_no;
        public String img_url;
    }
}
