/*
 * Offers two verification choices. Each opens NewLtdAuthActivity or NewPersonalAuthActivity for a
 * result, and when either returns RESULT_OK, this screen passes RESULT_OK back to its own caller
 * and closes.
 */
package net.talsatix.consignor.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.OnClick;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.UserInfoBean;

import com.analytics.agent.AnalyticsAgent;

public class IdVerifyActivity extends BaseActivity {

    @Bind(R.id.llLtd)
    LinearLayout mLlLtd;
    @Bind(R.id.llPerson)
    LinearLayout mLlPerson;

    private UserInfoBean.DataBean userInfo;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_id_verify, null);
    }

    @Override
    protected void initViews() {
        userInfo = AppContext.getInstance().getUserInfo().getData();
    }

    @OnClick({R.id.llLtd, R.id.llPerson})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.llLtd:
                intent = new Intent(this, NewLtdAuthActivity.class);
                // Both choices send "isnew" as false. Request code 0 marks the NewLtdAuthActivity
                // launch and 1 the NewPersonalAuthActivity one.
                intent.putExtra("isnew", false);
                startActivityForResult(intent, 0);
                break;
            case R.id.llPerson:
                intent = new Intent(this, NewPersonalAuthActivity.class);
                intent.putExtra("isnew", false);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code is not checked, so an OK from either screen is treated the same. Any
        // other result keeps this screen open for another choice.
        if (resultCode == Activity.RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void exitPage() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page id is used in onPause, so each start is matched by an end.
        AnalyticsAgent.onPageStart("43000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("43000");
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected String onClearHistory() {
        return "身份认证";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
