/*
 * Holds the choice lists and prefilled details used when filling in a waybill's basic information.
 * Simple choices share ThrListDialogBean's id and name pair, while places, consignor, goods and
 * areas have their own shapes.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 填写开单基本信息
 */
public class ThrBaseInfoBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * Goods categories, transport types, pay types and channels all use the same id and name
         * pair, so one dialog type can list any of them.
         */
        public List<ThrListDialogBean> goodcategory;//货物种类
        public List<ThrListDialogBean> transporttype;//运输方式名称
        public List<ArealistBean> arealist;//地区列表
        public List<ConsiInfo> waybill_consi_info;//托运人信息
        public List<GoodsInfo> waybill_goods_info;//货物信息
        public List<ThrListDialogBean> paytype;//付款方式
        public List<ThrListDialogBean> paychannel;//付款渠道
        public List<LoadInfo> waybill_load_place;//装货地
        /**
         * Load and unload places pair an int id with a description of that id and a detail
         * address.
         */
        public List<UnLoadInfo> waybill_unload_place;//卸货地

        public static class UnLoadInfo {
            public int unload_place_id;//卸货地id
            public String unload_place_id_desc;//id描述
            public String unload_place_detail;//地址描述
        }

        public static class LoadInfo {
            public int load_place_id;//装货地id
            public String load_place_id_desc;//id描述
            public String load_place_detail;//地址描述
        }

        public static class ConsiInfo {
            public String consi_contact_mobile;//托运人联系电话
            public String consi_name;//托运人名称
        }

        public static class GoodsInfo {
            public int goods_type;//货物类型id
            public String goods_name;//货物名称
            public String goods_type_desc;//货物类型描述
        }

        /**
         * Areas nest three levels: ArealistBean holds SubAreaBeanX entries, which hold SubAreaBean
         * entries.
         */
        public static class ArealistBean {

            public int area_id;
            public String area_name;
            public String display_text;
            public List<SubAreaBeanX> sub_area;

            public static class SubAreaBeanX {

                public int area_id;
                public String area_name;
                public String display_text;
                public List<SubAreaBean> sub_area;

                public static class SubAreaBean {

                    public int area_id;
                    public String area_name;
                    public String display_text;
                    /**
                     * An int rather than a list here, so the nesting stops at this level.
                     */
                    public int sub_area;
                }
            }
        }
    }
}
