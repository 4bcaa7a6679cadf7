/*
 * Lets a shipper fill in a goods listing (origin, destination, load date and day count, name,
 * quantity, price, vessel tonnage range, remark) and hands it to a presenter as a string map.
 * createContentView2 injects the presenter, and initViews sets up the input handlers and the date
 * and day pickers, then asks the presenter for an existing listing when a goods_id extra is
 * present. loadData asks the presenter for areas and units; they come back through showAreaData
 * and setUnitList, which build the remaining pickers. Picker callbacks write startAreaId,
 * endAreaId, unitId, goodsUnitName, dayText and loadDate, and submit checks and sends these
 * fields. onSelectionChanged shows a success dialog that posts EventBus messages and can open
 * ShareGoodsActivity.
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.leo.magic.screen.ScreenAspect;

import com.analytics.sdk.AnalyticsAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

import galberex.insurance.clause.InputLimitUtils;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.bean.GoodsDetailBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.UnitBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.injection.PublishGoodsActivityInjector;
import net.talsatix.consignor.module.PublishGoodsActivityFactory;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.entity.ShareGoodsEntity;
import net.talsatix.consignor.presenter.PublishGoodsPresenter2;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.consignor.view.SelectDialogIcon;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.service.activity.WebDetailActivity;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;

public class PublishGoodsActivity extends LoadActivity {

    @Bind(R.id.iv1) ImageView mIv1;                                                                         /* 图标1 */
    @Bind(R.id.tv_startplace) TextView mTvStartplace;                                                       /* 始发地 */
    @Bind(R.id.rl_startplace) RelativeLayout mRlStartplace;                                                 /* 始发地布局 */
    @Bind(R.id.edtStartPlaceDetail) ClearEditText mEdtStartPlaceDetail;                                     /* 始发地详细地址 */
    @Bind(R.id.iv2) ImageView mIv2;                                                                         /* 图标2 */
    @Bind(R.id.tv_endplace) TextView mTvEndplace;                                                           /* 卸货地 */
    @Bind(R.id.rl_endplace) RelativeLayout mRlEndplace;                                                     /* 卸货地布局 */
    @Bind(R.id.tvDate) TextView mTvDate;                                                                    /* 装货日期 */
    @Bind(R.id.tvDay) TextView mTvDay;                                                                      /* 装货日数 */
    @Bind(R.id.edt_feedback_content) EditText mEdtFeedbackContent;                                          /* 备注 */
    @Bind(R.id.tv_tag) TextView mTvTag;
    @Bind(R.id.btn_confirm) RelativeLayout mBtnConfirm;                                                     /* 提交 */
    @Bind(R.id.edtEndPlaceDetail) ClearEditText mEdtEndPlaceDetail;                                         /* 卸货地详细地址 */
    @Bind(R.id.edtGoodsName) ClearEditText mEdtGoodsName;                                                   /* 货物名称 */
    @Bind(R.id.edtGoodsNum) ClearEditText mEdtGoodsNum;                                                     /* 货物吨数 */
    @Bind(R.id.edtPrice) ClearEditText mEdtPrice;                                                           /* 货物单价 */
    @Bind(R.id.edt_min_tonnage) ClearEditText mEdtMinTonnage;                                               /* 最小吨位 */
    @Bind(R.id.edt_max_tonnage) ClearEditText mEdtMaxTonnage;                                               /* 最大吨位 */
    @Bind(R.id.layout_tips) View mLayoutTips;

    /**
     * Null until createContentView2 runs the injector. Every presenter call depends on that having
     * happened first.
     */
    @Inject PublishGoodsPresenter2 presenter;

    /**
     * submit rejects goods names shorter than this after trimming.
     */
    private static final int MIN_LENGTH = 1;

    /**
     * Picker
     */
    private OptionsPickerView startPlacePicker;                     // 始发地
    private OptionsPickerView endPlacePicker;                       // 卸货地
    private OptionsPickerView dayPicker;                           // 装货日数
    private OptionsPickerView unitPicker;                          // 货物单位
    private TimePickerView timePicker;                              // 装货日期
    /**
     * initInputs parses the layout's starting day text with Integer.parseInt, so that text must be
     * a whole number. The day picker later replaces it with a value from "0" to "7".
     */
    private String dayText;                                         // 选中的日数
    /**
     * Starts at the current time and is replaced by the date picker's choice. submit sends it in
     * whole seconds.
     */
    private Date loadDate;                                      // 装货日期
    private ArrayList<CardBean> dayOptions = new ArrayList<>();
    private ArrayList<CardBean> unitOptions = new ArrayList<>();
    /**
     * -1 means no area has been chosen, and submit refuses to send while either id is still -1.
     * showGoodsDetail or an area picker selection replaces it.
     */
    public int startAreaId = -1;
    public int endAreaId = -1;
    /**
     * These defaults go into the map unless a unit picker selection replaces them.
     */
    public int unitId = 0;
    private String goodsUnitName = "吨";
    /**
     * Holds the values 0 to 7, in step with dayOptions, and is handed to the day picker.
     */
    private List<Integer> dayValues = new ArrayList<>();
    private String unitPickerText;
    /**
     * Set to true the first time the quantity reaches 100000 and never reset here, so the warning
     * dialog appears at most once per activity instance.
     */
    private boolean warningShown;
    /**
     * Read from the goods_id extra. submit adds it as goods_id when checkString(goodsId) is false.
     */
    private String goodsId;

    @Override
    protected View createContentView2() {
        PublishGoodsActivityInjector.builder()
                .setComponent(new PublishGoodsActivityFactory(this))
                .build()
                .inject(this);

        // Inflated with no parent, so the returned view gets no layout params from a container.
        return View.inflate(this, R.layout.activity_publishgoods, null);
    }

    @Override
    protected void initViews() {
        // initInputs builds the day and date pickers, so they exist before any click can reach
        // showDayPicker or showDatePicker.
        initInputs();
        loadGoodsDetail();
        applyTipsVisibility();
    }

    private void applyTipsVisibility() {
        // The tips layout is visible only when AppContext reports an official account; otherwise
        // it is GONE and takes no space.
        boolean isOfficial = AppContext.getInstance().isOfficial();
        mLayoutTips.setVisibility(isOfficial ? View.VISIBLE : View.GONE);
    }

    private void loadGoodsDetail() {
        Intent intent = getIntent();
        goodsId = intent.getStringExtra("goods_id");
        // Without a usable goods_id, the form keeps its defaults and nothing is requested.
        if (checkString(goodsId)) {
            return;
        }

        // 加载货源信息
        presenter.loadGoodsDetail(goodsId);
    }

    /**
     * Fills the form from a loaded listing. The area ids are parsed with Integer.valueOf, so
     * non-numeric id text throws NumberFormatException. Ids that fail checkString keep their
     * current value.
     */
    public void showGoodsDetail(final GoodsDetailBean.DataBean goodsDetailBean) {
        // region
        String startAreaIdText = goodsDetailBean.getStart_areaid();
        if (!checkString(startAreaIdText)) {
            startAreaId = Integer.valueOf(startAreaIdText);
        }

        String endAreaIdText = goodsDetailBean.getEnd_areaid();
        if (!checkString(endAreaIdText)) {
            endAreaId = Integer.valueOf(endAreaIdText);
        }
        mTvStartplace.setText(goodsDetailBean.getStart_area_name());
        mEdtStartPlaceDetail.setText(goodsDetailBean.getStart_addr());
        mTvEndplace.setText(goodsDetailBean.getEnd_area_name());
        mEdtEndPlaceDetail.setText(goodsDetailBean.getEnd_addr());
        // endregion

        mEdtGoodsName.setText(goodsDetailBean.getGoods_name());

        String goodsNumText = goodsDetailBean.getGoods_num();
        // A stored quantity of "0" leaves the box empty instead of showing 0.
        if (!"0".equals(goodsNumText)) {
            mEdtGoodsNum.setText(goodsNumText);
        }

        String transPrice = goodsDetailBean.getTrans_price();
        if (!"0".equals(transPrice)) {
            // The stored price is in cents and is shown in yuan. submit reverses this: 123.45
            // becomes round(12345.0) = 12345.
            String yuan = FormatUtils.formatCentsToYuan(transPrice);
            mEdtPrice.setText(yuan);
        }

        int minTon = goodsDetailBean.getMin_ton();
        // A tonnage of zero or less leaves its box empty, which submit later treats as no tonnage
        // given.
        if (minTon > 0) {
            mEdtMinTonnage.setText("" + minTon);
        }

        int maxTon = goodsDetailBean.getMax_ton();
        if (maxTon > 0) {
            mEdtMaxTonnage.setText("" + maxTon);
        }

        mEdtFeedbackContent.setText(goodsDetailBean.getRemark());
    }

    private void initInputs() {
        // 装货/到货时间
        loadDate = new Date(System.currentTimeMillis());
        dayText = mTvDay.getText().toString();
        // This is int arithmetic, so it overflows past about 24 days. The day picker offers only 0
        // to 7 days, and 7 × 86,400,000 = 604,800,000 fits.
        long loadTime = loadDate.getTime() + ((Integer.parseInt(dayText) * 24 * 60 * 60 * 1000));
        String endDate = FormatUtils.formatDate(new Date(loadTime));
        String startDate = FormatUtils.formatDate(loadDate);
        mTvDate.setText(startDate);
        initDayPicker();
        initDatePicker();

        // 货物吨数
        InputLimitUtils.limitInputLength(mEdtGoodsNum, 6, 10);          // 控制货物吨数输入
        InputLimitUtils.limitDecimalPlaces(mEdtGoodsNum, 3);

        mEdtGoodsNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The warning is checked after every edit, whether typed or set in code.
                float inputNum = FieldValidator.of(mEdtGoodsNum).getFloat();

                // Anything below 100000 returns quietly. For example, 99999.999 passes and 100000
                // opens the dialog.
                boolean b = (inputNum < 100000);
                if (b) {
                    return;
                }

                // 弹出提示
                // 如果已经弹过提示，则不再弹了
                if (warningShown) {
                    return;
                }
                warningShown = true;

                // Only the onConfirm callback acts, and it empties the quantity box; the other
                // choice leaves the input as it is.
                new SelectDialogBig(PublishGoodsActivity.this, "提示", "货量超过10万吨，建议您不填写，系统将识别为随船装，以便系统为你推荐适载船舶。", "仍然填写", "清空货量", new SelectDialogBig.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mEdtGoodsNum.setText("");
                    }
                });
            }
        });

        // 货物单价
        mEdtPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Cuts the price to two decimals. For "12.345", the dot is at 2 and the length is
                // 6, and 6 - 2 = 4 > 3, so the text becomes "12.34" with the cursor at 5. setText
                // calls this watcher again, but then 5 - 2 = 3 and nothing changes.
                String text = s.toString();
                int extractDot = text.lastIndexOf(".");
                boolean b = extractDot > -1
                        && (text.length() - extractDot > 3);
                if (b) {
                    mEdtPrice.setText(text.substring(0, extractDot + 3));
                    mEdtPrice.setSelection(extractDot + 3);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // A price that starts with "." becomes "0." with the cursor after it. The
                // re-entrant call sees "0." and stops.
                if (s.toString().startsWith(".")) {
                    mEdtPrice.setText("0.");
                    mEdtPrice.setSelection(2);
                    return;
                }
            }
        });

        // 备注
        mEdtFeedbackContent.addTextChangedListener(new ContentCountWatcher(mTvTag));
    }

    /**
     * 加载初始化数据
     */
    @Override
    public void loadData() {
        // 加载地址选择
        presenter.loadAreas();

        // 加载货物单位
        presenter.loadUnits();
    }

    /**
     * Both area pickers are built from the same lists. Only after that is the load state set to
     * SUCCESS.
     */
    public void showAreaData(List<Update_location_result.Data> options1Items, ArrayList<ProvinceBean> options2Items, ArrayList<ArrayList<String>> options3Items, ArrayList<ArrayList<ArrayList<PickerItem>>> options4Items) {
        initStartAreaPicker(options1Items, options2Items, options3Items, options4Items);

        initEndAreaPicker(options1Items, options2Items, options3Items, options4Items);

        setState(LoadState.SUCCESS);
    }

    private void initStartAreaPicker(final List<Update_location_result.Data> options1Items, ArrayList<ProvinceBean> options2Items, ArrayList<ArrayList<String>> options3Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> options4Items) {
        startPlacePicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Both nested structures are indexed with the same three positions, so they must
                // be parallel. The label is the second-level name, followed by "-" and the
                // third-level name when the two differ. For example, "A" and "B" give "A-B", while
                // "A" and "A" give "A".
                String headArea = options4Items.get(options1).get(option2).get(options3).getPickerViewText();
                String middleArea = options1Items.get(options1).getSub_area().get(option2).getArea_name();
                String groupArea = middleArea;
                if (!headArea.equals(middleArea)) {
                    groupArea += "-" + headArea;
                }

                // The id comes from the third level of the options1Items tree, not from the
                // PickerItem that gave the label.
                startAreaId = options1Items.get(options1).getSub_area().get(option2).getSub_area().get(options3).getArea_id();
                mTvStartplace.setText(groupArea);
            }
        })
                .setBackgroundColor(-1)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColor(Color.BLACK)
                .setTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        startPlacePicker.setPicker(options2Items, options3Items, options4Items, options1Items);
    }

    private void initEndAreaPicker(final List<Update_location_result.Data> options1Items, ArrayList<ProvinceBean> options2Items, ArrayList<ArrayList<String>> options3Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> options4Items) {
        endPlacePicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String headArea = options4Items.get(options1).get(option2).get(options3).getPickerViewText();
                String middleArea = options1Items.get(options1).getSub_area().get(option2).getArea_name();
                String groupArea = middleArea;
                if (!headArea.equals(middleArea)) {
                    groupArea += "-" + headArea;
                }
                // Same lookup as the start picker, but it writes endAreaId, so the two selections
                // stay independent.
                endAreaId = options1Items.get(options1).getSub_area().get(option2).getSub_area().get(options3).getArea_id();
                mTvEndplace.setText(groupArea);
            }
        })
                .setBackgroundColor(-1)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColor(Color.BLACK)
                .setTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        endPlacePicker.setPicker(options2Items, options3Items, options4Items, options1Items);
    }

    @OnClick({
            R.id.tvDate,
            R.id.rl_startplace,
            R.id.rl_endplace,
            R.id.tvDay, R.id.tvDayL,
            R.id.btn_confirm,
            R.id.tv_btn_solve})
    public void onClick(View v) {
        // The keyboard is hidden first so it does not cover a picker or dialog opened below.
        KeyboardUtils.hideKeyboard(v);
        switch (v.getId()) {
            case R.id.rl_startplace:                                // 装货地
                showStartPlacePicker();
                break;
            case R.id.rl_endplace:                                  // 卸货地
                showEndPlacePicker();
                break;
            case R.id.tvDate:                                       // 装货日期
                showDatePicker();
                break;
            case R.id.tvDay:                                        // 装货日数View
            case R.id.tvDayL:                                       // 装货日数
                showDayPicker();
                break;
            case R.id.ivSelectUnit:                                 // 货物单位
                showUnitPicker();
                break;
            case R.id.btn_confirm:                                  // 提交
                submit();
                break;
            // Opens WebDetailActivity with a fixed page address passed in the url extra.
            case R.id.tv_btn_solve:
                Intent intent = new Intent(this, WebDetailActivity.class);
                intent.putExtra("url", "https://pages.cargo-portal.example/Home/app/certifiedgoods");
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    private void showUnitPicker() {
        if (unitPicker != null) {
            unitPicker.show();
        }
    }

    /**
     * The checks run in order, and the first one that fails shows a toast and returns before
     * anything is sent.
     */
    private void submit() {
        if (-1 == startAreaId) {
            showToast("始发地未选择!");
            return;
        }

        if (-1 == endAreaId) {
            showToast("目的地未选择!");
            return;
        }

        if (startAreaId == endAreaId) {
            showToast("始发地和目的地重复!");
            return;
        }

        String goodsName = mEdtGoodsName.getText().toString().trim();
        if (checkString(goodsName)) {
            showToast("货物名称未输入!");
            return;
        }

        if (goodsName.length() < MIN_LENGTH) {
            showToast("货物名称输入不规范!");
            return;
        }

        String minTon = mEdtMinTonnage.getText().toString().trim();
        String maxTon = mEdtMaxTonnage.getText().toString().trim();
        // XOR is true only when exactly one tonnage box is blank. Both blank or both filled pass
        // this check.
        boolean noTonnage = checkString(minTon) ^ checkString(maxTon);
        if (noTonnage) {
            showToast("所需船舶吨位信息输入不正确");
            return;
        }

        // Prefixing "0" makes an empty box parse as 0 and turns "12" into "012", which is 12. Text
        // that is not a number throws NumberFormatException here.
        Double min = Double.valueOf("0" + minTon);
        Double max = Double.valueOf("0" + maxTon);
        // With both boxes blank, 0 > 0 is false, so the check passes.
        boolean b = min > max;
        if (b) {
            showToast("“最大吨位”不能小于“最小吨位”");
            return;
        }

        // Network state is checked only after the local checks succeed.
        if (!NetworkUtils.isNetworkConnected()) {
            showToast(getResString(R.string.network_connect_error));
            return;
        }

        // LinkedHashMap keeps the keys in the order they are put.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_name", goodsName);
        map.put("start_areaid", "" + startAreaId);
        map.put("start_area_name", getTextOf(mTvStartplace));
        String startAddrText = getTextOf(mEdtStartPlaceDetail);
        if (!checkString(startAddrText)) {
            map.put("start_addr", startAddrText);
        }
        map.put("end_areaid", "" + endAreaId);
        map.put("end_area_name", getTextOf(mTvEndplace));
        String endAddrText = getTextOf(mEdtEndPlaceDetail);
        if (!checkString(endAddrText)) {
            map.put("end_addr", endAddrText);
        }
        String goodsNum = getTextOf(mEdtGoodsNum);
        if (!checkString(goodsNum)) {
            map.put("goods_num", goodsNum);
        }
        map.put("goods_unit", "" + unitId);
        map.put("goods_unit_name", goodsUnitName);

        String s = getTextOf(mEdtPrice);
        // A lone "." is skipped because Double.parseDouble would throw on it. For example, "12.5"
        // is sent as round(1250.0) = 1250 cents.
        if (!checkString(s) && !".".equals(s)) {
            // 元转换为分
            map.put("trans_price", "" + (int) Math.round(Double.parseDouble(s) * 100));
        }

        // Integer division drops the milliseconds. For example, 1,700,000,000,999 ms becomes
        // 1,700,000,000.
        map.put("load_time", loadDate.getTime() / 1000 + "");       // 毫秒值转换为秒
        map.put("load_period", getTextOf(mTvDay));

        String message = getTextOf(mEdtFeedbackContent);

        // Mixed blanks were rejected earlier, so here both boxes are either blank or filled. Blank
        // means transport_style 0 with empty bounds; filled means 1 with the typed values.
        boolean b1 = checkString(minTon) || checkString(maxTon);
        if (b1) {
            map.put("transport_style", "0");
            map.put("min_ton", "");
            map.put("max_ton", "");
        } else {
            map.put("transport_style", "1");
            map.put("min_ton", minTon);
            map.put("max_ton", maxTon);
        }

        if (!checkString(message)) {
            map.put("remark", message);
        }

        if (!checkString(goodsId)) {
            map.put("goods_id", goodsId);
        }

        presenter.publishGoods(map);
    }

    // 日数
    private void showDayPicker() {
        // initViews has already built this picker, so no null check is done here.
        dayPicker.show();
    }

    // 日期
    private void showDatePicker() {
        timePicker.show();
    }

    // 终点站
    private void showEndPlacePicker() {
        // The area pickers exist only after showAreaData, so a tap before the areas arrive does
        // nothing.
        if (endPlacePicker != null) {
            endPlacePicker.show();
        }
    }

    // 起点站
    private void showStartPlacePicker() {
        if (endPlacePicker != null) {
            startPlacePicker.show();
        }
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    public void setUnitList(List<UnitBean.DataBean> unitBeanList) {
        // Each entry is inserted at positions 0 to n-1, and unitOptions is never cleared. A second
        // call therefore places the new entries ahead of the old ones.
        for (int i = 0; i < unitBeanList.size(); i++) {
            UnitBean.DataBean dataBean = unitBeanList.get(i);
            this.unitOptions.add(i, new CardBean(dataBean.getId(), dataBean.getName()));
        }

        initUnitPicker();
    }

    private void initDayPicker() {
        // Builds eight options with ids and texts "0" to "7".
        for (int i = 0; i < 8; i++) {
            this.dayOptions.add(i, new CardBean(i, i + ""));
            this.dayValues.add(i);
        }

        this.dayPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The chosen text becomes the shown day count, and submit sends it as load_period.
                dayText = PublishGoodsActivity.this.dayOptions.get(options1).getPickerViewText();

                if (dayText.equals("0")) {
                    mTvDay.setText(dayText);
                } else {
                    mTvDay.setText(dayText);
                }
            }
        })
                .setBackgroundColor(-1)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        // The custom layout supplies its own buttons. Finish goes through confirm,
                        // which fires onOptionsSelect, while cancel only dismisses without
                        // changing dayText.
                        TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dayPicker.confirm(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dayPicker.dismiss();
                            }
                        });
                    }
                })
                .setLabels("", "", "")
                .setVisibleItemCount(2)
                .build();
        this.dayPicker.setPicker(this.dayOptions, 1, dayValues);
    }

    private void initUnitPicker() {
        // 货物单位选择
        unitPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Units are built with their name as the card number, so getCardNo gives back the
                // unit name sent as goods_unit_name.
                unitPickerText = unitOptions.get(options1).getPickerViewText();

                CardBean cardBean = unitOptions.get(options1);
                unitId = cardBean.getId();
                goodsUnitName = cardBean.getCardNo();
            }
        })
                .setBackgroundColor(-1)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        TextView title = (TextView) v.findViewById(R.id.tvTitle);
                        title.setText("货量单位");
                        TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unitPicker.confirm(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unitPicker.dismiss();
                            }
                        });
                    }
                })
                .setLabels("", "", "")
                .build();

        unitPicker.setPicker(unitOptions);
    }

    private void initDatePicker() {
        // The picker opens on today, and dates before today cannot be chosen.
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        Calendar currentDate = Calendar.getInstance();
        endDate.set(2030, 2, 28);
        timePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the date picked here replaces loadDate, so the time of day comes from
                // whatever Date the picker returns.
                loadDate = date;
                mTvDate.setText(FormatUtils.formatDate(loadDate));

                if (dayText != null && !dayText.equals("0")) {
                }
            }
        })
                .setType(TimePickerView.TimeType.YEAR_MONTH_DAY)                                              // 类型
                .setDate(startDate)
                .setBackgroundColor(-1)
                .setRangeDate(currentDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.confirm(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * The same close message, with type 23, is posted by both buttons. Analytics events are
     * recorded when the dialog is built and again on confirm.
     */
    public void onSelectionChanged() {
        final EventBusMsgEntity closeMsg = new EventBusMsgEntity();
        closeMsg.setMsgType(23);

        // 统计
        AnalyticsAgent.onEvent(this, "15100");

        SelectDialogIcon dialogSelection = new SelectDialogIcon(PublishGoodsActivity.this, "货源发布成功", new SelectDialogIcon.ButtonListener() {
            @Override
            public void onConfirm() {
                // finish only schedules the close, so the views read below still hold the form
                // values.
                finish();
                Intent intent = new Intent(PublishGoodsActivity.this, ShareGoodsActivity.class);
                startActivity(intent);

                String startArea = getTextOf(mTvStartplace);
                String endArea = getTextOf(mTvEndplace);
                String goodsName = getTextOf(mEdtGoodsName);
                String goodsNum = getTextOf(mEdtGoodsNum);
                String date = getTextOf(mTvDate);
                String days = getTextOf(mTvDay);

                ShareGoodsEntity shareGoodsEntity = new ShareGoodsEntity(
                        startArea,
                        endArea,
                        goodsName,
                        goodsNum,
                        null,
                        "吨",
                        date,
                        days
                );
                List<ShareGoodsEntity> shareGoodsEntities = new ArrayList<>();
                shareGoodsEntities.add(shareGoodsEntity);

                EventBusMsgEntity msgEntity = new EventBusMsgEntity();
                msgEntity.setMsgObj(shareGoodsEntities);
                msgEntity.setMsgType(891);
                // Posted as sticky so that ShareGoodsActivity, started just above, can still
                // receive the list after it registers.
                EventBus.getDefault().postSticky(msgEntity);

                EventBus.getDefault().post(closeMsg);

                // 统计
                AnalyticsAgent.onEvent(PublishGoodsActivity.this, "15110");
            }

            @Override
            public void onCancel() {
                EventBus.getDefault().post(closeMsg);
                PublishGoodsActivity.this.finish();
            }
        });
        // With cancelable off, back or an outside tap cannot close the dialog, so one of the two
        // buttons has to be chosen.
        dialogSelection.setCancelable(false);
    }

    @Override
    public void onBackPressed() {
        // Each back press dismisses at most one open picker, checked in this fixed order. The
        // activity finishes only when none is showing.
        if (timePicker != null && timePicker.isShowing()) {
            timePicker.dismiss();
        } else if (dayPicker != null && dayPicker.isShowing()) {
            dayPicker.dismiss();
        } else if (startPlacePicker != null && startPlacePicker.isShowing()) {
            startPlacePicker.dismiss();
        } else if (endPlacePicker != null && endPlacePicker.isShowing()) {
            endPlacePicker.dismiss();
        } else if (unitPicker != null && unitPicker.isShowing()) {
            unitPicker.dismiss();
        } else {
            finish();
        }
    }


    @Override
    protected String onClearHistory() {
        return "发布货源";
    }

    @Override
    protected void onResume() {
        // Page start and end events are paired with onResume and onPause, so each visible period
        // is recorded once.
        super.onResume();

        // 页面统计
        AnalyticsAgent.onPageStart("15000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // 页面统计
        AnalyticsAgent.onPageEnd("15000");
        AnalyticsAgent.onPause(this);
    }

    // -----------------------------------AspectJ-----------------------------------------
    private static JoinPoint.StaticPart ajc$tjp_0;

    static {
        ajc$preClinit();
    }

    // onCreate runs through ScreenAspect's around advice
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            JoinPoint joinPoint_ = Factory.makeJP(ajc$tjp_0, this, this, savedInstanceState);
            ScreenAspect aspect = ScreenAspect.aspectOf();
            aspect.around(new PublishGoodsCall(new Object[]{this, savedInstanceState, joinPoint_}).linkClosureAndJoinPoint(69648));
        } catch (Throwable throwable) {
            // rethrow$ throws the caught Throwable as it is, without wrapping it, so a checked
            // exception passes out of onCreate unchanged.
            throw rethrow$(throwable);
        }
    }

    static final void onCreateAdvice(PublishGoodsActivity activity, Bundle savedInstanceState, JoinPoint jp) {
        // A static method cannot call super, so it goes through the private super$onCreate bridge.
        activity.super$onCreate(savedInstanceState);
        // Binding runs after super.onCreate, so the views it looks up exist only if the superclass
        // has set the content by then.
        ButterKnife.bind(activity);
    }

    private void super$onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it compiles and throws the original object.
        throw (T) thrown;
    }

    private static void ajc$preClinit() {
        // Builds the static part that describes onCreate's method signature for the JoinPoint
        // created on each call.
        Factory factory = new Factory("PublishGoodsActivity.java", PublishGoodsActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("4", "onCreate", "net.talsatix.consignor.ui.activity.PublishGoodsActivity", "android.os.Bundle", "savedInstanceState", "", "void"), 942);
    }

}
