package net.talsatix.consignor.bean;

import net.talsatix.consignor.view.pickerview.model.PickerItem;

/**
 * A picker option: an id and the text shown for it.
 */
public class CardBean implements PickerItem {
    private int id;
    private String cardNo;

    public CardBean(int id, String cardNo) {
        this.id = id;
        this.cardNo = cardNo;
    }

    public int getId() {
        return id;
    }

    public String getCardNo() {
        return cardNo;
    }

    @Override
    public String getPickerViewText() {
        return cardNo;
    }
}
