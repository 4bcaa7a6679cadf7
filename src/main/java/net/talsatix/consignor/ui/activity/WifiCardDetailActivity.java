/*
 * Shows plan details for one card whose ICCID comes from the intent "ICCID" extra. onClearHistory
 * stores the ICCID and createContentView hands it to the pager along with the presenter, so the
 * pager receives it only when onClearHistory runs first. showPackageDetails forwards results to
 * the pager.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;

import java.util.List;

import net.talsatix.consignor.adapter.WifiPkgDetailPager;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.WifiPkgDetailBean;
import net.talsatix.consignor.presenter.WifiCardDetailPresenter;
import net.talsatix.consignor.utils.FormatUtils;

public class WifiCardDetailActivity extends BaseActivity {

    private WifiCardDetailPresenter presenter;
    private WifiPkgDetailPager pkgDetailPager;
    private String iccid;

    @Override
    protected String onClearHistory() {
        iccid = getIntent().getStringExtra("ICCID");
        return FormatUtils.groupWithSpaces(iccid);
    }

    @Override
    protected View createContentView() {
        presenter = new WifiCardDetailPresenter(this);
        pkgDetailPager = new WifiPkgDetailPager(this, iccid, presenter);
        return pkgDetailPager;
    }

    @Override
    protected void initViews() {

    }

    /**
     * Passes the list and overflow flag to the pager unchanged.
     */
    public void showPackageDetails(List<WifiPkgDetailBean.DataBean> dataBeans, boolean isOverflow) {
        pkgDetailPager.showPkgDetails(dataBeans, isOverflow);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
