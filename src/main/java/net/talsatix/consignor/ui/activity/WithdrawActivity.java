/*
 * Withdrawal screen. initViews fills in the bank, balance and tips from the launching Intent,
 * shows the user's mobile masked, creates the WithdrawPresenter and limits what the amount field
 * accepts. Tapping the code view starts a 60-second countdown and asks the presenter for a code.
 * The start time is saved under GetWithdrawCodeTime, so a screen reopened within the minute
 * resumes the countdown. Tapping withdraw validates the amount and the code and then requests the
 * fee; showFeeNotice submits either at once or after the notice dialog is confirmed. onCodeSent,
 * resetCountdown and onSelectionChanged are public entry points for the outcomes.
 */
package net.talsatix.consignor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import java.util.LinkedHashMap;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.WithdrawFeeBean;
import net.talsatix.consignor.presenter.WithdrawPresenter;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.WithdrawExplainDialog;
import net.talsatix.consignor.view.WithdrawNoticeDialog;

/**
 * 提现
 */
public class WithdrawActivity extends BaseActivity {

    /**
     * Assigned by WithdrawActivity$$ViewBinder.bind and reset to null by its unbind; they are
     * package-private so that binder can write them.
     */
    @Bind(R.id.iv_bank_logo)
    ImageView mIvBankLogo;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.tv_card_num)
    TextView mTvCardNum;
    @Bind(R.id.edt_withdraw_money)
    ClearEditText mEdtWithdrawMoney;
    @Bind(R.id.tv_can_withdraw_money)
    TextView mTvCanWithdrawMoney;
    @Bind(R.id.edt_phoneNum)
    ClearEditText mEdtPhoneNum;
    @Bind(R.id.edt_verification_code)
    ClearEditText mEdtVerificationCode;
    @Bind(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @Bind(R.id.tv_withdraw_tips)
    TextView mTvTips;

    /**
     * Withdrawable balance in fen, read from the cash_amount extra; it caps both the amount field
     * and submitWithdraw.
     */
    private long cashAmount;
    /**
     * Seconds left before another code may be requested; any value above zero makes
     * requestVerificationCode return early.
     */
    private int countdownSeconds;
    private Runnable countdownRunnable = new Runnable() {

        @Override
        public void run() {
            // The count is decremented before the test, so a start of 60 shows 59 down to 1 on
            // later ticks. The tick that reaches 0 restores the label and the primary colour and
            // does not repost.
            countdownSeconds--;
            if (countdownSeconds > 0) {
                mTvGetVerificationCode.setText("重新获取(" + countdownSeconds + ")");
                AppContext.getMainHandler().postDelayed(this, 1000);
            } else {
                mTvGetVerificationCode.setText("获取验证码");
                mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    };
    private WithdrawPresenter withdrawPresenter;

    private String bankName;
    private String bankCardNum;
    private String phoneNumber;
    private String verificationCode;
    /**
     * Amount in fen set by submitWithdraw and read later by submitWithdrawRequest, after the fee
     * step.
     */
    private long withdrawAmount;

    @Override
    protected View createContentView() {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_withdraw, null);
        ButterKnife.bind(view);
        return view;
    }

    @Override
    protected void initViews() {

        // With no extra the balance is 0, so every positive amount fails the balance check.
        cashAmount = getIntent().getLongExtra("cash_amount", 0);
        String amount = "\u00a5" + FormatUtils.fenToYuan(cashAmount);
        mTvCanWithdrawMoney.setText(amount);

        bankCardNum = getIntent().getStringExtra("withdraw_bank_card_num");
        String maskBankCardNum = FormatUtils.maskCardNumber(bankCardNum);
        mTvCardNum.setText(maskBankCardNum);

        bankName = getIntent().getStringExtra("withdraw_bank_name");
        mTvBankName.setText(bankName);

        String tips = getIntent().getStringExtra("withdraw_tips");
        mTvTips.setText(tips);

        String url = getIntent().getStringExtra("withdraw_bank_logo");
        Glide.with(this).load(url).into(mIvBankLogo);

        // The raw number is kept for the code request and only the masked form is shown; the field
        // is disabled so it cannot be edited.
        String mobile = AppContext.getInstance().getUserInfo().getData().getMobile();
        phoneNumber = mobile;
        String hiddenNum = FormatUtils.maskPhoneNumber(phoneNumber);
        mEdtPhoneNum.setText(hiddenNum);
        mEdtPhoneNum.setEnabled(false);

        withdrawPresenter = new WithdrawPresenter(this);

        mEdtWithdrawMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                String numberStr = cs.toString();
                int dotPosition = numberStr.lastIndexOf(".");
                // Keeps at most two decimals. For 12.345, the length 6 minus the dot index 2 is 4,
                // so the text becomes 12.34 with the cursor at 5.
                if (dotPosition > -1 && (cs.length() - dotPosition) > 3) {
                    mEdtWithdrawMoney.setText(numberStr.substring(0, dotPosition + 3));
                    //设置光标在最后
                    mEdtWithdrawMoney.setSelection(dotPosition + 3);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String numberStr = editable.toString();
                // Two leading zeros collapse to a single 0.
                if (numberStr.equals("00")) {
                    mEdtWithdrawMoney.setText("0");
                    mEdtWithdrawMoney.setSelection(1);
                    return;
                }
                // A leading dot becomes 0. so the text still parses as a number.
                if (numberStr.startsWith(".")) {
                    mEdtWithdrawMoney.setText("0.");
                    mEdtWithdrawMoney.setSelection(2);
                    return;
                }
                // The cap applies only when checkString returns false, the same result
                // submitWithdraw accepts as a valid amount. If yuanToFen of the typed value
                // exceeds cashAmount, the text is replaced with fenToYuan(cashAmount) and the
                // cursor moves to its end.
                if (!checkString(numberStr) || ".".equals(numberStr)) {
                    //超出可提现金额时改为可提现金额
                    double dMoney = Double.valueOf(numberStr);
                    long lMoney = FormatUtils.yuanToFen(dMoney);
                    if (cashAmount < lMoney) {
                        String amountStr = FormatUtils.fenToYuan(cashAmount);
                        mEdtWithdrawMoney.setText(amountStr);
                        mEdtWithdrawMoney.setSelection(amountStr.length());
                    }
                }
            }
        });

        //一分钟内已获取过验证码，继续倒计时
        long lastTime = SharedPrefs.getLong("GetWithdrawCodeTime");
        long offset = System.currentTimeMillis() - lastTime;
        // For example, 15,400 ms since the last request gives 61 - 15 = 46 seconds left. A stored
        // 0, as written by resetCountdown, makes offset the whole current epoch time, so no
        // countdown resumes.
        if (offset < 60000) {
            countdownSeconds = 61 - (int) (offset / 1000);
            startCountdown();
        }
    }

    @OnClick({R.id.tv_get_verification_code, R.id.tv_withdraw_explain, R.id.btn_withdraw})
    public void onViewClicked(View view) {
        // Reached through the binder's listeners; each case is chosen by the clicked view's id.
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;

            case R.id.btn_withdraw:
                submitWithdraw();
                break;

            case R.id.tv_withdraw_explain:
                new WithdrawExplainDialog(this);
                break;

            default:
                break;
        }
    }

    /**
     * Checks run in order, and each failure shows a toast and returns before any request is made.
     * The amount must be present and at least 100 yuan, compared on the double itself, so 99.99
     * fails. It must also be within cashAmount in fen. The code must be present and exactly 4
     * characters long.
     */
    private void submitWithdraw() {
        String strAmount = mEdtWithdrawMoney.getText().toString().trim();
        if (checkString(strAmount)) {
            showToast("请输入正确的提现金额");
            return;
        }
        double amount = Double.valueOf(strAmount);
        withdrawAmount = FormatUtils.yuanToFen(amount);
        if (amount < 100) {
            showToast("最低提现金额100.0元起");
            return;
        }
        if (cashAmount < withdrawAmount) {
            showToast("可提现金额不足");
            return;
        }

        verificationCode = mEdtVerificationCode.getText().toString().trim();
        if (checkString(verificationCode)) {
            showToast("请输入验证码");
            return;
        }
        if (verificationCode.length() != 4) {
            showToast("验证码错误");
            return;
        }

        // withdrawAmount and verificationCode set above must hold until submitWithdrawRequest
        // reads them.
        withdrawPresenter.loadWithdrawFee(withdrawAmount);
    }

    public void showFeeNotice(WithdrawFeeBean.DataBean data) {
        // A zero fee submits directly; otherwise submitWithdrawRequest runs only from the dialog's
        // onConfirm.
        if (data.fee_amount == 0) {
            submitWithdrawRequest();
        } else {
            new WithdrawNoticeDialog(this, data, new WithdrawNoticeDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    submitWithdrawRequest();
                }
            }).show();
        }
    }

    private void submitWithdrawRequest() {
        // LinkedHashMap keeps the order amount, bank_card_no, sms; amount is the fen value as
        // decimal text, for example 10000.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("amount", String.valueOf(withdrawAmount));
        map.put("bank_card_no", bankCardNum);
        map.put("sms", verificationCode);
        withdrawPresenter.submitWithdraw(map);
        // This loading dialog is dismissed in onSelectionChanged.
        DialogUtils.showLoading(this, "提交中，请稍候");
    }

    private void requestVerificationCode() {
        if (countdownSeconds > 0) {
            return;
        }
        countdownSeconds = 60;
        // The time is saved before the request so that a screen reopened within a minute resumes
        // the countdown in initViews.
        SharedPrefs.putLong("GetWithdrawCodeTime", System.currentTimeMillis());

        startCountdown();
        withdrawPresenter.confirmWithdraw(phoneNumber);
    }

    private void startCountdown() {
        mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_light_dark));
        mTvGetVerificationCode.setText("重新获取(" + countdownSeconds + ")");
        // Removing pending ticks first keeps a single runnable alive; otherwise two posts would
        // make the label count down twice per second.
        AppContext.getMainHandler().removeCallbacks(countdownRunnable);
        AppContext.getMainHandler().postDelayed(countdownRunnable, 1000);
    }

    public void onSelectionChanged() {
        showToast("申请提现成功，请稍后查看提现结果");
        DialogUtils.dismissLoading();
        finish();
    }

    public void onCodeSent() {
        showToast("获取短信验证码成功");
    }

    /**
     * Clears the saved time so a reopened screen does not resume. A tick already posted then
     * decrements to -1, fails the > 0 test and restores the label.
     */
    public void resetCountdown() {
        countdownSeconds = 0;
        SharedPrefs.putLong("GetWithdrawCodeTime", 0);
    }

    @Override
    protected void onDestroy() {
        // Stops pending ticks so the runnable does not touch views after destruction.
        AppContext.getMainHandler().removeCallbacks(countdownRunnable);
        super.onDestroy();
    }

    @Override
    protected String onClearHistory() {
        return "提现";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
