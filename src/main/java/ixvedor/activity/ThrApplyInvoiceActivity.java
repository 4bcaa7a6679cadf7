/*
 * Lists waybills page by page, lets the user select some, shows server-computed totals and passes
 * the selection on to the commit screen. loadData sets up the list and asks the presenter for page
 * 1. Results come back through onDataLoaded, which either replaces or extends the adapter's items.
 * Each change in the adapter's selection calls onSelectionChanged, which requests totals;
 * showSummary renders them and enables the next button. pageNo is shared by loadData, onRefresh
 * and onLoadMore.
 */
package ixvedor.activity;

import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.XListView;

import ixvedor.adapter.ThrApplyInvoiceAdapter;
import ixvedor.bean.ThrInvoiceWaybillListBean;
import ixvedor.bean.ThrTaxrateBean;
import ixvedor.presenter.ApplyInvoicePresenter;

/**
 * 申请代开发票
 */

public class ThrApplyInvoiceActivity extends LoadActivity
        implements XListView.XListViewListener, ThrApplyInvoiceAdapter.SelectionListener {

    /**
     * Created in createContentView2 with this activity passed in; loadData, the refresh handlers
     * and onSelectionChanged all call it.
     */
    private ApplyInvoicePresenter waybillPresenter;
    private ThrApplyInvoiceAdapter waybillAdapter;
    /**
     * Page last requested: loadData and onRefresh set it to 1, and onLoadMore adds 1 before each
     * request.
     */
    private int pageNo;

    @Bind(R.id.btn_show_my_waybill) Button mBtnShowMyWaybill;
    @Bind(R.id.rl_empty_container) RelativeLayout mRlEmptyContainer;
    @Bind(R.id.listview) XListView mListView;
    @Bind(R.id.tv_waybill_price) TextView mTvWaybillPrice;
    @Bind(R.id.tv_tax_price) TextView mTvTaxPrice;
    @Bind(R.id.cb_check_all) CheckBox mCbCheckAll;
    @Bind(R.id.btn_next) Button mBtnNext;
    @Bind(R.id.ll_list_container) LinearLayout mLlListContainer;

    @Override
    protected View createContentView2() {
        // Presenter and adapter are built here because loadData uses both and would fail on null
        // without them.
        waybillPresenter = new ApplyInvoicePresenter(this);
        waybillAdapter = new ThrApplyInvoiceAdapter(this);
        View view = LayoutInflater.from(this).inflate(R.layout.activity_thr_apply_invoice, null);
        return view;
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        pageNo = 1;
        // The background colour comes from a different package's R class than the rest of the
        // screen.
        mListView.setBackgroundResource(net.talsatix.service.R.color.colorBackGround);
        mListView.setXListViewListener(this);
        mListView.setAdapter(waybillAdapter);
        mListView.setPullRefreshEnable(true);
        mListView.setPullLoadEnable(true);
        waybillPresenter.loadWaybillList(pageNo);
        // Nothing is selected right after a load, so the summary starts at zero with next
        // disabled.
        resetSummary();
    }

    /**
     * Shows a count of 0 and both amounts as "0", and blocks moving on; used whenever the
     * selection is empty.
     */
    private void resetSummary() {
        setWaybillPrice(0, "0");
        setTaxPrice("0");
        mBtnNext.setEnabled(false);
    }

    /**
     * For the check-all box, a checked state means the click just checked it, so every item is
     * selected; otherwise the selection is cleared. Next passes the joined waybill numbers as
     * "select_waybill", which the commit screen reads.
     */
    @OnClick({R.id.cb_check_all, R.id.btn_show_my_waybill, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_check_all:
                if (mCbCheckAll.isChecked()) {
                    waybillAdapter.selectAll();
                }
                else {
                    waybillAdapter.clearSelection();
                }
                break;
            case R.id.btn_show_my_waybill:
                startActivity(new Intent(this, ThrMyWaybillActivity.class));
                break;
            case R.id.btn_next:
                Intent intent = new Intent(this, ThrApplyInvoiceCommitActivity.class);
                intent.putExtra("select_waybill", waybillAdapter.joinSelectedWaybillNos());
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onRestart() {
        // Returning to this screen reloads page 1 and recomputes the summary from the adapter's
        // current selection.
        super.onRestart();
        onRefresh();
        onSelectionChanged();
    }

    @Override
    public void onSelectionChanged() {
        // A non-empty selection asks the server for totals and shows a placeholder until
        // showSummary arrives. An empty selection drops a pending request and also unchecks the
        // check-all box.
        if (waybillAdapter.getSelectedWaybillNos().size() > 0) {
            mTvWaybillPrice.setText("计算中...");
            mTvTaxPrice.setText("计算中...");
            waybillPresenter.loadTaxRate(waybillAdapter.joinSelectedWaybillNos());
            // The box mirrors whether every item is selected, so deselecting one item unchecks it.
            mCbCheckAll.setChecked(waybillAdapter.isAllSelected());
        }
        else {
            waybillPresenter.cancelTaxRate();
            resetSummary();
            mCbCheckAll.setChecked(false);
        }
    }

    /**
     * rate.total is the waybill count, and the two amounts are strings in hundredths that
     * formatYuan converts. Next is enabled only when the count is above zero.
     */
    public void showSummary(ThrTaxrateBean rate) {
        setWaybillPrice(rate.total, formatYuan(rate.total_invoice_amount));
        setTaxPrice(formatYuan(rate.total_waybill_tax));
        mBtnNext.setEnabled(rate.total > 0);
    }

    private void setWaybillPrice(int num, String price) {
        // The string resource takes the count and the price, and Html.fromHtml renders any markup
        // the resource contains.
        String value = getString(R.string.thr_activity_app_invoice_tips_price, String.valueOf(num), price);
        mTvWaybillPrice.setText(Html.fromHtml(value));
    }

    private void setTaxPrice(String price) {
        String value = getString(R.string.thr_activity_app_invoice_tips_tax, price);
        mTvTaxPrice.setText(Html.fromHtml(value));
    }

    /**
     * Divides by 100 and keeps two decimals, rounding half up; for example "12345" becomes
     * "123.45" and "5" becomes "0.05". A non-numeric string throws NumberFormatException.
     */
    private String formatYuan(String amount) {
        return new BigDecimal(amount).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    /**
     * The empty container and the list container are toggled as a pair, so exactly one of them
     * shows.
     */
    private void showEmptyView() {
        mRlEmptyContainer.setVisibility(View.VISIBLE);
        mLlListContainer.setVisibility(View.GONE);
    }

    private void showListView() {
        mRlEmptyContainer.setVisibility(View.GONE);
        mLlListContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        waybillPresenter.loadWaybillList(pageNo);
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; onDataLoaded sees it only as a page that is not
        // the first.
        pageNo += 1;
        waybillPresenter.loadWaybillList(pageNo);
    }

    /**
     * Both loading indicators stop whichever gesture started them. The empty-or-list choice is
     * made only on the first page, so an empty later page leaves the list visible.
     */
    public void onDataLoaded(List<ThrInvoiceWaybillListBean.DataBean> beans, boolean isFirstPage) {
        setState(LoadState.SUCCESS);
        mListView.setRefreshTime(FormatUtils.currentTimeHourMinute());
        mListView.stopLoadMore();
        mListView.stopRefresh();
        if (isFirstPage) {
            if (beans.size() == 0) {
                showEmptyView();
            } else {
                showListView();
            }
            waybillAdapter.resetItems(beans);
        }
        else {
            waybillAdapter.appendPage(beans);
        }
        // A page with fewer than 20 items counts as the last one: 7 items disables pull-to-load,
        // while exactly 20 keeps it enabled.
        if (beans.size() < 20) {
            mListView.setPullLoadEnable(false);
        }
        else {
            mListView.setPullLoadEnable(true);
        }
    }

    @Override
    protected String onClearHistory() {
        return "申请代开发票";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
