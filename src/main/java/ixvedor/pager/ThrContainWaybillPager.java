/*
 * Lists the waybills shown on one detail view, loading them through the presenter with the type
 * and state2 values given at construction. loadData asks for page 1 and loadPage asks for the
 * requested page, both with the same two filters.
 */
package ixvedor.pager;

import android.content.Context;

import invoice.base.BaseListPager;

import net.talsatix.consignor.base.ArrayPagingAdapter;

import ixvedor.adapter.ThrWaybillAdapter;
import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.presenter.ContainWaybillDetailPresenter;

public class ThrContainWaybillPager extends BaseListPager<ThrMyWaybillBean.DataBean,ContainWaybillDetailPresenter> {

    private int type;
    private int state2;

    public ThrContainWaybillPager(Context context, ContainWaybillDetailPresenter presenter, int type, int state2){
        super(context,presenter);
        this.type = type;
        this.state2 = state2;
        // listView is a field of the base class, so it can only be used after super; this call
        // turns off the pull gesture that loads further pages.
        listView.setPullLoadEnable(false);
    }

    @Override
    protected ArrayPagingAdapter<ThrMyWaybillBean.DataBean> getListAdapter() {
        return new ThrWaybillAdapter();
    }

    @Override
    public void loadData(ContainWaybillDetailPresenter presenter) {
        presenter.loadWaybills(type,state2,1);
    }

    @Override
    public void loadPage(ContainWaybillDetailPresenter presenter, int nextPage) {
        presenter.loadWaybills(type,state2,nextPage);
    }
}
