/*
 * Lets the user rate a waybill as good, normal or bad, tick one or more tag checkboxes for that
 * rating, optionally type text, and send it all to EvaluatePresenter. The radio group drives the
 * screen: each checked change sets reason and switches currentIndicator. Switching shows that
 * rating's indicator image and rebuilds the tag checkboxes from its strings. tagBoxes mirrors the
 * flow layout's children in order, and submitEvaluate turns their checked states into the
 * subReason bitmask.
 */
package net.talsatix.consignor.ui.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.injection.EvaluateActivityInjector;
import net.talsatix.consignor.module.EvaluateActivityFactory;
import net.talsatix.consignor.entity.IndicatorEntity;
import net.talsatix.consignor.presenter.EvaluatePresenter;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.view.FlowLayout;

public class EvaluateActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    @Bind(R.id.flowlayout)
    FlowLayout mFlowlayout;
    @Bind(R.id.iv_indicator0)
    ImageView mIvIndicator0;
    @Bind(R.id.iv_indicator1)
    ImageView mIvIndicator1;
    @Bind(R.id.iv_indicator2)
    ImageView mIvIndicator2;
    @Bind(R.id.ll_line)
    LinearLayout mLlLine;
    @Bind(R.id.radiogroup)
    RadioGroup mRadiogroup;
    @Bind(R.id.edt_compaintcontent)
    EditText mEdtCompaintcontent;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.radiobtn_good)
    RadioButton mRadiobtnGood;
    @Bind(R.id.radiobtn_normal)
    RadioButton mRadiobtnNormal;
    @Bind(R.id.radiobtn_bad)
    RadioButton mRadiobtnBad;
    @Bind(R.id.btn_confirm)
    RelativeLayout mBtnConfirm;

    @Inject
    EvaluatePresenter evaluatePresenter;

    /**
     * Holds three entries indexed 0 good, 1 normal, 2 bad, and that index is the argument
     * selectIndicator takes.
     */
    private List<IndicatorEntity> indicators = new ArrayList<>();
    private IndicatorEntity currentIndicator;

    /**
     * Kept in the same order as currentIndicator.str, so position i is bit i of subReason. It is
     * rebuilt whenever the rating changes, which drops any earlier ticks.
     */
    List<CheckBox> tagBoxes = new ArrayList<>();

    private String waybillId;

    // 1为满意，2为一般，3为不满意
    private int reason = 1;

    // 可多选的选项，选中项按位求和
    private int subReason;

    // 评价内容
    private String reasonInfo;

    @Override
    protected View createContentView() {
        return View.inflate(this, R.layout.activity_evaluate, null);
    }

    @Override
    protected void initViews() {
        // Injection runs first so that evaluatePresenter is set before any click can reach
        // submitEvaluate.
        EvaluateActivityInjector.builder().module(new EvaluateActivityFactory(this)).build().inject(this);

        mEdtCompaintcontent.addTextChangedListener(new ContentCountWatcher(mTvTag));
        waybillId = getIntent().getStringExtra("waybill_id");

        mFlowlayout.setNum(4);
        mRadiogroup.setOnCheckedChangeListener(this);

        indicators.add(new IndicatorEntity(0, mIvIndicator0));
        indicators.add(new IndicatorEntity(1, mIvIndicator1));
        indicators.add(new IndicatorEntity(2, mIvIndicator2));

        // Starting at index 0 means the check below moves to good without changing the indicator.
        // selectIndicator then returns early, so buildTagViews is called directly to fill the
        // first tag set.
        currentIndicator = indicators.get(0);

        mRadiogroup.check(R.id.radiobtn_good);
        buildTagViews();
    }

    private void buildTagViews() {
        // Both the list and the layout are emptied together, so tagBoxes keeps matching the
        // layout's children one for one.
        tagBoxes.clear();

        mFlowlayout.removeAllViews();
        int pad = DisplayUtils.dpToPx(this, 5.0F);

        for (String tag : currentIndicator.str) {
            final CheckBox box = new CheckBox(this);
            tagBoxes.add(box);
            box.setText(tag);
            box.setPadding(pad, pad, pad, pad);
            box.setGravity(Gravity.CENTER);
            // A transparent button drawable hides the check mark, leaving the selector background
            // and the text color to show the checked state.
            box.setButtonDrawable(new ColorDrawable(Color.TRANSPARENT));
            box.setTextColor(this.getResources().getColor(R.color.colorPrimary));
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    box.setTextColor(isChecked ? Color.parseColor("#ffffff") : getResources().getColor(R.color.colorPrimary));
                }
            });
            // setBackground exists from API 16 onward, so on older devices the boxes keep their
            // default background.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                box.setBackground(getResources().getDrawable(R.drawable.flowlayout_text_bg_selector));
            }
            mFlowlayout.addView(box);
        }
        mEdtCompaintcontent.setHint(currentIndicator.hint);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps each button to a reason code and an indicator index: good gives 1 and 0, normal
        // gives 2 and 1, bad gives 3 and 2. Any other id changes nothing.
        switch (checkedId) {
            case R.id.radiobtn_bad:
                reason = 3;
                selectIndicator(2);
                break;
            case R.id.radiobtn_good:
                reason = 1;
                selectIndicator(0);
                break;
            case R.id.radiobtn_normal:
                reason = 2;
                selectIndicator(1);
                break;
        }
    }

    public void selectIndicator(int index) {
        IndicatorEntity ind = indicators.get(index);
        // Choosing the indicator that is already current returns here, so existing tag ticks
        // survive.
        if (ind == currentIndicator) {
            return;
        }
        currentIndicator = ind;
        // After the loop exactly one indicator image is visible. The tags are rebuilt once, when
        // the loop reaches the new current entry.
        for (int i = 0; i < indicators.size(); i++) {
            IndicatorEntity indicator = indicators.get(i);
            if (indicator == currentIndicator) {
                indicator.indicator.setVisibility(View.VISIBLE);
                buildTagViews();
            } else {
                indicator.indicator.setVisibility(View.INVISIBLE);
            }
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClick(View v){
        if (v.getId() == R.id.btn_confirm) {
            submitEvaluate();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared on each start, although submitEvaluate recomputes it from zero anyway.
        subReason = 0;
    }

    private void submitEvaluate() {
        subReason = 0;
        // Each checked box at position i adds 2^i. For example, ticking the first and third tags
        // gives 1 + 4 = 5.
        for (int i = 0; i < tagBoxes.size(); i++) {
            if (tagBoxes.get(i).isChecked()) {
                subReason += Math.pow(2, i);
            }
        }

        // A value of zero means no tag is ticked, so nothing is sent.
        if (subReason == 0) {
            showToast("请至少选择一条评价内容!");
            return;
        }

        // LinkedHashMap keeps insertion order, so the parameters reach the presenter in the order
        // they are added.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("waybill_id", waybillId);
        params.put("reason", reason + "");
        params.put("sub_reason", subReason + "");

        reasonInfo = getTextOf(mEdtCompaintcontent);
        // reason_info is added only when checkString returns false for the typed text. The other
        // three keys are always sent.
        if (!checkString(reasonInfo)) {
            params.put("reason_info", reasonInfo);
        }
        evaluatePresenter.submitEvaluation(params);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    /**
     * Nothing in this class calls it; it simply finishes the activity.
     */
    public void onSelectionChanged() {
        finish();
    }

    @Override
    protected String onClearHistory() {
        return "评价";
    }
}
