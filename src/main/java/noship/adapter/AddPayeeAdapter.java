/*
 * Holds a list of payee records and tracks one selected row, with -1 meaning nothing is chosen.
 * Each row is drawn by an AddPayeeHolder that receives this adapter. A list click goes through
 * onItemClick to selectItem, which stores the index and redraws. getSelectedPayee then reads the
 * stored index back.
 */
package noship.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import net.talsatix.consignor.utils.KeyboardUtils;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.PayeeInfoBean;
import noship.holder.AddPayeeHolder;

public class AddPayeeAdapter extends BinderListAdapter<PayeeInfoBean> implements AdapterView.OnItemClickListener {
    private int selectedPosition;

    @Override
    protected ItemBinder createHolder(int type) {
        return new AddPayeeHolder(this);
    }

    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<? extends PayeeInfoBean> items) {
        // New data always starts with the first item selected, not with no selection.
        selectedPosition = 0;
        super.replaceItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions run one ahead of item indices, so list position 1 maps to item 0.
        int p = position - 1;
        selectItem(p, view);
    }

    public void selectItem(int position, View view) {
        selectedPosition = position;
        // The keyboard is hidden only for a real selection; -1 just clears the choice and redraws.
        if (position != -1)
            KeyboardUtils.hideKeyboard(view);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public PayeeInfoBean getSelectedPayee() {
        // With -1 there is nothing to look up, so null is returned instead of an item.
        if (selectedPosition != -1) {
            return items.get(selectedPosition);
        }else return null;
    }

}
