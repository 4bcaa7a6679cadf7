/*
 * Shows and toggles automatic renewal for the card whose iccid comes from the intent. renewFlag, 1
 * for enabled and anything else treated as off, drives the status text, colours, button label and
 * dialog wording through refreshStatus. A click opens a confirmation dialog whose confirm asks the
 * presenter for the opposite flag. The public onRenewResult shows a toast, flips the flag, shows
 * the new expiry date and redraws the page.
 */
package net.talsatix.consignor.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.presenter.WifiAutoRenewPresenter;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.view.SelectDialog;

/**
 * 流量套餐自动续费管理页面
 */
public class WifiAutoRenewActivity extends BaseActivity {

    @Bind(R.id.kvv_status)
    KeyValueView mKvvStatus;
    @Bind(R.id.kvv_time)
    KeyValueView mKvvTime;
    @Bind(R.id.kvv_username)
    KeyValueView mKvvUsername;
    @Bind(R.id.kvv_pay_type)
    KeyValueView mKvvPayType;
    @Bind(R.id.kvv_detail)
    KeyValueView mKvvDetail;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    private WifiAutoRenewPresenter renewPresenter;

    //iccid；自动续费标识符
    private String iccid;
    private int renewFlag;//0：表示未启用，1：表示已启用

    @Override
    protected String onClearHistory() {
        // The iccid sent by onViewClicked is read here; when checkString returns false it is shown
        // grouped with spaces, otherwise the fixed heading is used.
        iccid = getIntent().getStringExtra("iccid");
        if (!checkString(iccid)) {
            return FormatUtils.groupWithSpaces(iccid);
        }
        return "流量套餐自动续费";
    }

    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_wifi_auto_renew, null);
    }

    @Override
    protected void initViews() {
        String expire_date = getIntent().getStringExtra("renew_time");
        // A missing extra defaults to 0, so the page opens in the not-enabled state.
        renewFlag = getIntent().getIntExtra("auto_renew_flag", 0);

        // The expiry shown here is blanked again by refreshStatus when the flag is not 1.
        mKvvTime.setValueString(FormatUtils.formatMinuteTime(expire_date));//设置 到期日 信息
        String mobile = AppContext.getInstance().getMobile();
        mKvvUsername.setValueString(mobile);//设置 手机号码 信息

        refreshStatus();//设置 根据 自动续费标志 动态 改变页面 数据

        renewPresenter = new WifiAutoRenewPresenter(this);
    }

    //根据 自动续费标志 动态 改变页面 数据
    private void refreshStatus() {

        // Any value other than 1, including the 0 default, falls into the not-enabled branch.
        if (renewFlag == 1) {
            mKvvStatus.setValueString("生效中");
            mKvvStatus.setValueColor(getResources().getColor(R.color.colorPrimary));

            mBtnCommit.setText("停止自动续费");
            mBtnCommit.setTextColor(getResources().getColor(R.color.red));

            mKvvDetail.setValueString(getResources().getText(R.string.wifi_auto_renew_tips));
        } else {
            mKvvTime.setValueString("");  //自动续费 没有启动，则显示为空

            mKvvStatus.setValueString("未生效");
            mKvvStatus.setValueColor(getResources().getColor(R.color.text_dark));

            mBtnCommit.setText("启用自动续费");
            mBtnCommit.setTextColor(getResources().getColor(R.color.colorPrimary));

            mKvvDetail.setValueString("启用后，" + getResources().getText(R.string.wifi_auto_renew_tips));
        }

    }

    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // The dialog wording tests renewFlag == 0 while refreshStatus tests == 1; for stored
        // values 0 and 1 they agree.
        String title = (renewFlag == 0) ? "启用自动续费" : "停止自动续费";
        String msg = (renewFlag == 0) ? "启用自动续费后，将每月通过账户余额支付自动续费下月套餐，是否启用？" : "停止自动续费后，每月需手动订购月套餐，是否停止？";

        new SelectDialog(this, title, msg, "否", "是", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                DialogUtils.showLoading(WifiAutoRenewActivity.this);

                // 1 - renewFlag requests the opposite state, 0 becoming 1 and 1 becoming 0; the
                // local flag stays unchanged until onRenewResult runs.
                renewPresenter.setAutoRenew(iccid, 1 - renewFlag);
            }
        });
    }

    //显示 操作结果 并刷新页面
    public void onRenewResult(long newExpireDate) {
        //根据 自动续费标志 显示 结果
        showToast((renewFlag == 0) ? "自动续费已生效" : "自动续费已停止");

        renewFlag = 1 - renewFlag;//自动续费标识符取反
        // The long is turned into its decimal string for the same formatter used for the
        // renew_time extra; refreshStatus then blanks this field if the new flag is 0.
        mKvvTime.setValueString(FormatUtils.formatMinuteTime(String.valueOf(newExpireDate)));//设置新的 到期日

        refreshStatus();//根据 自动续费标志 动态 改变页面 数据
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
