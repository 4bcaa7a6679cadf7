/*
 * Shows one waybill in two swipeable pages, basic info and contract info, both built for the id
 * from the intent; initViews reads the id and then builds the pager and its tab strip.
 */
package nocar.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.CallActivity;

import nocar.fragment.WaybillBaseInfoFragment;
import nocar.fragment.WaybillContractInfoFragment;

import noship.adapter.VPFragmentAdapter;

public class NoCarWaybillDetailActivity extends CallActivity {
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    private int waybillId;

    @Override protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_noship_waybill_detail, null);
    }

    @Override protected void initViews() {
        // A missing extra gives 0, which both fragments receive.
        waybillId =getIntent().getIntExtra("waybill_id", 0);
        initTabs();
    }

    /**
     * 初始化运单详情的标签页
     */
    private void initTabs() {
        // A limit of 2 keeps both pages alive while switching between them.
        mVpPager.setOffscreenPageLimit(2);
        String[] tabs = new String[]{"基本信息", "合同信息"};
        List fragments = new ArrayList<>();
        fragments.add(WaybillBaseInfoFragment.newInstance(waybillId));
        fragments.add(WaybillContractInfoFragment.newInstance(waybillId));

        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        mVpPager.setAdapter(adapter);
        mTlTab.setupWithViewPager(mVpPager);

        //setupWithViewPager之后才能设置标签文字
        for(int index = 0;index < tabs.length; index++){
            // Relies on the adapter producing exactly as many tabs as there are titles; both lists
            // have two entries.
            mTlTab.getTabAt(index).setText(tabs[index]);
        }
    }

    @Override public boolean isShowBack() {
        return true;
    }

    /**
     * Fragment state stays out of outState, so a recreated activity builds fresh fragments for
     * both pages.
     */
    @SuppressLint("MissingSuperCall")
    @Override protected void onSaveInstanceState(Bundle outState) {
        //不要调用super.onSaveInstanceState
    }

    @Override protected String onClearHistory() {
        return "运单信息";
    }

}
