/*
 * Hosts two tabbed fragment pages, waybills awaiting invoicing and invoice applications, above a
 * tip banner. The banner shows only while AppContext reports no tax-owner match. The banner's
 * solve button and the header's right text both open ThreeWaybillCompleteInfoActivity. The banner
 * is checked again in onRestart, so completing the information there hides the tip on return.
 * createContentView must run before initViews, because the banner view is looked up there.
 */
package invoice.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.fragment.InvoiceListFragment;
import invoice.fragment.WaitInvoiceFragment;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;

import noship.adapter.VPFragmentAdapter;

/**
 * 发票管理界面
 */
public class InvoiceManagerActivity extends BaseActivity {


    @Bind(R.id.tv_message)
    TextView mTvMessage;
    @Bind(R.id.tv_btn_solve)
    TextView mTvBtnSolve;
    @Bind(R.id.tlTab)
    TabLayout mTlTab;
    @Bind(R.id.viewPager)
    ViewPager mViewPager;
    /**
     * Found by hand in createContentView rather than bound by annotation, so it can be null before
     * that runs.
     */
    private LinearLayout tipsLayout;
    private View rootView;
    private InvoiceListFragment invoiceListFragment;

    @Override
    protected View createContentView() {
        rootView = LayoutInflater.from(this).inflate(R.layout.activity_invoice_manager, null);
        tipsLayout = (LinearLayout) rootView.findViewById(R.id.layout_tips);
        return rootView;
    }


    @Override
    protected void initViews() {
        updateTipsVisibility();
        initViewPager();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        updateTipsVisibility();
    }

    private void initViewPager() {
        // With only two pages, a limit of 2 keeps both fragments alive while switching tabs
        // instead of recreating them.
        mViewPager.setOffscreenPageLimit(2);
        String[] titles = new String[]{"待开票运单", "开票申请单"};

        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(new WaitInvoiceFragment());
        invoiceListFragment = new InvoiceListFragment();
        fragmentList.add(invoiceListFragment);
        VPFragmentAdapter fragmentAdapter = new VPFragmentAdapter(getSupportFragmentManager(), fragmentList);
        mViewPager.setAdapter(fragmentAdapter);
        mTlTab.setupWithViewPager(mViewPager);
        // setupWithViewPager builds the tabs from the adapter, and titles are then applied by
        // index. getTabAt(i) is non-null only while the adapter has at least as many pages as
        // titles, which holds here with two of each.
        for (int i = 0; i < titles.length; i++) {
            mTlTab.getTabAt(i).setText(titles[i]);
        }
    }

    private void updateTipsVisibility() {
        // Skipped until createContentView has found the banner.
        if (tipsLayout != null) {
            if (AppContext.getInstance().isMatchTaxowner()) {
                tipsLayout.setVisibility(View.GONE);
            } else {
                tipsLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The header's right button leads to the same screen as the banner's solve button.
     */
    @Override
    public void onRightTextClick() {
        openCompleteInfo();
    }

    @OnClick(R.id.tv_btn_solve)
    public void onViewClicked() {
        openCompleteInfo();
    }

    private void openCompleteInfo() {
        Intent intent = new Intent(this, ThreeWaybillCompleteInfoActivity.class);
        startActivity(intent);
    }

    @Override
    public String getRightText() {
        return "开票信息";
    }

    @Override
    protected String onClearHistory() {
        return "发票管理";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
