/*
 * Shows the invoice title records and keeps exactly one marked by writing isChecked on the items
 * themselves. setSelectedPosition is the single place that flag is changed, and resetItems calls
 * it so a new list always gets a consistent mark.
 */
package ixvedor.adapter;

import java.util.List;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;

import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.holder.ThrInvoiceHeadHolder;

/**
 * 个人信息适配器
 */
public class ThrInvoiceHeadAdapter extends ViewHolderAdapter<ThrInvoiceHeadBean.DataBean> {
    /**
     * Starts at 0, so the first record is selected until told otherwise.
     */
    private int selectedPosition = 0;
    /**
     * Only stored and returned here; this class does not consult it.
     */
    private boolean selectable;

    public boolean isSelectable() {
        return selectable;
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    @Override
    protected ViewHolder createHolder(int type) {
        return new ThrInvoiceHeadHolder(this);
    }

    @Override
    public void resetItems(List<? extends ThrInvoiceHeadBean.DataBean> items) {
        super.resetItems(items);
        // Keeps the previous index if it still fits the new list (else falls back to 0) and applies
        // it, which refreshes isChecked on every item.
        setSelectedPosition(selectedPosition < this.items.size() ? selectedPosition : 0);
    }

    /**
     * For an index inside the list one item ends up checked; an index outside it leaves every item
     * unchecked.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        for (int i = 0; i < items.size(); i++) {
            ThrInvoiceHeadBean.DataBean complexDatumBean = items.get(i);
            if (i == position) {
                complexDatumBean.isChecked = true;
            } else {
                complexDatumBean.isChecked = false;
            }
        }
        notifyDataSetChanged();
    }

    public ThrInvoiceHeadBean.DataBean getSelectedItem() {
        // Needs a non-empty list: after resetItems with no items the index is 0 and get(0) throws.
        return items.get(selectedPosition);
    }
}
