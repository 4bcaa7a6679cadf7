/*
 * Reply carrying base data for invoicing waybills. It holds lookup lists of goods types and units
 * as id and name pairs, plus lists of consignee, goods, load-place and unload-place records.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 运单开票基础信息返回
 */
public class InvoiceBaseInfoBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * GoodsType and GoodsUnit have identical fields but are separate types.
         * WaybillGoodsInfoBean.goods_type is an int of the same kind as GoodsType.id.
         */
        public List<GoodsType> goods_type;
        public List<GoodsUnit> goods_unit;
        public List<WaybillConsiInfoBean> waybill_consi_info;
        public List<WaybillGoodsInfoBean> waybill_goods_info;
        public List<WaybillLoadPlaceBean> waybill_load_place;
        public List<WaybillUnloadPlaceBean> waybill_unload_place;

        public static class GoodsType {
            public int id;
            public String name;
        }

        public static class GoodsUnit {
            public int id;
            public String name;
        }

        /**
         * unload_place_id is a String here, while WaybillUnloadPlaceBean stores it as an int, so
         * code reading both must convert.
         */
        public static class WaybillConsiInfoBean {
            public String consi_contact_mobile;
            public String consi_name;
            public String unload_place_detail;
            public String unload_place_id;
            public String unload_place_id_desc;
            /**
             * The nested place object splits into province, city and area ids plus a description,
             * all strings.
             */
            public UnloadPlaceBean unload_place;

            public static class UnloadPlaceBean {
                public String area_id;
                public String city_id;
                public String description;
                public String province_id;
            }
        }

        public static class WaybillGoodsInfoBean {
            public String goods_name;
            public int goods_type;
            public String goods_type_desc;
        }

        public static class WaybillLoadPlaceBean {
            public String load_place_detail;
            /**
             * load_place_id is an int. The nested load_place holds province, city and area ids as
             * strings.
             */
            public int load_place_id;
            public String load_place_id_desc;
            public LoadPlaceBean load_place;

            public static class LoadPlaceBean {
                public String area_id;
                public String city_id;
                public String description;
                public String province_id;
            }
        }

        public static class WaybillUnloadPlaceBean {
            public String unload_place_detail;
            public int unload_place_id;
            public String unload_place_id_desc;
            /**
             * UnloadPlaceBeanX has the same four fields as UnloadPlaceBean and LoadPlaceBean but
             * is a separate type, so values cannot be assigned across them without copying field
             * by field.
             */
            public UnloadPlaceBeanX unload_place;

            public static class UnloadPlaceBeanX {
                public String area_id;
                public String city_id;
                public String description;
                public String province_id;
            }
        }
    }
}
