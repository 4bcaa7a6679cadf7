/*
 * Collects a complaint about a waybill and hands it to the presenter. Four reason checkboxes act
 * as one exclusive group: checking one unchecks the other three. Tapping a reason's row checks its
 * box. On confirm, submitComplaint reads the reason code from whichever box is checked, validates
 * the negotiated freight, and sends waybill id, code, free text and freight as a map.
 * showSubmitSuccess shows a toast and closes the screen.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.LinkedHashMap;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.injection.ComplaintActivityInjector;
import net.talsatix.consignor.module.ComplaintActivityFactory;
import net.talsatix.consignor.presenter.ComplaintPresenter;
import net.talsatix.consignor.utils.ContentCountWatcher;

/**
 * Function  投诉界面
 */
public class ComplaintActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @Bind(R.id.checkbox_appendmoney)
    CheckBox mCheckboxAppendmoney;
    @Bind(R.id.checkbox_carrylittle)
    CheckBox mCheckboxCarrylittle;
    @Bind(R.id.checkbox_other)
    CheckBox mCheckboxOther;
    @Bind(R.id.edt_complaintcontent)
    EditText mEdtComplaintcontent;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.edt_freight)
    EditText mEdtFreight;
    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;
    @Bind(R.id.llcomplaint)
    LinearLayout mLlcomplaint;
    @Bind(R.id.checkbox_notcome)
    CheckBox mCheckboxNotcome;
    @Bind(R.id.rlCheckboxForce)
    RelativeLayout mRlCheckboxNotCome;
    @Bind(R.id.rlCheckboxAppendMonty)
    RelativeLayout mRlCheckboxAppendMonty;
    @Bind(R.id.rlCarryLittle)
    RelativeLayout mRlCarryLittle;
    @Bind(R.id.rlCheckboxOther)
    RelativeLayout mRlCheckboxOther;
    private String waybillId;
    private String shipId;
    private String goodsId;

    @Inject
    ComplaintPresenter presenter;
    /**
     * -1 means no reason chosen. onStart resets it, and submitComplaint overwrites it from the
     * checkboxes.
     */
    private int reasonCode = -1;

    @Override
    protected View createContentView() {
        View view = View.inflate(ComplaintActivity.this, R.layout.activity_complaint, null);
        return view;
    }



    @Override
    protected void initViews() {
        // Injection runs before any click can reach submitComplaint, so presenter is set by then.
        ComplaintActivityInjector.builder().module(new ComplaintActivityFactory(this)).build().inject(this);
        Intent intent = getIntent();
        // getStringExtra returns null for a missing extra, and that null would go into the
        // submitted map unchanged.
        waybillId = intent.getStringExtra("waybill_id");
        shipId = intent.getStringExtra("ship_id");
        goodsId = intent.getStringExtra("goods_id");

        mCheckboxNotcome.setOnCheckedChangeListener(this);
        mCheckboxAppendmoney.setOnCheckedChangeListener(this);
        mCheckboxCarrylittle.setOnCheckedChangeListener(this);
        mCheckboxOther.setOnCheckedChangeListener(this);

        // The watcher receives mTvTag and is attached to the complaint text field.
        mEdtComplaintcontent.addTextChangedListener(new ContentCountWatcher(mTvTag));

    }

    @OnClick({R.id.rlCheckboxForce, R.id.rlCheckboxAppendMonty, R.id.rlCarryLittle, R.id.rlCheckboxOther, R.id.btn_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                submitComplaint();
                break;
            case R.id.rlCheckboxForce:
                reasonCode = 1;
                // Checking the box here fires onCheckedChanged, which unchecks the other three
                // reasons.
                mCheckboxNotcome.setChecked(true);
                break;
            case R.id.rlCheckboxAppendMonty:
                reasonCode = 2;
                mCheckboxAppendmoney.setChecked(true);
                break;
            case R.id.rlCarryLittle:
                reasonCode = 4;
                mCheckboxCarrylittle.setChecked(true);

                break;
            case R.id.rlCheckboxOther:
                reasonCode = 32768;
                mCheckboxOther.setChecked(true);
                break;
        }
    }


    @Override
    protected String onClearHistory() {
        return "投诉";
    }

    @Override
    protected void onStart() {
        super.onStart();
        reasonCode = -1;
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    private void submitComplaint() {
        // The code is recomputed from the checkboxes, so a box ticked directly counts the same as
        // a row tap.
        reasonCode = onSelectionChanged();
        if (reasonCode == -1) {
            showToast("投诉原因未选择!");
            return;
        }

        String freight = getTextOf(mEdtFreight);
        if (checkString(freight)) {
            showToast("协商运费未输入!");
            return;
        }
        // Freight must have at least two characters: "5" is rejected and "50" accepted.
        if (freight.length() < 2) {
            showToast("协商运费输入不规范!");
            return;
        }
        //运单号, 投诉原因代号, 投诉原因, 协商运费
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("waybill_id", waybillId);
        map.put("reason", reasonCode + "");
        map.put("reason_info", getTextOf(mEdtComplaintcontent));
        map.put("ext_info1", freight);
        presenter.submitComplaint(map);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a box being checked matters. The setChecked(false) calls below fire this callback
        // again with false, and this early return stops those calls from cascading.
        if (!isChecked) return;
        switch (buttonView.getId()) {
            case R.id.checkbox_appendmoney:
                mCheckboxNotcome.setChecked(false);
                mCheckboxCarrylittle.setChecked(false);
                mCheckboxOther.setChecked(false);
                break;
            case R.id.checkbox_notcome:
                mCheckboxCarrylittle.setChecked(false);
                mCheckboxAppendmoney.setChecked(false);
                mCheckboxOther.setChecked(false);
                break;
            case R.id.checkbox_carrylittle:
                mCheckboxNotcome.setChecked(false);
                mCheckboxAppendmoney.setChecked(false);
                mCheckboxOther.setChecked(false);
                break;
            case R.id.checkbox_other:
                mCheckboxNotcome.setChecked(false);
                mCheckboxCarrylittle.setChecked(false);
                mCheckboxAppendmoney.setChecked(false);
                break;
        }
    }

    public int onSelectionChanged() {
        // Boxes are tested in a fixed order: carry little 4, append money 2, other 32768, not come
        // 1. The first checked box wins, and none checked gives -1.
        if (mCheckboxCarrylittle.isChecked()) {
            return 4;
        } else if (mCheckboxAppendmoney.isChecked()) {
            return 2;
        } else if (mCheckboxOther.isChecked()) {
            return 32768;
        } else if (mCheckboxNotcome.isChecked()) {
            return 1;
        }
        return -1;
    }

    public void showSubmitSuccess() {
        // The toast confirms receipt, and finish closes the complaint screen.
        showToast("您的投诉信息已收到，我们会尽快核实处理！");
        finish();
    }
}
