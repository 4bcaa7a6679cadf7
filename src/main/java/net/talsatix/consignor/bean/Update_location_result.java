/*
 * Holds the parsed area tree: a status code and message, then a list of provinces, each listing
 * its cities, each listing its districts. The three levels use three classes with the same
 * area_id, area_name and display_text fields. Only the first two levels have a sub_area list, so
 * the tree always stops at the district level.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with the area tree: provinces (Data), their cities (Sub_areas) and those cities' districts (Sub_areas_2).
 */
public class Update_location_result {
    private int code;
    private String msg;
    private List<Data> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * The only setter in the file, so the province list is the one part a caller can replace after
     * parsing.
     */
    public void setData(List<Data> data) {
        this.data = data;
    }

    public static class Data {
        private int area_id;
        private String area_name;
        private String display_text;
        private List<Sub_areas> sub_area;

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getDisplay_text() {
            return display_text;
        }

        public List<Sub_areas> getSub_area() {
            return sub_area;
        }
    }

    public static class Sub_areas {
        private int area_id;
        private String area_name;
        private String display_text;
        /**
         * Districts of this city; Sub_areas_2 has no sub_area field, so there is no fourth level
         * below it.
         */
        private List<Sub_areas_2> sub_area;

        public int getArea_id() {
            return area_id;
        }

        public String getArea_name() {
            return area_name;
        }

        public String getDisplay_text() {
            return display_text;
        }

        public List<Sub_areas_2> getSub_area() {
            return sub_area;
        }
    }

    public static class Sub_areas_2 {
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
