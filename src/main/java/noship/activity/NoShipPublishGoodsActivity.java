/*
 * Drives a form that creates a new waybill or edits an existing one, checks every field and sends
 * it as form parameters to a presenter. Loading is a chain of calls: loadData asks for regions,
 * then initAreaPickers builds the port pickers and asks for base info. onBaseInfoLoaded builds the
 * dialogs and pickers, and in edit mode it continues through onPayAmountLoaded to fillWaybillInfo.
 * Port ids, goods type, unit, day counts, load date and carrier details live in fields that
 * pickers, dialogs, activity results and the sticky event all write to, and that submitWaybill
 * reads. Every view click is routed through onClick, which tells the views apart by identity.
 */
package noship.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galberex.insurance.clause.InputLimitUtils;
import galberex.insurance.clause.PickerHelper;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.bean.GoodsListBean;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.MainActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.consignor.view.pickerview.lib.WheelView;

import noship.presenter.NoShipPublishGoodsPresenter;
import noship.adapter.PayeeAdapter;
import noship.bean.NoShipBaseInfoBean;
import noship.bean.PayAmountBean;
import noship.bean.PayeeInfoBean;
import noship.bean.WaybillInfoBean;
import noship.utils.FormParams;
import noship.view.ListDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 新增运单
 */
public class NoShipPublishGoodsActivity extends LoadActivity implements View.OnClickListener {

    /**
     * 货物名称
     */
    @Bind(R.id.kvv_edit_goods_name)
    KeyValueView mKvvEditGoodsName;
    /**
     * 货物类型
     */
    @Bind(R.id.kvv_select_goods_type)
    KeyValueView mKvvSelectGoodsType;
    /**
     * 装货量
     */
    @Bind(R.id.kvv_edit_load_num)
    KeyValueView mKvvEditLoadNum;
    /**
     * 滞期费
     */
    @Bind(R.id.kvv_edit_demurrage_charge)
    KeyValueView mKvvEditDemurrageCharge;
    /**
     * 单价
     */
    @Bind(R.id.kvv_edit_price)
    KeyValueView mKvvEditPrice;
    /**
     * 总运费
     */
    @Bind(R.id.kvv_edit_carriage)
    KeyValueView mKvvEditCarriage;
    /**
     * 装货日期
     */
    @Bind(R.id.kvv_select_load_date)
    KeyValueView mKvvSelectLoadDate;
    /**
     * 装货期限
     */
    @Bind(R.id.kvv_select_load_days)
    KeyValueView mKvvSelectLoadDays;
    /**
     * 卸货期限
     */
    @Bind(R.id.kvv_select_unload_days)
    KeyValueView mKvvSelectUnloadDays;
    /**
     * 装货联系人姓名
     */
    @Bind(R.id.kvv_edit_load_person)
    KeyValueView mKvvEditLoadPerson;
    /**
     * 装货联系人电话
     */
    @Bind(R.id.kvv_edit_load_person_phone)
    KeyValueView mKvvEditLoadPersonPhone;
    /**
     * 装货港口-城市
     */
    @Bind(R.id.kvv_select_start_port)
    KeyValueView mKvvSelectStartPort;
    /**
     * 装货港口-详细地址
     */
    @Bind(R.id.kvv_edit_start_address)
    KeyValueView mKvvEditStartAddress;
    /**
     * 中转港口-城市
     */
    @Bind(R.id.kvv_select_mid_port)
    KeyValueView mKvvSelectMidPort;
    /**
     * 中转港口-详细地址
     */
    @Bind(R.id.kvv_edit_mid_address)
    KeyValueView mKvvEditMidAddress;
    /**
     * 到达港口-城市
     */
    @Bind(R.id.kvv_select_arrive_port)
    KeyValueView mKvvSelectArrivePort;
    /**
     * 到达港口-详细地址
     */
    @Bind(R.id.kvv_edit_arrive_address)
    KeyValueView mKvvEditArriveAddress;
    /**
     * 收货方
     */
    @Bind(R.id.kvv_edit_arrive_place)
    KeyValueView mKvvEditArrivePlace;
    /**
     * 收货联系人姓名
     */
    @Bind(R.id.kvv_edit_arrive_person)
    KeyValueView mKvvEditArrivePerson;
    /**
     * 收货联系人电话
     */
    @Bind(R.id.kvv_edit_arrive_person_phone)
    KeyValueView mKvvEditArrivePersonPhone;
    /**
     * 备注
     */
    @Bind(R.id.kvv_edit_remark)
    KeyValueView mKvvEditRemark;
    /**
     * 选择承运人
     */
    @Bind(R.id.kvv_select_carrier)
    KeyValueView mKvvSelectCarrier;
    /**
     * 卸货量
     */
    @Bind(R.id.kvv_edit_unload_num)
    KeyValueView mKvvEditUnloadNum;
    /**
     * 货物单位-装货量
     */
    @Bind(R.id.tv_goods_select_unit)
    TextView mTvGoodsSelectUnit;
    /**
     * 货物单位-卸货量
     */
    @Bind(R.id.tv_goods_select_unload_unit)
    TextView mTvGoodsSelectUnloadUnit;

    /**
     * Two layout rows that initFormViews hides when the shipper is of type two.
     */
    @Bind(R.id.percent3_container1)
    LinearLayout mPercent3Container1;
    @Bind(R.id.percent3_container2)
    LinearLayout mPercent3Container2;

    /**
     * 对船东单价
     */
    @Bind(R.id.kvv_edit_shipper_price)
    KeyValueView mKvvEditShipperPrice;

    /**
     * 对船东运费
     */
    @Bind(R.id.kvv_edit_shipper_carriage)
    KeyValueView mKvvEditShipperCarriage;

    /**
     * Grid listing the payees, with the carrier first; refreshPayee fills it through payeeAdapter.
     */
    @Bind(R.id.gv_payee)
    GridView mGvPayee;

    /**
     * Wrapper for the payee grid; refreshPayee hides it when there is no carrier name.
     */
    @Bind(R.id.ll_payee)
    LinearLayout mLlPayee;

    /**
     * Divider shown and hidden together with the payee section.
     */
    @Bind(R.id.div_payee)
    View mDivide;

    /**
     * Stays null until the date picker or fillWaybillInfo sets it, and submitWaybill stops with a
     * message while it is null.
     */
    private Date loadDate;                      //装货日期
    /**
     * 0 means no choice yet; the day pickers only ever set values from 1 to 30.
     */
    private int loadDays;                       //装货期限
    private int unloadDays;                     //卸货期限

    /**
     * Set from the carrier-selection result or the loaded waybill, and passed to the add-payee
     * screen.
     */
    private int carrierUin;
    /**
     * Any non-zero value from the loaded waybill blocks opening the carrier selector.
     */
    private int carrierLocked;
    /**
     * Any non-zero value from the loaded waybill makes onSelectionChanged refuse the change.
     */
    private int payeeLocked;

    private PayeeAdapter payeeAdapter;
    /**
     * Summed from the payee balances in onPayAmountLoaded, with the first payee's balance held
     * apart from the rest.
     */
    private long totalPayAmount;
    private long payeeBalance;
    private long otherPayeeBalance;

    /**
     * Read from the intent's "waybill_no" extra. When checkString(waybillNo) is true the screen
     * publishes a new waybill; otherwise it edits the waybill with this number.
     */
    private String waybillNo;

