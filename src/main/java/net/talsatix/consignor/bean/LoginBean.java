/*
 * Mutable holder for a login reply: an integer code, a message and a nested DataBean with the
 * account's identity, contact, icon and rights fields, plus one int for each business category.
 * Both levels are plain get/set pairs with no validation, so whatever fills them decides every
 * value. Unset ints stay 0 and unset Strings and objects stay null. DataBean is an inner,
 * non-static class, so each instance is tied to an enclosing LoginBean, and serializing one also
 * writes that outer LoginBean.
 */
package net.talsatix.consignor.bean;

import java.io.Serializable;

/**
 * Implements Serializable so the whole graph can go through Java object serialization; every field
 * here is a primitive, a String or the Serializable DataBean.
 */
public class LoginBean implements Serializable{
    /**
     * Fixed stream version: keeping this value lets streams written before a compatible edit still
     * be read back, while changing it makes those streams fail with InvalidClassException.
     */
    private static final long serialVersionUID = -2077702634454620877L;

    /**
     * Reads 0 until setCode runs, so a code of 0 cannot be told apart from one that was never set.
     */
    private int code;
    private String msg;
    /**
     * Null until setData runs, and getData hands back the stored reference as is, so callers must
     * check it before reading nested fields.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Non-static inner class: constructing it needs an enclosing instance, as in outer.new
     * DataBean(), so anything that builds it by reflection must supply that LoginBean. Its hidden
     * outer reference is serialized along with it, which works only because LoginBean is
     * Serializable too.
     */
    public class DataBean implements Serializable {

        /**
         * Kept as an int, so it holds values only up to Integer.MAX_VALUE (2147483647) and reads 0
         * when unset.
         */
        private int uin;
        private String username;
        //公司名称
        private String company_name;
        private String real_name;
        private String openid;
        private String unionid;
        //公司类型
        private String business_type;
        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getUnionid() {
            return unionid;
        }

        public void setUnionid(String unionid) {
            this.unionid = unionid;
        }

        /**
         * needpwd is declared further down, after its accessors, and bindrequire likewise; Java
         * resolves fields regardless of declaration order, so moving those lines changes nothing.
         */
        public String getNeedpwd() {
            return needpwd;
        }

        public void setNeedpwd(String needpwd) {
            this.needpwd = needpwd;
        }

        private String needpwd;

        /**
         * bindrequire is an int, so a value that was never set reads as 0.
         */
        public int getBindrequire() {
            return bindrequire;
        }

        public void setBindrequire(int bindrequire) {
            this.bindrequire = bindrequire;
        }

        private int bindrequire;


        public String getCompany_name() {
            return company_name;
        }

        /**
         * The parameter is named company, but it sets company_name; there is no separate company
         * field.
         */
        public void setCompany_name(String company) {
            this.company_name = company;
        }

        /**
         * These Strings are stored exactly as given; nothing here trims, formats or checks them.
         */
        private String mobile;
        private String name;
        private String icon_big;
        private String icon_small;
        /**
         * login_rights is kept as one String; nothing here splits or interprets it, so any parsing
         * is left to the caller.
         */
        private String login_rights;
        /**
         * isnew is an int, not a boolean, so callers choose how to test it, and an unset value
         * reads 0.
         */
        private int isnew;
        /**
         * One int per business category, each independent of the others and of the String
         * business_type. Nothing here keeps them consistent, so several can be set at once or all
         * left at 0.
         */
        private int business_type_ship;
        private int business_type_courier;
        private int business_type_agent;
        private int business_type_port;
        private int business_type_depot;
        private int business_type_internet;
        private int business_type_crewman;
        private int business_type_driver;
        private int business_type_carrier;
        private int business_type_shipper;
        private int business_type_factory;
        private int business_type_institution;
        private int business_type_other;

        /**
         * Uses a shorter prefix than the business_type_ group, and its accessors follow that
         * spelling: getBuss_type_goods and setBuss_type_goods.
         */
        private int buss_type_goods;



        public int getBuss_type_goods() {
            return buss_type_goods;
        }

        public void setBuss_type_goods(int buss_type_goods) {
            this.buss_type_goods = buss_type_goods;
        }

        public int getBusiness_type_ship() {
            return business_type_ship;
        }

        public void setBusiness_type_ship(int business_type_ship) {
            this.business_type_ship = business_type_ship;
        }

        public int getBusiness_type_courier() {
            return business_type_courier;
        }

        public void setBusiness_type_courier(int business_type_courier) {
            this.business_type_courier = business_type_courier;
        }

        public int getBusiness_type_agent() {
            return business_type_agent;
        }

        public void setBusiness_type_agent(int business_type_agent) {
            this.business_type_agent = business_type_agent;
        }

        public int getBusiness_type_port() {
            return business_type_port;
        }

        public void setBusiness_type_port(int business_type_port) {
            this.business_type_port = business_type_port;
        }

        public int getBusiness_type_depot() {
            return business_type_depot;
        }

        public void setBusiness_type_depot(int business_type_depot) {
            this.business_type_depot = business_type_depot;
        }

        public int getBusiness_type_internet() {
            return business_type_internet;
        }

        public void setBusiness_type_internet(int business_type_internet) {
            this.business_type_internet = business_type_internet;
        }

        public int getBusiness_type_crewman() {
            return business_type_crewman;
        }

        public void setBusiness_type_crewman(int business_type_crewman) {
            this.business_type_crewman = business_type_crewman;
        }

        public int getBusiness_type_driver() {
            return business_type_driver;
        }

        public void setBusiness_type_driver(int business_type_driver) {
            this.business_type_driver = business_type_driver;
        }

        public int getBusiness_type_carrier() {
            return business_type_carrier;
        }

        public void setBusiness_type_carrier(int business_type_carrier) {
            this.business_type_carrier = business_type_carrier;
        }

        public int getBusiness_type_shipper() {
            return business_type_shipper;
        }

        public void setBusiness_type_shipper(int business_type_shipper) {
            this.business_type_shipper = business_type_shipper;
        }

        public int getBusiness_type_factory() {
            return business_type_factory;
        }

        public void setBusiness_type_factory(int business_type_factory) {
            this.business_type_factory = business_type_factory;
        }

        public int getBusiness_type_institution() {
            return business_type_institution;
        }

        public void setBusiness_type_institution(int business_type_institution) {
            this.business_type_institution = business_type_institution;
        }

        public int getBusiness_type_other() {
            return business_type_other;
        }

        public void setBusiness_type_other(int business_type_other) {
            this.business_type_other = business_type_other;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public int getUin() {
            return uin;
        }

        public void setUin(int uin) {
            this.uin = uin;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getBusiness_type() {
            return business_type;
        }

        public void setBusiness_type(String business_type) {
            this.business_type = business_type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIcon_big() {
            return icon_big;
        }

        public void setIcon_big(String icon_big) {
            this.icon_big = icon_big;
        }

        public String getIcon_small() {
            return icon_small;
        }

        public void setIcon_small(String icon_small) {
            this.icon_small = icon_small;
        }

        public String getLogin_rights() {
            return login_rights;
        }

        public void setLogin_rights(String login_rights) {
            this.login_rights = login_rights;
        }

        public int getIsnew() {
            return isnew;
        }

        public void setIsnew(int isnew) {
            this.isnew = isnew;
        }
    }
}
