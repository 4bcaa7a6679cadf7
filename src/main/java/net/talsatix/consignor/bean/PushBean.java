/*
 * Serializable holder pairing an account number with a goods id and two ship counts, near and
 * local; only get/set pairs, no checks, and the counts default to 0.
 */
package net.talsatix.consignor.bean;

import java.io.Serializable;

public class PushBean implements Serializable{
    private int uin;
    private int near_ship_num;
    /**
     * goods_id is a String while the counts are ints.
     */
    private String goods_id;
    private int local_ship_num;

    public int getLocal_ship_num() {
        return local_ship_num;
    }

    public void setLocal_ship_num(int local_ship_num) {
        this.local_ship_num = local_ship_num;
    }

    public int getUin() {
        return uin;
    }

    public void setUin(int uin) {
        this.uin = uin;
    }

    public int getNear_ship_num() {
        return near_ship_num;
    }

    public void setNear_ship_num(int near_ship_num) {
        this.near_ship_num = near_ship_num;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }
}
