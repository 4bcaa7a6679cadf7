/*
 * Drives a top-up screen: reads the amount and context from the launching Intent, lets the user
 * enter or confirm an amount, and picks one of three payment choices before sending the request
 * through RechargePresenter. A text watcher recomputes the displayed total on every edit. Once the
 * running total plus the typed amount goes over the limit, the watcher swaps the payment choices
 * and submit button for a bank-transfer panel. The presenter calls back into onCountinLoaded and
 * onBankListLoaded, and the screen stays in the loading state until the bank list arrives.
 * onSelectionChanged chooses the next screen from tradeType and then closes this one.
 */
package net.talsatix.consignor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import java.util.List;

import galberex.insurance.activity.InsuranceResultActivity;

import net.talsatix.consignor.R;
import net.talsatix.consignor.adapter.RechargeBankListRVAdapter;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CountinBean;
import net.talsatix.consignor.bean.RechargeBankListBean;
import net.talsatix.consignor.presenter.RechargePresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 充值
 */
public class RechargeActivity extends LoadActivity {
    @Bind(R.id.edt_recharge_money)
    ClearEditText mEdtRechargeMoney;
    @Bind(R.id.tv_sum_money)
    TextView mTvSumMoney;
    @Bind(R.id.rb_wechat_pay)
    RadioButton mRbWechatPay;
    @Bind(R.id.rb_alipay)
    RadioButton mRbAlipay;
    @Bind(R.id.rb_bank_card_pay)
    RadioButton mRbBankCardPay;
    @Bind(R.id.iv_fastpay)
    ImageView mIvFastpay;
    @Bind(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;
    @Bind(R.id.ll_wechat_pay)
    LinearLayout mLlWechatPay;
    @Bind(R.id.ll_alipay)
    LinearLayout mLlAlipay;
    @Bind(R.id.ll_bank_card_pay)
    LinearLayout mLlBankCardPay;
    @Bind(R.id.tv_big_recharge)
    TextView mTvBigRecharge;
    @Bind(R.id.ll_recharge_type)
    LinearLayout mLlRechargeType;
    @Bind(R.id.lv_bank_list)
    RecyclerView mLvBankList;
    @Bind(R.id.ll_recharge_bank)
    LinearLayout mLlRechargeBank;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.btn_recharge)
    Button mBtnRecharge;
    /**
     * Holds the code sent to the presenter. It is set in submitRecharge just before doPay and is
     * read only by doPay.
     */
    private String payType;
    private RechargePresenter presenter;
    //充值金额 单位分
    private long rechargeAmount;
    /**
     * Amount passed in through the "pay_money" extra. When it is positive, the amount is fixed and
     * the 100.0 minimum in submitRecharge is skipped.
     */
    private long payMoney;
    private long extraMoney;
    private long totalAmount;
    /**
     * Local default for the limit, compared against the same fen-based sums as totalAmount.
     * onCountinLoaded replaces it with the value from the server.
     */
    private long limitAmount = 1000000;
    private String orderNo;
    //交易类型
    private int tradeType;

    @Override
    protected View createContentView2() {
        // ButterKnife binds the freshly inflated view here, and the generated ViewBinder fills the
        // fields declared above.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_recharge, null);
        ButterKnife.bind(view);
        return view;
    }

    private RechargeBankListRVAdapter bankListAdapter;

    @Override
    protected void loadData() {
        // The loading state is cleared only in onBankListLoaded, after the account data and then
        // the bank list have arrived.
        setState(LoadState.LOADING);
        payMoney = getIntent().getLongExtra("pay_money", 0);
        orderNo = getIntent().getStringExtra("order_no");
        tradeType = getIntent().getIntExtra("trade_type", 0);
        recordFlag = getIntent().getBooleanExtra("flag", false);
        // A positive pay_money prefills the field and disables it, so the user can only pay that
        // fixed amount.
        if (payMoney > 0) {
            String s = FormatUtils.fenToYuan(payMoney);
            mEdtRechargeMoney.setText(s);
            mEdtRechargeMoney.setEnabled(false);//设置输入框不可编辑
        }
        presenter = new RechargePresenter(this);
        extraMoney = getIntent().getLongExtra("money", 0);//以分为单位
        // The initial total adds the fixed payment and the extra money from the "money" extra.
        // With neither extra present, both default to 0.
        mTvSumMoney.setText("¥" + FormatUtils.fenToYuan(payMoney + extraMoney));
        //银行列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mLvBankList.setLayoutManager(layoutManager);
        bankListAdapter = new RechargeBankListRVAdapter();
        mLvBankList.setAdapter(bankListAdapter);

        presenter.loadAccountInfo();
        mEdtRechargeMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                //处理 小数点后有多于两位的情况
                int posDot = temp.lastIndexOf(".");
                if (posDot > -1) {
                    if (temp.length() - posDot > 3) {
                        mEdtRechargeMoney.setText(temp.substring(0, posDot + 3));
                        mEdtRechargeMoney.setSelection(posDot + 3);
                        return;
                    }
                }
            }

