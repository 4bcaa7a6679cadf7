/*
 * Keeps the set of waybill numbers ticked for an invoice application on top of a list of waybill
 * rows, and calls a SelectionListener whenever that set changes. Each row holder is built with the
 * adapter itself, so rows and screen share one selection state. Single adds and removes only fire
 * the listener, while selectAll and clearSelection also redraw every row.
 */
package ixvedor.adapter;

import java.util.HashSet;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;

import ixvedor.bean.ThrInvoiceWaybillListBean;
import ixvedor.holder.ThrApplyInvoiceHolder;

/**
 * 申请开票适配器
 */
public class ThrApplyInvoiceAdapter extends ViewHolderAdapter<ThrInvoiceWaybillListBean.DataBean> {
    /**
     * May be null; notifyListener checks for that before each callback.
     */
    SelectionListener listener;
    /**
     * Keyed by waybill number, so selecting the same number twice keeps one entry; iteration order
     * is not selection order.
     */
    private HashSet<String> selectedWaybillNos = new HashSet<>();

    public ThrApplyInvoiceAdapter(SelectionListener showTotalInvoiceAmount) {
        super();
        listener = showTotalInvoiceAmount;
    }

    @Override
    protected ViewHolder createHolder(int type) {
        return new ThrApplyInvoiceHolder(this);
    }

    /**
     * 添加一条运单
     *
     * @param waybillNo 运单编号
     */
    public void addWaybill(String waybillNo) {
        // Only the listener runs here, not notifyDataSetChanged, and it fires even when the number
        // was already in the set.
        selectedWaybillNos.add(waybillNo);
        notifyListener();
    }

    /**
     * 移除运单
     *
     * @param waybillNo 运单编号
     */
    public void removeWaybill(String waybillNo) {
        selectedWaybillNos.remove(waybillNo);
        notifyListener();
    }

    /**
     * Returns the live set, so changes made through it bypass the listener.
     */
    public HashSet<String> getSelectedWaybillNos() {
        return selectedWaybillNos;
    }

    /**
     * 已选中的运单编号，以逗号分隔
     */
    public String joinSelectedWaybillNos() {
        // Guards deleteCharAt below, which on an empty builder would get index -1.
        if (selectedWaybillNos.size() == 0) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String selectedWaybillNo : selectedWaybillNos) {
            builder.append(selectedWaybillNo);
            builder.append(",");
        }
        // Drops the trailing comma, e.g. {A, B} builds "A,B," and returns "A,B", in set order.
        builder.deleteCharAt(builder.length() - 1);
        return builder.toString();
    }

    /**
     * 全选
     */
    public void selectAll() {
        for (ThrInvoiceWaybillListBean.DataBean item : items) {
            selectedWaybillNos.add(item.waybill_no);
        }
        // Redraws all rows so each shows the new selection, then the listener runs.
        notifyDataSetChanged();
        notifyListener();
    }

    /**
     * 清空选中列表
     */
    public void clearSelection() {
        selectedWaybillNos.clear();
        notifyDataSetChanged();
        notifyListener();
    }

    /**
     * 是否全部勾选
     *
     * @return boolean
     */
    public boolean isAllSelected() {
        // Compares counts only: 3 items and 3 selected numbers gives true, and an empty list with
        // nothing selected also gives true.
        return items.size() == selectedWaybillNos.size();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onSelectionChanged();
        }
    }

    public interface SelectionListener {
        //选择改变回调
        void onSelectionChanged();
    }
}
