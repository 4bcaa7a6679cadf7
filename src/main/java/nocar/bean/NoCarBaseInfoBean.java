/*
 * Data holder for an envelope whose payload carries three lists: saved load places, saved
 * consignees and goods classes. The two place beans repeat the same sheng, shi, qu, code and
 * display_text fields. They differ in load versus unload naming, and the consignee bean adds
 * contact fields.
 */
package nocar.bean;

import java.util.List;

public class NoCarBaseInfoBean {

    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<AlwaysLoadBean> alwaysLoad;
        public List<AlwaysConsigneeBean> alwaysConsignee;
        public List<GoodsClassBean> goods_class;

        public static class AlwaysLoadBean {

            public String sheng;
            public String shi;
            public String qu;
            public String load_place;
            public String sheng_code;
            public String shi_code;
            /**
             * Unlike sheng_code and shi_code, which are strings, this code is an int.
             */
            public int load_sub_division_code;
            public String display_text;
        }

        public static class AlwaysConsigneeBean {

            public String consignee;
            public String consi_contact_name;
            public String consi_contact_mobile;
            public String sheng;
            public String shi;
            public String qu;
            public String unload_place;
            public String sheng_code;
            public String shi_code;
            public int unload_sub_division_code;
            public String display_text;
        }

        public static class GoodsClassBean {

            public int goods_class_code;
            public String goods_class_code_text;
        }
    }
}
