/*
 * Holds one advertisement record from a response: an id, an image URL and a web URL.
 */
package ixvedor.bean;

import invoice.base.ResponseBean;

public class ThrAdBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public AdsmidBean adsmid;

        public static class AdsmidBean {
            public String id;
            public String pic_url;
            public String web_url;
        }
    }
}
