/*
 * Lets the user pay the tax on an invoice. loadData reads the invoice id and display values from
 * the launching intent. The left button checks that the account matches the tax owner, then asks
 * the presenter for payment info. onPayInfoLoaded picks a dialog from the account type and the
 * amount_enough flag, and it either offers a recharge, shows a notice, or asks for final
 * confirmation, which calls payTax. onSelectionChanged reports success to the caller and closes
 * the screen.
 */
package invoice.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.PayTaxInfoBean;
import invoice.presenter.PayTaxPresenter;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;

public class PayTaxActivity extends LoadActivity {

    @Bind(R.id.kvv_apply_no)
    KeyValueView mKvvApplyNo;
    @Bind(R.id.kvv_apply_date)
    KeyValueView mKvvApplyDate;
    @Bind(R.id.kvv_invoice_amount_tax)
    KeyValueView mKvvInvoiceAmountTax;
    @Bind(R.id.kvv_tax_amount)
    KeyValueView mKvvTaxAmount;
    @Bind(R.id.llBtnContainer)
    LinearLayout mLlBtnContainer;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Read in loadData and passed to both presenter calls, so a missing "invoice_id" extra leaves
     * it null for both requests.
     */
    private String invoiceId;
    private PayTaxPresenter presenter;


    @Override
    protected View createContentView2() {
        // The presenter is created while the content view is built, so it exists before loadData
        // runs or any button can be pressed.
        presenter = new PayTaxPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_invocie_pay_tax, null);
    }

    @Override
    protected String onClearHistory() {
        return "支付税金";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void loadData() {
        Intent intent = getIntent();
        invoiceId = intent.getStringExtra("invoice_id");
        String applyNo = intent.getStringExtra("apply_invoiceno");
        String applyDate = intent.getStringExtra("apply_date");
        String containTaxAmount = intent.getStringExtra("contain_tax_amount");
        String taxAmount = intent.getStringExtra("tax_amount");

        mKvvApplyNo.setValueString(applyNo);
        mKvvApplyDate.setValueString(applyDate);
        // Java string concatenation turns a missing extra into "¥null" rather than failing.
        mKvvInvoiceAmountTax.setValueString("¥"+ containTaxAmount);
        mKvvTaxAmount.setValueString("¥"+ taxAmount);
    }

    @OnClick({R.id.btnLeft, R.id.btnRight})
    public void onViewClicked(View view) {
        // btnLeft starts the payment. btnRight closes the screen without setting a result.
        switch (view.getId()) {
            case R.id.btnLeft:
                submitPay();
                break;
            case R.id.btnRight:
                finish();
                break;
        }
    }

    private void submitPay() {
        AppContext app = AppContext.getInstance();
        // Payment is blocked until the account matches the tax owner; otherwise the user is sent
        // to the certification dialog instead.
        if (app.isMatchTaxowner()) {
            // The loading dialog goes up before the request starts. This class does not dismiss
            // it.
            DialogUtils.showLoading(this);
            presenter.loadPayTaxInfo(invoiceId);
        } else {
            showCertifyDialog();
        }
    }

    private void showCertifyDialog() {
        new SelectDialog(this, "开票认证提醒", "开票信息未提交或未审核通过，无法支付税金", "取消", "立即完善", null,
                new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {// 立即完善
                        // Confirming opens ThreeWaybillCompleteInfoActivity so the user can finish
                        // the invoicing information.
                        Intent intent = new Intent(PayTaxActivity.this, ThreeWaybillCompleteInfoActivity.class);
                        startActivity(intent);

                    }
                });
    }

    public void onPayInfoLoaded(PayTaxInfoBean.DataBean data) {
        // Only an amount_enough value of exactly 0 counts as a shortfall; any other value goes to
        // the confirmation dialog. On a shortfall, a main account is offered a recharge, and a
        // sub-account only gets a notice to ask its main account.
        if (presenter.isMainAccount()) {
            if (data.amount_enough == 0) {
                new SelectDialogBig(this, "支付提示", data.tip_msg, "取消", "前往充值",
                        new SelectDialogBig.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                Intent intent = new Intent(PayTaxActivity.this, RechargeActivity.class);
                                // Request code 100 identifies the return from RechargeActivity.
                                startActivityForResult(intent, 100);
                            }
                        });
            } else
                showPayConfirm(data.tip_msg);
        } else {
            if (data.amount_enough == 0) {
                new SelectDialog(this, "支付提示", "您当前账号所属的主账号的钱包余额不足以支付本次税金，请联系主账号充值",
                        "确定", null,
                        null);
            } else {
                showPayConfirm(data.tip_msg);
            }
        }
    }

    private void showPayConfirm(String tip_msg) {

        // The server's tip_msg is the dialog body. Confirming shows the loading dialog and submits
        // the payment for the stored invoiceId.
        new SelectDialogBig(this, "支付提示",
                tip_msg,
                "取消",
                "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogUtils.showLoading(PayTaxActivity.this);
                presenter.payTax(invoiceId);
            }
        });
    }

    /**
     * This is the success path: RESULT_OK tells the activity that started this screen that the tax
     * was paid, before the screen closes.
     */
    public void onSelectionChanged() {
        showToast("操作成功");
        setResult(Activity.RESULT_OK);
        finish();
    }
}
