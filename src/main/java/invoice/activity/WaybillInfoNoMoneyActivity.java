/*
 * Two-tab waybill screen. createContentView reads the "waybill_no" and "ship_id" extras and
 * inflates the layout, then initViews builds a base-info page from the waybill number and a ship
 * page from the ship ID, titling the tabs from a fixed array.
 */
package invoice.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import invoice.fragment.ShipInfoFragment;
import invoice.fragment.ThreeWaybillBaseInfoFragment;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.CallActivity;

import noship.adapter.VPFragmentAdapter;

/**
 * 运单信息：基本信息、船舶信息
 */
public class WaybillInfoNoMoneyActivity extends CallActivity {

    @Bind(R.id.tl_tab)
    TabLayout mTlTab;
    @Bind(R.id.vp_pager)
    ViewPager mVpPager;
    private String waybillNo;
    private String shipId;

    /**
     * Both extras are read before initViews runs, since the fragments are created from them.
     */
    @Override
    protected View createContentView() {
        waybillNo = getIntent().getStringExtra("waybill_no");
        shipId = getIntent().getStringExtra("ship_id");
        return LayoutInflater.from(this).inflate(R.layout.activity_invoice_waybill_detail, null);
    }

    @Override
    protected void initViews() {
        onSelectionChanged();
    }

    /**
     * With two pages, an offscreen limit of 2 keeps both alive. The tab titles are set after
     * setupWithViewPager, which creates one tab per page, so the two-entry array must match the
     * two fragments or getTabAt returns null.
     */
    private void onSelectionChanged() {
        mVpPager.setOffscreenPageLimit(2);
        String[] tabs = new String[]{
                "基本信息",
                "船舶信息",
        };
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ThreeWaybillBaseInfoFragment.newInstance(waybillNo));
        fragments.add(ShipInfoFragment.newInstance(shipId));
        VPFragmentAdapter adapter = new VPFragmentAdapter(getSupportFragmentManager(), fragments);
        mVpPager.setAdapter(adapter);
        mTlTab.setupWithViewPager(mVpPager);
        for (int i = 0; i < tabs.length; i++) {
            mTlTab.getTabAt(i).setText(tabs[i]);
        }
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
