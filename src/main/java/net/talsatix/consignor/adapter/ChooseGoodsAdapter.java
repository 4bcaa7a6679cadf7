/*
 * Builds goods-choice rows by giving each new ChooseGoodsActivityHolder the listener passed in at
 * construction. Selection checks and events from any row therefore reach the same
 * ChooseGoodsListener.
 */
package net.talsatix.consignor.adapter;

import net.talsatix.consignor.base.ViewHolder;
import net.talsatix.consignor.base.ViewHolderAdapter;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.holder.ChooseGoodsActivityHolder;

public class ChooseGoodsAdapter extends ViewHolderAdapter<GoodsListBean.DataBean> {

    /**
     * These are the callbacks the holders receive; when each one fires is decided inside
     * ChooseGoodsActivityHolder.
     */
    public interface ChooseGoodsListener {

        void onItemSelected(GoodsListBean.DataBean good);

        boolean canSelect(GoodsListBean.DataBean good);

        boolean canDeselect(GoodsListBean.DataBean good);

    }

    ChooseGoodsListener listener;

    public ChooseGoodsAdapter(ChooseGoodsListener listener) {
        super();
        this.listener = listener;
    }

    @Override
    protected ViewHolder createHolder(int position) {
        return new ChooseGoodsActivityHolder(listener);
    }


}
