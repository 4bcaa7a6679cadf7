/*
 * Holds the parsed reply that lists goods units, each a DataBean pairing a numeric id with its
 * name, behind a status code and message.
 */
package net.talsatix.consignor.bean;

import java.util.List;

/**
 * Reply with the goods units.
 */
public class UnitBean {
    private int code;
    private String msg;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
