/*
 * Holds one data object, not a list, with three image fields and a single package entry. Every
 * package field, including pkg_id and user_price, is a String here, unlike the int and long fields
 * of the same names in other beans.
 */
package net.talsatix.consignor.bean;

public class WifiHomeInfoBean {

    public int code;
    public int time;
    public String msg;
    public DataBean data;

    public static class DataBean {

        public String package_img;
        public String package_attach_img;
        public String package_desc_img;
        public PackageBean pkgobj;

        public static class PackageBean {

            public String pkg_id;
            public String pkg_name;
            public String pkg_desc;
            public String pkg_type;
            public String user_price;
        }
    }
}
