/*
 * Recycler adapter for waybills that picks the row holder from each item's platform_pay_flag and
 * can swap in one page of results in place. Both holder kinds share one layout and receive the
 * owning fragment.
 */
package invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import invoice.bean.ThreeWaybillBean;
import invoice.fragment.ThreeMyWaybillFragment;
import invoice.holder.ThreeMoneyWaybillHolder;
import invoice.holder.ThreeNoMoneyWaybillHolder;

import java.util.List;

import net.talsatix.consignor.R;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

/**
 * 运单列表Adapter
 */

public class ThreeWaybillRVAdapter extends CommRVAdapter<ThreeWaybillBean.DataBean> {

    ThreeMyWaybillFragment fragment;

    public ThreeWaybillRVAdapter(ThreeMyWaybillFragment threeMyWaybillFragment) {
        this.fragment=threeMyWaybillFragment;
    }


    /**
     * Pages are taken to be 20 items. Everything from index (pageNo - 1) * 20 onward is dropped,
     * then the new items are appended. For example, pageNo 2 with 45 items held removes indexes
     * 20–44 and adds the new page; a null or empty page leaves the list untouched.
     */
    public void replacePage(List<ThreeWaybillBean.DataBean> items, int pageNo) {
        if (items == null || items.size() == 0) {
            return;
        }

        int startIndex = (pageNo - 1) * 20;
        for (int i = this.items.size() - 1; i >= startIndex; i--) {
            if (i >= 0) {
                this.items.remove(i);
            }
        }
        this.addItems(items);
    }

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_three_noship_my_waybill, parent, false);
        // A flag value of 1 gets the money holder; any other value gets the no-money holder.
        if (viewType==1){
            return new ThreeMoneyWaybillHolder(view,fragment);
        }else{
            return new ThreeNoMoneyWaybillHolder(view,fragment);
        }
    }

    /**
     * 返回对象的item类型
     */
    @Override
    public int getItemViewType(int position) {
        return items.get(position).platform_pay_flag;
    }

    @Override
    public long getItemId(int position) {
        return items.get(position).waybill_no.hashCode();
    }
}
