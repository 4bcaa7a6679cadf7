/*
 * Shows one waybill's details as swipeable tabs, reading the waybill number from the launching
 * intent and passing it to every page fragment. initViews picks the tab set: when AppContext
 * reports isTypeTwoShipper the page gets two tabs without payment information, and otherwise it
 * gets three. Both builders fill a fragment list, give it to VPFragmentAdapter, link the TabLayout
 * to the pager and then set the titles.
 */
package noship.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.CallActivity;

import noship.adapter.VPFragmentAdapter;
import noship.fragment.WaybillBaseInfoFragment;
import noship.fragment.WaybillContractInfoFragment;
import noship.fragment.WaybillPayInfoFragment;

public class NoShipWaybillDetailActivity extends CallActivity {

    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;

    private String mWaybillNo;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(NoShipWaybillDetailActivity.this).inflate(R.layout.activity_noship_waybill_detail, null);
    }

    @Override
    protected void initViews() {
        // getStringExtra returns null when the "waybill_no" extra is absent, and that null is
        // handed to each fragment unchanged.
        mWaybillNo = getIntent().getStringExtra("waybill_no");

        //按货主类型选择标签页
        if(AppContext.getInstance().isTypeTwoShipper()){
            initReducedTabs();
        }else{
            onSelectionChanged();
        }
    }

    private void onSelectionChanged() {
        // The offscreen limits of 3 here and 2 below are more than the other tabs in each layout,
        // so every page stays alive while swiping.
        mVpPager.setOffscreenPageLimit(3);
        //创建适配所需的数据

        String[] strings = new String[]{"基本信息", "付款信息", "合同信息"};
        List<Fragment> list = new ArrayList<>();
        list.add(WaybillBaseInfoFragment.newInstance(mWaybillNo));
        list.add(WaybillPayInfoFragment.newInstance(mWaybillNo));
        list.add(WaybillContractInfoFragment.newInstance(mWaybillNo));

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        mVpPager.setAdapter(adapter);

        mTlTab.setupWithViewPager(mVpPager);

        // The titles array and the fragment list must have the same length and order, since
        // getTabAt(i) returns a tab only for pages the adapter reports.
        for (int i = 0; i < strings.length; i++) {
            mTlTab.getTabAt(i).setText(strings[i]);
        }

    }


    private void initReducedTabs() {
        mVpPager.setOffscreenPageLimit(2);
        //创建适配所需的数据

        String[] strings = new String[]{"基本信息", "合同信息"};
        List<Fragment> list = new ArrayList<>();
        list.add(WaybillBaseInfoFragment.newInstance(mWaybillNo));
        list.add(WaybillContractInfoFragment.newInstance(mWaybillNo));

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), list);
        mVpPager.setAdapter(adapter);

        mTlTab.setupWithViewPager(mVpPager);

        for (int i = 0; i < strings.length; i++) {
            mTlTab.getTabAt(i).setText(strings[i]);
        }

    }

    /**
     * Skipping super also leaves out the FragmentManager's saved fragments, so a recreated screen
     * gets its pages only from initViews and not from restored ones.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不调用super，不保存状态
    }



    @Override
    protected String onClearHistory() {
        return "运单信息";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
