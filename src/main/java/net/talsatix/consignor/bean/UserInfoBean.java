/*
 * Holds the parsed user/getuserinfo reply: a status code, a message and a DataBean with the user's
 * identity, real-name and company details, avatar URLs, goods count and a tax owner record. Most
 * DataBean fields are private and read through getters, while contact_mobile and taxowner are
 * public and read directly. Only the two icon fields can be changed after parsing, through their
 * setters.
 */
package net.talsatix.consignor.bean;

import invoice.bean.TaxOwner;

/**
 * Reply of user/getuserinfo: the signed-in user's profile. BaseController also keeps its raw JSON under "user_info".
 */
public class UserInfoBean {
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
        private String uin;
        private String username;
        private String mobile;
        private String real_name;
        /**
         * Kept as an int flag rather than a boolean; it reads 0 unless the reply fills it.
         */
        private int real_name_flag;
        private String id_card_no;
        private String id_pic1;
        private String id_pic2;
        private int identification_type;
        private int company_flag;
        private String company_name;
        private String company_tel;
        private String company_licence1;
        private String corporate_contact;
        /**
         * Public with no getter, unlike the company fields around it, so callers read the field
         * directly.
         */
        public String contact_mobile;
        private String icon_big;
        private String icon_small;
        private int total_goods;
        private int proportion_3;
        private int proportion_10;
        /**
         * Tax owner record from the invoice package, also a public field with no getter; null
         * unless filled.
         */
        public TaxOwner taxowner;

        public String getUin() {
            return uin;
        }

        public String getUsername() {
            return username;
        }

        public String getMobile() {
            return mobile;
        }

        public String getReal_name() {
            return real_name;
        }

        public int getReal_name_flag() {
            return real_name_flag;
        }

        public String getId_card_no() {
            return id_card_no;
        }

        public String getId_pic1() {
            return id_pic1;
        }

        public String getId_pic2() {
            return id_pic2;
        }

        public int getIdentification_type() {
            return identification_type;
        }

        public int getCompany_flag() {
            return company_flag;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getCompany_tel() {
            return company_tel;
        }

        public String getCompany_licence1() {
            return company_licence1;
        }

        public String getCorporate_contact() {
            return corporate_contact;
        }

        public String getIcon_big() {
            return icon_big;
        }

        /**
         * One of only two setters in DataBean, letting a caller replace the large avatar URL in
         * place.
         */
        public void setIcon_big(String icon_big) {
            this.icon_big = icon_big;
        }

        public String getIcon_small() {
            return icon_small;
        }

        /**
         * Set separately from setIcon_big, so updating one icon leaves the other as it was.
         */
        public void setIcon_small(String icon_small) {
            this.icon_small = icon_small;
        }

        public int getTotal_goods() {
            return total_goods;
        }

        public int getProportion_3() {
            return proportion_3;
        }

        public int getProportion_10() {
            return proportion_10;
        }
    }
}
