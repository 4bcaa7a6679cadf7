/*
 * List adapter for choosing a carrier that tracks one selected row, handing itself to each holder.
 * Both clearData and replaceItems reset the selection to -1 so an old index does not carry over to
 * new data.
 */
package nocar.adapter;

import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import net.talsatix.consignor.utils.KeyboardUtils;

import nocar.bean.NoCarGetShipCarrierBean;
import nocar.holder.AppointCarrierHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;

public class AppointCarrierAdapter extends BinderListAdapter<NoCarGetShipCarrierBean.DataBean> implements AdapterView.OnItemClickListener {
    /**
     * 用于记录当前选中的item position
     */
    private int selectedPosition = -1;

    @Override
    protected ItemBinder createHolder(int viewType) {
        return new AppointCarrierHolder(this);
    }

    /**
     * 清除所有数据
     */
    public void clearData(){
        selectedPosition = -1;
        items.clear();
        notifyDataSetChanged();
    }

    @Override
    public void replaceItems(List<? extends NoCarGetShipCarrierBean.DataBean> items) {
        /*每一次都重置selectedPosition*/
        selectedPosition = -1;
        super.replaceItems(items);
    }

    /**
     * @param position 等于索引（index）+ 1（headerView）
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has a header row, so the click position is shifted down by one; tapping the
        // header gives -1, which clears the selection.
        selectPosition(position - 1, view);
    }

    public void selectPosition(int selectedPosition, View view) {
        this.selectedPosition = selectedPosition;

        // Clearing the selection leaves the keyboard as it is.
        if (selectedPosition != -1) {
            KeyboardUtils.hideKeyboard(view);
        }

        notifyDataSetChanged(); //刷新数据
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public NoCarGetShipCarrierBean.DataBean getSelectedItem(){
        // Returns null with no selection; otherwise the stored index must still be within items.
        if (selectedPosition != -1){
            return items.get(selectedPosition);
        }

        return null;
    }
}
