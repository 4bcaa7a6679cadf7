/*
 * Holds a decoded article-list reply: a status code, a message, and a list of articles. Each
 * article carries ids, a title, a link, a picture, a description, keywords, and read and like
 * counts.
 */
package net.talsatix.service.bean;

import java.util.List;

public class ArticleListBean {

    public int code;
    public String msg;
    public List<DataBean> data;

    public static class DataBean {

        public int article_id;
        public int channel_id;
        public String article_title;
        public String article_url;
        public String pic_url;
        public String description;
        public int begin_time;
        public String key_words;
        public int read_cnt;
        public int like_cnt;
        public int unlike_cnt;
    }
}
