/*
 * Supplies RecyclerView rows for the home invoice list, inflating one layout per row and wrapping
 * it in a ThrHomeHolder.
 */
package ixvedor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.R;

import noship.base.CommRVAdapter;
import noship.base.CommRVHolder;

import ixvedor.bean.ThrHomeBean;
import ixvedor.holder.ThrHomeHolder;

public class ThrHomeAdapter extends CommRVAdapter<ThrHomeBean.DataBean>{

    @Override
    protected CommRVHolder onCreateHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row its layout params without attaching it.
        View view  = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thr_home,parent,false);
        return  new ThrHomeHolder(view);
    }
}
