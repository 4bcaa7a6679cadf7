/*
 * Generic reply with a code, a msg and a data payload held as a plain String.
 */
package net.talsatix.consignor.bean;

public class CommonBean {
    public int code;
    public String msg;
    public String data;
}