    private NoShipPublishGoodsPresenter presenter;
    /**
     * Stays null until onBaseInfoLoaded runs; onClick reads its lists to decide whether a
     * saved-info dialog has anything to show.
     */
    private NoShipBaseInfoBean.DataBean baseInfo;
    /**
     * 0 means no goods type is chosen, and submitWaybill rejects that; the type dialog, the
     * saved-goods dialog and fillWaybillInfo set it.
     */
    private int goodsTypeId;

    /**
     * Each dialog is built once in onBaseInfoLoaded from the matching base-info list and shown
     * from onClick.
     */
    private ListDialog goodsInfoDialog;
    private ListDialog loadInfoDialog;
    private ListDialog transitPortDialog;
    private ListDialog receiveInfoDialog;
    private ListDialog goodsTypeDialog;

    /**
     * All pickers are built after data arrives, either from base info or from the region lists in
     * initAreaPickers, so they are null before that.
     */
    private OptionsPickerView unitPicker;               //装货量单位
    private OptionsPickerView unloadUnitPicker;        //卸货量单位
    private OptionsPickerView loadDaysPicker;
    private OptionsPickerView unloadDaysPicker;
    private TimePickerView loadDatePicker;
    /**
     * 0 means no port is chosen. The start and arrival ports are required by submitWaybill; the
     * transit port is optional.
     */
    private int startPortId;                    //装货港口id
    private OptionsPickerView startPortPicker;
    private int midPortId;                      //中转港口id
    private OptionsPickerView midPortPicker;
    private int arrivePortId;                   //到达港口id
    private OptionsPickerView arrivePortPicker;

    /**
     * goodsUnitId starts at 0 and goodsUnitName at "吨". Unless a unit is picked or a waybill is
     * filled, these defaults are what submitWaybill sends.
     */
    private int goodsUnitId;
    private String goodsUnitName = "吨";             //货物单位
    private String selectedUnitName;
    /**
     * Set only by the sticky event in onEventBusData; when it is present, submitWaybill adds its
     * goods_id to the request.
     */
    private GoodsListBean.DataBean goodsBean;
    /**
     * Carrier and ship details start as empty strings and 0. They are replaced by the
     * carrier-selection result or the loaded waybill, and are sent as they stand.
     */
    private String carrierName = "";
    private String mmsi = "";
    private int shipId;
    private String shipName = "";

