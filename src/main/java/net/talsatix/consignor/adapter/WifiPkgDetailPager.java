/*
 * Lists the packages of one WiFi card, identified by iccid, in an XListView taken from an inflated
 * layout and shown inside a LoadingPager. The constructor requests page 1 from the presenter.
 * Pull-to-refresh and retry restart at page 1, while load-more requests the next page.
 * showPkgDetails turns each package bean into a two-line WifiTextBean and either resets or extends
 * the adapter rows.
 */
package net.talsatix.consignor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.bean.WifiPkgDetailBean;
import net.talsatix.consignor.bean.WifiTextBean;
import net.talsatix.consignor.presenter.WifiCardDetailPresenter;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.XListView;

/**
 * Description: 套餐详细信息列表
 */
public class WifiPkgDetailPager extends LoadingPager{
    private final String iccid;
    private final WifiCardDetailPresenter presenter;
    private final XListView listView;
    private final WifiPkgDetailAdapter pkgAdapter;

    private int pageIndex = 1;


    public WifiPkgDetailPager(Context context, String iccid, WifiCardDetailPresenter presenter) {
        super(context);
        this.iccid = iccid;
        this.presenter = presenter;
        // Only the list is looked up in this layout; the whole inflated view becomes the pager's
        // content.
        View itemView = LayoutInflater.from(context).inflate(R.layout.activity_wifi_card_detail, null);
        listView = ((XListView) itemView.findViewById(R.id.xl_card_detail_list));
        pkgAdapter = new WifiPkgDetailAdapter();
        listView.setAdapter(pkgAdapter);
        listView.setXListViewListener(new XListView.XListViewListener() {
            @Override
            public void onRefresh() {
                onRetry();
            }

            @Override
            public void onLoadMore() {
                // pageIndex is raised before the request, so the first load-more after page 1 asks
                // for page 2.
                WifiPkgDetailPager.this.presenter.loadCardPackages(WifiPkgDetailPager.this.iccid,++pageIndex);
            }
        });
        setContentView(itemView);
        presenter.loadCardPackages(iccid,pageIndex);
    }

    public void showPkgDetails(List<WifiPkgDetailBean.DataBean> details, boolean isRefresh){
        setState(3);
        List<WifiTextBean> list = new ArrayList<>();
        for (WifiPkgDetailBean.DataBean bean : details) {
            WifiTextBean txtBean = new WifiTextBean();
            // pkg_type 200 rows show only an end date on the second line. Every other type shows a
            // start-to-end range, with the two formatted days joined by 至.
            if(bean.pkg_type==200) {
                txtBean.mainText = "加油包：" + bean.pkg_name;
                txtBean.subText = "有效期至" + FormatUtils.formatDay(bean.end_time);
            }else{
                txtBean.mainText = "月套餐：" + bean.pkg_name;
                txtBean.subText = String.format("%1$s至%2$s",FormatUtils.formatDay(bean.start_time),FormatUtils.formatDay(bean.end_time));
            }
            list.add(txtBean);
        }

        // Fewer than 20 packages means there is no further page, so load-more is turned off.
        if(details.size()<20)
            listView.setPullLoadEnable(false);
        else
            listView.setPullLoadEnable(true);

        stopListLoading();

        if(isRefresh){
            listView.setRefreshTime(FormatUtils.currentTimeHourMinute());
            // An empty refresh switches the pager to state 0, and the adapter is still reset with
            // the empty list.
            if(details.size()==0)
                setState(0);
            pkgAdapter.resetItems(list);
        }else{
            pkgAdapter.appendPage(list);
        }
    }

    public void stopListLoading(){
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    @Override
    protected void onRetry() {
        pageIndex = 1;
        presenter.loadCardPackages(iccid,pageIndex);
    }
}
