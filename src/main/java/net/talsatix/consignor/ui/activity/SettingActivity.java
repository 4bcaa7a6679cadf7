/*
 * Runs the settings screen. initViews writes the installed version name into a text view, and
 * onClick handles three rows: it opens the about screen, asks Bugly's Beta for an upgrade check,
 * or logs out. Logout resets counters and a flag in the shared AppContext, starts
 * JpushIntentService with an empty name, and posts an EventBus message of type 14. It then records
 * analytics and finishes. onResume and onPause bracket the page for AnalyticsAgent under one page
 * code.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.tencent.bugly.beta.Beta;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.service.JpushIntentService;

import org.greenrobot.eventbus.EventBus;

import com.analytics.agent.AnalyticsAgent;

/**
 * 设置界面
 */
public class SettingActivity extends BaseActivity {

    @Bind(R.id.btn_exit)
    Button mBtnExit;
    @Bind(R.id.llVersionCheck)
    LinearLayout mLlVersionCheck;
    @Bind(R.id.release_info)
    TextView mReleaseInfo;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_setting, null);
    }

    @Override
    protected void initViews() {
        // Starts as an empty string, so a failed lookup, which is only logged, still leaves a
        // non-null value for the check and concatenation below.
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (!version.equals(0)) {
            // Puts the title and a line break before the version, so for version 1.2.0 the view
            // shows the title on the first line and "版本：1.2.0" on the second.
            version = "蓝帆物流平台货主版\n版本：" + version;
            mReleaseInfo.setText(version);
        }
    }

    @Override
    public void exitPage() {
        finish();
    }

    @OnClick({R.id.btn_exit, R.id.llAboutUs, R.id.llVersionCheck})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.llAboutUs: //关于
                startActivity(new Intent(this, AboutUsActivity.class));
                break;

            case R.id.llVersionCheck://版本检测
                Beta.checkUpgrade();
                AnalyticsAgent.onEvent(this, "47200");
                break;

            case R.id.btn_exit://退出登录
                //清除AppContext
                AppContext.getInstance().setSystemCount(0);
                AppContext.getInstance().setOrderCount(0);
                AppContext.getInstance().setX5Initialized(false);//重置X5初始化标识
                onSelectionChanged();
                EventBusMsgEntity msgEntity = new EventBusMsgEntity();
                msgEntity.setMsgType(14);
                EventBus.getDefault().post(msgEntity);
                AnalyticsAgent.onEvent(this, "47100");
                AnalyticsAgent.onSignOff();
                finish();
                break;
        }
    }

    /**
     * Starts JpushIntentService with an empty string under the "name" extra; what that means is up
     * to the service.
     */
    private void onSelectionChanged() {
        Intent intent = new Intent(this, JpushIntentService.class);
        intent.putExtra("name", "");
        startService(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same page code goes to onPageStart here and onPageEnd in onPause so the agent can
        // pair the two calls.
        AnalyticsAgent.onPageStart("47000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("47000");
        AnalyticsAgent.onPause(this);
    }

    @Override
    protected String onClearHistory() {
        return "系统设置";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
