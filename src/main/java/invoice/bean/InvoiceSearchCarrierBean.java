/*
 * Reply of a carrier search: data holds one carrier record plus lists of vehicles and drivers.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceSearchCarrierBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public CarrierBean carrier;
        public List<VehiclesBean> vehicles;
        public List<DriversBean> drivers;

        public static class CarrierBean {
            /**
             * uin : 40001
             * idexpire : 1
             * isidexpire : 1
             * idexpire_desc : 1个月
             */

            public int uin;
            /**
             * idexpire and isidexpire are int codes, and idexpire_desc holds text for display.
             */
            public int idexpire;
            public int isidexpire;
            public String idexpire_desc;
            public String name;
        }

        /**
         * In VehiclesBean, id and uin are Strings, whereas CarrierBean.uin and DriversBean.uin are
         * ints.
         */
        public static class VehiclesBean {
            /**
             * id : 1851602
             * uin : 40001
             * expire_desc : 1个月
             */

            public String id;
            public String name;
            public String uin;
            public String expire_desc;
            public String user_name;
            public String mobile;
        }

        public static class DriversBean {
            /**
             * uin : 1400720
             */

            public int uin;
            public String name;
        }
    }
}
