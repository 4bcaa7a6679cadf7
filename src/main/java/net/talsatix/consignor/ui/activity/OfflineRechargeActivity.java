/*
 * Screen where the user agrees to open offline top-up. createContentView2 creates the presenter
 * and inflates the layout. loadData then fills the name and phone from the cached user, locks the
 * phone field and marks the page loaded. Tapping agree shows a loading dialog and asks the
 * presenter to check. onSelectionChanged is the success path: it shows a toast, closes this screen
 * and opens the result screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.clause.TextSpanUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.presenter.OfflineRechargePresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.view.ClearEditText;

public class OfflineRechargeActivity extends LoadActivity {
    @Bind(R.id.edt_phone_num)
    ClearEditText mEdtPhoneNum;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_tel)
    TextView mTvTel;
    private OfflineRechargePresenter presenter;

    @Override
    protected View createContentView2() {
        presenter = new OfflineRechargePresenter(this);
        return View.inflate(OfflineRechargeActivity.this, R.layout.activity_offline_recharge, null);
    }

    @Override
    protected void loadData() {
        //设置热点
        TextSpanUtils.addClickableSpans(mTvTel, getResources().getColor(R.color.colorPrimaryDark), true, null, 0, 13);
        UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
        if (userInfoBean != null && userInfoBean.getData() != null) {
            UserInfoBean.DataBean dataBean = userInfoBean.getData();
            // A company_flag of 2 shows the company name; any other value shows the real name.
            if (dataBean.getCompany_flag() == 2) {
                //企业
                mTvName.setText(dataBean.getCompany_name());
            } else {
                mTvName.setText(dataBean.getReal_name());
            }
            mEdtPhoneNum.setText(dataBean.getMobile());
        } else {
            mTvName.setText("");
            mEdtPhoneNum.setText("");
        }
        // The phone field is read-only and only ever shows the cached mobile.
        mEdtPhoneNum.setEnabled(false);
        setState(LoadState.SUCCESS);
    }


    @OnClick({R.id.tv_tel, R.id.btn_agree, R.id.tv_FAQ})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_tel:
                onReserveCancel("0512-12345678");
                break;
            case R.id.btn_agree:
                DialogUtils.showLoading(OfflineRechargeActivity.this, "绑定中，请稍候");
                presenter.checkOfflineMsg();
                break;
            case R.id.tv_FAQ:
                openFaqPage();
                break;
        }
    }

    /**
     * 跳转常见问题界面
     */
    private void openFaqPage() {
        Intent intent = new Intent(OfflineRechargeActivity.this, WebActivity.class);
        intent.putExtra("title", "常见问题");//设置标题
        intent.putExtra("url", "https://pages.carrier.example/Home/App/problem");//设置地址
        startActivity(intent);
    }

    public void onSelectionChanged() {
        showToast("绑定成功");
        // finish is called first, yet startActivity still works from a finishing activity, so the
        // result screen takes this one's place.
        finish();
        //打开一个结果界面
        startActivity(new Intent(OfflineRechargeActivity.this, OfflineRechargeResultActivity.class));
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
