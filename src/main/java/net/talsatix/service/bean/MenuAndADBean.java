/*
 * Holds a decoded reply with a status code, a message, and a data part that lists ad entries and
 * menu entries. Ads carry a picture, a web link and a skip_time. Menus carry an icon, links and a
 * need_login flag. Both adapters read their menus from here.
 */
package net.talsatix.service.bean;

import java.util.List;

public class MenuAndADBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<AdsBean> ads;
        public List<MenusBean> menus;

        public static class AdsBean {

            public int id;
            public String menu_title;
            public String pic_url;
            public String web_url;
            public int skip_time;
            public String remark;
        }

        public static class MenusBean {

            public int id;
            public String menu_title;
            public String menu_icon;
            public String menu_url;
            public String base_url;
            public int need_login;
        }
    }
}
