package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with the share tips, one of which is shown at random.
 */
public class ShareTipsBean {
    public int code;
    public String msg;
    public DataBean data;

    public static class DataBean {
        public List<String> g_share_tips;
    }
}
