/*
 * Runs the form that publishes a transport bid: start and end areas, cargo name and amount, price,
 * loading date and day count, plus an optional remark. loadData asks the presenter for area data,
 * and the presenter hands it back through onAreaDataLoaded, which builds both area pickers and
 * marks the screen loaded. The pickers and text watchers write the chosen values into shared
 * fields: the area ids, loadDate and loadPeriod. submitBid later reads these fields, validates
 * them and passes an ordered parameter map to the presenter. onSelectionChanged reports success
 * and closes the screen with RESULT_OK.
 */
package net.talsatix.consignor.ui.activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.presenter.BidPublishPresenter;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.ContentCountWatcher;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.SelectDialogBig;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

/**
 * Description: 发布标书的activity
 */
public class BidPublishActivity extends LoadActivity {
    /**
     * Holds the options for the day picker, one card per value from 0 to 7, filled in
     * initDayPicker.
     */
    private ArrayList<CardBean> dayCards = new ArrayList<>();
    private ArrayList<CardBean> spareCards = new ArrayList<>();

    private OptionsPickerView startAreaPicker;
    private OptionsPickerView endAreaPicker;
    /**
     * -1 means no area has been picked yet. The area picker callbacks overwrite it with a real
     * area id, and submitBid refuses to send while it is still -1.
     */
    public int startAreaId = -1;
    public int endAreaId = -1;
    /**
     * Unit code sent as goods_unit. goodsUnitName is sent next to it, and nothing in this class
     * changes either value.
     */
    public int goodsUnit = 0;
    private String goodsUnitName = "吨";
    private TimePickerView timePicker;

    /**
     * The loading date sent as load_time. It starts one day ahead in initViews4 and is replaced by
     * whatever date the time picker selects.
     */
    private Date loadDate;
    private String loadPeriod;
    /**
     * Latched true the first time the amount reaches 100000. Later large entries then skip the
     * warning dialog for the rest of the activity's life.
     */
    private boolean largeGoodsWarned;
    private BidPublishPresenter presenter;
    /**
     * Index list given to the day picker along with dayCards. It holds the values 0 to 7 in step
     * with the cards.
     */
    private List<Integer> dayIndexes = new ArrayList<>();
    private OptionsPickerView dayPicker;
    @Bind(R.id.tv1)
    TextView mTv1;
    @Bind(R.id.iv1)
    ImageView mIv1;
    @Bind(R.id.tv_startplace)
    TextView mTvStartplace;
    @Bind(R.id.rl_startplace)
    RelativeLayout mRlStartplace;
    @Bind(R.id.tv2)
    TextView mTv2;
    @Bind(R.id.iv2)
    ImageView mIv2;
    @Bind(R.id.tv_endplace)
    TextView mTvEndplace;
    @Bind(R.id.rl_endplace)
    RelativeLayout mRlEndplace;
    @Bind(R.id.tv3)
    TextView mTv3;
    @Bind(R.id.edtGoodsName)
    ClearEditText mEdtGoodsName;
    @Bind(R.id.textView5)
    TextView mTextView5;
    @Bind(R.id.tvDate)
    TextView mTvDate;
    @Bind(R.id.tvDay)
    TextView mTvDay;
    @Bind(R.id.tvDayL)
    TextView mTvDayL;
    @Bind(R.id.edtGoodsNum)
    ClearEditText mEdtGoodsNum;
    @Bind(R.id.edtPrice)
    ClearEditText mEdtPrice;
    @Bind(R.id.edt_feedback_content)
    EditText mEdtFeedbackContent;
    @Bind(R.id.tv_tag)
    TextView mTvTag;
    @Bind(R.id.btn_publish_bid)
    Button mBtnPublishBid;
    @Bind(R.id.edtStartPlaceDetail)
    ClearEditText mEdtStartPlaceDetail;
    @Bind(R.id.edtEndPlaceDetail)
    ClearEditText mEdtEndPlaceDetail;

