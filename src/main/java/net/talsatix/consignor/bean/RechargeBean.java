/*
 * Reply whose payload is a single String, plus a message, a code and a long time.
 */
package net.talsatix.consignor.bean;

public class RechargeBean {

    public String msg;
    public int code;
    public String data;
    public long time;
}
