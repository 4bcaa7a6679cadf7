/*
 * Reply for a floating ad. data.ads holds its image URL, web URL, id and activity_posi value.
 */
package invoice.bean;

import invoice.base.ResponseBean;

public class FloatAdBean extends ResponseBean {

    public DataBean data;

    public static class DataBean {

        public AdsBean ads;

        public static class AdsBean {
            public int activity_posi;
            public int id;
            public String pic_url;
            public String web_url;
        }
    }
}
