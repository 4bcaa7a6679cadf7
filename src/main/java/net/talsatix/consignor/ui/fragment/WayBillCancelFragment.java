/*
 * Shows a paged, pull-to-refresh list of waybills with an empty view, loaded through an injected
 * WayBillCancelPresenter. createView binds the views, injects the presenter and sets up the list.
 * initData, pull-to-refresh and load-more each ask the presenter to load. Results come back
 * through showWayBills, which fills the adapter, decides whether another page may be requested and
 * stops the loading indicators. Tapping a row opens WaybillDetailActivity with that waybill's id.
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
import net.talsatix.consignor.injection.component.WayBillCancelFragmentComponent;
import net.talsatix.consignor.module.WayBillCancelFragmentFactory;
import net.talsatix.consignor.presenter.WayBillCancelPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.WaybillDetailActivity;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.EmptyView;
import net.talsatix.consignor.view.XListView;

/**
 * 已撤销
 */
public class WayBillCancelFragment extends LoadFragment implements AdapterView.OnItemClickListener, XListView.XListViewListener {
    @Bind(R.id.emptyView)
    EmptyView mEmptyView;
    @Bind(R.id.listview)
    XListView mListview;
    /**
     * Created in initListView and shared by the list view, showWayBills and onItemClick, so it is
     * null until createView runs.
     */
    private WayBillAdapter adapter;
    @Inject
    WayBillCancelPresenter presenter;

    @Override
    public View createView(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.fragment_waybill_cancel, null);
        // Views are bound before initListView, which uses mListview at once.
        ButterKnife.bind(this, rootView);
        // The presenter is set only here, so initData, onRefresh and onLoadMore rely on createView
        // having run first.
        WayBillCancelFragmentComponent.builder().module(new WayBillCancelFragmentFactory(this)).build().inject(this);
        initListView();
        return rootView;

    }

    @Override
    public void initData() {
        presenter.loadCancelledWayBills(true, false);
    }

    private void initListView() {
        adapter = new WayBillAdapter();
        mListview.setEmptyView(mEmptyView);
        mListview.setPullRefreshEnable(true);
        mListview.setPullLoadEnable(true);
        mListview.setXListViewListener(this);
        mListview.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        presenter.loadCancelledWayBills(false, true);
    }

    @Override
    public void onLoadMore() {
        presenter.loadCancelledWayBills(false, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // List positions sit one above adapter indexes. With 5 items, position 1 opens item 0 and
        // position 5 opens item 4, while positions 0 and 6 are ignored.
        if (position < 1 || position > adapter.getCount()) return;
        Intent intent = new Intent(getActivity(), WaybillDetailActivity.class);
        intent.putExtra("waybill_id", adapter.getItem(position - 1).getWaybill_id());
        startActivity(intent);
    }

    /**
     * A refresh clears the adapter before appending, so the new page replaces the old rows. Any
     * other call adds the page to the end. A page of 15 items turns load-more off, but exactly 20
     * leaves it on.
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
        // Both indicators are stopped because this one method answers refresh and load-more alike.
        stopRefresh();
        setState(LoadState.SUCCESS);
    }

    public void stopRefresh() {
        mListview.stopLoadMore();
        mListview.stopRefresh();
    }

    /**
     * Turns load-more back on after showWayBills has switched it off for a short page.
     */
    public void enableLoadMore() {
        mListview.setPullLoadEnable(true);
    }

}
