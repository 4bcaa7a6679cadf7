/*
 * Reply with a ship's details. It holds the registry port, tonnage, name, ship id and mmsi, plus a
 * list of media entries, each with an id, name, path, thumbnail and type.
 */
package invoice.bean;

import invoice.base.ResponseBean;

import java.util.List;

public class InvoiceShipInfoBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {
        /**
         * owner_port : 北京海关
         * total_ton : 9
         * media_data : [{"media_id":6634,"name":"船舶注册证书","media_path":"","media_thumb":""},{"media_id":6635,"name":"船舶检验证书","media_path":"","media_thumb":""},{"media_id":6636,"name":"船舶营运证","media_path":"","media_thumb":""},{"media_id":0,"name":"船员证书","media_path":"","media_thumb":""},{"media_id":6632,"name":"船舶登记表","media_path":"","media_thumb":""}]
         * ship_id : 569991
         * mmsi : 0
         */

        public String owner_port;
        public int total_ton;
        public String ship_name;
        public int ship_id;
        /**
         * mmsi is an int, 0 in the sample.
         */
        public int mmsi;
        public List<MediaDataBean> media_data;

        /**
         * media_type does not appear in the sample entries, so an object where it was never set
         * holds the int default 0.
         */
        public static class MediaDataBean {
            /**
             * media_id : 6634
             * name : 船舶注册证书
             * media_thumb :
             */

            public int media_id;
            public String name;
            public String media_path;
            public String media_thumb;
            public int media_type;
        }
    }
}
