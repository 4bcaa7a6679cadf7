/*
 * Public message, integer code and long time of a reply, all unchecked.
 */
package net.talsatix.consignor.bean;

public class MsgBean {

    public String msg;
    public int code;
    public long time;
}