    /**
     * Reads waybill_no before inflating so the title can switch to edit mode, and creates the
     * presenter here because loadData uses it straight away.
     */
    @Override
    protected View createContentView2() {
        waybillNo = getIntent().getStringExtra("waybill_no");
        if (!checkString(waybillNo)) {
            setTitleText("编辑运单");
        }
        presenter = new NoShipPublishGoodsPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_noship_publish_goods, null);
    }

    /**
     * The screen shows the loading state until the load chain ends: either onBaseInfoLoaded on a
     * new waybill or fillWaybillInfo on an edit. The view limits and listeners are set before the
     * first request.
     */
    @Override
    protected void loadData() {
        setState(LoadState.LOADING);
        initFormViews();
        bindClickListeners();
        presenter.loadRegions();
    }

    /**
     * 初始化数据
     */
    private void initFormViews() {
        // setCompoundDrawables draws using the drawable's existing bounds, so the bounds must be
        // set to the intrinsic size first or the arrow icon would not show.
        Drawable drawable = getResources().getDrawable(R.drawable.wr_icon_next);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mKvvSelectMidPort.getTvValue().setCompoundDrawables(null, null, drawable, null);
        mKvvSelectArrivePort.getTvValue().setCompoundDrawables(null, null, drawable, null);
        // These typing limits only restrict what can be entered; submitWaybill still checks each
        // value's numeric range when the form is sent.
        InputLimitUtils.limitInputLength(mKvvEditLoadNum.getTvEdit(), 5, 9);
        InputLimitUtils.limitDecimalPlaces(mKvvEditLoadNum.getTvEdit(), 3);
        InputLimitUtils.limitInputLength(mKvvEditUnloadNum.getTvEdit(), 5, 9);
        InputLimitUtils.limitDecimalPlaces(mKvvEditUnloadNum.getTvEdit(), 3);
        InputLimitUtils.limitInputLength(mKvvEditDemurrageCharge.getTvEdit(), 2, 5);
        InputLimitUtils.limitInputLength(mKvvEditPrice.getTvEdit(), 4, 7);
        InputLimitUtils.limitInputLength(mKvvEditShipperPrice.getTvEdit(), 4, 7);
        InputLimitUtils.limitInputLength(mKvvEditCarriage.getTvEdit(), 7, 10);
        InputLimitUtils.limitInputLength(mKvvEditShipperCarriage.getTvEdit(), 7, 10);

        // The same shipper-type test in submitWaybill skips demurrage, both unit prices and the
        // load and unload day counts, so those are sent as 0 for this shipper type.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            mPercent3Container1.setVisibility(View.GONE);
            mPercent3Container2.setVisibility(View.GONE);
        }

        // The adapter must be set before refreshPayee, which reads payeeAdapter. carrierName is
        // still empty here, and that decides whether the payee section is shown or hidden.
        payeeAdapter = new PayeeAdapter(this);
        mGvPayee.setAdapter(payeeAdapter);
        refreshPayee(null);
    }

    /**
     * All listeners point at this activity's onClick. The transit and arrival port rows register
     * two targets each: the right-hand icon opens the saved-info list and the value text opens the
     * area picker.
     */
    private void bindClickListeners() {
        mKvvSelectGoodsType.setOnClickListener(this);
        mKvvSelectLoadDate.setOnClickListener(this);
        mKvvSelectLoadDays.setOnClickListener(this);
        mKvvSelectUnloadDays.setOnClickListener(this);
        mKvvSelectCarrier.setOnClickListener(this);
        mTvGoodsSelectUnit.setOnClickListener(this);
        mTvGoodsSelectUnloadUnit.setOnClickListener(this);

        mKvvEditGoodsName.setOnRightClick(this);
        mKvvEditLoadPerson.setOnRightClick(this);
        mKvvSelectStartPort.setOnClickListener(this);
        mKvvSelectMidPort.setOnRightClick(this);
        mKvvSelectMidPort.getTvValue().setOnClickListener(this);
        mKvvSelectArrivePort.setOnRightClick(this);
        mKvvSelectArrivePort.getTvValue().setOnClickListener(this);

        // When the price field loses focus and checkString accepts the shipper price text, the
        // entered price is copied into the shipper price field and focus moves there.
        // dispatchTouchEvent clears this focus on taps elsewhere so the copy can run.
        mKvvEditPrice.getTvEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String shipperPrice = mKvvEditShipperPrice.getEditText();
                if (!b && checkString(shipperPrice)) {
                    String price = mKvvEditPrice.getEditText();
                    mKvvEditShipperPrice.setEditString(price);
                    mKvvEditShipperPrice.requestFocus(0);
                }
            }
        });

        // Same copy rule for the total freight into the shipper freight field, triggered when the
        // freight field loses focus.
        mKvvEditCarriage.getTvEdit().setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                String shipperCarriage = mKvvEditShipperCarriage.getEditText();
                if (!b && checkString(shipperCarriage)) {
                    String carriage = mKvvEditCarriage.getEditText();
                    mKvvEditShipperCarriage.setEditString(carriage);
                    mKvvEditShipperCarriage.requestFocus(0);
                }
            }
        });
    }

    /**
     * The subscription is sticky and registration happens only in onBaseInfoLoaded, so a message
     * posted before that is delivered once the dialogs exist. Message type 226 carries a
     * goods-list item. It is removed from the sticky store so it is applied only once.
     * start_areaid and end_areaid must be numeric text or parseInt throws.
     */
    @Subscribe(sticky = true)
    public void onEventBusData(EventBusMsgEntity msgEntity) {
        if (msgEntity.getMsgType() == 226) {
            EventBus.getDefault().removeStickyEvent(msgEntity);
            setTitleText("完善信息");
            showToast("请继续完善运单信息");
            goodsBean = (GoodsListBean.DataBean) msgEntity.getMsgObj();
            mKvvEditGoodsName.setEditString(goodsBean.getGoods_name());
            mKvvEditGoodsName.getTvEdit().setSelection(goodsBean.getGoods_name().length());
            startPortId = Integer.parseInt(goodsBean.getStart_areaid());
            arrivePortId = Integer.parseInt(goodsBean.getEnd_areaid());
            mKvvSelectStartPort.setValueString(goodsBean.getStart_area_name().replace("-", "·"));
            mKvvSelectArrivePort.setValueString(goodsBean.getEnd_area_name().replace("-", "·"));
            mKvvEditStartAddress.setEditString(goodsBean.getStart_addr());
            mKvvEditArriveAddress.setEditString(goodsBean.getEnd_addr());
        }
    }

    /**
     * Acts only on ACTION_DOWN. It clears focus from the price and freight fields when the touch
     * lands outside them, so their focus listeners fire. The event is always passed on to the
     * normal dispatch.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int eventRawX = (int) ev.getRawX();
            int eventRawY = (int) ev.getRawY();
            clearFocusIfOutside(mKvvEditPrice, eventRawX, eventRawY);
            clearFocusIfOutside(mKvvEditCarriage, eventRawX, eventRawY);
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Example: a view at window position (40, 300) that is 200 wide and 60 high gives bounds
     * 40..240 by 300..360. A touch at (250, 320) is outside, so focus is cleared. Rect.contains
     * counts the left and top edges as inside and the right and bottom edges as outside.
     */
    private void clearFocusIfOutside(View view, int eventPositionX, int eventPositionY) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        Rect bounds = new Rect(
                location[0],
                location[1],
                location[0] + view.getWidth(),
                location[1] + view.getHeight()
        );
        if (!bounds.contains(eventPositionX, eventPositionY)) {
            view.clearFocus();
        }
    }

    /**
     * Bound by the generated binder to the submit button through a debouncing listener.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        submitWaybill();
    }

    /**
     * 提交运单
     */
    private void submitWaybill() {
        // Each check shows its own message and returns at the first failure, so fields are checked
        // strictly top to bottom and nothing is sent until every one passes.
        FieldValidator fieldValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit())
                .message("请输入货物名称").notEmpty()
                .message("货物名称不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String goodsName = fieldValidator.getText();

        // Goods type is chosen from a dialog rather than typed, so its presence is checked through
        // the id it set.
        if (goodsTypeId == 0) {
            showToast("请选择货物类型");
            return;
        }

        fieldValidator = FieldValidator.of(mKvvEditLoadNum.getTvEdit())
                .message("请输入装货量").notEmpty();
        if (!fieldValidator.isValid()) return;
        double goodsNum = fieldValidator.getDouble();
        // Allowed range 0.01 to 99999.99. For example, 0.005 or 100000 is rejected, while 0.01
        // passes.
        if (goodsNum < 0.01 || goodsNum > 99999.99) {
            showToast("请输入正确的装货量");
            return;
        }

        // These stay 0 for a type-two shipper and are sent as 0 in that case.
        double demurrageCharge = 0;
        double price = 0;
        double shipperPrice = 0;
        if (!AppContext.getInstance().isTypeTwoShipper()) {
            fieldValidator = FieldValidator.of(mKvvEditDemurrageCharge.getTvEdit())
                    .message("请输入滞期费").notEmpty();
            if (!fieldValidator.isValid()) return;

            demurrageCharge = fieldValidator.getDouble();
            if (demurrageCharge < 0.01 || demurrageCharge > 99.99) {
                showToast("请输入正确的滞期费");
                return;
            }

            fieldValidator = FieldValidator.of(mKvvEditPrice.getTvEdit())
                    .message("请输入单价").notEmpty();
            if (!fieldValidator.isValid()) return;

            price = fieldValidator.getDouble();
            if (price < 0.01 || price > 9999.99) {
                showToast("请输入正确的单价");
                return;
            }

            fieldValidator = FieldValidator.of(mKvvEditShipperPrice.getTvEdit())
                    .message("请输入对船东单价").notEmpty();
            if (!fieldValidator.isValid()) return;

            shipperPrice = fieldValidator.getDouble();
            if (shipperPrice < 0.01 || shipperPrice > 9999.99) {
                showToast("请输入正确的对船东单价");
                return;
            }
            // The shipper unit price may equal the unit price but not exceed it. For example, a
            // price of 12.5 with a shipper price of 13 is rejected.
            if (shipperPrice > price) {
                showToast("对船东单价不得大于单价");
                return;
            }
        }

        fieldValidator = FieldValidator.of(mKvvEditCarriage.getTvEdit())
                .message("请输入总运费").notEmpty();
        if (!fieldValidator.isValid()) return;
        double shipperWaybillAmount = fieldValidator.getDouble();
        // Both freight totals must lie between 0.01 and 9999999.99.
        if (shipperWaybillAmount < 0.01 || shipperWaybillAmount > 9999999.99) {
            showToast("请输入正确的总运费金额");
            return;
        }

        fieldValidator = FieldValidator.of(mKvvEditShipperCarriage.getTvEdit())
                .message("请输入对船东运费").notEmpty();
        if (!fieldValidator.isValid()) return;
        double carrierWaybillAmount = fieldValidator.getDouble();
        if (carrierWaybillAmount < 0.01 || carrierWaybillAmount > 9999999.99) {
            showToast("请输入正确的对船东运费金额");
            return;
        }

        // Equal amounts pass; only a shipper freight strictly larger than the total freight is
        // rejected.
        if (carrierWaybillAmount > shipperWaybillAmount) {
            showToast("总运费不得低于对船东运费");
            return;
        }

        if (loadDate == null) {
            showToast("请选择装货日期");
            return;
        }

        // The day counts are required only for the shipper types that show the demurrage and price
        // rows.
        if (!AppContext.getInstance().isTypeTwoShipper()) {
            if (loadDays == 0) {
                showToast("请选择装货期限");
                return;
            }
            if (unloadDays == 0) {
                showToast("请选择卸货期限");
                return;
            }
        }

        // The contact name and the addresses below may be empty; they are checked only for special
        // characters. The phone numbers are taken as typed, with no check.
        fieldValidator = FieldValidator.of(mKvvEditLoadPerson.getTvEdit())   //装货联系人姓名
                .message("装货联系人姓名不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String loadPerson = fieldValidator.getText();

        String loadPersonPhone = FieldValidator.of(mKvvEditLoadPersonPhone.getTvEdit()).getText();

        if (startPortId == 0) {
            showToast("请选择起运港");
            return;
        }
        // The port name is read from the displayed value text, while the id comes from the picker
        // or dialog that set it.
        String startPortStr = FieldValidator.of(mKvvSelectStartPort.getTvValue()).getText();

        fieldValidator = FieldValidator.of(mKvvEditStartAddress.getTvEdit())
                .message("起运港详细地址不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String startAddrStr = fieldValidator.getText();

        String midPortStr = FieldValidator.of(mKvvSelectMidPort.getTvValue()).getText();
        // Without a transit port id, the name is sent as empty, so leftover display text is never
        // sent as a port.
        if (midPortId == 0) midPortStr = "";

        fieldValidator = FieldValidator.of(mKvvEditMidAddress.getTvEdit())
                .message("中转港详细地址不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String midAddrStr = fieldValidator.getText();

        if (arrivePortId == 0) {
            showToast("请选择到达港");
            return;
        }
        String arrivePortStr = FieldValidator.of(mKvvSelectArrivePort.getTvValue()).getText();

        fieldValidator = FieldValidator.of(mKvvEditArriveAddress.getTvEdit())
                .message("到达港详细地址不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String arriveAddrStr = fieldValidator.getText();

        fieldValidator = FieldValidator.of(mKvvEditArrivePlace.getTvEdit())
                .message("请输入收货方").notEmpty()
                .message("收货方不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String arrivePlace = fieldValidator.getText();

        fieldValidator = FieldValidator.of(mKvvEditArrivePerson.getTvEdit())
                .message("收货联系人不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String arrivePerson = fieldValidator.getText();

        String arrivePersonPhone = FieldValidator.of(mKvvEditArrivePersonPhone.getTvEdit()).getText();

        fieldValidator = FieldValidator.of(mKvvEditRemark.getTvEdit())
                .message("备注不能包含特殊字符").noSpecialChars();
        if (!fieldValidator.isValid()) return;
        String remark = fieldValidator.getText();

        // The unload quantity is optional. Its range, 0.01 to 99999.99, is checked only when
        // checkString returns false for its text, and it is sent as the typed text rather than the
        // parsed number.
        fieldValidator = FieldValidator.of(mKvvEditUnloadNum.getTvEdit());
        double real_unload_num = fieldValidator.getDouble();
        String unloadNum = fieldValidator.getText();

        if (!checkString(unloadNum) && (real_unload_num < 0.01 || real_unload_num > 99999.99)) {
            showToast("请输入正确的卸货量");
            return;
        }

        // Keys are the server's field names. Money values go through putRoundedDouble, while ids
        // and day counts go as integers.
        FormParams params = new FormParams();
        params.put("goods_name", goodsName);                        //货物名称
        params.putInt("goods_type", goodsTypeId);                   //货物类型
        params.putDouble("goods_num", goodsNum);                    //装货量
        params.putInt("goods_unit", goodsUnitId);                   //货物单位ID
        params.put("goods_unit_name", goodsUnitName);               //货物单位名称
        params.putRoundedDouble("demurrage_charge", demurrageCharge);              //滞期费
        params.putRoundedDouble("transport_price", price);                      //单价
        params.putRoundedDouble("carrier_price", shipperPrice);                //对船东单价
        params.putRoundedDouble("shipper_waybill_amount", shipperWaybillAmount);         //总运费
        params.putRoundedDouble("carrier_waybill_amount", carrierWaybillAmount);        //对船东运费
        params.putDate("load_time", loadDate);                      //装货日期
        params.putInt("load_period", loadDays);                     //装货期限
        params.putInt("unload_period", unloadDays);                 //卸货期限
        params.put("shipper_contact_name", loadPerson);             //装货联系人
        params.put("shipper_contact_mobile", loadPersonPhone);      //装货联系人电话
        params.putInt("load_port", startPortId);                    //起运港ID
        params.put("load_port_text", startPortStr);                 //起运港名称
        params.put("load_place", startAddrStr);                     //起运港详细地址
        params.putInt("middle_port", midPortId);                    //中转港ID
        params.put("middle_port_text", midPortStr);                 //中转港名称
        params.put("middle_place", midAddrStr);                     //中转港详细地址
        params.putInt("unload_port", arrivePortId);                 //到达港ID
        params.put("unload_port_text", arrivePortStr);              //到达港名称
        params.put("unload_place", arriveAddrStr);                  //到达港详细地址
        params.put("consi_name", arrivePlace);                      //收货方
        params.put("consi_contact_name", arrivePerson);             //收货联系人
        params.put("consi_contact_mobile", arrivePersonPhone);      //收货联系人电话
        params.put("waybill_remark", remark);                       //备注
        params.put("carrier_name", carrierName);                    //承运人姓名
        params.putInt("carrier_uin", carrierUin);                   //承运人uin
        params.put("mmsi", mmsi);                                   //船MMSI
        params.putInt("ship_id", shipId);                           //船id
        params.put("ship_name", shipName);                          //船名
        // The payee uin comes from whichever payee the adapter currently holds.
        params.put("payee", payeeAdapter.getPayeeUin());            //收款方uin
        params.put("real_unload_num", unloadNum);                   //卸货量
        if (goodsBean != null) params.put("goods_id", goodsBean.getGoods_id());    //货源ID

        // The loading dialog is shown before the request; closing it is left to whatever handles
        // the presenter's response.
        DialogUtils.showLoading(this, "提交中,请稍候...");
        // New waybills go to publishGoods. Edits add waybill_no and go to updateGoods.
        if (checkString(waybillNo)) {
            presenter.publishGoods(params.getParams());
        } else {
            params.put("waybill_no", waybillNo);
            presenter.updateGoods(params.getParams());
        }
    }

    /**
     * The checks are separate ifs rather than else-ifs, so each tapped view is compared in turn.
     * The saved-info branches return early when their list is empty. The dialogs and pickers used
     * here are built in onBaseInfoLoaded and initAreaPickers, and the saved-info branches also
     * read baseInfo.
     */
    @Override
    public void onClick(View v) {
        KeyboardUtils.hideKeyboard(v);
        if (v == mKvvSelectGoodsType) goodsTypeDialog.show();                          //货物类型
        if (v == mTvGoodsSelectUnit) unitPicker.show();                 //货物单位
        if (v == mTvGoodsSelectUnloadUnit) unloadUnitPicker.show();
        if (v == mKvvSelectLoadDate) loadDatePicker.show();                               //装货日期
        if (v == mKvvSelectLoadDays) loadDaysPicker.show();                               //装货期限
        if (v == mKvvSelectUnloadDays) unloadDaysPicker.show();                           //卸货期限
        // A waybill loaded with a non-zero carrier lock cannot change its carrier; the user only
        // sees a message.
        if (v == mKvvSelectCarrier) {
            if (carrierLocked == 0) {
                openCarrierSelect();
            } else {
                showToast("不可变更承运人");
            }
        }
        // The goods-name, load-person, transit-port and arrival-port rows each open a list of
        // saved entries from their right-hand icon, but only if that list is not empty.
        if (v == mKvvEditGoodsName.getIvNext()) {                                   //常用货物信息
            if (baseInfo.goods_info.size() == 0) {
                showToast("无常用货物信息");
                return;
            }
            goodsInfoDialog.show();
        }
        if (v == mKvvEditLoadPerson.getIvNext()) {                                  //常用装货信息
            if (baseInfo.load_info.size() == 0) {
                showToast("无常用装货信息");
                return;
            }
            loadInfoDialog.show();
        }
        if (v == mKvvSelectMidPort.getIvNext()) {                                   //常用中转港信息
            if (baseInfo.transit_port.size() == 0) {
                showToast("无常用中转港信息");
                return;
            }
            transitPortDialog.show();
        }
        // The start port is picked by tapping the whole row, while the transit and arrival ports
        // respond only to their value text.
        if (v == mKvvSelectStartPort) startPortPicker.show();           //起运港
        if (v == mKvvSelectMidPort.getTvValue()) midPortPicker.show();
        if (v == mKvvSelectArrivePort.getIvNext()) {                                //常用收货信息
            if (baseInfo.receive_info.size() == 0) {
                showToast("无常用收货信息");
                return;
            }
            receiveInfoDialog.show();
        }
        if (v == mKvvSelectArrivePort.getTvValue()) arrivePortPicker.show();
    }

    /**
     * 基本信息获取完毕
     */
    public void onBaseInfoLoaded(NoShipBaseInfoBean.DataBean infoBean) {
        // Keeps the base info for onClick's empty-list checks, then builds every dialog and picker
        // from it before any of them can be shown.
        baseInfo = infoBean;
        showGoodsTypeDialog(infoBean.goods_type);
        initGoodsInfoDialog(infoBean.goods_info);
        initLoadInfoDialog(infoBean.load_info);
        initTransitPortDialog(infoBean.transit_port);
        initReceiveInfoDialog(infoBean.receive_info);
        initUnitPickers(infoBean.unit_info);
        initDurationPickers();
        initDatePicker();
        // A new waybill finishes loading here. An edit stays in the loading state and asks for the
        // payment amounts first, and fillWaybillInfo ends that chain.
        if (checkString(waybillNo)) {
            setState(LoadState.SUCCESS);
        } else {
            setTitleText("编辑运单");
            presenter.loadPayAmount(waybillNo);
        }
        // Registering here, after the dialogs and pickers exist, is what lets the sticky goods
        // message from onEventBusData fill the form safely.
        EventBus.getDefault().register(this);
    }

    /**
     * 填充运单信息
     */
    public void fillWaybillInfo(WaybillInfoBean.DataBean infoBean) {
        // Ends the edit load chain. It copies each value from the loaded waybill into its field or
        // view and into the state fields that submitWaybill reads.
        setState(LoadState.SUCCESS);
        // The two lock flags come from the server and control onClick's carrier branch and
        // onSelectionChanged.
        carrierLocked = infoBean.disable_edit_carrier;
        payeeLocked = infoBean.disable_edit_payee;
        mKvvEditGoodsName.setEditString(infoBean.goods_name);
        mKvvSelectGoodsType.setValueString(infoBean.goods_type_name);
        goodsTypeId = infoBean.goods_type;
        mKvvEditLoadNum.setEditString(String.valueOf(infoBean.goods_num));

        // One unit id and name is used for both the load and unload quantities, so both unit
        // labels show the same name.
        goodsUnitId = infoBean.goods_unit;
        goodsUnitName = infoBean.goods_unit_name;
        mTvGoodsSelectUnit.setText(infoBean.goods_unit_name);
        mTvGoodsSelectUnloadUnit.setText(infoBean.goods_unit_name);

        // Money amounts arrive as integers and are shown through fenToYuan. On submit,
        // putRoundedDouble sends the typed values back.
        mKvvEditDemurrageCharge.setEditString(FormatUtils.fenToYuan(infoBean.demurrage_charge));
        mKvvEditPrice.setEditString(FormatUtils.fenToYuan(infoBean.transport_price));
        mKvvEditShipperPrice.setEditString(FormatUtils.fenToYuan(infoBean.carrier_price));
        mKvvEditCarriage.setEditString(FormatUtils.fenToYuan(infoBean.shipper_waybill_amount));
        mKvvEditShipperCarriage.setEditString(FormatUtils.fenToYuan(infoBean.carrier_waybill_amount));

        mKvvSelectLoadDate.setValueString(FormatUtils.formatDay(infoBean.load_time));
        // load_time is a count of seconds, so it is multiplied by 1000 to get the milliseconds
        // that Date takes.
        loadDate = new Date(Long.valueOf(infoBean.load_time) * 1000);
        loadDays = infoBean.load_period;
        unloadDays = infoBean.unload_period;
        mKvvSelectLoadDays.setValueString(String.valueOf(loadDays));
        mKvvSelectUnloadDays.setValueString(String.valueOf(unloadDays));

        mKvvEditLoadPerson.setEditString(infoBean.shipper_contact_name);
        mKvvEditLoadPersonPhone.setEditString(infoBean.shipper_contact_mobile);

        startPortId = infoBean.load_port;
        midPortId = infoBean.middle_port;
        arrivePortId = infoBean.unload_port;
        mKvvSelectStartPort.setValueString(infoBean.load_port_text);
        mKvvEditStartAddress.setEditString(infoBean.load_place);
        // The transit port text is shown only when checkString returns false for it, so an empty
        // value leaves the row as it was.
        if (!checkString(infoBean.middle_port_text)) {
            mKvvSelectMidPort.setValueString(infoBean.middle_port_text);
        }
        mKvvEditMidAddress.setEditString(infoBean.middle_place);
        mKvvSelectArrivePort.setValueString(infoBean.unload_port_text);
        mKvvEditArriveAddress.setEditString(infoBean.unload_place);

        mKvvEditArrivePlace.setEditString(infoBean.consi_name);
        mKvvEditArrivePerson.setEditString(infoBean.consi_contact_name);
        mKvvEditArrivePersonPhone.setEditString(infoBean.consi_contact_mobile);
        mKvvEditRemark.setEditString(infoBean.waybill_remark);
        mKvvSelectCarrier.setValueString(infoBean.carrier_name);
        mKvvSelectCarrier.setValueString(infoBean.carrier_name);

        // The unload quantity is shown only when its text passes checkString and parses to more
        // than zero. Text that is not a number makes parseDouble throw.
        if (!checkString(infoBean.real_unload_num) && Double.parseDouble(infoBean.real_unload_num) > 0) {
            mKvvEditUnloadNum.setEditString(String.valueOf(infoBean.real_unload_num));
        }

        // The carrier details must be set before refreshPayee, which builds the payee list from
        // carrierName.
        carrierName = infoBean.carrier_name;
        carrierUin = infoBean.carrier_uin;
        mmsi = infoBean.mmsi;
        shipId = infoBean.ship_id;
        shipName = infoBean.ship_name;

        // Only the first payee in the loaded list is passed on, and it is shown after the carrier.
        if (infoBean.payee_list != null && infoBean.payee_list.size() > 0) {
            refreshPayee(infoBean.payee_list.get(0));
        } else {
            refreshPayee(null);
        }
    }

    /**
     * When checkString(carrierName) is true, the payee section is hidden. Otherwise the list is
     * rebuilt: the carrier first, then the given payee, or the adapter's current other payee if
     * none is given. The list therefore holds one or two rows, and the rebuilt list replaces the
     * adapter's items.
     */
    private void refreshPayee(PayeeInfoBean info) {
        if (checkString(carrierName)) {
            mLlPayee.setVisibility(View.GONE);
            mDivide.setVisibility(View.GONE);
        } else {
            mLlPayee.setVisibility(View.VISIBLE);
            mDivide.setVisibility(View.VISIBLE);
            mGvPayee.setNumColumns(1);
            List<PayeeInfoBean> PayeeList = new ArrayList<>();
            PayeeInfoBean carrierPayee = new PayeeInfoBean();
            carrierPayee.user_name = carrierName;       //默认添加承运人姓名
            PayeeList.add(carrierPayee);
            if (info != null) {
                PayeeList.add(info);
            } else {
                PayeeInfoBean otherPayee = payeeAdapter.getPayee();
                if (otherPayee != null) {
                    PayeeList.add(otherPayee);
                }
            }
            payeeAdapter.replaceItems(PayeeList);
        }
    }

    /**
     * Returns false and shows a message while the payee lock is set; otherwise it allows the
     * change.
     */
    public boolean onSelectionChanged() {
        if (payeeLocked != 0) {
            showToast("存在申请付款记录，不可删除");
            return false;
        }
        return true;
    }

    /**
     * 选择承运人
     */
    private void openCarrierSelect() {
        // The current payee uin is passed to the carrier selection screen. Request code 200 links
        // the result to the carrier branch of onActivityResult.
        Intent intent = new Intent(this, AppointFreighterActivity.class);
        intent.putExtra("uin", payeeAdapter.getPayeeUin());
        startActivityForResult(intent, 200);
    }

    /**
     * 添加收款方
     */
    public void openAddPayee() {
        // The carrier's uin is passed to the add-payee screen. Request code 300 links the result
        // to the payee branch of onActivityResult.
        Intent intent = new Intent(NoShipPublishGoodsActivity.this, AddPayeeActivity.class);
        intent.putExtra("uin", carrierUin);
        startActivityForResult(intent, 300);
    }

    /**
     * Only RESULT_OK results are applied. Code 200 replaces all carrier and ship details and
     * rebuilds the payee list around the new carrier. Code 300 adds a newly entered payee after
     * the carrier.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                carrierName = data.getStringExtra("carrier_name");
                carrierUin = data.getIntExtra("carrier_uin", 0);
                mmsi = data.getStringExtra("mmsi");
                shipId = data.getIntExtra("ship_id", 0);
                shipName = data.getStringExtra("ship_name");
                mKvvSelectCarrier.setValueString(carrierName);
                refreshPayee(null);
            } else if (requestCode == 300){
                String payeeName = data.getStringExtra("payee_name");
                String payeeUin = data.getStringExtra("payee_uin");
                PayeeInfoBean newPayee = new PayeeInfoBean();
                newPayee.user_name = payeeName;
                newPayee.uin = payeeUin;
                refreshPayee(newPayee);
            }

        }
    }

    /**
     * Builds the goods-type dialog; picking a row shows its name and stores its id for
     * submitWaybill.
     */
    private void showGoodsTypeDialog(final List<NoShipBaseInfoBean.DataBean.GoodsTypeBean> goodsTypes) {
        goodsTypeDialog = new ListDialog(this, "货物类型", goodsTypes, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                NoShipBaseInfoBean.DataBean.GoodsTypeBean typeBean = goodsTypes.get(position);
                mKvvSelectGoodsType.setValueString(typeBean.type_name);
                goodsTypeId = typeBean.type_id;
            }
        });
    }

    /**
     * The choices are the strings "1" to "30", so the stored count is the position plus one. For
     * example, picking the first row stores 1, and the last row stores 30.
     */
    private void initDurationPickers() {
        String[] times = new String[30];
        for (int i = 0; i < times.length; i++) {
            times[i] = String.valueOf(i + 1);
        }

        loadDaysPicker = createPicker(times, "装货期限", mKvvSelectLoadDays, new PickerHelper.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String item) {
                loadDays = position + 1;
            }
        });

        unloadDaysPicker = createPicker(times, "卸货期限", mKvvSelectUnloadDays, new PickerHelper.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String item) {
                unloadDays = position + 1;
            }
        });
    }

    /**
     * Both unit pickers share the same names and write the same goodsUnitId and goodsUnitName, so
     * whichever was picked last is what submitWaybill sends.
     */
    private void initUnitPickers(final List<NoShipBaseInfoBean.DataBean.UnitInfoBean> units) {
        String[] unitNames = new String[units.size()];
        for (int i = 0; i < units.size(); i++) {
            unitNames[i] = units.get(i).name;
        }

        // A local copy of this is captured so the lambdas can call the private selection handlers.
        NoShipPublishGoodsActivity activity = this;
        unitPicker = createPicker(
                unitNames,
                "货物单位",
                mTvGoodsSelectUnit,
                (position, item) -> activity.onUnloadUnitSelected(units, unitNames, position, item));

        unloadUnitPicker = createPicker(
                unitNames,
                "货物单位",
                mTvGoodsSelectUnloadUnit,
                (position, item) -> activity.onLoadUnitSelected(units, unitNames, position, item));
    }

    /**
     * Records the picked unit's name and the id at the same position in units. This relies on
     * unitNames having been built in the same order as units.
     */
    private void onUnloadUnitSelected(List<NoShipBaseInfoBean.DataBean.UnitInfoBean> units, String[] names,
                                      int position, String item) {
        goodsUnitName = item;
        goodsUnitId = units.get(position).id;
        selectedUnitName = item;
        mTvGoodsSelectUnloadUnit.setText(names[position]);
    }

    private void onLoadUnitSelected(List<NoShipBaseInfoBean.DataBean.UnitInfoBean> units, String[] names,
                                    int position, String item) {
        goodsUnitName = item;
        goodsUnitId = units.get(position).id;
        selectedUnitName = item;
        mTvGoodsSelectUnit.setText(names[position]);
    }

    /**
     * Wraps each string in a CardBean numbered by its index and builds the picker through
     * PickerHelper. The picker first calls the given listener, which may be null, then writes the
     * chosen text into the target view.
     */
    private OptionsPickerView createPicker(String[] rawStrings, String title, View view,
                                           PickerHelper.OnOptionSelectedListener listener) {
        List<CardBean> list = new ArrayList<>();
        for (int i = 0; i < rawStrings.length; i++) {
            list.add(new CardBean(i, rawStrings[i]));
        }

        return new PickerHelper(this).showPicker(title, list, new PickerHelper.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String item) {
                if (null != listener) {
                    listener.onOptionSelected(position, item);
                }
                // A KeyValueView gets the text both as its value and as its edit text. The
                // TextView check runs separately, so a view of both types would get both updates.
                if (view instanceof KeyValueView) {
                    ((KeyValueView) view).setValueString(item);
                    ((KeyValueView) view).setEditString(item);
                }
                if (view instanceof TextView) {
                    ((TextView) view).setText(item);
                }
            }
        });
    }

    /**
     * 常用货物列表
     */
    private void initGoodsInfoDialog(final List<NoShipBaseInfoBean.DataBean.GoodsInfoBean> goods) {
        // When the goods name and type are both empty, the saved entry fills them directly.
        // Otherwise a dialog asks: "仅未填部分" fills only the empty fields, and "全部填入" overwrites
        // both. The type id always changes together with the shown type name.
        goodsInfoDialog = new ListDialog(this, "常用货物信息", goods, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoShipBaseInfoBean.DataBean.GoodsInfoBean info = goods.get(position);
                final FieldValidator goodsValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit()).notEmpty();
                final FieldValidator typeValidator = FieldValidator.of(mKvvSelectGoodsType.getTvValue()).notEmpty();
                if (!goodsValidator.isValid() && !typeValidator.isValid()) {
                    mKvvEditGoodsName.setEditString(info.goods_name);
                    mKvvSelectGoodsType.setValueString(info.type_name);
                    goodsTypeId = info.goods_type;
                } else {
                    new SelectDialog(NoShipPublishGoodsActivity.this, "提示",
                            "是否使用常用信息填入货物信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (!goodsValidator.isValid()) mKvvEditGoodsName.setEditString(info.goods_name);
                                    if (!typeValidator.isValid()) {
                                        mKvvSelectGoodsType.setValueString(info.type_name);
                                        goodsTypeId = info.goods_type;
                                    }
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditGoodsName.setEditString(info.goods_name);
                            mKvvSelectGoodsType.setValueString(info.type_name);
                            goodsTypeId = info.goods_type;
                        }
                    });
                }
            }
        });
    }

    /**
     * 常用装货信息列表
     */
    private void initLoadInfoDialog(final List<NoShipBaseInfoBean.DataBean.LoadInfoBean> loadInfos) {
        // Fills directly only when the contact name, phone and start address are all empty and no
        // start port is chosen. Otherwise the same partial-or-full choice is offered, and the
        // start port counts as empty when its id is 0.
        loadInfoDialog = new ListDialog(this, "常用装货信息", loadInfos, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoShipBaseInfoBean.DataBean.LoadInfoBean info = loadInfos.get(position);
                final FieldValidator namev = FieldValidator.of(mKvvEditLoadPerson.getTvEdit()).notEmpty();
                final FieldValidator phonev = FieldValidator.of(mKvvEditLoadPersonPhone.getTvEdit()).notEmpty();
                final FieldValidator addressv = FieldValidator.of(mKvvEditStartAddress.getTvEdit()).notEmpty();
                if (!namev.isValid() && !phonev.isValid() && !addressv.isValid() && startPortId == 0) {
                    mKvvEditLoadPerson.setEditString(info.shipper_contact_name);
                    mKvvEditLoadPersonPhone.setEditString(info.shipper_contact_mobile);
                    mKvvSelectStartPort.setValueString(info.load_port_text);
                    startPortId = info.load_port;
                    mKvvEditStartAddress.setEditString(info.load_place);
                } else {
                    new SelectDialog(NoShipPublishGoodsActivity.this, "提示",
                            "是否使用常用信息填入装货信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (!namev.isValid()) mKvvEditLoadPerson.setEditString(info.shipper_contact_name);
                                    if (!phonev.isValid()) mKvvEditLoadPersonPhone.setEditString(info.shipper_contact_mobile);
                                    if (startPortId == 0) {
                                        mKvvSelectStartPort.setValueString(info.load_port_text);
                                        startPortId = info.load_port;
                                    }
                                    if (!addressv.isValid()) mKvvEditStartAddress.setEditString(info.load_place);
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditLoadPerson.setEditString(info.shipper_contact_name);
                            mKvvEditLoadPersonPhone.setEditString(info.shipper_contact_mobile);
                            mKvvSelectStartPort.setValueString(info.load_port_text);
                            startPortId = info.load_port;
                            mKvvEditStartAddress.setEditString(info.load_place);
                        }
                    });
                }
            }
        });
    }

    /**
     * 常用中转港列表
     */
    private void initTransitPortDialog(final List<NoShipBaseInfoBean.DataBean.TransitPortBean> transitPorts) {
        // Fills directly when there is no transit port id and the transit address is empty.
        // Otherwise the user chooses between filling only the empty parts and overwriting both.
        transitPortDialog = new ListDialog(this, "常用中转港", transitPorts, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoShipBaseInfoBean.DataBean.TransitPortBean info = transitPorts.get(position);
                final FieldValidator addressValidator = FieldValidator.of(mKvvEditMidAddress.getTvEdit()).notEmpty();
                if (midPortId == 0 && !addressValidator.isValid()) {
                    mKvvSelectMidPort.setValueString(info.middle_port_text);
                    midPortId = info.middle_port;
                    mKvvEditMidAddress.setEditString(info.middle_place);
                } else {
                    new SelectDialog(NoShipPublishGoodsActivity.this, "提示",
                            "是否使用常用信息填入中转港信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (midPortId == 0) {
                                        mKvvSelectMidPort.setValueString(info.middle_port_text);
                                        midPortId = info.middle_port;
                                    }
                                    if (!addressValidator.isValid()) mKvvEditMidAddress.setEditString(info.middle_place);
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectMidPort.setValueString(info.middle_port_text);
                            midPortId = info.middle_port;
                            mKvvEditMidAddress.setEditString(info.middle_place);
                        }
                    });
                }
            }
        });
    }

    /**
     * 常用收货信息列表
     */
    private void initReceiveInfoDialog(final List<NoShipBaseInfoBean.DataBean.ReceiveInfoBean> receiveInfos) {
        // Fills directly only when the arrival port id is 0 and the address, receiver, contact and
        // phone are all empty. Otherwise the user chooses between filling only the empty fields
        // and overwriting all six.
        receiveInfoDialog = new ListDialog(this, "常用收货信息", receiveInfos, new ListDialog.OnItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoShipBaseInfoBean.DataBean.ReceiveInfoBean info = receiveInfos.get(position);
                final FieldValidator addressv = FieldValidator.of(mKvvEditArriveAddress.getTvEdit()).notEmpty();
                final FieldValidator placev = FieldValidator.of(mKvvEditArrivePlace.getTvEdit()).notEmpty();
                final FieldValidator personv = FieldValidator.of(mKvvEditArrivePerson.getTvEdit()).notEmpty();
                final FieldValidator phonev = FieldValidator.of(mKvvEditArrivePersonPhone.getTvEdit()).notEmpty();
                if (arrivePortId == 0 && !addressv.isValid() && !placev.isValid() && !personv.isValid() && !phonev.isValid()) {
                    mKvvSelectArrivePort.setValueString(info.unload_port_text);
                    arrivePortId = info.unload_port;
                    mKvvEditArriveAddress.setEditString(info.unload_place);
                    mKvvEditArrivePlace.setEditString(info.consi_name);
                    mKvvEditArrivePerson.setEditString(info.consi_contact_name);
                    mKvvEditArrivePersonPhone.setEditString(info.consi_contact_mobile);
                } else {
                    new SelectDialog(NoShipPublishGoodsActivity.this, "提示",
                            "是否使用常用信息填入收货信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (arrivePortId == 0) {
                                        mKvvSelectArrivePort.setValueString(info.unload_port_text);
                                        arrivePortId = info.unload_port;
                                    }
                                    if (!addressv.isValid()) mKvvEditArriveAddress.setEditString(info.unload_place);
                                    if (!placev.isValid()) mKvvEditArrivePlace.setEditString(info.consi_name);
                                    if (!personv.isValid()) mKvvEditArrivePerson.setEditString(info.consi_contact_name);
                                    if (!phonev.isValid()) mKvvEditArrivePersonPhone.setEditString(info.consi_contact_mobile);
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectArrivePort.setValueString(info.unload_port_text);
                            arrivePortId = info.unload_port;
                            mKvvEditArriveAddress.setEditString(info.unload_place);
                            mKvvEditArrivePlace.setEditString(info.consi_name);
                            mKvvEditArrivePerson.setEditString(info.consi_contact_name);
                            mKvvEditArrivePersonPhone.setEditString(info.consi_contact_mobile);
                        }
                    });
                }
            }
        });
    }

    /**
     * The picker opens on the current date and allows dates from one year before to one year after
     * it. A picked date updates both loadDate and the shown text.
     */
    private void initDatePicker() {
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        startDate.add(Calendar.YEAR, -1); //设置为前一年
        endDate.add(Calendar.YEAR, +1); //设置为后一年

        loadDatePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                loadDate = date;
                mKvvSelectLoadDate.setValueString(FormatUtils.formatDate(date));
            }
        }).setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(selectedDate)
                .setBgColor(Color.WHITE)
                .setRangeDate(startDate, endDate)// 起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The custom layout supplies its own finish and cancel views, so
                                // they must call returnData and dismiss by hand, or picking would
                                // never reach onTimeSelect.
                                loadDatePicker.returnData(tvFinish);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDatePicker.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    /**
     * Builds the three port pickers from the same region lists, then asks for base info, which is
     * the next step in the load chain. The lists are indexed province, city, district, and the
     * pickers rely on them lining up.
     */
    public void initAreaPickers(
            final List<Update_location_result.Data> options1Items,
            ArrayList<ProvinceBean> options1,
            ArrayList<ArrayList<String>> options2Items,
            ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items_01) {

        initStartPortPicker(options1Items, options1, options2Items, options3Items_01);
        initMidPortPicker(options1Items, options1, options2Items, options3Items_01);
        initArrivePortPicker(options1Items, options1, options2Items, options3Items_01);
        presenter.loadBaseInfo();
    }

    /**
     * Example: balances 500, 200 and 300 give a payee balance of 500, an other-payee balance of
     * 500 and a total of 1000. The other-payee sum adds onto the field's current value. The
     * waybill itself is requested only after these amounts are stored.
     */
    public void onPayAmountLoaded(PayAmountBean.DataBean payInfo) {
        List<PayAmountBean.DataBean.PayeeInfoBean> payeeInfoBeanList = payInfo.payee_info;
        if (payeeInfoBeanList != null && payeeInfoBeanList.size() > 0 ) {
            payeeBalance = payeeInfoBeanList.get(0).balance_amount;
        }
        if (payeeInfoBeanList != null && payeeInfoBeanList.size() > 1) {
            for (int i = 1; i < payeeInfoBeanList.size(); i++) {
                otherPayeeBalance += payeeInfoBeanList.get(i).balance_amount;
            }
        }
        totalPayAmount = payeeBalance + otherPayeeBalance;
        presenter.loadWaybillInfo(waybillNo);
    }


    /**
     * 设置装货港口选择器
     */
    private void initStartPortPicker(final List<Update_location_result.Data> options1Items,
                                     ArrayList<ProvinceBean> options1,
                                     ArrayList<ArrayList<String>> options2Items,
                                     final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items_01) {
        //条件选择器
        startPortPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            // The picked three indexes map into the region tree. When the third-level name equals
            // the second-level name, only that name is shown; otherwise the third level's display
            // text is shown. The stored id always comes from the third level.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt3Name = options3Items_01.get(options1).get(options2).get(options3).getPickerViewText();
                String opt2Name = options1Items.get(options1).getSub_area().get(options2).getArea_name();
                String addressDetail;
                if (opt3Name.equals(opt2Name)) {
                    addressDetail = opt2Name;
                } else {
                    addressDetail = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getDisplay_text();
                }

                startPortId = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectStartPort.setValueString(addressDetail);
            }
        }).setBgColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();

        // The region arrays are given to the picker after it is built, so it starts with the first
        // item of each level selected.
        startPortPicker.setPicker(options1, options2Items, options3Items_01, options1Items);
    }

    /**
     * 设置中转港口选择器
     */
    private void initMidPortPicker(final List<Update_location_result.Data> options1Items,
                                   ArrayList<ProvinceBean> options1,
                                   ArrayList<ArrayList<String>> options2Items,
                                   final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items_01) {
        //条件选择器
        midPortPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            // Same index mapping as the start port, but it writes the transit port id and row.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt3Name = options3Items_01.get(options1).get(options2).get(options3).getPickerViewText();
                String opt2Name = options1Items.get(options1).getSub_area().get(options2).getArea_name();
                String addressDetail;
                if (opt3Name.equals(opt2Name)) {
                    addressDetail = opt2Name;
                } else {
                    addressDetail = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getDisplay_text();
                }

                midPortId = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectMidPort.setValueString(addressDetail);
            }
        }).setBgColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();

        midPortPicker.setPicker(options1, options2Items, options3Items_01, options1Items);
    }

    /**
     * 设置到达港口选择器
     */
    private void initArrivePortPicker(final List<Update_location_result.Data> options1Items,
                                      ArrayList<ProvinceBean> options1,
                                      ArrayList<ArrayList<String>> options2Items,
                                      final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items_01) {
        //条件选择器
        arrivePortPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView
                .OnOptionsSelectListener() {
            // Same index mapping as the start port, but it writes the arrival port id and row.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String opt3Name = options3Items_01.get(options1).get(options2).get(options3).getPickerViewText();
                String opt2Name = options1Items.get(options1).getSub_area().get(options2).getArea_name();
                String addressDetail;
                if (opt3Name.equals(opt2Name)) {
                    addressDetail = opt2Name;
                } else {
                    addressDetail = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getDisplay_text();
                }

                arrivePortId = options1Items.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectArrivePort.setValueString(addressDetail);
            }
        }).setBgColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();

        arrivePortPicker.setPicker(options1, options2Items, options3Items_01, options1Items);
    }

    /**
     * Sets RESULT_OK and closes the screen. It then posts message type 504 with payload 2 to
     * EventBus subscribers and opens the main activity.
     */
    public void finishAndGoHome() {
        setResult(Activity.RESULT_OK);
        finish();
        showToast("操作成功!");
        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        msgEntity.setMsgType(504);
        msgEntity.setMsgObj(2);
        EventBus.getDefault().post(msgEntity);
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

    /**
     * Closes the screen and shows a success message, without setting a result or posting an event.
     */
    public void finishActivity() {
        finish();
        showToast("操作成功!");
    }

    /**
     * The back key goes through the same confirmation as the title bar's back action.
     */
    @Override
    public void onBackPressed() {
        exitPage();
    }

    /**
     * Leaves only after the user confirms the unsaved-content prompt; cancelling keeps the form as
     * it is.
     */
    @Override
    public void exitPage() {
        new SelectDialog(this, "提示", "当前内容未保存，确认退出？",
                new SelectDialog.OnConfirmClickListener() {
                    @Override
                    public void onConfirmClick() {
                        NoShipPublishGoodsActivity.super.exitPage();
                    }
                });
    }

    /**
     * Undoes the EventBus registration made in onBaseInfoLoaded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Returns the page label used by the base activity.
     */
    @Override
    protected String onClearHistory() {
        return "新增运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
