/*
 * Collects a new bank card and submits it for the signed-in account, along with an SMS
 * verification code. initViews fills the phone number from the account profile and, when the
 * "type" extra is 1, also fills the real name and ID number; a 60-second resend countdown survives
 * reopening because its start time is kept in SharedPrefs. Typing a card number of 11 or more
 * digits asks the presenter for the bank name and card type, and the presenter answers through
 * onBankCardInfoLoaded. After a successful add, the "from" extra decides whether to load the
 * wallet and open WithdrawActivity, open the card list, or stay on this screen.
 */
package net.talsatix.consignor.ui.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.text.ParseException;
import java.util.LinkedHashMap;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.BankCardTypeBean;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.bean.WalletBean;
import net.talsatix.consignor.presenter.BankCardPresenter;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.IdCardUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialog;

import static net.talsatix.consignor.utils.StringUtils.isBlank;

/**
 * 添加银行卡页
 */
public class AddBankCardActivity extends BaseActivity {

    @Bind(R.id.ll_tips)
    LinearLayout mLlTips;
    @Bind(R.id.edt_name)
    ClearEditText mEdtName;
    @Bind(R.id.edtBankCardNum)
    ClearEditText mEdtBankCardNum;
    @Bind(R.id.tv_bank_name_type)
    TextView mTvBankNameType;
    @Bind(R.id.edt_phoneNum)
    ClearEditText mEdtPhoneNum;
    @Bind(R.id.edt_verification_code)
    ClearEditText mEdtVerificationCode;
    @Bind(R.id.tv_get_verification_code)
    TextView mTvGetVerificationCode;
    @Bind(R.id.edtIdCardNum)
    ClearEditText mEdtIdCardNum;
    @Bind(R.id.ll_idcard)
    LinearLayout mLlIdcard;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * Read from the "from" extra: 1 means go to withdrawal after adding, 2 means open the card
     * list; the default 0 leads to neither.
     */
    private int from;

    /**
     * In type 1 this is the account's real name; otherwise submitAddCard sets it to the trimmed
     * name typed in.
     */
    private String realName;

    /**
     * Read from the "type" extra and defaulting to 1; only 1 uses the account's identity data, and
     * any other value makes the user type the name and ID number.
     */
    private int cardType;

    /**
     * The unmasked ID number from the profile; the field shows only a masked form, so
     * submitAddCard sends this value in type 1.
     */
    private String idCardNo;

    /**
     * The unmasked phone number, used both for sending the SMS code and as the "phone" parameter,
     * while the field shows a masked copy.
     */
    private String mobile;

    private BankCardPresenter presenter;

    /**
     * Seconds left before another code may be requested; 0 or less means the button is free.
     */
    private int countdown;

