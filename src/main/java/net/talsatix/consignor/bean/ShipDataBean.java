/*
 * Mutable record of one ship notice, with a nullable Long id and twelve string fields, each with a
 * getter and setter. ShipDataBeanDao reads rows into it through the thirteen-argument constructor
 * or the setters, and writes it back through the getters. ShipMessageBean also holds a list of
 * these.
 */
package net.talsatix.consignor.bean;

/**
 * A ship notice of user/mynotes, also kept on the device (greenDAO entity of ShipDataBeanDao). add_time is epoch seconds as text.
 */
public class ShipDataBean {
    /**
     * Local row id: null before the first insert, then set by the DAO to the new row id; it is a
     * separate value from notify_id.
     */
    private Long id;
    /**
     * Every field from here on is a String, so the table stores flags, times and ids alike as
     * TEXT, and queries compare them as text.
     */
    private String notify_id;
    private String type;
    private String title;
    private String content;
    private String mmsi;
    private String ship_name;
    private String pos_name;
    private String notify_time;
    /**
     * Being text, two values compare in time order only when they have the same number of digits:
     * "999" sorts after "1000" because '9' is greater than '1'.
     */
    private String add_time;
    private String read_flag;
    private String remark;
    private String reserve1;

    /**
     * Parameter order is the column order of SHIP_DATA_BEAN (id at 0 through reserve1 at 12);
     * ShipDataBeanDao.readEntity depends on it, so reorder both together.
     */
    public ShipDataBean(Long id, String notify_id, String type, String title, String content, String mmsi, String ship_name, String pos_name, String notify_time, String add_time, String read_flag, String remark, String reserve1) {
        this.id = id;
        this.notify_id = notify_id;
        this.type = type;
        this.title = title;
        this.content = content;
        this.mmsi = mmsi;
        this.ship_name = ship_name;
        this.pos_name = pos_name;
        this.notify_time = notify_time;
        this.add_time = add_time;
        this.read_flag = read_flag;
        this.remark = remark;
        this.reserve1 = reserve1;
    }

    public ShipDataBean() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNotify_id() {
        return notify_id;
    }

    public void setNotify_id(String notify_id) {
        this.notify_id = notify_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getMmsi() {
        return mmsi;
    }

    public void setMmsi(String mmsi) {
        this.mmsi = mmsi;
    }

    public String getShip_name() {
        return ship_name;
    }

    public void setShip_name(String ship_name) {
        this.ship_name = ship_name;
    }

    public String getPos_name() {
        return pos_name;
    }

    public void setPos_name(String pos_name) {
        this.pos_name = pos_name;
    }

    public String getNotify_time() {
        return notify_time;
    }

    public void setNotify_time(String notify_time) {
        this.notify_time = notify_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getRead_flag() {
        return read_flag;
    }

    public void setRead_flag(String read_flag) {
        this.read_flag = read_flag;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReserve1() {
        return reserve1;
    }

    public void setReserve1(String reserve1) {
        this.reserve1 = reserve1;
    }
}
