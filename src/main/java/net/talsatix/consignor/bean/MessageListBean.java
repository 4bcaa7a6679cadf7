/*
 * Holds one page of system messages nested as data.message, each a MessageBean with title,
 * content, time, read flag, ship name, unread count and a text. Unlike the outer reply,
 * MessageBean has setters for its fields, so entries can be built or changed in place, for example
 * by setting read_flag.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with a page of system messages (data.message).
 */
public class MessageListBean {
    private int code;
    private String msg;
    /**
     * Read as getData().getMessage(); either step can be null, so both need a check before the
     * list is used.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<MessageBean> message;

        public List<MessageBean> getMessage() {
            return message;
        }

        /**
         * The camelCase fields shipName and unReadNum sit beside snake_case ones; with name-based
         * parsing, each field fills only from a key spelled exactly like it.
         */
        public static class MessageBean {
            private String seq;
            private String notify_id;
            private String msg_title;
            private String msg_content;
            private String msg_time;
            private int read_flag;
            private String shipName;
            private int unReadNum;
            /**
             * The entry's own text, separate from the reply-level msg of the outer class.
             */
            private String msg;

            public String getSeq() {
                return seq;
            }

            public void setSeq(String seq) {
                this.seq = seq;
            }

            /**
             * notify_id can be set but has no getter in this class, so outside code cannot read it
             * back through this bean.
             */
            public void setNotify_id(String notify_id) {
                this.notify_id = notify_id;
            }

            public String getMsg_title() {
                return msg_title;
            }

            public void setMsg_title(String msg_title) {
                this.msg_title = msg_title;
            }

            public String getMsg_content() {
                return msg_content;
            }

            public void setMsg_content(String msg_content) {
                this.msg_content = msg_content;
            }

            public String getMsg_time() {
                return msg_time;
            }

            public void setMsg_time(String msg_time) {
                this.msg_time = msg_time;
            }

            public int getRead_flag() {
                return read_flag;
            }

            public void setRead_flag(int read_flag) {
                this.read_flag = read_flag;
            }

            public String getShipName() {
                return shipName;
            }

            public void setShipName(String shipName) {
                this.shipName = shipName;
            }

            public int getUnReadNum() {
                return unReadNum;
            }

            public void setUnReadNum(int unReadNum) {
                this.unReadNum = unReadNum;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }
        }
    }
}
