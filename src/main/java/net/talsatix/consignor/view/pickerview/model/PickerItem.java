package net.talsatix.consignor.view.pickerview.model;

/**
 * An item shown on a picker wheel.
 */
public interface PickerItem {

    String getPickerViewText();
}
