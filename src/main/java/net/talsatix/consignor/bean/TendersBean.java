package net.talsatix.consignor.bean;

/**
 * One bid in the bid record list of a bidding.
 */
public class TendersBean {
    public String user_mobile;
    public String tender_time;
}
