/*
 * Lets the user request a payment against one waybill. loadData reads the waybill number, sets up
 * the pay-use grid and amount input limits, and asks the presenter for waybill info. That info
 * returns through showWaybillInfo and sets the maximum payable amount. On commit, the amount and
 * selected use are checked before the presenter is asked for pay/tax info. showPayTaxInfo then
 * picks a recharge prompt, a balance notice or a confirmation, and confirming submits the request.
 * The presenter reports success through onPayApplySuccess, which closes the screen.
 */
package invoice.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.PayTaxInfoBean;
import invoice.presenter.PayApplyPresenter;

import java.util.Arrays;

import galberex.insurance.clause.InputLimitUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.service.view.MeasureGridView;

import noship.adapter.ApplyPayUseAdapter;

/**
 * 申请付款
 */
public class PayApplyActivity extends LoadActivity implements AdapterView.OnItemClickListener {


    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.tv_waybill_price)
    TextView mTvWaybillPrice;
    @Bind(R.id.tvPayee)
    TextView mTvPayee;
    @Bind(R.id.cet_money)
    ClearEditText mCetMoney;
    @Bind(R.id.tv_max_pay)
    TextView mTvMaxPay;
    @Bind(R.id.gv_pay_use)
    MeasureGridView mGvPayUse;

    private PayApplyPresenter presenter;
    private String waybillNo;
    /**
     * The limit is in fen and comes from payment_amount in showWaybillInfo. Until that runs it is
     * 0, so every nonzero amount fails the range check.
     */
    private long maxPayAmount;
    private String[] payUses;
    private ApplyPayUseAdapter payUseAdapter;
    /**
     * Stays null until a grid item is tapped.
     */
    private String selectedPayUse;
    /**
     * Holds the validated amount in fen as a decimal string, set on commit and reused by doPay.
     */
    private String amount;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_invoice_apply_pay, null);

    }

    @Override
    protected void loadData() {
        waybillNo = getIntent().getStringExtra("waybill_no");
        presenter = new PayApplyPresenter(this);
        // The grid positions follow this array's order, and onItemClick indexes the same array to
        // get the selected text.
        payUses = new String[]{"定金", "起航费", "抵港费", "尾款", "港建费"};
        payUseAdapter = new ApplyPayUseAdapter();
        payUseAdapter.replaceItems(Arrays.asList(payUses));
        mGvPayUse.setAdapter(payUseAdapter);
        mGvPayUse.setOnItemClickListener(this);
        // The input is limited to two decimal places to match the fen conversion on commit.
        InputLimitUtils.limitDecimalPlaces(mCetMoney, 2);
        InputLimitUtils.limitInputLength(mCetMoney, 7, 10);

        setState(LoadState.LOADING);
        presenter.loadWaybillInfo(waybillNo);
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        FieldValidator validator = FieldValidator.of(mCetMoney).message("请输入申请付款金额").notEmpty();
        if (!validator.isValid()) return;
        // The entered yuan value is converted to fen so it can be compared in the same unit as
        // maxPayAmount.
        long amount = FormatUtils.yuanToFen(validator.getDouble());
        // With maxPayAmount 5000, an amount of 5000 passes, while 0 or 5001 is rejected.
        if (amount == 0 || maxPayAmount < amount) {
            showToast("请输入正确的运费金额");
            return;
        }
        // The amount is stored before the use check, so a commit refused for lack of a use still
        // updates it; the next commit recomputes it anyway.
        this.amount = String.valueOf(amount);
        if (checkString(selectedPayUse)) {
            showToast("请选择付款用途");
            return;
        }
        DialogUtils.showLoading(this);
        presenter.loadPayTaxInfo(this.amount, waybillNo);
    }

    public void showPayTaxInfo(PayTaxInfoBean.DataBean dataBean) {
        // Main and sub accounts differ only when amount_enough is 0. A main account is offered
        // recharge, while a sub account can only be told to ask its main account.
        if (presenter.isMainAccount()) {
            if (dataBean.amount_enough == 0) {
                new SelectDialogBig(this, "支付提示", dataBean.tip_msg, "取消", "前往充值", new SelectDialogBig.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        Intent intent = new Intent(PayApplyActivity.this, RechargeActivity.class);
                        // Recharge starts with request code 100 and leaves this screen open
                        // underneath.
                        startActivityForResult(intent, 100);
                    }
                });
            } else {
                showConfirmDialog(dataBean.tip_msg);
            }
        } else {
            if (dataBean.amount_enough == 0) {
                // The dialog has a single confirm button and no listener, so dismissing it just
                // leaves the form as it was.
                new SelectDialog(this, "支付提示", "您当前账号所属的主账号的钱包余额不足以支付本次付款申请，请联系主账号充值", "确定", null, null);
            } else {
                showConfirmDialog(dataBean.tip_msg);
            }
        }
    }

    private void showConfirmDialog(String message) {
        new SelectDialogBig(this, "支付提示", message, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                DialogUtils.showLoading(PayApplyActivity.this);
                // Confirming goes straight to doPay, which sends the amount and use that were
                // stored on commit.
                doPay();
            }
        });
    }

    private void doPay() {
        DialogUtils.showLoading(this);
        presenter.submitPayApply(amount, selectedPayUse, waybillNo);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter only highlights the tapped cell; the chosen text is kept separately in
        // selectedPayUse.
        payUseAdapter.setSelectedPosition(position);
        selectedPayUse = payUses[position];
    }

    public void showWaybillInfo(InvoiceWaybillInfo.DataBean dataBean) {
        // The number shown comes from the intent extra, not from the returned data.
        mTvWaybillNum.setText(waybillNo);
        mTvCarrier.setText(dataBean.carrier_name + "/" + dataBean.carrier_mobile);
        mTvCarryShip.setText(dataBean.trans_vehicle_name);
        mTvWaybillPrice.setText("¥" + FormatUtils.fenToYuan(dataBean.labour_amount));
        // The payable limit is payment_amount, which is separate from labour_amount, the value
        // shown as the waybill price.
        maxPayAmount = dataBean.payment_amount;
        mTvMaxPay.setText("¥" + FormatUtils.fenToYuan(maxPayAmount));
        mTvPayee.setText(dataBean.carrier_name);
    }

    public void onPayApplySuccess() {
        showToast("操作成功");
        // The screen closes after success, so it cannot be submitted twice.
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "付款申请";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }


}
