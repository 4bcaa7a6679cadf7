package net.talsatix.consignor.bean;

import net.talsatix.consignor.view.pickerview.model.PickerItem;

/**
 * First-level option of the area pickers: the province's position, name, description and other
 * data. The wheel shows the name.
 */
public class ProvinceBean implements PickerItem {
    private long id;
    private String name;
    private String description;
    private String others;

    public ProvinceBean(long id, String name, String description, String others) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.others = others;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
