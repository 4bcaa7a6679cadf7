/*
 * Shows waybills in three tabbed pages, one ThrMyWaybillFragment per tab index 0 to 2, and opens
 * the new-waybill screen from a button. The fragment list is the shared state. Selecting a page,
 * or returning from a successful creation, refreshes the fragment at the pager's current item.
 */
package ixvedor.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;

import noship.adapter.VPFragmentAdapter;

import ixvedor.fragment.ThrMyWaybillFragment;

public class ThrMyWaybillActivity extends BaseActivity implements ViewPager.OnPageChangeListener {


    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    private List<ThrMyWaybillFragment> fragments;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_my_waybill, null);
    }

    @Override
    protected void initViews() {


        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // A limit of 3 covers every page here, so the pager keeps each tab's fragment alive once
        // it has been created.
        mVpPager.setOffscreenPageLimit(3);
        String[] tabs = new String[]{"全部", "待指定", "待申请"};
        fragments = new ArrayList<>();
        for (int i = 0; i < tabs.length; i++) {
            ThrMyWaybillFragment allWaybillFragment = ThrMyWaybillFragment.newInstance(i);
            fragments.add(allWaybillFragment);
        }
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        mVpPager.setAdapter(adapter);
        mTlTab.setupWithViewPager(mVpPager);
        // setupWithViewPager makes one tab per adapter page, and these titles replace them by
        // index, so the array and the fragment count must stay equal.
        for (int i = 0; i < tabs.length; i++) {
            TabLayout.Tab tabAt = mTlTab.getTabAt(i);
            tabAt.setText(tabs[i]);
        }

        // The listener is added after the adapter is set, so onPageSelected does not refresh the
        // first page shown at start.
        mVpPager.addOnPageChangeListener(this);
    }


    /**
     * Lets another caller relabel a tab; position must be between 0 and 2.
     */
    public void setTabTitle(int position,String title){
        TabLayout.Tab tabAt = mTlTab.getTabAt(position);
        tabAt.setText(title);
    }


    @Override
    protected String onClearHistory() {
        return "我的运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }


    @OnClick(R.id.btn_new)
    public void onViewClicked() {
        startActivityForResult(new Intent(this, ThrNewWaybillActivity.class), 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {

            // Only the visible tab reloads. The other two keep their data until they are selected,
            // and onPageSelected then refreshes them.
            fragments.get(mVpPager.getCurrentItem()).refreshData();

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        fragments.get(mVpPager.getCurrentItem()).refreshData();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
