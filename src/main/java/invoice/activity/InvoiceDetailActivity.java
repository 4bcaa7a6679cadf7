/*
 * Shows the details of one invoice application: the id comes from the launching intent, a
 * presenter fetches the record, and the presenter hands it back through bindInvoice, which fills
 * the views. createContentView2 creates invoiceId and presenter, and loadData and onRestart both
 * rely on them. The fetched record is kept so that taps can open either the related-waybill list
 * or the tax payment screen with its values. The fetch runs again in onRestart, so returning from
 * either screen shows the current status.
 */
package invoice.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.InvoiceInfoBean;
import invoice.presenter.InvoiceDetailPresenter;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FormatUtils;

public class InvoiceDetailActivity extends LoadActivity {


    @Bind(R.id.tv_status)
    TextView mTvStatus;
    @Bind(R.id.kvv_apply_no)
    KeyValueView mKvvApplyNo;
    @Bind(R.id.kvv_apply_date)
    KeyValueView mKvvApplyDate;
    @Bind(R.id.kvv_invoice_amount_tax)
    KeyValueView mKvvInvoiceAmountTax;
    @Bind(R.id.kvv_tax_amount)
    KeyValueView mKvvTaxAmount;
    @Bind(R.id.kvv_invoice_num)
    KeyValueView mKvvInvoiceNum;
    @Bind(R.id.kvv_not_invoice_num)
    KeyValueView mKvvNotInvoiceNum;
    @Bind(R.id.kvv_contains_waybill)
    KeyValueView mKvvContainsWaybill;
    @Bind(R.id.btnPayTax)
    Button mBtnPayTax;
    private String invoiceId;
    private InvoiceDetailPresenter presenter;
    /**
     * Stays null until bindInvoice runs, and onViewClicked reads it without a check.
     */
    private InvoiceInfoBean.DataBean invoiceInfo;

    @Override
    protected View createContentView2() {
        // If the extra is absent this is null, and it is still passed to the presenter as is.
        invoiceId = getIntent().getStringExtra("invoiceId");
        presenter = new InvoiceDetailPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_invoice_detail, null);
    }

    @Override
    protected void loadData() {
        // The loading state is set first so the screen shows progress while the presenter request
        // is under way.
        setState(LoadState.LOADING);
        requestInvoiceDetail();
    }

    private void requestInvoiceDetail() {
        presenter.loadInvoiceDetail(invoiceId);
    }

    /**
     * The detail is fetched again on return from another screen, because paying tax there can
     * change the status and amounts shown here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        setState(LoadState.LOADING);
        requestInvoiceDetail();
    }

    public void bindInvoice(InvoiceInfoBean.DataBean dataBean) {
        this.invoiceInfo = dataBean;
        mKvvApplyNo.setValueString(dataBean.apply_invoiceno);
        mKvvApplyDate.setValueString(FormatUtils.formatSecondTime(dataBean.create_time));
        // Both amount fields go through fenToYuan and get a yuan sign in front.
        mKvvInvoiceAmountTax.setValueString("¥" + FormatUtils.fenToYuan(dataBean.invoice_amount));
        mKvvTaxAmount.setValueString("¥" + FormatUtils.fenToYuan(dataBean.taxable_amount));
        mKvvInvoiceNum.setValueString(dataBean.ticket_success);
        mKvvNotInvoiceNum.setValueString(dataBean.ticket_wait);
        // The count is built into the row's key text, so a waybill_cnt of 3 shows as 查看关联运单(3).
        mKvvContainsWaybill.setKeyString("查看关联运单(" + dataBean.waybill_cnt + ")");

        mTvStatus.setText(dataBean.invoice_status_text);
        // The pay button appears only for status 0 or 40. onViewClicked sends the same test as
        // showButton.
        mBtnPayTax.setVisibility(dataBean.invoice_status == 0 || dataBean.invoice_status == 40 ?
                View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.kvv_contains_waybill, R.id.btnPayTax})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.kvv_contains_waybill:
                intent = new Intent(this, InvoiceContainWaybillActivity.class);
                intent.putExtra("invoice_id", invoiceInfo.invoice_id);
                intent.putExtra("apply_invoiceno", invoiceInfo.apply_invoiceno);
                // This screen receives the raw create_time and fen amounts. PayTaxActivity below
                // receives them already formatted, so each receiver must read the matching extra
                // types.
                intent.putExtra("apply_date", invoiceInfo.create_time);
                intent.putExtra("contain_tax_amount", invoiceInfo.invoice_amount);
                intent.putExtra("tax_amount", invoiceInfo.taxable_amount);
                intent.putExtra("showButton", (invoiceInfo.invoice_status == 0 || invoiceInfo.invoice_status == 40));
                startActivity(intent);
                break;
            case R.id.btnPayTax:
                intent = new Intent(this, PayTaxActivity.class);
                intent.putExtra("invoice_id", invoiceInfo.invoice_id);
                intent.putExtra("apply_invoiceno", invoiceInfo.apply_invoiceno);
                intent.putExtra("apply_date", FormatUtils.formatSecondTime(invoiceInfo.create_time));
                intent.putExtra("contain_tax_amount", FormatUtils.fenToYuan(invoiceInfo.invoice_amount));
                intent.putExtra("tax_amount", FormatUtils.fenToYuan(invoiceInfo.taxable_amount));
                startActivity(intent);
                break;
        }
    }


    @Override
    protected String onClearHistory() {
        return "申请单详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

}
