package net.talsatix.consignor.view.pickerview.model;

/**
 * A wheel item that shows a plain text.
 */
public class TextPickerItem implements PickerItem {

    private String text;

    public TextPickerItem(String text) {
        this.text = text;
    }

    @Override
    public String getPickerViewText() {
        return text;
    }
}
