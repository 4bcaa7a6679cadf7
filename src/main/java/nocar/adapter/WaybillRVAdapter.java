/*
 * Recycler adapter for the waybill list: each holder gets a freshly inflated waybill item view and
 * the owning fragment.
 */
package nocar.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.R;

import nocar.bean.NoCarWaybillBean;
import nocar.fragment.MyWaybillFragment;
import nocar.holder.WaybillHolder;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

public class WaybillRVAdapter extends CommRVAdapter<NoCarWaybillBean.DataBean> {
    MyWaybillFragment fragment;

    public WaybillRVAdapter(MyWaybillFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        // The view is inflated against the parent for its layout params but not attached; the
        // RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_noship_my_waybill, parent, false);
        return new WaybillHolder(inflate, fragment);
    }
}
