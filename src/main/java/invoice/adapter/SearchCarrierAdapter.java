/*
 * Lists the vehicles of one carrier search result and tracks which one the user picked. setCarrier
 * keeps the whole result and swaps in its vehicles, and that always clears the selection. A list
 * click checks the carrier's and the vehicle's expiry notes and asks for confirmation in a dialog
 * before recording the pick, which getSelectedVehicle reads back. Every row binder gets this
 * adapter so it can show the current selection.
 */
package invoice.adapter;

import android.view.View;
import android.widget.AdapterView;

import invoice.bean.InvoiceSearchCarrierBean;
import invoice.holder.SearchCarrierHolder;

import java.util.List;

import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

/**
 * 搜索承运人 适配器
 */

public class SearchCarrierAdapter extends BinderListAdapter<InvoiceSearchCarrierBean.DataBean.VehiclesBean> implements AdapterView.OnItemClickListener {

    private InvoiceSearchCarrierBean.DataBean searchResult;
    /**
     * -1 means nothing is selected; any other value is an index into items, not a list position.
     */
    private int selectedPosition = -1;

    @Override
    protected ItemBinder createHolder(int position) {
        return new SearchCarrierHolder(this);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * A null response throws here. The response's vehicles become the rows, and the selection
     * resets through replaceItems.
     */
    public void setCarrier(InvoiceSearchCarrierBean.DataBean response) {
        this.searchResult = response;
        replaceItems(response.vehicles);
    }


    @Override
    public void replaceItems(List<? extends InvoiceSearchCarrierBean.DataBean.VehiclesBean> items) {
        selectedPosition = -1;
        super.replaceItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, final View view, final int position, long id) {
        // List positions are one ahead of item indexes, and position 0 is never a row, so valid
        // rows are 1..items.size(). For 3 vehicles, positions 1–3 map to items 0–2.
        if (position < 1 || position > items.size()) return;
        InvoiceSearchCarrierBean.DataBean.CarrierBean data = this.searchResult.carrier;

        // A carrier-level note wins: its dialog is shown and the vehicle's own note is not
        // checked. The selection changes only on confirm, and cancel leaves it as it was.
        if (!FormatUtils.isBlank(data.idexpire_desc)) {
            new SelectDialog(adapterView.getContext(), "提示", data.idexpire_desc, "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    setSelectedPosition(position - 1, view);
                }
            });
            return;
        }

        InvoiceSearchCarrierBean.DataBean.VehiclesBean bean = items.get(position - 1);
        if (!FormatUtils.isBlank(bean.expire_desc)) {
            new SelectDialog(adapterView.getContext(), "提示", bean.expire_desc, "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    setSelectedPosition(position - 1, view);
                }
            });
            return;
        }

        setSelectedPosition(position - 1, view);
    }

    /**
     * Any value other than -1 hides the keyboard. The list then redraws so rows can show the new
     * selection.
     */
    public void setSelectedPosition(int position, View view) {
        selectedPosition = position;

        /*输入法消失*/
        if (selectedPosition != -1) {
            KeyboardUtils.hideKeyboard(view);
        }

        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public InvoiceSearchCarrierBean.DataBean.VehiclesBean getSelectedVehicle() {
        if (selectedPosition != -1) {
            return items.get(selectedPosition);
        }
        return null;
    }
}
