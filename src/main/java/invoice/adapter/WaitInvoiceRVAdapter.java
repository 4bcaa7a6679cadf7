/*
 * Recycler adapter for waybills waiting to be invoiced, with multi-select keyed by waybill number
 * rather than by position. Row holders get this adapter and call addChecked, removeChecked and
 * isChecked. Checking or unchecking a row, and adding or replacing rows, reports to the listener
 * whether every row is checked, which is decided by comparing counts. getCheckedWaybillNos joins
 * the selection into one string.
 */
package invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import invoice.bean.WaitInvoiceWaybillBean;
import invoice.holder.WaitInvoiceHolder;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.Logger;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

/**
 * 待开单列表Adapter
 */

public class WaitInvoiceRVAdapter extends CommRVAdapter<WaitInvoiceWaybillBean.DataBean> {

    /**
     * Selected waybill numbers, in the order they were checked; addChecked keeps them unique.
     */
    private List<String> checkedWaybillNos = new ArrayList<>();

    private final CheckedAllListener listener;


    public interface CheckedAllListener {
        void onCheckedAllChanged(boolean checkAll);
    }

    public WaitInvoiceRVAdapter(CheckedAllListener listener) {
        this.listener = listener;
    }

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_wait_invoice_waybill, parent, false);
        return new WaitInvoiceHolder(view, this);
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).waybill_no.hashCode();
    }

    public void addChecked(String waybillNo) {
        if (!checkedWaybillNos.contains(waybillNo)) {
            checkedWaybillNos.add(waybillNo);
        }
        if (listener != null) {
            // All-checked is only a size comparison, so with 0 items and 0 checked it reports
            // true.
            listener.onCheckedAllChanged(items.size() == checkedWaybillNos.size());
        }
    }

    public void removeChecked(String waybillNo) {
        checkedWaybillNos.remove(waybillNo);
        if (listener != null) {
            listener.onCheckedAllChanged(items.size() == checkedWaybillNos.size());
        }
    }

    /**
     * Acts as a toggle: if any row is unchecked it selects every row, otherwise it clears the
     * selection. All rows redraw, but the listener is not told.
     */
    public void checkAll() {
        Logger.log(" checked /all : " + checkedWaybillNos.size() + "/" + items.size());
        if (checkedWaybillNos.size() < items.size()) {
            checkedWaybillNos.clear();
            for (WaitInvoiceWaybillBean.DataBean bean : items) {
                checkedWaybillNos.add(bean.waybill_no);
            }
        }else {
            checkedWaybillNos.clear();
        }

        notifyDataSetChanged();
    }

    /**
     * 获取被选中的运单号列表，以逗号分隔
     *
     * @return String
     */
    public String getCheckedWaybillNos() {
        if (checkedWaybillNos.size() == 0) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String no : checkedWaybillNos) {
            sb.append(no).append(",");
        }
        // Drops the trailing comma, so checked A and B give "A,B".
        sb.delete(sb.length() - 1, sb.length());

        return sb.toString();
    }

    public int getCheckedCount() {
        return checkedWaybillNos.size();
    }

    public boolean isChecked(String waybillNo) {
        return checkedWaybillNos.contains(waybillNo);
    }


    @Override
    public void addItems(List<WaitInvoiceWaybillBean.DataBean> items) {
        super.addItems(items);
        if (listener != null) {
            // Appending rows keeps the existing checks, so adding a page after checking everything
            // reports false.
            listener.onCheckedAllChanged(this.items.size() == checkedWaybillNos.size());
        }
    }

    @Override
    public void replaceItems(List<WaitInvoiceWaybillBean.DataBean> items) {
        super.replaceItems(items);
        // Replacing rows clears the selection, so the listener then gets true only when the new
        // list is empty.
        checkedWaybillNos.clear();
        if (listener != null) {
            listener.onCheckedAllChanged(this.items.size() == checkedWaybillNos.size());
        }
    }
}
