/*
 * Lets the user pick one complaint reason from four checkboxes, fill in the ship owner's name and
 * phone, the goods, the start and end place, the agreed freight and an optional remark, and send
 * them through an injected presenter. Tapping a row checks its box, and onCheckedChanged unchecks
 * the other three, so only one reason is ever selected. The confirm button runs submitComplaint,
 * which checks the fields in a fixed order and stops at the first failure with a toast. initViews
 * must run the injector before any submit, because that is the only place complaintPresenter is
 * set. On success, onSubmitSuccess thanks the user, records an analytics event and closes the
 * screen.
 */
package net.talsatix.consignor.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.LinkedHashMap;

import com.analytics.agent.AnalyticsAgent;
import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.injection.MyComplaintActivityInjector;
import net.talsatix.consignor.module.MyComplaintActivityFactory;
import net.talsatix.consignor.presenter.ComplaintPresenter2;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.view.ClearEditText;

/**
 * 我要投诉
 */
public class MyComplaintActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;

    @Bind(R.id.checkbox_bogusmsg)
    CheckBox mCheckboxBogusmsg;
    @Bind(R.id.checkbox_moneyskimp)
    CheckBox mCheckboxMoneyskimp;
    @Bind(R.id.checkbox_other)
    CheckBox mCheckboxOther;
    @Bind(R.id.checkbox_no)
    CheckBox mCheckboxNo;

    @Bind(R.id.edt_complaintcontent)
    EditText mEdtComplaintcontent;
    @Bind(R.id.edt_consignorname)
    ClearEditText mEdtConsignorname;
    @Bind(R.id.edt_consignorphonenum)
    ClearEditText mEdtConsignorphonenum;
    @Bind(R.id.edt_goodsname)
    ClearEditText mEdtGoodsname;
    @Bind(R.id.edt_startplace)
    ClearEditText mEdtStartplace;
    @Bind(R.id.edt_endplace)
    ClearEditText mEdtEndplace;
    @Bind(R.id.edt_freight)
    ClearEditText mEdtFreight;
    @Bind(R.id.tv_tag)
    TextView mTvTag;


    @Bind(R.id.rlCheckboxNo)
    RelativeLayout mRlCheckboxNo;
    @Bind(R.id.rlCheckboxBogusmsg)
    RelativeLayout mRlCheckboxBogusmsg;
    @Bind(R.id.rlCheckboxMoneySkimp)
    RelativeLayout mRlCheckboxMoneySkimp;
    @Bind(R.id.rlOtherOther)
    RelativeLayout mRlOtherOther;

    /**
     * Tapping a row only ever checks its box. A row tap can switch the chosen reason to another
     * one, but it cannot clear the choice.
     */
    @OnClick({
            R.id.btn_confirm,
            R.id.rlCheckboxNo,
            R.id.rlCheckboxBogusmsg,
            R.id.rlCheckboxMoneySkimp,
            R.id.rlOtherOther
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rlCheckboxNo:
                mCheckboxNo.setChecked(true);
                break;
            case R.id.rlCheckboxBogusmsg:
                mCheckboxBogusmsg.setChecked(true);
                break;
            case R.id.rlCheckboxMoneySkimp:
                mCheckboxMoneyskimp.setChecked(true);
                break;
            case R.id.rlOtherOther:
                mCheckboxOther.setChecked(true);
                break;
            case R.id.btn_confirm:
                submitComplaint();
                break;
        }
    }

    /**
     * 提交投诉
     */
    private void submitComplaint() {
        // A result of -1 means no box is checked. Any other value is the code sent to the server
        // as "reason".
        int reason = onSelectionChanged();
        if (reason == -1) {
            showToast("投诉原因未选择!");
            return;
        }
        String partnerName = getTextOf(mEdtConsignorname);
        if (checkString(partnerName)) {
            showToast("船东姓名未输入!");
            return;
        }
        // The empty check and this length check are separate steps, so an empty field and a field
        // that is too short get different messages. The same two-character minimum applies to the
        // goods, start place, end place and freight fields below. For example, a freight of "5" is
        // refused as badly formed.
        if (partnerName.length() < 2) {
            showToast("船东姓名输入不规范!");
            return;
        }
        String partnerPhone = getTextOf(mEdtConsignorphonenum);
        if (checkString(partnerPhone)) {
            showToast("船东电话未输入!");
            return;
        }
        // The phone format is judged by FormatUtils.isPhoneNumber. This check runs only after the
        // phone field is known to be non-empty.
        if (!FormatUtils.isPhoneNumber(partnerPhone)) {
            showToast("船东电话输入不规范!");
            return;
        }
        String goodsName = getTextOf(mEdtGoodsname);
        if (checkString(goodsName)) {
            showToast("货物名称未输入!");
            return;
        }
        if (goodsName.length() < 2) {
            showToast("货物名称输入不规范!");
            return;
        }
        String startAddr = getTextOf(mEdtStartplace);
        if (checkString(startAddr)) {
            showToast("始发地未输入!");
            return;
        }
        if (startAddr.length() < 2) {
            showToast("始发地输入不规范!");
            return;
        }
        String endAddr = getTextOf(mEdtEndplace);
        if (checkString(endAddr)) {
            showToast("请输入目的地");
            return;
        }
        if (endAddr.length() < 2) {
            showToast("目的地输入不规范!");
            return;
        }
        String chargeInfo = getTextOf(mEdtFreight);
        if (checkString(chargeInfo)) {
            showToast("请输入协商运费");
            return;
        }
        if (chargeInfo.length() < 2) {
            showToast("协商运费输入不规范!");
            return;
        }
        // Connectivity is checked only after every field has passed. The user therefore sees input
        // problems first, even while offline.
        if (!NetworkUtils.isNetworkConnected()) {
            showToast(getResString(R.string.network_connect_error));
            return;
        }
        // LinkedHashMap keeps the keys in the order they are put here. The remark is the only
        // value sent without any check: it is trimmed and may be empty.
        LinkedHashMap params = new LinkedHashMap();
        params.put("reason", "" + reason);
        params.put("remark", mEdtComplaintcontent.getText().toString().trim());
        params.put("partner_name", partnerName);
        params.put("partner_telphone", partnerPhone);
        params.put("start_addr", startAddr);
        params.put("end_addr", endAddr);
        params.put("charge_info", chargeInfo);
        params.put("goods_name", goodsName);
        // The identity value is always "2" from this screen, whatever the user entered.
        params.put("identity", "2");
        complaintPresenter.submitComplaint(params);
    }


    /**
     * Assigned by the injector in initViews and null before that runs.
     */
    ComplaintPresenter2 complaintPresenter;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_mycomplaint, null);
    }

    @Override
    protected void initViews() {

        // Injection has to happen before any click can arrive, because submitComplaint calls
        // complaintPresenter.
        MyComplaintActivityInjector.builder().module(new MyComplaintActivityFactory(this)).build().inject(this);

        setupListeners();
    }

    /**
     * 初始化监听器
     */
    private void setupListeners() {
        mEdtConsignorphonenum.setHint("请输入手机");
        mCheckboxBogusmsg.setOnCheckedChangeListener(this);
        mCheckboxMoneyskimp.setOnCheckedChangeListener(this);
        mCheckboxOther.setOnCheckedChangeListener(this);
        mCheckboxNo.setOnCheckedChangeListener(this);
        // The remark field reports its changes to mTvTag through a ContentCountWatcher.
        mEdtComplaintcontent.addTextChangedListener(new ContentCountWatcher(mTvTag));

    }

    //组件选中事件
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored, and this also stops the listener from feeding on itself. Each
        // setChecked(false) below calls this method again with isChecked false, and that call
        // returns here.
        if (!isChecked)
            return;
        switch (buttonView.getId()) {
            case R.id.checkbox_bogusmsg: //虚假信息
                mCheckboxMoneyskimp.setChecked(false);
                mCheckboxOther.setChecked(false);
                mCheckboxNo.setChecked(false);
                break;
            case R.id.checkbox_moneyskimp: //吞款
                mCheckboxBogusmsg.setChecked(false);
                mCheckboxOther.setChecked(false);
                mCheckboxNo.setChecked(false);
                break;
            case R.id.checkbox_other: //其他
                mCheckboxBogusmsg.setChecked(false);
                mCheckboxMoneyskimp.setChecked(false);
                mCheckboxNo.setChecked(false);
                break;
            case R.id.checkbox_no:
                mCheckboxBogusmsg.setChecked(false);
                mCheckboxMoneyskimp.setChecked(false);
                mCheckboxOther.setChecked(false);
                break;
            default:
                break;
        }
    }

    /**
     * Because onCheckedChanged keeps at most one box checked, at most one branch can match. For
     * example, with only the bogus-message box checked, the method returns 2.
     */
    public int onSelectionChanged() {
        if (mCheckboxBogusmsg.isChecked())
            return 2;
        if (mCheckboxMoneyskimp.isChecked())
            return 4;
        if (mCheckboxOther.isChecked())
            return 32768;
        if (mCheckboxNo.isChecked())
            return 1;
        return -1;
    }

    /**
     * Calling finish() closes the form after the success toast, so the same complaint cannot be
     * sent again from this screen.
     */
    public void onSubmitSuccess() {
        showToast("您的投诉信息已收到，我们会尽快核实处理！");
        AnalyticsAgent.onEvent(this, "44100");
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The event started here is ended in onPause, so it covers each stretch of time the page
        // spends in the foreground.
        AnalyticsAgent.onEventStart("44000");
        AnalyticsAgent.onPageResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onEventEnd("44000");
        AnalyticsAgent.onPagePause(this);
    }

    @Override
    protected String onClearHistory() {
        return "我要投诉";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
