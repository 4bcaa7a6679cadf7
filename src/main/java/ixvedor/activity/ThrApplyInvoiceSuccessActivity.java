/*
 * Shown after an invoice application succeeds, with the invoice id taken from the intent. The
 * pay-tax button asks InvoiceSuccessPresenter for the tax payment, and handleTaxPay then picks a
 * recharge dialog or a confirm dialog by pay_amount. The other button opens ThrHomeActivity. A
 * recharge that returns RESULT_OK for request code 100 shows a paid notice whose button finishes
 * this screen.
 */
package ixvedor.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;

import ixvedor.bean.ThrTaxPayBean;
import ixvedor.presenter.InvoiceSuccessPresenter;

public class ThrApplyInvoiceSuccessActivity extends BaseActivity {

    /**
     * Set in initViews, defaulting to 0 with no "invoice_id" extra; the pay request uses it.
     */
    private int invoiceId;
    private InvoiceSuccessPresenter presenter;

    @Override
    protected View createContentView() {
        // The presenter is created with the layout, so it exists before any click reaches
        // onViewClicked.
        presenter = new InvoiceSuccessPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_apply_invoice_success, null);
    }

    @Override
    protected String onClearHistory() {
        return "申请成功";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        invoiceId = getIntent().getIntExtra("invoice_id", 0);
    }

    @OnClick({R.id.btn_pay_tax, R.id.btn_show_apply_detail})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_pay_tax:
                // The loading dialog opens before the request is sent.
                DialogUtils.showLoading(this);
                presenter.loadTaxPay(invoiceId);
                break;
            case R.id.btn_show_apply_detail:
                startActivity(new Intent(this, ThrHomeActivity.class));
                break;
        }
    }

    public void handleTaxPay(final ThrTaxPayBean.DataBean payBean) {
        // A pay_amount above 0 opens the recharge dialog; 0 or less opens the confirm dialog.
        if (payBean.pay_amount > 0) {
            showRechargeDialog(payBean);
        } else {
            showPayConfirmDialog(payBean);
        }
    }

    private void showRechargeDialog(final ThrTaxPayBean.DataBean payBean) {
        String message = payBean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(ThrApplyInvoiceSuccessActivity.this, RechargeActivity.class);
                intent.putExtra("money", payBean.total_amount);
                intent.putExtra("pay_money", payBean.pay_amount);
                intent.putExtra("order_no", String.valueOf(payBean.invoice_id));
                // Request code 100 must match the check in onActivityResult, or the paid notice
                // never appears.
                intent.putExtra("trade_type", 7);
                intent.putExtra("flag", true);
                startActivityForResult(intent, 100);
            }
        });
    }

    private void showPayConfirmDialog(final ThrTaxPayBean.DataBean payBean) {
        String message = payBean.message;
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogUtils.showLoading(ThrApplyInvoiceSuccessActivity.this);
                // Confirming opens the loading dialog and calls presenter.cancelInvoice with the
                // bean's invoice id.
                presenter.cancelInvoice(payBean.invoice_id);
            }
        });
    }

    public void onSelectionChanged() {
        new SelectDialog(this, "提示", "税金支付成功，我们将尽快审核您的申请信息，进行开票", "知道了", null, new SelectDialog.OnCancelClickListener() {
            @Override
            public void onCancelClick() {
                finish();
            }
        }, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK for request 100 shows the notice; any other result does nothing more
        // here.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            onSelectionChanged();
        }
    }
}
