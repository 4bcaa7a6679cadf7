/*
 * Shows the consumption records in a NoScrollViewPager that holds one page, a WifiOrderRecordPager
 * backed by WifiRecordPresenter. Results arrive through showRecords and are passed to that page. A
 * true flag extra marks arrival from the order success dialog, and in that case leaving by back or
 * exitPage also starts WifiShowActivity.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.ViewPagerAdapter;
import net.talsatix.consignor.adapter.WifiOrderRecordPager;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.WifiOrderListBean;
import net.talsatix.consignor.presenter.WifiRecordPresenter;
import net.talsatix.consignor.view.LoadingPager;
import net.talsatix.consignor.view.NoScrollViewPager;

/** wifi消费记录页面
 */
public class WifiRecordActivity extends BaseActivity {
    /**
     * Holds the single record page; the list is there because ViewPagerAdapter takes a list of
     * pages.
     */
    private ArrayList<LoadingPager> pages;
    @Bind(R.id.nvp_records)
    NoScrollViewPager mViewPager;
    private WifiRecordPresenter presenter;
    private boolean fromOrder;//是否从订购成功的窗口跳过来
    private WifiOrderRecordPager recordPager;

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_wifi_record, null);
        ButterKnife.bind(view);
        return view;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "消费记录";
    }

    @Override
    protected void initViews() {
        // Defaults to false, so opening the page without the extra never redirects on exit.
        fromOrder = getIntent().getBooleanExtra("flag", false);
        presenter = new WifiRecordPresenter(this);
        pages = new ArrayList<>();
        recordPager = new WifiOrderRecordPager(this, presenter);
        pages.add(recordPager);
        //set viewpager
        mViewPager.setAdapter(new ViewPagerAdapter(pages));

    }
    /**
     * Forwards the presenter's result to the record page unchanged, including the isMore flag.
     */
    public void showRecords(List<WifiOrderListBean.DataBean> list, boolean isMore) {
        recordPager.showOrders(list, isMore);
    }

    @Override
    public void exitPage() {
        super.exitPage();
        onSelectionChanged();
    }

    @Override
    public void onBackPressed() {
        // The parent handles the back press first, and the redirect check runs after it.
        super.onBackPressed();
        onSelectionChanged();
    }

    /**
     * Starts WifiShowActivity only when fromOrder is true; otherwise leaving just returns to
     * whatever page was below.
     */
    private void onSelectionChanged() {
        //如果是从订购完成，直接返回的话去wifi汇总的页面,非订购完成，直接回到上一个页面
        if (fromOrder) {
            startActivity(new Intent(this, WifiShowActivity.class));
        }
    }
}
