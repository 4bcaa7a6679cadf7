package net.talsatix.consignor.bean;

/**
 * Start-up reply: the advert shown on the next launch.
 */
public class StartUpBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public AdsBean ads;

        public static class AdsBean {
            public long id;
            public String pic_url;
            public long skip_time;
            public String web_url;
        }
    }
}
