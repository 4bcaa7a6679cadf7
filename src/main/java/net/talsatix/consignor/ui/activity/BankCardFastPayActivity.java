/*
 * Builds a bank card quick top-up form and shows a bank name and card type under the card-number
 * field once the number reaches 11 characters. Unlike the add-card screen, no presenter is used,
 * and the label always shows the same fixed bank and type strings.
 */
package net.talsatix.consignor.ui.activity;

import android.animation.ObjectAnimator;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.view.ClearEditText;

public class BankCardFastPayActivity extends BaseActivity {
    @Bind(R.id.edt_name)
    ClearEditText mEdtName;
    @Bind(R.id.edt_identity_card_num)
    ClearEditText mEdtIdentityCardNum;
    @Bind(R.id.ll_identity)
    LinearLayout mLlIdentity;
    @Bind(R.id.edtBankCardNum)
    ClearEditText mEdtBankCardNum;
    @Bind(R.id.tv_bank_name_type)
    TextView mTvBankNameType;

    @Override
    protected View createContentView() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.activity_bank_card_fast_pay, null);
        ButterKnife.bind(contentView);
        return contentView;
    }

    @Override
    protected void initViews() {
        // The label starts hidden so the watcher's visibility checks begin from the GONE state.
        hideBankNameType();
        // 卡号输入满11位时显示银行名称和类型
        mEdtBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // Shows the label once, on reaching 11 characters, and hides it when the length
                // falls back below 11; edits in between leave it as it is.
                if (length > 10 && mTvBankNameType.getVisibility() != View.VISIBLE) {
                    showBankNameType("中国农业银行", "借记卡");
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
        // Builds HTML that puts the type in full-width brackets inside a coloured font tag after
        // the bank name.
        String format = String.format(bankName + "<font color=\"#4889db\">%s", "（" + type + "）");
        mTvBankNameType.setText(Html.fromHtml(format));
    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {

    }

    @Override
    protected String onClearHistory() {
        return "银行卡快捷充值";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
