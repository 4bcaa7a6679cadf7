/*
 * Recycler adapter for cost detail rows: each row view is inflated from item_cost_detail without
 * attaching it to the parent, then wrapped in a CostDetailHolder, which does the binding.
 */
package invoice.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import invoice.bean.CostDetailBean;
import invoice.holder.CostDetailHolder;

import net.talsatix.consignor.R;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

/**
 * 明细记录列表Adapter
 */

public class CostDetailAdapter extends CommRVAdapter<CostDetailBean.DataBean> {

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cost_detail, parent, false);
        return new CostDetailHolder(view);
    }
}
