/*
 * Shows the bank details for offline top-up once the presenter returns them. loadData sets the
 * loading state and asks the presenter for the result. showBindResult switches the page to
 * success, then fills the tips and the four detail fields from the returned data.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.clause.TextSpanUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.BindBean;
import net.talsatix.consignor.presenter.OfflineRechargeResultPresenter;
import net.talsatix.consignor.state.LoadState;

public class OfflineRechargeResultActivity extends LoadActivity {
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_bank_account_name)
    TextView mTvBankAccountName;
    @Bind(R.id.tv_bank_card_num)
    TextView mTvBankCardNum;
    @Bind(R.id.tv_bank_name)
    TextView mTvBankName;
    @Bind(R.id.tv_phone_num)
    TextView mTvPhoneNum;
    private OfflineRechargeResultPresenter presenter;

    @Override
    protected View createContentView2() {
        presenter = new OfflineRechargeResultPresenter(this);
        return View.inflate(this, R.layout.activity_offline_recharge_result, null);
    }

    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        presenter.loadRechargeResult();
    }

    private void showTips(String bindName) {
        // Formats the tips with the bind name, then colours the first place it occurs. For
        // example, with the text "Pay to ACME now" and the name "ACME", start is 7 and end is 11.
        // bindName must be non-null and appear in the text.
        String text = this.getString(R.string.offline_recharge_result_tips, bindName);
        mTvTips.setText(text);
        int startIndex = text.indexOf(bindName);
        int endIndex = text.indexOf(bindName) + bindName.length();
        TextSpanUtils.addClickableSpans(mTvTips, this.getResources().getColor(R.color.colorPrimaryDark), false, null, startIndex, endIndex);
    }

    @OnClick(R.id.tv_FAQ)
    public void onViewClicked() {
        Intent intent = new Intent(this, WebActivity.class);
        intent.putExtra("title", "常见问题");//设置标题
        intent.putExtra("url", "https://pages.carrier.example/Home/App/problem");//设置地址
        startActivity(intent);
    }

    public void showBindResult(BindBean.DataBean bindResultBean) {
        // Success is set before the fields are filled from the returned bean.
        setState(LoadState.SUCCESS);
        showTips(bindResultBean.bind_name);
        mTvBankAccountName.setText(bindResultBean.account);
        mTvBankCardNum.setText(bindResultBean.account_number);
        mTvBankName.setText(bindResultBean.bank);
        mTvPhoneNum.setText(bindResultBean.mobile);
    }

    @Override
    protected String onClearHistory() {
        return "开通线下加款";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
