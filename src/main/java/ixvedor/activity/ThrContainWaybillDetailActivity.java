/*
 * Shows the contained waybills as three tabs, each a ThrContainWaybillDetailFragment created with
 * its own status value. initViews builds the fragments, puts them in a ViewPager through
 * VPFragmentAdapter and links the TabLayout to that pager.
 */
package ixvedor.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;

import noship.adapter.VPFragmentAdapter;

import ixvedor.fragment.ThrContainWaybillDetailFragment;

/**
 * 所含运单详情页
 */

public class ThrContainWaybillDetailActivity extends BaseActivity {
    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_contain_waybill_detail, null);
    }

    @Override
    protected String onClearHistory() {
        return "所含运单详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        onSelectionChanged();
    }

    private void onSelectionChanged() {
        // With three pages, an offscreen limit of 3 keeps every tab's fragment alive once created,
        // so switching tabs does not rebuild them.
        mVpPager.setOffscreenPageLimit(3);
        String[] titles = {"全部", "通过", "不通过"};
        // recStatus is paired with titles by index, so both arrays must stay the same length. "全部"
        // gets -1, "通过" gets 2 and "不通过" gets 3.
        int[] recStatus = {-1,2,3};
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < titles.length; i++) {

            fragments.add(ThrContainWaybillDetailFragment.newInstance(recStatus[i]));
        }
        VPFragmentAdapter fragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        mVpPager.setAdapter(fragmentAdapter);

        mTlTab.setupWithViewPager(mVpPager);// 将ViewPager关联给TabLayout

        // setupWithViewPager rebuilds the tabs from the adapter, so the titles are set afterwards.
        // getTabAt relies on it having made one tab per fragment.
        for (int i = 0; i < titles.length; i++) {
            mTlTab.getTabAt(i).setText(titles[i]);
        }
    }
}
