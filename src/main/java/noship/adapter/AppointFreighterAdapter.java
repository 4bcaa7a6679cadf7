/*
 * Lists carriers for assignment and tracks the chosen one, with -1 meaning none. A list click is
 * shifted back by one to an item index, and that carrier's card validity is checked for expiry
 * notices. When a notice exists, a SelectDialog shows it and the carrier is selected only on
 * confirm; otherwise it is selected at once. getSelectedCarrier returns the chosen item or null.
 */
package noship.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.GetShipCarrierBean;
import noship.holder.AppointFreighterHolder;

public class AppointFreighterAdapter extends BinderListAdapter<GetShipCarrierBean.DataBean> implements AdapterView.OnItemClickListener {

    private int selectedPosition;

    @Override
    protected ItemBinder createHolder(int type) {
        return new AppointFreighterHolder(this);
    }
    public void clearItems() {
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<? extends GetShipCarrierBean.DataBean> items) {
        // New data clears any selection, so no carrier is chosen until the user taps one.
        selectedPosition = -1;
        super.replaceItems(items);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List position 1 maps to item 0.
        int p = position - 1;
        GetShipCarrierBean.CardValidityBean validityBean = items.get(p).card_validity;
        // an expiry notice means the selection has to be confirmed first
        if (!FormatUtils.isBlank(validityBean.document_expire)) {
            new SelectDialog(parent.getContext(), "提示",
                    validityBean.document_expire, "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {

                    // Uses the same shifted index as p, but only once the user confirms.
                    selectItem(position - 1, view);
                }
            });
        }else if (!FormatUtils.isBlank(validityBean.ship_document_expire)) {
            new SelectDialog(parent.getContext(), "提示",
                    validityBean.ship_document_expire, "取消", "确定指派", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {

                    selectItem(position - 1, view);
                }
            });
        }
        else {
            selectItem(p, view);
        }
    }

    public void selectItem(int position, View view) {
        selectedPosition = position;
        // -1 leaves the keyboard alone; any real choice hides it, and both cases redraw.
        if (position != -1)
            KeyboardUtils.hideKeyboard(view);
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public GetShipCarrierBean.DataBean getSelectedCarrier() {
        if (selectedPosition != -1)
            return items.get(selectedPosition);
        else return null;
    }
}
