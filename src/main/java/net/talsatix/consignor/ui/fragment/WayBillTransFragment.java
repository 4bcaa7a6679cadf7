/*
 * Shows a paged, pull-to-refresh list of waybills with an empty view, loaded through an injected
 * WayBillTransPresenter. It also reloads when an EventBus message of type 22 arrives. createView
 * binds the views, injects the presenter, registers with EventBus and sets up the list, and
 * onDestroy unregisters. initData, refresh and load-more ask the presenter for data, which returns
 * through showWayBills to fill the adapter and set load-more. Several methods tolerate a null
 * presenter or list view, so they can be called when the view is not bound.
 */
package net.talsatix.consignor.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.List;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.WayBillAdapter;
import net.talsatix.consignor.base.LoadFragment;
import net.talsatix.consignor.bean.WayBillBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.component.WayBillTransFragmentComponent;
import net.talsatix.consignor.module.WayBillTransFragmentFactory;
import net.talsatix.consignor.presenter.WayBillTransPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.WaybillDetailActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 物流运输订单
 */

public class WayBillTransFragment extends LoadFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener {

    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.listview)
    XListView mListview;
    /**
     * Built in initListView and used by the list view, showWayBills and onItemClick, so it is null
     * until createView runs.
     */
    private WayBillAdapter adapter;
    @Inject
    WayBillTransPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_waybill_trans, null);
        // Views must be bound before initListView, which calls into mListview right away.
        ButterKnife.bind(this, rootView);
        WayBillTransFragmentComponent.builder().module(new WayBillTransFragmentFactory(this)).build().inject(this);
        // The guard keeps a repeated createView from registering twice, which EventBus rejects by
        // throwing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initListView();
        return rootView;

    }

    @Override
    public void initData() {
        // Returns without loading while no presenter has been injected, for example when an event
        // or caller reaches initData before createView.
        if (presenter == null) return;
        presenter.loadWayBills(true, false);
    }

    private void initListView() {
        mListview.setEmptyView(mEmptyView);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        adapter = new WayBillAdapter();
        mListview.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.loadWayBills(false, true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadWayBills(false, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions are one above adapter indexes. With 4 items, position 1 opens item 0 and
        // position 4 opens item 3, while positions 0 and 5 are ignored.
        if (position < 1 || position > adapter.getCount()) return;
        Intent intent = new Intent(getActivity(), WaybillDetailActivity.class);
        intent.putExtra("waybill_id", adapter.getItem(position - 1).getWaybill_id());
        startActivity(intent);
    }

    /**
     * A refresh clears the adapter so the page replaces the rows; otherwise the page is appended.
     * A page of fewer than 20 items, such as 8, disables load-more, and a full 20 keeps it on.
     */
    public void showWayBills(boolean refresh, List<WayBillBean.DataBean> listData) {
        if (refresh) {
            // 当加载数据时,清空列表
            adapter.clearItems();
            mListview.setRefreshTime(FormatUtils.currentTimeHourMinute());
        }
        //如果数据不足size,设置上拉加载更多按钮不可用
        if (listData.size() < 20) {
            mListview.setPullLoadEnable(false);
        } else {
            mListview.setPullLoadEnable(true);
        }
        adapter.appendPage(listData);
        if (adapter.getCount() == 0) {
            //如果无数据,防止关闭上拉加载更多功能后,点击最下面的控件,会出现点击事件
            mListview.setOnItemClickListener(null);
        } else {
            mListview.setOnItemClickListener(this);
        }
        // Refresh and load-more results both end here, so both indicators are stopped.
        stopRefresh();
        setState(LoadState.SUCCESS);
    }

    public void stopRefresh() {
        // Skips the call when the views are not bound, so presenter callbacks that arrive without
        // a view do not fail.
        if (mListview == null) return;
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventBusMsgEntity event) {
        switch (event.getMsgType()) {
            // Type 22 reloads the first page through initData; every other type is ignored.
            case 22:
                initData();
                break;

            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in createView, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    public void enableLoadMore() {
        // The null check lets this run safely when no view is bound, turning load-more back on
        // only when the list exists.
        if (mListview != null) {
            mListview.setPullLoadEnable(true);
        }
    }
}