            @Override
            public void afterTextChanged(final Editable s) {
                String temp = s.toString().trim();
                // Collapses "00" to "0" and moves the cursor to the end. Because setText re-enters
                // the watcher, the return stops this pass from working on stale text.
                if (temp.equals("00")) {
                    mEdtRechargeMoney.setText("0");
                    mEdtRechargeMoney.setSelection(1);
                    return;
                }
                // Any text that begins with a dot is replaced by "0.", with the cursor after the
                // dot.
                if (temp.startsWith(".")) {
                    mEdtRechargeMoney.setText("0.");
                    mEdtRechargeMoney.setSelection(2);
                    return;
                }
                // With no usable number, only extraMoney is shown, and the limit is checked
                // against the stored total alone.
                if (checkString(temp) || ".".equals(temp)) {
                    mTvSumMoney.setText("¥" + FormatUtils.fenToYuan(extraMoney));
                    boolean flag = totalAmount > limitAmount;
                    updateRechargeLimitState(flag);
                } else {
                    // Example in fen: with totalAmount 950000 and an entry worth 60000 fen,
                    // 1010000 > 1000000, so the bank-transfer layout is shown.
                    long amountFen = FormatUtils.yuanToFen(Double.valueOf(temp).doubleValue());
                    mTvSumMoney.setText("¥" + FormatUtils.fenToYuan(amountFen + extraMoney));
                    boolean flag = totalAmount + amountFen > limitAmount;
                    updateRechargeLimitState(flag);//更新限制状态
                }
            }
        });
    }

    @OnClick({R.id.rb_wechat_pay, R.id.rb_alipay, R.id.rb_bank_card_pay, R.id.ll_wechat_pay, R.id.ll_alipay, R.id.ll_bank_card_pay, R.id.btn_recharge, R.id.tv_big_recharge, R.id.tv_call})
    public void onViewClicked(View view) {
        // Each payment row and its radio button map to the same choice number, so tapping either
        // one selects it. The 1 to 3 numbering is used only by selectPayType.
        switch (view.getId()) {
            case R.id.rb_wechat_pay:
            case R.id.ll_wechat_pay:
                selectPayType(1);
                break;
            case R.id.rb_alipay:
            case R.id.ll_alipay:
                selectPayType(2);
                break;
            case R.id.rb_bank_card_pay:
            case R.id.ll_bank_card_pay:
                selectPayType(3);
                break;
            case R.id.btn_recharge:
                submitRecharge();
                break;
            case R.id.tv_big_recharge://打开大额充值页面
                openBigRecharge();
                break;
            case R.id.tv_call:
                onReserveCancel("0000-00000000");
                break;
        }
    }

    private void openBigRecharge() {
        Intent intent = new Intent(this, BigRechargeActivity.class);
        startActivity(intent);
    }

    private void selectPayType(int type) {
        // Sets all three buttons on every call, so exactly one is checked for a type from 1 to 3.
        mRbWechatPay.setChecked(type == 1);
        mRbAlipay.setChecked(type == 2);
        mRbBankCardPay.setChecked(type == 3);
    }

    private void submitRecharge() {
        String rechargeAmountText = mEdtRechargeMoney.getText().toString().trim();
        if (checkString(rechargeAmountText)) {
            showToast("充值金额不能为空");
            return;
        }
        double rechargeAmountDou = Double.parseDouble(rechargeAmountText);
        // rechargeAmount is stored before the range checks, so a rejected attempt still overwrites
        // it. doPay is reached only after both checks pass.
        rechargeAmount = FormatUtils.yuanToFen(rechargeAmountDou);
        // The 100.0 minimum applies only when no fixed pay_money was passed. The upper bound is
        // checked against the yuan value as typed.
        if (rechargeAmountDou < 100.0 && payMoney == 0) {
            showToast("最低充值金额100.0元起");
            return;
        } else if (rechargeAmountDou > 20000000) {
            new SelectDialog(this, "提示", "单次充值金额不能大于2千万", null, "确定", null);
            return;
        }
        // If no radio button is checked, the code falls back to the same value as the bank-card
        // choice.
        payType = "2";
        if (mRbWechatPay.isChecked()) {
            payType = "Y";
        } else if (mRbAlipay.isChecked()) {
            payType = "L";
        } else if (mRbBankCardPay.isChecked()) {
            payType = "2";
        }
        // Only the bank-card choice waits on the READ_PHONE_STATE permission. If it is refused, a
        // toast is shown and no request is sent.
        if (mRbBankCardPay.isChecked()) {//银行卡支付先动态获取权限
            PermissionUtil.getInstance(this).request(PermissionUtil.permission.READ_PHONE_STATE).execute(new PermissionUtil.Result() {
                @Override
                public void onSuccess() {
                    doPay();
                }

                @Override
                public void onFailed() {
                    showToast("获取权限失败，请重试");
                }
            });
        } else {
            doPay();
        }
    }

    private void doPay() {
        // The loading dialog goes up before the request. The three empty strings are passed to the
        // presenter unchanged.
        DialogUtils.showLoading(this, "支付中，请稍候");
        presenter.submitRecharge(rechargeAmount, payType, "", "", "", orderNo, tradeType);
    }

    private void updateRechargeLimitState(boolean flag) {
        // The bank-card radio button is never disabled here, so it stays selectable when the other
        // two are switched off.
        mLlWechatPay.setEnabled(!flag);
        mRbWechatPay.setEnabled(!flag);
        mLlAlipay.setEnabled(!flag);
        mRbAlipay.setEnabled(!flag);
        // Over the limit, the choice is forced to bank card and the type list and submit button
        // are hidden in favour of the bank panel. Going back under the limit shows them again but
        // does not undo the forced check.
        if (flag) {
            mRbWechatPay.setChecked(false);
            mRbAlipay.setChecked(false);
            mRbBankCardPay.setChecked(true);
            mTvTips.setText(String.format("当日单笔或累计充值超过%1$s元请通过网银汇款", FormatUtils.fenToYuan(limitAmount)));
            mLlRechargeType.setVisibility(View.GONE);
            mLlRechargeBank.setVisibility(View.VISIBLE);
            mBtnRecharge.setVisibility(View.GONE);
        } else {
            mLlRechargeType.setVisibility(View.VISIBLE);
            mLlRechargeBank.setVisibility(View.GONE);
            mBtnRecharge.setVisibility(View.VISIBLE);
        }
    }

    //获取累计充值金额和限额后更新当前充值状态
    public void onCountinLoaded(CountinBean.DataBean data) {
        // Replaces the default limit with the server's values and re-checks any amount already
        // typed. Only after that does it request the bank list, which leads to onBankListLoaded.
        totalAmount = data.total_amount;
        limitAmount = data.limit_amount;
        //根据充值金额更新显示状态
        boolean flag = totalAmount + getEditAmount() > limitAmount;
        updateRechargeLimitState(flag);
        presenter.loadBankList();
    }

    private long getEditAmount() {
        // Reads the current field as yuan through FieldValidator and converts it with the same
        // yuanToFen helper the text watcher uses.
        double editAmountYuan = FieldValidator.of(mEdtRechargeMoney).getDouble();
        return FormatUtils.yuanToFen(editAmountYuan);
    }

    private boolean recordFlag;

    //根据交易类型跳转并关闭页面
    public void onSelectionChanged() {
        // Type 1 opens the record screen with the flag from the launching Intent, type 3 opens the
        // insurance result with orderNo as "applyid", and types 4 and 6 only report RESULT_OK to
        // the caller. Any other type simply closes.
        if (tradeType == 1) {//跳转记录页面
            Intent intent = new Intent(this, WifiRecordActivity.class);
            intent.putExtra("flag", recordFlag);
            startActivity(intent);
        } else if (tradeType == 3) {//保险去往结果页
            Intent intent = new Intent(this, InsuranceResultActivity.class);
            intent.putExtra("applyid", orderNo);
            startActivity(intent);
        } else if (tradeType == 4 || tradeType == 6) {//回退并更新
            setResult(Activity.RESULT_OK);
        }
        finish();
    }

    public void onBankListLoaded(List<RechargeBankListBean.DataBean> dataBeen) {
        // Ends the loading state that loadData started and fills the bank list shown in the
        // over-limit layout.
        setState(LoadState.SUCCESS);
        bankListAdapter.replaceItems(dataBeen);
    }

    @Override
    protected String onClearHistory() {
        return "充值";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