    /**
     * Runs once per second on the main handler and posts itself again until countdown hits 0. For
     * example, from 60 the label shows 59, 58, and so on; on the tick that reaches 0 it reads
     * "获取验证码" again and the primary colour returns.
     */
    private Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            countdown--;
            if (countdown > 0) {
                mTvGetVerificationCode.setText("重新获取("+countdown+")");
                AppContext.getMainHandler().postDelayed(this, 1000);
            } else {
                mTvGetVerificationCode.setText("获取验证码");
                mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.colorPrimary));
            }
        }
    };

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_add_bank_card, null);
        ButterKnife.bind(contentView);
        return contentView;
    }

    @Override
    protected void initViews() {
        presenter = new BankCardPresenter(this);
        // 手机号取自账户资料，不可编辑
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();
        // Both values come from getData() of the cached profile, which must already be loaded when
        // this screen opens.
        mobile = userInfo.getData().getMobile();
        idCardNo = userInfo.getData().getId_card_no();
        mEdtPhoneNum.setText(FormatUtils.maskPhoneNumber(mobile));
        mEdtPhoneNum.setEnabled(false);
        cardType = getIntent().getIntExtra("type", 1);
        from = getIntent().getIntExtra("from", 0);
        // type 为 1 时使用账户实名信息，开户名和身份证不可编辑
        if (cardType == 1) {
            mLlTips.setVisibility(View.GONE);
            realName = userInfo.getData().getReal_name();
            mEdtName.setText(realName);
            mEdtName.setEnabled(false);
            String idLabel = FormatUtils.maskIdNumber(idCardNo);
            mEdtIdCardNum.setText(idLabel);
            mEdtIdCardNum.setEnabled(false);
        } else {
            mLlTips.setVisibility(View.VISIBLE);
            mLlIdcard.setVisibility(View.VISIBLE);
        }
        // 恢复验证码时间
        long lastTime = SharedPrefs.getLong("GetAddCardCodeTime");
        long disTime = System.currentTimeMillis() - lastTime;
        if (disTime < 60000) {
            // Resumes a countdown cut short by leaving the screen: if the code was requested 15
            // 000 ms ago, countdown becomes 61 − 15 = 46, and the first tick one second later
            // shows 45. A stored time of 0, written by resetCountdown, gives a gap far above 60
            // 000 ms, so nothing resumes.
            countdown = 61 - (int)(disTime / 1000);
            startCountdown();
        }
        mTvBankNameType.setVisibility(View.GONE);
        // 卡号输入框，当输入11位时加载对应的银行类型
        mEdtBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Queries only while the label is hidden, so once a bank name is shown, further
                // digits trigger no new lookup until the length drops below 11 and hides it.
                if (length > 10 && mTvBankNameType.getVisibility() != View.VISIBLE) {
                    presenter.loadBankCardTypes(s.toString());
                } else if (length < 11 && mTvBankNameType.getVisibility() != View.GONE) {
                    hideBankNameType();
                }
            }
        });
    }

    /**
     * 隐藏输入卡号时弹出的银行名称和类型
     */
    private void hideBankNameType() {
        mTvBankNameType.setVisibility(View.GONE);
    }

    /**
     * 显示正在填写银行卡号时出现的银行名称和类型
     */
    private void showBankNameType(String bankName, String type) {
        mTvBankNameType.setVisibility(View.VISIBLE);
        // Grows the label vertically from nothing to full height over 500 ms as it appears.
        ObjectAnimator animator = ObjectAnimator.ofFloat(mTvBankNameType, "scaleY", 0, 1);
        animator.setDuration(500);
        animator.start();
        // Builds HTML with the type in full-width brackets inside a coloured font tag; for bank
        // "B" and type "借记卡" the text is B<font color="#4889db">（借记卡）.
        String format = String.format(bankName + "<font color=\"#4889db\">%s", "（" + type + "）");
        mTvBankNameType.setText(Html.fromHtml(format));
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_commit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                requestVerificationCode();
                break;
            case R.id.btn_commit:
                submitAddCard();
                break;
        }
    }

    /**
     * 提交添加银行卡
     */
    private void submitAddCard() {
        // This local shadows the field; type 1 copies the profile value into it, and other types
        // take it from the input.
        String idCardNo;
        // type 为 1 时直接使用账户资料中的身份证号，否则取输入内容
        if (cardType == 1) {
            idCardNo = this.idCardNo;
        } else {
            String name = mEdtName.getText().toString().trim();
            if (isBlank(name)) {
                showToast("开户名不可为空");
                return;
            }
            realName = name;
            idCardNo = mEdtIdCardNum.getText().toString().trim();
            // 校验身份证号
            boolean right = false;
            // isValidIdCard may throw ParseException; that case keeps right false, so the ID is
            // rejected like any other invalid one.
            try {
                right = IdCardUtils.isValidIdCard(idCardNo);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (!right) {
                showToast("身份证号输入不规范");
                return;
            }
        }
        // 银行卡号
        String bankCardNo = mEdtBankCardNum.getText().toString().trim();
        if (isBlank(bankCardNo)) {
            showToast("银行卡号不可为空");
            return;
        }
        // Only a minimum length is checked here; cards under 10 characters are rejected.
        if (bankCardNo.length() < 10) {
            showToast("请输入正确的银行卡号");
            return;
        }
        // 验证码
        String verificationCode = mEdtVerificationCode.getText().toString().trim();
        if (isBlank(verificationCode)) {
            showToast("验证码不可为空");
            return;
        }
        // Codes shorter than 4 characters are refused locally without a server call.
        if (verificationCode.length() < 4) {
            showToast("验证码错误");
            return;
        }
        // LinkedHashMap keeps the parameters in the order they are put; the new card is always
        // sent as the default card.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("bank_card_no", bankCardNo);
        params.put("default_card", "1");
        params.put("id_card_no", idCardNo);
        params.put("phone", mobile);
        params.put("real_name", realName);
        params.put("remark", "");
        params.put("sms", verificationCode);

        presenter.addBankCard(params);
    }

    /**
     * 请求获取验证码
     */
    private void requestVerificationCode() {
        // While a countdown runs, taps are ignored, so a code can be requested at most once per 60
        // seconds.
        if (countdown > 0) {
            return;
        }
        countdown = 60;
        // The request time is saved before sending, so reopening the screen within a minute
        // resumes the countdown.
        SharedPrefs.putLong("GetAddCardCodeTime", System.currentTimeMillis());
        startCountdown();
        presenter.sendVerifyCode(mobile);
    }

    /**
     * Greys the label and shows the current count right away. Any pending tick is removed before
     * the new one is posted, so only one countdown chain runs even when it is restarted.
     */
    private void startCountdown() {
        mTvGetVerificationCode.setTextColor(getResources().getColor(R.color.text_light_dark));
        mTvGetVerificationCode.setText("重新获取("+countdown+")");
        AppContext.getMainHandler().removeCallbacks(countdownTask);
        AppContext.getMainHandler().postDelayed(countdownTask, 1000);
    }

    /**
     * Reports a successful add. With from 1 a loading dialog stays up until onWalletLoaded or
     * onBankCardInfoFailed; with any other value but 2 the screen stays open.
     */
    public void onSelectionChanged() {
        showToast("添加银行卡成功");
        // from 为 1 时加载钱包信息后跳转提现页，为 2 时打开银行卡列表
        if (from == 1) {
            presenter.loadWallet();
            DialogUtils.showLoading(this, "正在前往提现页面，请稍候...");
        } else if (from == 2) {
            finish();
            startActivity(new Intent(this, BankCardActivity.class));
        }
    }

    public void showMessageDialog(String text) {
        new SelectDialog(this, "提示", text, null, "确定", null);
    }

    @Override
    protected String onClearHistory() {
        return "添加银行卡";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    public void onVerificationCodeSent() {
        showToast("获取验证码成功");
    }

    /**
     * Zeroing countdown lets the next pending tick end the countdown (0 becomes −1) and restore
     * the label. It also re-enables requests, and the stored time of 0 stops a later reopen from
     * resuming the countdown.
     */
    public void resetCountdown() {
        countdown = 0;
        SharedPrefs.putLong("GetAddCardCodeTime", 0L);
    }

    public void onBankCardInfoLoaded(BankCardTypeBean.DataBean data) {
        showBankNameType(data.bank_name, data.card_type_name);
    }

    public void clearBankNameType() {
        hideBankNameType();
    }

    /**
     * The activity finishes before the checks, so when the wallet has no card or a blank card
     * number the user just leaves this screen without reaching withdrawal.
     */
    public void onWalletLoaded(WalletBean.DataBean data) {
        DialogUtils.dismissLoading();
        finish();
        if (data.card == null || isBlank(data.card.bank_card_no)) {
            return;
        }
        Intent intent = new Intent(this, WithdrawActivity.class);
        intent.putExtra("withdraw_bank_card_num", data.card.bank_card_no);
        intent.putExtra("withdraw_bank_name", data.card.bank_name);
        intent.putExtra("withdraw_bank_logo", data.card.bank_logo);
        intent.putExtra("cash_amount", data.cash_amount);
        startActivity(intent);
    }

    public void onBankCardInfoFailed() {
        DialogUtils.dismissLoading();
        showToast("获取银行卡信息失败！请重试");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Removes the pending tick so the countdown does not keep touching this activity's views
        // after it is destroyed.
        AppContext.getMainHandler().removeCallbacks(countdownTask);
        super.onDestroy();
    }
}
