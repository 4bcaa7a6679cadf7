/*
 * Lists the user's waybills for one status, loading pages through the presenter with that status
 * and two flags derived from it. setStatus sets the filter, and loadData and loadPage send page 1
 * or the requested page with the current values.
 */
package ixvedor.pager;

import android.content.Context;

import invoice.base.BaseListPager;

import net.talsatix.consignor.base.ArrayPagingAdapter;

import ixvedor.adapter.ThrWaybillAdapter;
import ixvedor.bean.ThrMyWaybillBean;
import ixvedor.presenter.MyWaybillPresenter;

public class ThrMyWaybillFragmentPager extends BaseListPager<ThrMyWaybillBean.DataBean,MyWaybillPresenter> {

    /**
     * All three fields default to 0 until setStatus is called, so a load before that sends status
     * 0 with both flags at 0.
     */
    private int status;
    private int unassignedFlag;
    private int finishedFlag;

    public ThrMyWaybillFragmentPager(Context context, MyWaybillPresenter presenter){
        super(context,presenter);
    }

    @Override
    protected ArrayPagingAdapter<ThrMyWaybillBean.DataBean> getListAdapter() {
        return new ThrWaybillAdapter();
    }

    @Override
    public void loadData(MyWaybillPresenter presenter) {
        presenter.loadMyWaybills(1,status,unassignedFlag,finishedFlag);
    }

    @Override
    public void loadPage(MyWaybillPresenter presenter, int nextPage) {
        presenter.loadMyWaybills(nextPage,status,unassignedFlag,finishedFlag);
    }



    /**
     * Status 0 sets unassignedFlag to 1 and status 100 sets finishedFlag to 1; neither is ever
     * cleared, so setStatus(0) followed by setStatus(100) leaves both flags at 1.
     */
    public void setStatus(int status) {
        this.status = status;
        if(this.status == 0){
            this.unassignedFlag = 1;
        }
        if(this.status == 100){
            this.finishedFlag = 1;
        }
    }
}
