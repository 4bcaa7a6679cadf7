/*
 * Shows a two-tab payment approval screen. The base activity's content hook inflates the layout,
 * and initViews then builds two PaymentFragment pages, created with 0 and 1, inside a pager. It
 * links the tab strip to that pager and labels the tabs from a fixed title array.
 */
package invoice.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.Bind;

import invoice.fragment.PaymentFragment;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;

import noship.adapter.VPFragmentAdapter;

public class PayManagerActivity extends BaseActivity{

    @Bind(R.id.tlTab)
    TabLayout mTlTab;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;

    private View contentView;

    @Override
    protected View createContentView() {
        // The layout is inflated with no parent, and the view is returned to the base activity.
        contentView = LayoutInflater.from(this).inflate(R.layout.activity_pay_manager, null);
        return contentView;
    }

    @Override
    protected void initViews() {
        onSelectionChanged();
    }

    @Override
    protected String onClearHistory() {
        return "付款审批";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    private void onSelectionChanged() {
        // A limit of 2 covers both pages, so neither fragment is destroyed when the user switches
        // tabs.
        mViewPager.setOffscreenPageLimit(2);
        String[] TITLES = new String[]{"待审核", "已审核"};
        List fragmentList = new ArrayList<>();
        fragmentList.add(PaymentFragment.newInstance(0));
        fragmentList.add(PaymentFragment.newInstance(1));


        VPFragmentAdapter vpFragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);  //数据适配器
        mViewPager.setAdapter(vpFragmentAdapter);
        // setupWithViewPager creates one tab per adapter page, so the titles can only be set after
        // this call.
        mTlTab.setupWithViewPager(mViewPager);
        //设置文字
        for (int i = 0; i < TITLES.length; i++) {
            // getTabAt(i) relies on the adapter having at least TITLES.length pages; both lists
            // here hold two entries.
            mTlTab.getTabAt(i).setText(TITLES[i]);
        }
    }
}
