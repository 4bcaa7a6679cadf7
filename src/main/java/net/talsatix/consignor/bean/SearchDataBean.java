/*
 * Holds the matches of an area search, each with an int area_id, the area name and a display_text.
 * Area keeps codes as strings, so moving a match into an Area needs a conversion.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply of an area search.
 */
public class SearchDataBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int area_id;
        private String area_name;
        private String display_text;

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getDisplay_text() {
            return display_text;
        }
    }
}
