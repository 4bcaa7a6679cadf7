/*
 * Reply holding lookup lists in one data object: goods types, goods, units, loading details,
 * transit ports and receiving details.
 */
package noship.bean;

import java.util.List;

public class NoShipBaseInfoBean {

    public int code;
    public String msg;
    public int time;
    public DataBean data;

    public static class DataBean {

        public List<GoodsTypeBean> goods_type;
        public List<GoodsInfoBean> goods_info;
        public List<UnitInfoBean> unit_info;
        public List<LoadInfoBean> load_info;
        public List<TransitPortBean> transit_port;
        public List<ReceiveInfoBean> receive_info;

        public static class GoodsTypeBean {

            public int type_id;
            public String type_name;
            public String type_pic;
        }

        public static class GoodsInfoBean {

            /**
             * goods_type is an int, like GoodsTypeBean.type_id, while type_name repeats the type's
             * display String.
             */
            public String goods_name;
            public String type_name;
            public int goods_type;
        }

        public static class UnitInfoBean {

            public int id;
            public String name;
        }

        public static class LoadInfoBean {

            public int load_port;
            public String load_port_text;
            public String load_place;
            public String shipper_contact_name;
            public String shipper_contact_mobile;
        }

        public static class TransitPortBean {

            public int middle_port;
            public String middle_port_text;
            public String middle_place;
        }

        public static class ReceiveInfoBean {

            public int unload_port;
            public String unload_port_text;
            public String unload_place;
            public String consi_name;
            public String consi_contact_name;
            public String consi_contact_mobile;
        }
    }

}
