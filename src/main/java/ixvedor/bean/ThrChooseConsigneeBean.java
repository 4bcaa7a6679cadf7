/*
 * Holds the people and vehicles to choose from when picking a consignee for third-party invoicing.
 * All three kinds extend NameBean, which is why ThrChooseConsigneeAdapter, typed on NameBean, can
 * list any of them through the shared name.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

import java.util.List;

/**
 * 三方开票选择收货人
 */
public class ThrChooseConsigneeBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public CarrierBean carrier;//承运人信息

        /**
         * Vehicles and drivers are lists while the carrier is a single object.
         */
        public List<VehiclesBean> vehicles;//车辆信息

        public List<DriversBean> drivers;//司机信息

        public static class CarrierBean extends NameBean {
            /**
             * Carriers and drivers are keyed by uin, vehicles by id.
             */
            public int uin;
            public int idexpire;
            public int isidexpire;
        }

        public static class VehiclesBean extends NameBean {
            public int id;
            public int roadcertexpire;
            public int isroadcertexpire;
        }

        public static class DriversBean extends NameBean {
            public int uin;
            public int idexpire;
            public int isidexpire;
            public int licexpire;
            public int islicexpire;
        }
    }

    /**
     * Declared outside DataBean so the adapter can refer to it without the nested types.
     */
    public static class NameBean {
        public String name;//名称
    }
}