    @Override
    protected View createContentView2() {
        // The presenter is created here, before the view is inflated, so it already exists when
        // loadData and submitBid call it.
        presenter = new BidPublishPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_publish_bid, null);
    }

    @Override
    protected String onClearHistory() {
        return "发布标书";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void initViews() {
        initViews4();
    }

    @Override
    protected void loadData() {
        // Only starts the area load. The result arrives later in onAreaDataLoaded, and until then
        // both area pickers are null.
        presenter.loadLocationData();
    }

    private void initViews4() {
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, so the default loading date is this moment plus one
        // day. That matches the earliest date the time picker allows.
        loadDate = new Date(System.currentTimeMillis() + 24 * 60 * 60 * 1000);
        // The day value starts as whatever text the layout puts in the day label, so it needs no
        // pick before submit.
        loadPeriod = mTvDay.getText().toString();
        String strDate = FormatUtils.formatDate(loadDate);
        mTvDate.setText(strDate);
        initDayPicker();
        initDatePicker();
        mEdtGoodsNum.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Prefixing "0" lets empty text parse as 0 instead of failing. For example ""
                // becomes "0", which is 0 and returns early, while "100000" becomes "0100000",
                // which is 100000 and falls through to the warning.
                if (Double.parseDouble("0" + s.toString().trim()) < 100000) {
                    return;
                }

                /**
                 * 如果已经输入过货量在十万以上，重新输入时不再提示
                 */
                if (largeGoodsWarned) {
                    return;
                }

                largeGoodsWarned = true;

                // The confirm choice clears the amount field. Choosing the other option keeps the
                // typed value, and largeGoodsWarned stops the dialog from coming back.
                new SelectDialogBig(BidPublishActivity.this, "提示", "货量超过10万吨，建议您不填写，系统将识别为随船装，以便系统为你推荐适载船舶。", "仍然填写", "清空货量", new SelectDialogBig.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        mEdtGoodsNum.setText("");
                    }
                });
            }
        });

        mEdtPrice.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 保留两位小数点
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Keeps at most two digits after the last dot. For example, "12.345" has length 6
                // and its dot at index 2, and 6 - 2 = 4 > 3, so the text becomes substring(0, 5) =
                // "12.34" with the cursor at 5.
                String input = s.toString();
                int length = input.length();

                int index = input.lastIndexOf(".");
                if (index > -1 && length - index > 3) {
                    // setText fires this watcher again with the shortened text. That text has
                    // exactly two decimals, so length - index = 3 and the recursion stops.
                    mEdtPrice.setText(input.substring(0, index + 3));
                    mEdtPrice.setSelection(index + 3);
                }
            }

            /**
             * 点号在第一位时，把0给补齐了
             */
            @Override
            public void afterTextChanged(Editable s) {
                String start = s.toString();
                // A leading dot is replaced by "0." with the cursor after it. Any digits typed
                // after the dot in that same edit are dropped.
                if (start.startsWith(".")) {
                    mEdtPrice.setText("0.");
                    mEdtPrice.setSelection(2);
                    return;
                }
            }
        });

        // The watcher receives the tag label and is given it to update as the remark text changes.
        mEdtFeedbackContent.addTextChangedListener(new ContentCountWatcher(mTvTag));
    }

    @OnClick({R.id.rl_startplace, R.id.rl_endplace, R.id.tvDate, R.id.tvDay, R.id.tvDayL, R.id.btn_publish_bid})
    public void onClick(View view) {
        // The keyboard is hidden before any picker opens or the form is sent, so it does not cover
        // the picker or the toast.
        KeyboardUtils.hideKeyboard(view);
        // Any id not listed falls through with no action beyond hiding the keyboard.
        switch (view.getId()) {
            case R.id.rl_endplace:
                showEndPlacePicker();
                break;
            case R.id.rl_startplace:
                showStartPlacePicker();
                break;
            case R.id.tvDayL:
            case R.id.tvDay:
                showDayPicker();
                break;
            case R.id.tvDate:
                showDatePicker();
                break;
            case R.id.btn_publish_bid:
                submitBid();
                break;
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast. The order is start
     * area, end area, the two areas being equal, then the cargo name. Only after all of these pass
     * is the map built and handed to presenter.publishBid.
     */
    private void submitBid() {
        if (-1 == startAreaId) {
            showToast("始发地未选择!");
            return;
        }

        if (-1 == endAreaId) {
            showToast("目的地未选择!");
            return;
        }

        // Two picks that lead to the same area id are rejected, even if their labels differ.
        if (startAreaId == endAreaId) {
            showToast("始发地和目的地重复!");
            return;
        }


        String goodsName = mEdtGoodsName.getText().toString().trim();
        if (checkString(goodsName)) {
            showToast("货物名称未输入!");
            return;
        }

        if (goodsName.length() < 1) {
            showToast("货物名称输入不规范!");
            return;
        }

        // A LinkedHashMap keeps the keys in the order they are put, so the presenter receives the
        // parameters in this sequence.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        map.put("goods_name", goodsName);
        map.put("start_areaid", "" + startAreaId);
        map.put("start_area_name", getTextOf(mTvStartplace));
        String startPlaceDetail = getTextOf(mEdtStartPlaceDetail);
        // The address details, amount, price and remark are optional. Each is put only when
        // checkString does not flag it, so blank fields are left out of the map rather than sent
        // empty.
        if (!checkString(startPlaceDetail)) {
            map.put("start_addr", startPlaceDetail);
        }
        map.put("end_areaid", "" + endAreaId);
        map.put("end_area_name", getTextOf(mTvEndplace));
        String endPlaceDetail = getTextOf(mEdtEndPlaceDetail);
        if (!checkString(endPlaceDetail)) {
            map.put("end_addr", endPlaceDetail);
        }
        String goodsNum = getTextOf(mEdtGoodsNum);
        if (!checkString(goodsNum)) {
            map.put("goods_num", goodsNum);
        }
        map.put("goods_unit", "" + goodsUnit);
        map.put("goods_unit_name", goodsUnitName);
        String price = getTextOf(mEdtPrice);
        // A lone "." would make parseDouble throw, so it is excluded along with empty text.
        // Otherwise the price, entered with up to two decimals, goes through FormatUtils.yuanToFen
        // before it is sent.
        if (!checkString(price) && !".".equals(price)) {
            map.put("trans_price", "" + FormatUtils.yuanToFen(Double.parseDouble(price)));
        }
        // Sent in whole seconds: the millisecond time divided by 1000, with the remainder dropped.
        map.put("load_time", "" + (loadDate.getTime() / 1000));
        map.put("load_period", getTextOf(mTvDay));
        String desc = getTextOf(mEdtFeedbackContent);
        if (!checkString(desc)) {
            map.put("remark", desc);
        }

        presenter.publishBid(map);
    }

    /**
     * Shows a success toast, sets RESULT_OK for the activity that started this one, and finishes.
     */
    public void onSelectionChanged() {
        showToast("发布标书成功");
        setResult(RESULT_OK);
        finish();
    }

    /**
     * 初始化地域的数据
     */
    public void onAreaDataLoaded(final List<Update_location_result.Data> areas, final ArrayList<ProvinceBean> options1, final ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> pickerItems) {
        // Both pickers are built from the same four lists, so start and end choices come from one
        // identical area tree. The loaded state is set only after both exist.
        initStartAreaPicker(areas, options1, options2Items, pickerItems);
        initEndAreaPicker(areas, options1, options2Items, pickerItems);
        setState(LoadState.SUCCESS);
    }

    private void initStartAreaPicker(final List<Update_location_result.Data> areas,
                                     final ArrayList<ProvinceBean> options1,
                                     final ArrayList<ArrayList<String>> options2Items,
                                     final ArrayList<ArrayList<ArrayList<PickerItem>>> pickerItems) {
        startAreaPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // The label joins the second and third levels. A city "A" with district "B" shows
                // as "A-B", and when the two names are equal only "A" is shown.
                String tx = pickerItems.get(options1).get(option2).get(options3).getPickerViewText();
                String tx0 = areas.get(options1).getSub_area().get(option2).getArea_name();
                if (!tx.equals(tx0)) {
                    tx0 = tx0 + "-" + tx;
                }
                // The stored id comes from the third-level area, so the sent id is always the
                // finest level chosen, not the city.
                startAreaId = areas.get(options1).getSub_area().get(option2).getSub_area().get(options3).getArea_id();
                mTvStartplace.setText(tx0);
            }
        }).setBgColor(0xFFFFFFFF)
                .setTitleText("城市选择").setDividerType(WheelView.DividerType.WRAP)
                .setTextColor(0xFF000000)
                .setTextSize(20).setSelectOptions(0, 0, 0).build();
        startAreaPicker.setPicker(options1, options2Items, pickerItems, areas);
    }

    private void initEndAreaPicker(final List<Update_location_result.Data> areas, final ArrayList<ProvinceBean> options1, final ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> pickerItems) {
        endAreaPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Same label and id rule as the start picker, but it writes endAreaId and the end
                // place label.
                String tx = pickerItems.get(options1).get(option2).get(options3).getPickerViewText();
                String tx0 = areas.get(options1).getSub_area().get(option2).getArea_name();
                if (!tx.equals(tx0)) {
                    tx0 = tx0 + "-" + tx;
                }
                endAreaId = areas.get(options1).getSub_area().get(option2).getSub_area().get(options3).getArea_id();
                mTvEndplace.setText(tx0);
            }
        }).setBgColor(0xFFFFFFFF)
                .setTitleText("城市选择").setDividerType(WheelView.DividerType.WRAP)
                .setTextColor(0xFF000000)
                .setTextSize(20).setSelectOptions(0, 0, 0).build();
        endAreaPicker.setPicker(options1, options2Items, pickerItems, areas);
    }

    private void showDayPicker() {
        dayPicker.show();
    }

    /**
     * 显示时间选择
     */
    private void showDatePicker() {
        timePicker.show();
    }

    private void showEndPlacePicker() {
        if (endAreaPicker != null) {
            endAreaPicker.show();
        }
    }

    private void showStartPlacePicker() {
        if (endAreaPicker != null) {
            startAreaPicker.show();
        }
    }

    private void initDayPicker() {
        // Builds eight entries whose id and text are the numbers 0 to 7, with dayIndexes kept at
        // the same positions.
        for (int i = 0; i < 8; i++) {
            CardBean card = new CardBean(i, "" + i);
            dayCards.add(i, card);
            dayIndexes.add(i);
        }

        dayPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                loadPeriod = dayCards.get(options1).getPickerViewText();
                if (loadPeriod.equals("0")) {
                    mTvDay.setText(loadPeriod);
                } else {
                    mTvDay.setText(loadPeriod);
                }
            }
        }).setBgColor(0xFFFFFFFF)
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog pickerDialog) {
                        // The custom layout supplies its own finish and cancel controls. Finish
                        // calls confirm so the select listener runs, while cancel only dismisses
                        // without changing loadPeriod.
                        final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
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
                }).setLabels("", "", "")
                .setOptionStyle(2)
                .build();

        dayPicker.setOptionsItems(dayCards, 1, dayIndexes);
    }

    /**
     * 时间选择器
     */
    private void initDatePicker() {
        //控制时间范围
        Calendar calendar = Calendar.getInstance();
        // The range begins tomorrow, so today or an earlier day cannot be picked, in line with the
        // one-day-ahead default in initViews4.
        Calendar startDate = Calendar.getInstance();
        startDate.add(Calendar.DATE, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 02, 28);
        //时间选择器
        timePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date replaces loadDate and refreshes the label. The check on
                // loadPeriod after it does not affect either of those.
                loadDate = date;
                String strDate = FormatUtils.formatDate(date);
                mTvDate.setText(strDate);

                if (loadPeriod == null || loadPeriod.equals("0")) {
                    return;
                }

                String strDays = loadPeriod;
            }
        })
                .setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(calendar)
                .setBgColor(0xFFFFFFFF)
                .setRangeDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog pickerDialog) {
                        // The same finish and cancel wiring as the day picker: finish calls
                        // timePicker.confirm so onTimeSelect runs, and cancel only closes the
                        // dialog.
                        final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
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
                }).build();
    }
}
