/*
 * Confirms an invoice application for the waybills selected on the previous screen. loadData
 * requests tax rates for the joined waybill numbers. showSummary renders the per-rate list and
 * totals, stores the rate, and only then requests invoice heads. A receiver is filled in
 * automatically when exactly one head exists, and otherwise comes back from ThrInvoiceHeadActivity
 * through onActivityResult. submitInvoice needs both the stored rate and a receiver id; on
 * success, onInvoiceCreated opens the success screen and closes this one.
 */
package ixvedor.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.List;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.MeasureListView;

import noship.utils.FormParams;

import ixvedor.adapter.ThrTaxRateAdapter;
import ixvedor.bean.ThrInvoiceHeadBean;
import ixvedor.bean.ThrNewInvoiceBean;
import ixvedor.bean.ThrTaxrateBean;
import ixvedor.presenter.ApplyInvoiceCommitPresenter;

/**
 * 确定申请代开发票
 */

public class ThrApplyInvoiceCommitActivity extends LoadActivity {

    private ApplyInvoiceCommitPresenter presenter;
    private ThrTaxRateAdapter taxAdapter;

    /**
     * Stays null until showSummary runs; submitInvoice reads its amounts and count.
     */
    private ThrTaxrateBean taxRate;
    /**
     * The joined selection string, passed unchanged to both the tax-rate load and the commit.
     */
    private String waybillNos;
    /**
     * Zero means no receiver has been chosen; onActivityResult or onHeadsLoaded sets it.
     */
    private int taxownerId;

    @Bind(R.id.tv_tips) TextView mTvTips;
    @Bind(R.id.kvv_select_invoice_receiver) KeyValueView mKvvSelectInvoiceReceiver;
    @Bind(R.id.kvv_show_invoice_receive_address) KeyValueView mKvvShowInvoiceReceiveAddress;
    @Bind(R.id.kvv_show_invoice_receive_person) KeyValueView mKvvShowInvoiceReceivePerson;
    @Bind(R.id.kvv_show_invoice_receive_phone) KeyValueView mKvvShowInvoiceReceivePhone;
    @Bind(R.id.tv_price) TextView mTvPrice;
    @Bind(R.id.lv_tax_list) MeasureListView mLvTaxList;
    @Bind(R.id.tvTaxSum) TextView mTvTaxSum;
    @Bind(R.id.btn_commit) Button mBtnCommit;

    @Override
    protected View createContentView2() {
        Intent data = getIntent();
        // This is the extra that the list screen's next button fills with the joined waybill
        // numbers.
        waybillNos = data.getStringExtra("select_waybill");

        presenter = new ApplyInvoiceCommitPresenter(this);
        taxAdapter = new ThrTaxRateAdapter();

        View view = LayoutInflater.from(this).inflate(R.layout.activity_thr_apply_invoice_commit, null);
        return view;
    }

    @Override
    protected void loadData() {
        mLvTaxList.setMax(10.0F);
        mLvTaxList.setAdapter(taxAdapter);

        // The screen stays in LOADING until onHeadsLoaded sets SUCCESS or showLoadError sets
        // ERROR.
        setState(LoadState.LOADING);
        presenter.loadTaxRate(waybillNos);
    }

    /**
     * Invoice heads are requested only after the rates arrive, so a failed rate load never reaches
     * the receiver step.
     */
    public void showSummary(ThrTaxrateBean rate) {
        taxRate = rate;
        taxAdapter.resetItems(rate.total_tax_list);
        mTvPrice.setText("应缴税金(开票金额￥" + formatYuan(rate.total_invoice_amount) + ")");
        mTvTaxSum.setText("￥" + formatYuan(rate.total_waybill_tax));
        // 加载地址信息
        presenter.loadInvoiceHead();
    }

    /**
     * Converts a hundredths string to two decimals, rounding half up; for example "12345" becomes
     * "123.45".
     */
    private String formatYuan(String amount) {
        return new BigDecimal(amount).divide(BigDecimal.valueOf(100), 2, BigDecimal.ROUND_HALF_UP).toString();
    }

    @OnClick({R.id.kvv_select_invoice_receiver, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.kvv_select_invoice_receiver:
                // Request code 100 is the one onActivityResult checks, and the "choose" extra
                // opens the head list for picking.
                Intent intent = new Intent(this, ThrInvoiceHeadActivity.class);
                intent.putExtra("choose", true);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_commit:
                submitInvoice();
                break;
        }
    }

    private void submitInvoice() {
        // With no receiver chosen, only a toast is shown and no request is sent.
        if (taxownerId == 0) {
            showToast("请选择收票方");
            return;
        }
        DialogUtils.showLoading(this, "提交中,请稍候...");
        FormParams params = new FormParams();
        // The raw hundredths strings from the rate are sent, not the formatted yuan text shown on
        // screen.
        params.put("taxable_amount", taxRate.total_waybill_tax);
        params.putInt("taxowner_id", taxownerId);
        params.put("invoice_amount", taxRate.total_invoice_amount);
        params.putInt("waybill_cnt", taxRate.total);
        params.put("waybill_no", waybillNos);
        presenter.commitInvoice(params.getParams());
    }

    public void onInvoiceCreated(ThrNewInvoiceBean.DataBean newInvoice) {
        // finish removes the commit form, so going back does not return to an already-submitted
        // form.
        Intent intent = new Intent(this, ThrApplyInvoiceSuccessActivity.class);
        intent.putExtra("invoice_id", newInvoice.invoice_id);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request, or a cancelled result, leaves the current receiver as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Defaults to 0 if the extra is absent, which keeps submitInvoice blocked.
            taxownerId = data.getIntExtra("taxowner_id", 0);
            String title = data.getStringExtra("invoice_title");
            String address = data.getStringExtra("address");
            String person = data.getStringExtra("person");
            String phone = data.getStringExtra("phone");

            mKvvSelectInvoiceReceiver.setValueString(title);
            mKvvShowInvoiceReceiveAddress.setValueString(address);
            mKvvShowInvoiceReceivePerson.setValueString(person);
            mKvvShowInvoiceReceivePhone.setValueString(phone);
        }
    }

    public void onHeadsLoaded(List<ThrInvoiceHeadBean.DataBean> heads) {
        setState(LoadState.SUCCESS);
        // Exactly one head is preselected; with zero or several, the user must pick one.
        if (heads.size() == 1) {
            ThrInvoiceHeadBean.DataBean data = heads.get(0);
            taxownerId = data.taxowner_id;

            mKvvSelectInvoiceReceiver.setValueString(data.invoice_title);
            mKvvShowInvoiceReceiveAddress.setValueString(data.address);
            mKvvShowInvoiceReceivePerson.setValueString(data.recipients_name);
            mKvvShowInvoiceReceivePhone.setValueString(data.recipients_phone);
        }
    }

    /**
     * Moves the screen from LOADING to ERROR.
     */
    public void showLoadError() {
        setState(LoadState.ERROR);
    }

    @Override
    protected String onClearHistory() {
        return "提交申请";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
