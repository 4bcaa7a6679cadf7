/*
 * Collects a payment request for one waybill and submits it through ApplyPayPresenter. loadData
 * starts the waybill fetch. onWaybillLoaded then fetches pay amounts, and onPayAmountLoaded sets
 * the fee rate, the payee list and the maximum payable. When commit is tapped, the amount and
 * purpose are validated. Type-four shippers submit directly, while other shippers first get a
 * tax-pay quote. If that quote shows money still owed, the user can recharge, after which a
 * CountDownTimer re-queries until nothing is owed and then submits. onSelectionChanged ends the
 * screen after success, and the timer and its dialog are shared state cleared by cancelCountDown.
 */
package noship.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.util.Arrays;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.RechargeActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.LoadDialog;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.service.view.MeasureGridView;

import galberex.insurance.clause.InputLimitUtils;
import noship.adapter.ApplyPayUseAdapter;
import noship.adapter.ApplyPayeeAdapter;
import noship.bean.PayAmountBean;
import noship.bean.TaxPayBean;
import noship.bean.WaybillInfoBean;
import noship.presenter.ApplyPayPresenter;

/**
 * Description:申请付款
 */
public class ApplyPayActivity extends LoadActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.tv_waybill_price)
    TextView mTvWaybillPrice;
    @Bind(R.id.cet_money)
    ClearEditText mCetMoney;
    @Bind(R.id.tv_max_pay)
    TextView mTvMaxPay;
    @Bind(R.id.gv_pay_use)
    GridView mGvPayUse;
    @Bind(R.id.cet_other_use)
    ClearEditText mCetOtherUse;
    @Bind(R.id.cb_except)
    CheckBox mCbExcept;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.tv_sum_money)
    TextView mTvSumMoney;
    @Bind(R.id.tv_price)
    TextView mTvPrice;
    @Bind(R.id.tv_management_fee)
    TextView mTvManagementFee;
    @Bind(R.id.ll_management)
    LinearLayout mLlManagement;
    @Bind(R.id.gv_payee)
    MeasureGridView mGvPayee;
    private ApplyPayPresenter presenter;
    private String[] payTypes;
    private ApplyPayUseAdapter payUseAdapter;
    private String selectedPayUse;
    private long maxPay;
    private CountDownTimer countDownTimer;
    private String money;
    private String exceptFlag;
    private String payeeUins;
    private String payUse;
    private String waybillNo;
    private LoadDialog loadDialog;
    private String totalAmount;
    private ApplyPayeeAdapter payeeAdapter;
    /**
     * The rate starts at zero, so the fee shows as zero until pay amounts arrive.
     */
    private BigDecimal rate = BigDecimal.ZERO;
    /**
     * While this is true, onTaxPay treats each quote as a poll result instead of opening a dialog.
     */
    private boolean waitingRecharge = false;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_apply_pay, null);
    }

    @Override
    protected void loadData() {
        // Only type-four shippers see the exception box. For everyone else it stays unchecked, so
        // the fee is always added and maxPay always applies.
        if (!AppContext.getInstance().isTypeFourShipper()) {
            mCbExcept.setVisibility(View.GONE);
        }
        waybillNo = getIntent().getStringExtra("waybill_no");
        presenter = new ApplyPayPresenter(this);
        payTypes = new String[]{"定金", "起航费", "抵港费", "尾款", "港建费", "其它"};
        payUseAdapter = new ApplyPayUseAdapter();
        // The adapter is filled from payTypes in the same order, so a grid position indexes
        // payTypes directly in onItemClick.
        payUseAdapter.replaceItems(Arrays.asList(payTypes));
        mGvPayUse.setAdapter(payUseAdapter);
        mGvPayUse.setOnItemClickListener(this);

        payeeAdapter = new ApplyPayeeAdapter(this);
        mGvPayee.setAdapter(payeeAdapter);

        // The amount is limited to two decimal places, matching the scale used when the fee is
        // computed.
        InputLimitUtils.limitDecimalPlaces(mCetMoney, 2);
        InputLimitUtils.limitInputLength(mCetMoney, 7, 10);

        mCetMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSumMoney();
            }
        });
        mCbExcept.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A checked box hides the fee breakdown, and the total is then recomputed without
                // a fee.
                mLlManagement.setVisibility(isChecked ? View.GONE : View.VISIBLE);
                updateSumMoney();
            }
        });
        // The loading state stays until onPayAmountLoaded sets SUCCESS, so the form is not shown
        // half-filled.
        setState(LoadState.LOADING);
        presenter.fetchWaybillInfo(waybillNo);
    }

    /**
     * Recomputes the displayed total from the typed amount. When the box is checked, the total is
     * just the amount and totalAmount is left as it was. Otherwise the amount is rounded to 2
     * places and times rate gives the fee. For example, 100.00 at a rate of 0.03 gives a fee of
     * 3.00 and a total of 103.0. The total adds the unrounded amount to the fee, then rounds the
     * sum to 2 places.
     */
    private void updateSumMoney() {
        double price = FieldValidator.of(mCetMoney).getDouble();

        if (mCbExcept.isChecked()) {
            mTvSumMoney.setText("¥" + price);
        } else {
            // new BigDecimal(double) keeps the exact binary value of price, so rounding with
            // setScale is needed before showing or summing.
            BigDecimal money = new BigDecimal(price);
            BigDecimal manageMoney = money.setScale(2, BigDecimal.ROUND_HALF_UP).multiply(rate);
            double manageMoneyY = manageMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
            double sumMoneyY = money.add(manageMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

            // totalAmount follows every edit here and holds the total converted by yuanToFen.
            totalAmount = String.valueOf(FormatUtils.yuanToFen(sumMoneyY));

            String sumMoney = String.valueOf(sumMoneyY);

            mTvSumMoney.setText("¥" + sumMoney);
            mTvPrice.setText("¥" + price);
            mTvManagementFee.setText("¥" + manageMoneyY);
        }
    }

    @OnClick({R.id.btn_commit})
    public void onViewClicked() {
        boolean except = mCbExcept.isChecked();
        FieldValidator field = FieldValidator.of(mCetMoney).message("请输入申请付款金额").notEmpty();

        if (!field.isValid()) return;

        // The amount is converted the same way as totalAmount, which puts it in the unit that
        // maxPay and fenToYuan use.
        long money = FormatUtils.yuanToFen(field.getDouble());

        // A zero amount is always rejected. Amounts above the first payee's maximum are rejected
        // only when the exception box is unchecked.
        if (money == 0 || (!except && maxPay < money)) {
            showToast("请输入正确的运费金额");
            return;
        }
        this.money = String.valueOf(money);
        // With the exception box checked there is no fee, so the total equals the amount.
        if (except) totalAmount = this.money;
        // selectedPayUse stays null until a purpose tile is tapped.
        if (checkString(selectedPayUse)) {
            showToast("请选择付款用途");
            return;
        }
        payUse = selectedPayUse;
        // For "其它" the typed text replaces the label, but only when checkString accepts it.
        // Otherwise the label itself is sent as the purpose.
        if ("其它".equals(payUse)) {
            String otherUse = FieldValidator.of(mCetOtherUse).getText();

            if (!checkString(otherUse)) payUse = otherUse;
        }
        // The flag is sent as "1" when the exception box is checked and "0" otherwise.
        exceptFlag = "0";
        if (except) exceptFlag = "1";
        payeeUins = payeeAdapter.getSelectedUin();
        DialogUtils.showLoading(this, "提交中,请稍候...");
        // Type-four shippers skip the tax-pay quote and recharge step and submit straight away.
        if (AppContext.getInstance().isTypeFourShipper()) {
            presenter.submitApplyPay(this.money, exceptFlag, payeeUins, payUse, waybillNo);
        } else {
            presenter.fetchTaxPay(this.money, waybillNo);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        payUseAdapter.setSelectedPosition(position);
        selectedPayUse = payTypes[position];
        // The free-text purpose field is shown only while "其它" is selected.
        if ("其它".equals(selectedPayUse)) {
            mCetOtherUse.setVisibility(View.VISIBLE);
        } else {
            mCetOtherUse.setVisibility(View.GONE);
        }
    }

    public void onWaybillLoaded(WaybillInfoBean.DataBean data) {
        mTvWaybillNum.setText(waybillNo);
        mTvCarrier.setText(data.carrier_name + " " + data.carrier_mobile);
        mTvCarryShip.setText(data.ship_name);
        // The waybill price arrives in fen-scale units and is shown converted.
        mTvWaybillPrice.setText("¥" + FormatUtils.fenToYuan(data.shipper_waybill_amount));
        // The pay-amount fetch is chained here, so it only runs after the waybill details have
        // loaded.
        presenter.fetchPayAmount(waybillNo);
    }

    public void onPayAmountLoaded(PayAmountBean.DataBean data) {
        setState(LoadState.SUCCESS);
        // A zero denominator would make divide throw, so the rate falls back to zero. Otherwise it
        // keeps 16 decimal places. For example, 3 over 100 gives 0.0300000000000000.
        if (data.denominator == 0) {
            rate = BigDecimal.ZERO;
        } else {
            rate = BigDecimal.valueOf(data.molecule).divide(BigDecimal.valueOf(data.denominator),
                    16, BigDecimal.ROUND_HALF_UP);
        }
        payeeAdapter.replaceItems(data.payee_info);
        if (data.payee_info != null && data.payee_info.size() > 0) {
            // The max pay and the column count both come from the first payee only. A real name
            // longer than 9 characters switches the grid to one column so it is not cut off.
            PayAmountBean.DataBean.PayeeInfoBean payee = data.payee_info.get(0);

            showMaxPay(payee);
            if (payee.real_name.length() > 9) {
                mGvPayee.setNumColumns(1);
            } else {
                mGvPayee.setNumColumns(2);
            }
        }
    }

    public void showMaxPay(PayAmountBean.DataBean.PayeeInfoBean payee) {
        // This limit is what onViewClicked checks the amount against.
        maxPay = payee.maxpay_amount;
        mTvMaxPay.setText("¥" + FormatUtils.fenToYuan(maxPay));
    }

    public void onTaxPay(final TaxPayBean.DataBean data) {
        long payAmount = data.pay_amount;

        // While polling, a quote still showing money owed is ignored until the next tick. Once
        // pay_amount is zero or less, polling stops and the request is submitted.
        if (waitingRecharge) {
            if (payAmount <= 0) {
                cancelCountDown();
                presenter.submitApplyPay(money, exceptFlag, payeeUins, payUse, waybillNo);
            }
        } else if (payAmount > 0) {
            showRechargeDialog(data);
        } else {
            showConfirmPayDialog(data);
        }
    }

    private void showRechargeDialog(final TaxPayBean.DataBean data) {
        String tip = data.message;

        new SelectDialogBig(this, "支付提示", tip, "取消", "充值完成支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(ApplyPayActivity.this, RechargeActivity.class);
                intent.putExtra("money", data.total_amount);
                intent.putExtra("pay_money", data.pay_amount);
                intent.putExtra("order_no", data.order_no);
                // Request code 100 is the one onActivityResult checks for before it starts
                // polling.
                intent.putExtra("trade_type", 6);
                intent.putExtra("flag", true);
                startActivityForResult(intent, 100);
            }
        });
    }

    private void showConfirmPayDialog(final TaxPayBean.DataBean data) {
        String titleTip = data.message;

        new SelectDialogBig(this, "支付提示", titleTip, "取消", "确认支付", new SelectDialogBig.ConfirmListener() {
            @Override
            public void onConfirm() {
                // The loading dialog goes up here because the confirm path submits with nothing
                // else on screen.
                DialogUtils.showLoading(ApplyPayActivity.this);
                presenter.submitApplyPay(ApplyPayActivity.this.money, exceptFlag, payeeUins, payUse, waybillNo);
            }
        });
    }

    /**
     * Called on a successful submission. It stops any polling before closing, so no timer tick can
     * call the presenter after finish.
     */
    public void onSelectionChanged() {
        cancelCountDown();
        if (AppContext.getInstance().isTypeFourShipper()) {
            showToast("操作成功");
        } else {
            showToast("付款成功");
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling on destroy stops ticks that would otherwise keep calling the presenter for a
        // closed screen.
        cancelCountDown();
    }

    private void cancelCountDown() {
        // countDownTimer and loadDialog are created together in startQuery, so a non-null timer
        // means the dialog exists too.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            loadDialog.cancel();
        }
    }

    private void startQuery() {
        waitingRecharge = true;
        loadDialog = new LoadDialog(this, "正在查询充值结果，请稍候");
        loadDialog.setCanceledOnTouchOutside(false);
        loadDialog.show();
        // If the user backs out of the dialog, polling mode ends and the timer stops.
        loadDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                waitingRecharge = false;
                cancelCountDown();
            }
        });
        // CountDownTimer ticks once at start and then about every 3 seconds, so there are about
        // five quote requests within the 15 seconds before onFinish gives up.
        countDownTimer = new CountDownTimer(15000, 3000) {
            @Override
            public void onTick(long millisUntilFinished) {
                presenter.fetchTaxPay(money, waybillNo);
            }

            @Override
            public void onFinish() {
                waitingRecharge = false;
                cancelCountDown();
                showToast("获取充值结果失败，请稍候再试");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the recharge screen starts polling. A cancelled recharge
        // leaves the form as it was.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            startQuery();
        }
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
