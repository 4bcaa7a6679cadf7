/*
 * Response shape read by ArrayAction: numeric code, message and a string array.
 */
package net.talsatix.consignor.network;

public class ArrayBean {
    public int code;
    public String msg;
    public String[] data;
}
