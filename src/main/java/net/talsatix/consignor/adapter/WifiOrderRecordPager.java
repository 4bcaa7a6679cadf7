/*
 * Shows WiFi order records in a pull-to-refresh XListView inside a LoadingPager, requesting 20
 * records per page. The constructor loads page 1 through the presenter. showOrders takes each
 * returned page, sets the pager state, stops the list spinners, and either resets the adapter rows
 * on refresh or appends to them.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;

import java.util.List;

import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.presenter.WifiRecordPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.XListView;

/**
 * Description: 展示订单记录的页面
 */
public class WifiOrderRecordPager extends LoadingPager implements XListView.XListViewListener{
    private int pageIndex = 1;
    private final XListView listView;
    private final WifiOrderAdapter orderAdapter;
    private final WifiRecordPresenter orderPresenter;

    public WifiOrderRecordPager(Context context,WifiRecordPresenter presenter) {
        super(context);
        // The presenter must be assigned before the list is built, because the constructor ends by
        // calling onRetry, which uses it.
        this.orderPresenter = presenter;

        listView = new XListView(getContext());
        listView.setXListViewListener(this);
        //去掉分割线
        listView.setDivider(null);
        orderAdapter = new WifiOrderAdapter();
        listView.setAdapter(orderAdapter);

        //成功页面
        setContentView(listView);

        //回调数据加载
        onRetry();
    }

    /**
     * 展示订单列表
     * @param beens 数据列表
     * @param isRefresh 是否刷新
     */
    public void showOrders(List<WifiOrderListBean.DataBean> beens,boolean isRefresh){
        setState(3);

        listView.setRefreshTime(FormatUtils.currentTimeHourMinute());

        listView.stopLoadMore();
        listView.stopRefresh();
        if(isRefresh){
            //数据为空的时候展示空布局
            if(beens.size()==0){
                setState(0);
            }
            orderAdapter.resetItems(beens);
        }else {
            orderAdapter.appendPage(beens);
        }

        // A page shorter than 20 records counts as the last one. For example, 7 records turn
        // load-more off and 20 records keep it on.
        if(beens.size()<20)
            listView.setPullLoadEnable(false);
        else
            listView.setPullLoadEnable(true);
    }

    @Override
    protected void onRetry() {
        listView.setPullRefreshEnable(true);
        listView.setPullLoadEnable(true);
        // Retry and pull-to-refresh both restart from page 1 and switch both pull directions back
        // on.
        pageIndex = 1;
        orderPresenter.loadOrderRecords(pageIndex, 20);
    }

    @Override
    public void onRefresh() {//刷新
        onRetry();
    }

    @Override
    public void onLoadMore() {//加载更多
        // pageIndex is pre-incremented, so after page 1 the first load-more requests page 2.
        orderPresenter.loadOrderRecords(++pageIndex, 20);
    }
}
