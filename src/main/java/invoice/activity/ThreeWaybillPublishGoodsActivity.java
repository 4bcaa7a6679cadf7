/*
 * Form screen for publishing a new waybill or editing an existing one, chosen by whether a
 * waybill_no extra is present. Loading runs in stages: loadData asks the presenter for location
 * data, showPortPickers builds both port pickers and requests base info, and showBaseInfo builds
 * the dialogs and pickers, then shows the page or loads the waybill for fillWaybillInfo. Pickers,
 * history dialogs, a sticky event and the carrier search result all write into shared fields such
 * as area ids, dates, type id and unit id. submit validates fields in a fixed order, stops at the
 * first failure, then sends one parameter map to the presenter.
 */
package invoice.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.InvoiceBaseInfoBean;
import invoice.bean.InvoiceWaybillInfo;
import invoice.presenter.ThreeWaybillPublishGoodsPresenter;
import invoice.util.ImeChainHelper;
import invoice.view.ListDialog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galberex.insurance.clause.InputLimitUtils;
import galberex.insurance.clause.PickerHelper;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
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
import net.talsatix.consignor.view.pickerview.lib.WheelView.DividerType;

import noship.bean.PayeeInfoBean;
import noship.utils.FormParams;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 发布/编辑运单
 */
public class ThreeWaybillPublishGoodsActivity extends LoadActivity implements View.OnClickListener {

    /**
     * Set by the companion ViewBinder's bind and reset to null by its unbind; every method below
     * assumes binding has already run.
     */
    @Bind(R.id.kvv_edit_goods_name)
    KeyValueView mKvvEditGoodsName;
    @Bind(R.id.kvv_select_goods_type)
    KeyValueView mKvvSelectGoodsType;
    @Bind(R.id.kvv_edit_load_num)
    KeyValueView mKvvEditLoadNum;
    @Bind(R.id.tv_goods_select_unit)
    TextView mTvGoodsSelectUnit;
    @Bind(R.id.kvv_select_load_date)
    KeyValueView mKvvSelectLoadDate;
    @Bind(R.id.kvv_select_start_port)
    KeyValueView mKvvSelectStartPort;
    @Bind(R.id.kvv_edit_start_address)
    KeyValueView mKvvEditStartAddress;
    @Bind(R.id.kvv_select_arrive_port)
    KeyValueView mKvvSelectArrivePort;
    @Bind(R.id.kvv_edit_arrive_address)
    KeyValueView mKvvEditArriveAddress;
    @Bind(R.id.kvv_edit_arrive_place)
    KeyValueView mKvvEditArrivePlace;
    @Bind(R.id.kvv_edit_arrive_person_phone)
    KeyValueView mKvvEditArrivePersonPhone;
    @Bind(R.id.kvv_select_unload_date)
    KeyValueView mKvvSelectUnloadDate;
    @Bind(R.id.kvv_edit_carriage)
    KeyValueView mKvvEditCarriage;
    @Bind(R.id.kvv_select_carrier)
    KeyValueView mKvvSelectCarrier;
    @Bind(R.id.kvv_edit_remark)
    KeyValueView mKvvEditRemark;
    /**
     * Built only in showBaseInfo and its helpers, so they stay null until base info has arrived;
     * onClick opens them.
     */
    private ListDialog goodsTypeDialog;
    private ListDialog goodsHistoryDialog;
    private ListDialog loadPlaceDialog;
    private ListDialog unloadPlaceDialog;
    private ListDialog consigneeDialog;
    /**
     * The unit and date pickers are built in showBaseInfo, while the two port pickers are built in
     * showPortPickers.
     */
    private OptionsPickerView goodsUnitPicker;
    private TimePickerView loadDatePicker;
    private TimePickerView unloadDatePicker;
    private OptionsPickerView startPortPicker;
    private OptionsPickerView arrivePortPicker;
    /**
     * Kept so onClick can check each history list for emptiness before opening the matching
     * history dialog.
     */
    private InvoiceBaseInfoBean.DataBean baseInfo;

    /**
     * Zero means no port is chosen: submit rejects zero, and the load and unload history dialogs
     * treat a nonzero id as an already-filled port.
     */
    private int startAreaId;//装货区域
    private int arriveAreaId;//卸货区域
    /**
     * Until the unit picker or a loaded waybill sets them, submit sends unit id 0 together with
     * this default unit name.
     */
    private int goodsUnitId;//货物单位
    private String goodsUnitName = "吨";
    /**
     * Both dates stay null until picked or loaded; submit requires both and rejects an unload date
     * that falls before the load date.
     */
    private Date loadDate;//装货时间
    private Date unloadDate;//卸货时间
    /**
     * Zero means no type is chosen, and submit refuses to go on.
     */
    private int goodsTypeId;//货物类型
    /**
     * The carrier and ship fields remain empty strings when no carrier is ever chosen, and submit
     * sends them as they are.
     */
    private String carrierName = "";//承运人名字
    private String carrierUin = "";
    private String mmsi = "";
    private String shipName = "";
    private String shipId = "";
    /**
     * On the branch the code treats as a new waybill this is empty or absent; otherwise submit
     * adds it to the parameters and calls updateGoods instead of publishGoods.
     */
    private String waybillNo = "";
    /**
     * The carrier search opens only while this is 0.
     */
    private int carrierLocked;//承运人锁定
    /**
     * Set only by the sticky event; when present, submit adds its goods_id to the parameters.
     */
    private GoodsListBean.DataBean selectedGoods; //传入的货物信息
    private ThreeWaybillPublishGoodsPresenter presenter;

    @Override
    protected View createContentView2() {
        // The waybill number decides between create and edit mode for the rest of the screen, so
        // it is read before anything else.
        waybillNo = getIntent().getStringExtra("waybill_no");
        if (!checkString(waybillNo)) {
            setTitleText("编辑运单");
        }

        // The presenter must exist before loadData runs, because loadData calls it straight away.
        presenter = new ThreeWaybillPublishGoodsPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_three_waybill_publish_goods, null);
    }

    @Override
    protected void loadData() {
        // The loading state stays in place until showBaseInfo (new waybill) or fillWaybillInfo
        // (edit) switches it to SUCCESS.
        setState(LoadState.LOADING);

        setupInputFilters();

        bindClickListeners();

        // Starts the load chain; its results come back through showPortPickers and later
        // showBaseInfo.
        presenter.loadLocationData();
    }

    private void setupInputFilters() {
        Drawable nav_up = getResources().getDrawable(R.drawable.wr_icon_next);
        // setCompoundDrawables draws a drawable at its own bounds, so without setBounds the arrow
        // icon would have zero size and stay invisible.
        nav_up.setBounds(0, 0, nav_up.getIntrinsicWidth(), nav_up.getIntrinsicHeight());
        mKvvSelectStartPort.getTvValue().setCompoundDrawables(null, null, nav_up, null);
        mKvvSelectArrivePort.getTvValue().setCompoundDrawables(null, null, nav_up, null);

        // 装货量：数字，最多3位小数
        InputLimitUtils.limitInputLength(mKvvEditLoadNum.getTvEdit(), 7, 11);
        // Three decimal places match the thousandths that submit sends: it multiplies the quantity
        // by 1000 and rounds.
        InputLimitUtils.limitDecimalPlaces(mKvvEditLoadNum.getTvEdit(), 3);

        // 运费：限制输入长度
        InputLimitUtils.limitInputLength(mKvvEditCarriage.getTvEdit(), 7, 10);
        ImeChainHelper.setupActivity(this);
    }

    private void bindClickListeners() {
        // Plain rows get whole-row click listeners, while the goods name, consignee and port rows
        // register only their right-side control for history lists.
        mKvvSelectGoodsType.setOnClickListener(this);
        mKvvSelectLoadDate.setOnClickListener(this);
        mKvvSelectUnloadDate.setOnClickListener(this);
        mKvvSelectCarrier.setOnClickListener(this);
        mTvGoodsSelectUnit.setOnClickListener(this);
        mKvvEditGoodsName.setOnRightClick(this);
        mKvvEditArrivePlace.setOnRightClick(this);
        mKvvSelectStartPort.setOnRightClick(this);
        // Port rows have two targets: the right-side control opens the history dialog and the
        // value text opens the region picker; onClick tells them apart by view identity.
        mKvvSelectStartPort.getTvValue().setOnClickListener(this);
        mKvvSelectArrivePort.setOnRightClick(this);
        mKvvSelectArrivePort.getTvValue().setOnClickListener(this);
    }

    /**
     * Sticky events are delivered at registration even when they were posted earlier; registration
     * happens at the end of showBaseInfo, so the fields and dialogs already exist when this runs.
     */
    @Subscribe(sticky = true)
    public void onEventBusData(EventBusMsgEntity msgEntity)
    {
        final int msgType = msgEntity.getMsgType();
        switch (msgType) {
            case 226:
                // Removing the sticky event keeps it from being delivered again to a later
                // registration, such as a new instance of this screen.
                EventBus.getDefault().removeStickyEvent(msgEntity);
                setTitleText("完善信息");
                showToast("请继续完善运单信息");
                selectedGoods = (GoodsListBean.DataBean) msgEntity.getMsgObj();
                mKvvEditGoodsName.setEditString(selectedGoods.getGoods_name());
                // Moves the cursor to the end of the prefilled goods name.
                mKvvEditGoodsName.getTvEdit().setSelection(selectedGoods.getGoods_name().length());
                // Integer.parseInt throws NumberFormatException if an area id string is not a
                // plain integer, which would break this handler.
                startAreaId = Integer.parseInt(selectedGoods.getStart_areaid());
                arriveAreaId = Integer.parseInt(selectedGoods.getEnd_areaid());
                // Dashes in the area names are shown as middle dots in the port labels.
                mKvvSelectStartPort.setValueString(selectedGoods.getStart_area_name().replace("-", "·"));
                mKvvSelectArrivePort.setValueString(selectedGoods.getEnd_area_name().replace("-", "·"));
                mKvvEditStartAddress.setEditString(selectedGoods.getStart_addr());
                mKvvEditArriveAddress.setEditString(selectedGoods.getEnd_addr());
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only ACTION_DOWN is checked, and the event is always passed on to super, so normal touch
        // handling is unchanged.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            int x = (int) ev.getRawX();
            int y = (int) ev.getRawY();
            // The carriage field is the only one whose focus is cleared by a tap elsewhere.
            clearFocusIfOutside(mKvvEditCarriage, x, y);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void clearFocusIfOutside(View view, int x, int y) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The rectangle spans the view's position in the window plus its size; Rect.contains
        // treats the right and bottom edges as outside, so a tap exactly at left + width clears
        // focus.
        Rect area = new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
        if (!area.contains(x, y)) {
            view.clearFocus();
        }
    }

    /**
     * The commit button is also wired by the ViewBinder's debounced listener, which calls this
     * same method.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        submit();
    }

    /**
     * Checks run in screen order, and each failure returns at once, so only the first problem is
     * reported and no fields or state change; the request is built only after every check has
     * passed.
     */
    private void submit() {
        // 货物名称
        FieldValidator goodsNameValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit())
                .message("请输入货物名称").notEmpty()
                .message("货物名称不能包含特殊字符").noSpecialChars();
        if (!goodsNameValidator.isValid()) return;
        String goodsName = goodsNameValidator.getText();

        // 货物类别
        if (goodsTypeId == 0) {
            showToast("请选择货物类型");
            return;
        }

        // 装货量: 0.001 ~ 99999.999
        FieldValidator loadNumValidator = FieldValidator.of(mKvvEditLoadNum.getTvEdit())
                .message("请输入装货量").notEmpty();
        if (!loadNumValidator.isValid()) return;
        double load_num = loadNumValidator.getDouble();
        // Range check after parsing: for example 0.0005 and 100000 are rejected, while 0.001 and
        // 99999.999 pass.
        if (load_num < 0.001 || load_num > 99999.999) {
            showToast("请输入正确的装货量");
            return;
        }

        // 起运时间
        if (loadDate == null) {
            showToast("请选择起运时间");
            return;
        }

        // 启运港
        if (startAreaId == 0) {
            showToast("请选择起运港");
            return;
        }
        // This reads the port label text with no rules attached, only to send it as
        // load_place_text.
        String mStartAddress = FieldValidator.of(mKvvSelectStartPort.getTvValue()).getText();

        FieldValidator startAddressValidator = FieldValidator.of(mKvvEditStartAddress.getTvEdit())
                .message("请输入起运港详细地址").notEmpty()
                .message("起运港详细地址不能包含特殊字符").noSpecialChars();
        if (!startAddressValidator.isValid()) return;
        String startAddress = startAddressValidator.getText();

        // 到达港
        if (arriveAreaId == 0) {
            showToast("请选择到达港");
            return;
        }
        String portText = FieldValidator.of(mKvvSelectArrivePort.getTvValue()).getText();

        FieldValidator arriveAddressValidator = FieldValidator.of(mKvvEditArriveAddress.getTvEdit())
                .message("请输入到达港详细地址").notEmpty()
                .message("到达港详细地址不能包含特殊字符").noSpecialChars();
        if (!arriveAddressValidator.isValid()) return;
        String arriveAddress = arriveAddressValidator.getText();

        // 收货方
        FieldValidator consigneeValidator = FieldValidator.of(mKvvEditArrivePlace.getTvEdit())
                .message("请输入收货方").notEmpty()
                .message("收货方不能包含特殊字符").noSpecialChars();
        if (!consigneeValidator.isValid()) return;
        String consigneeName = consigneeValidator.getText();

        // 收货人电话
        FieldValidator phoneValidator = FieldValidator.of(mKvvEditArrivePersonPhone.getTvEdit())
                .message("请输入正确的收货人电话").notEmpty()
                .lengthBetween(7, 14);
        if (!phoneValidator.isValid()) return;
        String consigPhone = phoneValidator.getText();

        // 到达时间
        if (unloadDate == null) {
            showToast("请选择到达时间");
            return;
        }
        // Date.before is strict, so an unload date equal to the load date passes.
        if (unloadDate.before(loadDate)) {
            showToast("到达时间不能早于起运时间");
            return;
        }

        // 运费: 0.01 ~ 9999999.99
        FieldValidator carriageValidator = FieldValidator.of(mKvvEditCarriage.getTvEdit())
                .message("请输入运输劳务费").notEmpty();
        if (!carriageValidator.isValid()) return;
        double carriage = carriageValidator.getDouble();
        // Allowed range 0.01 to 9999999.99: for example 0.005 is rejected and 0.01 passes.
        if (carriage < 0.01 || carriage > 9999999.99) {
            showToast("请输入正确的运输劳务费");
            return;
        }

        // 备注
        FieldValidator remarkValidator = FieldValidator.of(mKvvEditRemark.getTvEdit())
                .message("备注不能包含特殊字符").noSpecialChars();
        if (!remarkValidator.isValid()) return;
        String remark = remarkValidator.getText();

        // 全部通过，组装参数
        FormParams formParams = new FormParams();
        formParams.put("goods_name", goodsName); //货物名称
        formParams.putInt("goods_type", goodsTypeId); //货物类型
        // The quantity is sent in thousandths: 12.345 becomes 12345, and 0.001 becomes 1.
        // Math.round absorbs double error, for example 0.1 * 1000 = 100.00000000000001 rounds to
        // 100.
        formParams.putDouble("goods_num", Math.round(load_num * 1000));
        formParams.putInt("goods_unit", goodsUnitId);
        formParams.put("goods_unit_name", goodsUnitName);
        formParams.putRoundedDouble("labour_amount", carriage);
        formParams.putDate("load_time", loadDate); //装货时间
        formParams.putDate("unload_time", unloadDate); //卸货时间
        formParams.putInt("load_place_id", startAreaId); //装货地
        formParams.put("load_place_text", mStartAddress); //装货地名字
        formParams.put("load_place_detail", startAddress); //详细地址
        formParams.putInt("unload_place_id", arriveAreaId); //卸货地
        formParams.put("unload_port_text", portText); //卸货地名字
        formParams.put("unload_place_detail", arriveAddress); //卸货地详细描述
        formParams.put("consi_name", consigneeName);
        formParams.put("consi_contact_mobile", consigPhone);
        formParams.put("remark", remark);
        // The shipper id comes from the presenter, not from the form.
        formParams.put("shipper_uin", presenter.getShipperUin());
        formParams.put("carrier_name", carrierName);
        formParams.put("carrier_uin", carrierUin);
        formParams.put("trans_vehicle_id", shipId);
        formParams.put("trans_vehicle_name", shipName);
        formParams.putInt("transport_type", 2);
        // transport_name and transport_uin repeat the carrier values sent just above.
        formParams.put("transport_name", carrierName);
        formParams.put("transport_uin", carrierUin);
        // goods_id is sent only when the screen was filled from the sticky goods event.
        if (selectedGoods != null) {
            formParams.put("goods_id", selectedGoods.getGoods_id());
        }
        DialogUtils.showLoading(this, "提交中,请稍候...");    //显示加载框
        // Same test as in showBaseInfo: the branch it treats as new publishes, and the other edits
        // and adds waybill_no.
        if (checkString(waybillNo)) {
            presenter.publishGoods(formParams.getParams());
        } else {
            formParams.put("waybill_no", waybillNo);    //编辑运单号(若非空, 则为编辑运单)
            presenter.updateGoods(formParams.getParams());
        }
    }

    @Override
    public void onClick(View v) {
        // The keyboard is hidden for every click, even when no dialog opens.
        KeyboardUtils.hideKeyboard(v);
        // Each check compares view identity and the checks run one after another without else; a
        // history branch that finds an empty list returns and skips the rest.
        if (v == mKvvSelectGoodsType) {
            goodsTypeDialog.show();
        }
        if (v == mTvGoodsSelectUnit) {
            goodsUnitPicker.show();
        }
        if (v == mKvvSelectLoadDate) {
            loadDatePicker.show();
        }
        if (v == mKvvSelectUnloadDate) {
            unloadDatePicker.show();
        }
        if (v == mKvvSelectCarrier) {
            // Once the carrier is locked, only a toast is shown.
            if (carrierLocked ==0){
                startCarrierSearch();
            }else {
                showToast("不可变更承运人");
            }
        }
        if (v == mKvvEditGoodsName.getIvNext()) {
            // An empty history list gives a toast instead of an empty dialog.
            if (baseInfo.waybill_goods_info.size() == 0) {
                showToast("暂无历史记录");
                return;
            }
            goodsHistoryDialog.show();
        }
        if (v == mKvvEditArrivePlace.getIvNext()) {
            if (baseInfo.waybill_consi_info.size() == 0) {
                showToast("暂无历史记录");
                return;
            }
            consigneeDialog.show();
        }
        if (v == mKvvSelectStartPort.getIvNext()) {
            if (baseInfo.waybill_load_place.size() == 0) {
                showToast("暂无历史记录");
                return;
            }
            loadPlaceDialog.show();
        }
        // Tapping the value text opens the region picker, while the right-side control above opens
        // the history list.
        if (v == mKvvSelectStartPort.getTvValue()) {
            startPortPicker.show();
        }
        if (v == mKvvSelectArrivePort.getIvNext()) {
            if (baseInfo.waybill_unload_place.size() == 0) {
                showToast("暂无历史记录");
                return;
            }
            unloadPlaceDialog.show();
        }
        if (v == mKvvSelectArrivePort.getTvValue()) {
            arrivePortPicker.show();
        }
    }

    /**
     * Keeps info for onClick, builds every dialog and picker that depends on it, then either shows
     * the empty form or requests the waybill to edit; the page stays in the loading state until
     * that edit data arrives.
     */
    public void showBaseInfo(final InvoiceBaseInfoBean.DataBean info) {
        baseInfo = info;
        //货物类型
        showGoodsTypeDialog(info.goods_type);
        showGoodsHistoryDialog(info.waybill_goods_info);
        showLoadPlaceDialog(info.waybill_load_place);
        showUnloadPlaceDialog(info.waybill_unload_place);
        showConsigneeDialog(info.waybill_consi_info);

        showGoodsUnitPicker(info.goods_unit);//货物单位
        buildLoadTimePicker();//装货时间
        buildUnloadTimePicker();//卸货时间
        if (checkString(waybillNo)) {//新创建
            setState(LoadState.SUCCESS);   //展示页面
        } else {
            setTitleText("编辑运单");
            presenter.loadWaybillInfo(waybillNo);  //编辑运输单
        }

        // Registering last means a pending sticky event is applied after the dialogs exist and, in
        // edit mode, after the waybill load has been requested.
        EventBus.getDefault().register(this);
    }

    /**
     * Fills every field from a loaded waybill and also sets the hidden ids, dates and carrier
     * values, so submitting without changes sends the same data back.
     */
    public void fillWaybillInfo(InvoiceWaybillInfo.DataBean data) {
        setState(LoadState.SUCCESS);   //展示页面

        mKvvEditGoodsName.setEditString(data.goods_name);
        mKvvSelectGoodsType.setValueString(data.goods_type_desc);
        goodsTypeId = data.goods_type;
        // Converts stored thousandths back to the quantity: 12345 becomes 12.345 and 1500 becomes
        // 1.500, which String.valueOf(1.5) then prints as "1.5".
        BigDecimal goodsNum = BigDecimal.valueOf(data.goods_num)
                .divide(BigDecimal.valueOf(1000), 3, BigDecimal.ROUND_HALF_UP);
        mKvvEditLoadNum.setEditString(String.valueOf(goodsNum.doubleValue()));
        goodsUnitId = data.goods_unit;
        // The unit id and its name are set together, so the default unit name no longer applies.
        goodsUnitName = data.goods_unit_desc;
        mTvGoodsSelectUnit.setText(data.goods_unit_desc);
        mKvvEditCarriage.setEditString(FormatUtils.fenToYuan(data.labour_amount));

        mKvvSelectLoadDate.setValueString(FormatUtils.formatDay(data.load_time));
        mKvvSelectUnloadDate.setValueString(FormatUtils.formatDay(data.unload_time));
        // Date takes milliseconds, so the stored times are read as seconds and multiplied by 1000.
        loadDate = new Date(Long.valueOf(data.load_time) * 1000);
        unloadDate = new Date(Long.valueOf(data.unload_time) * 1000);
        startAreaId = data.load_place_id;
        arriveAreaId = data.unload_place_id;

        mKvvSelectStartPort.setValueString(data.load_place_id_desc);
        mKvvEditStartAddress.setEditString(data.load_place_detail);
        mKvvSelectArrivePort.setValueString(data.unload_place_id_desc);
        mKvvEditArriveAddress.setEditString(data.unload_place_detail);

        mKvvEditArrivePlace.setEditString(data.consi_name);
        mKvvEditArrivePersonPhone.setEditString(data.consi_contact_mobile);
        mKvvEditRemark.setEditString(data.remark);

        // Carrier and ship values come from the waybill, so a resubmit keeps the same carrier
        // unless the search replaces it.
        mKvvSelectCarrier.setValueString(data.carrier_name);
        carrierName = data.carrier_name;
        carrierUin = data.carrier_uin;
        shipId = data.trans_vehicle_id;
        shipName = data.trans_vehicle_name;
    }

    private void startCarrierSearch() {
        Intent intent = new Intent(this, SearchCarrierActivity.class);
        // Request code 200 is the one onActivityResult matches to read the chosen carrier.
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored, so a cancelled search leaves the carrier
        // fields as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == 200) {
                // Every carrier and ship field is overwritten from the result together, so they
                // always come from the same search.
                carrierName = data.getStringExtra("carrier_name");
                carrierUin = data.getStringExtra("carrier_uin");
                mmsi = data.getStringExtra("mmsi");
                shipId = data.getStringExtra("ship_id");
                shipName = data.getStringExtra("ship_name");
                mKvvSelectCarrier.setValueString(carrierName);
            } else if (requestCode == 300) {   //选择收款方
                String payee_name = data.getStringExtra("payee_name");
                String payee_uin = data.getStringExtra("payee_uin");

                PayeeInfoBean mPayeeBean = new PayeeInfoBean();
                mPayeeBean.user_name = payee_name;
                mPayeeBean.uin = payee_uin;

            }
        }
    }

    private void showGoodsTypeDialog(final List<InvoiceBaseInfoBean.DataBean.GoodsType> goodsTypes) {
        goodsTypeDialog = new ListDialog(this, "货物类型", goodsTypes, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The position indexes the same list the dialog was built from, and both the shown
                // name and goodsTypeId are set from it.
                InvoiceBaseInfoBean.DataBean.GoodsType goodsType = goodsTypes.get(position);
                mKvvSelectGoodsType.setValueString(goodsType.name);
                goodsTypeId = goodsType.id;
            }
        });
    }

    private void showGoodsUnitPicker(List<InvoiceBaseInfoBean.DataBean.GoodsUnit> list) {
        // Options keep the list's order, so the picked position maps straight back to
        // list.get(position).id.
        String[] opts = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            opts[i] = list.get(i).name;
        }
        // Besides the name and id stored here, createOptionsPicker also writes the chosen text
        // into the unit TextView.
        goodsUnitPicker = createOptionsPicker(opts, "货物单位", mTvGoodsSelectUnit, (position, option) -> {
            goodsUnitName = option;
            goodsUnitId = list.get(position).id;
        });
    }

    private OptionsPickerView createOptionsPicker(String[] options, String title, View target, PickerHelper.OnOptionSelectedListener listener) {
        List<CardBean> cardBeans = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            // Each option is wrapped with its index as the CardBean id, in input order.
            cardBeans.add(new CardBean(i, options[i]));
        }
        return new PickerHelper(this).showPicker(title, cardBeans, new PickerHelper.OnOptionSelectedListener() {
            @Override
            public void onOptionSelected(int position, String option) {
                // The caller's listener runs first, and the target view is updated only after it.
                if (listener != null) {
                    listener.onOptionSelected(position, option);
                }
                // A KeyValueView target gets the option both as its value text and as its edit
                // text.
                if (target instanceof KeyValueView) {
                    ((KeyValueView) target).setValueString(option);
                    ((KeyValueView) target).setEditString(option);
                }
                if (target instanceof TextView) {
                    ((TextView) target).setText(option);
                }
            }
        });
    }

    private void showGoodsHistoryDialog(final List<InvoiceBaseInfoBean.DataBean.WaybillGoodsInfoBean> goodsHistory) {
        goodsHistoryDialog = new ListDialog(this, "常用货物信息", goodsHistory, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Name and type are checked before anything is written. If either is already
                // filled, a dialog asks whether to fill only the empty parts (cancel) or
                // everything (confirm); if both are empty, the history entry is applied directly.
                final InvoiceBaseInfoBean.DataBean.WaybillGoodsInfoBean model = goodsHistory.get(position);

                final FieldValidator nameValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit()).notEmpty();
                final FieldValidator typeValidator = FieldValidator.of(mKvvSelectGoodsType.getTvValue()).notEmpty();
                if (nameValidator.isValid() || typeValidator.isValid()) {
                    new SelectDialog(
                            ThreeWaybillPublishGoodsActivity.this,
                            "提示", "是否使用常用信息填入货物信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    // isValid is called again here, when the button is tapped, and
                                    // not when the dialog opened.
                                    if (!nameValidator.isValid()) {
                                        mKvvEditGoodsName.setEditString(model.goods_name);
                                    }
                                    if (!typeValidator.isValid()) {
                                        mKvvSelectGoodsType.setValueString(model.goods_type_desc);
                                        // The type id is set together with its label, so submit's
                                        // goodsTypeId check sees the history value.
                                        goodsTypeId = model.goods_type;
                                    }
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditGoodsName.setEditString(model.goods_name);
                            mKvvSelectGoodsType.setValueString(model.goods_type_desc);
                            goodsTypeId = model.goods_type;
                        }
                    });
                } else {
                    mKvvEditGoodsName.setEditString(model.goods_name);
                    mKvvSelectGoodsType.setValueString(model.goods_type_desc);
                    goodsTypeId = model.goods_type;
                }
            }
        });
    }

    private void showLoadPlaceDialog(final List<InvoiceBaseInfoBean.DataBean.WaybillLoadPlaceBean> loadPlaces) {
        loadPlaceDialog = new ListDialog(this, "常用装货信息", loadPlaces, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final InvoiceBaseInfoBean.DataBean.WaybillLoadPlaceBean model = loadPlaces.get(position);

                final FieldValidator addressValidator = FieldValidator.of(mKvvEditStartAddress.getTvEdit()).notEmpty();
                // A nonzero startAreaId counts as a filled port, the same way non-empty text
                // counts for the address.
                if (startAreaId != 0 || addressValidator.isValid()) {
                    new SelectDialog(
                            ThreeWaybillPublishGoodsActivity.this,
                            "提示", "是否使用常用信息填入装货信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    // The fill-empty choice replaces the port only while no area
                                    // id is set, and the address only while its text is empty.
                                    if (startAreaId == 0) {
                                        mKvvSelectStartPort.setValueString(model.load_place_id_desc);
                                        startAreaId = model.load_place_id;
                                    }
                                    if (!addressValidator.isValid()) {
                                        mKvvEditStartAddress.setEditString(model.load_place_detail);
                                    }
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectStartPort.setValueString(model.load_place_id_desc);
                            startAreaId = model.load_place_id;
                            mKvvEditStartAddress.setEditString(model.load_place_detail);
                        }
                    });
                } else {
                    mKvvSelectStartPort.setValueString(model.load_place_id_desc);
                    startAreaId = model.load_place_id;
                    mKvvEditStartAddress.setEditString(model.load_place_detail);
                }
            }
        });
    }

    private void showUnloadPlaceDialog(final List<InvoiceBaseInfoBean.DataBean.WaybillUnloadPlaceBean> unloadPlaces) {
        unloadPlaceDialog = new ListDialog(this, "常用卸货信息", unloadPlaces, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final InvoiceBaseInfoBean.DataBean.WaybillUnloadPlaceBean model = unloadPlaces.get(position);

                final FieldValidator addressValidator = FieldValidator.of(mKvvEditArriveAddress.getTvEdit()).notEmpty();
                // Same rule as the load history, applied to the arrival port id and arrival
                // address.
                if (arriveAreaId != 0 || addressValidator.isValid()) {
                    new SelectDialog(
                            ThreeWaybillPublishGoodsActivity.this,
                            "提示", "是否使用常用信息填入卸货信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (arriveAreaId == 0) {
                                        mKvvSelectArrivePort.setValueString(model.unload_place_id_desc);
                                        arriveAreaId = model.unload_place_id;
                                    }
                                    if (!addressValidator.isValid()) {
                                        mKvvEditArriveAddress.setEditString(model.unload_place_detail);
                                    }
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectArrivePort.setValueString(model.unload_place_id_desc);
                            arriveAreaId = model.unload_place_id;
                            mKvvEditArriveAddress.setEditString(model.unload_place_detail);
                        }
                    });
                } else {
                    mKvvSelectArrivePort.setValueString(model.unload_place_id_desc);
                    arriveAreaId = model.unload_place_id;
                    mKvvEditArriveAddress.setEditString(model.unload_place_detail);
                }
            }
        });
    }

    private void showConsigneeDialog(final List<InvoiceBaseInfoBean.DataBean.WaybillConsiInfoBean> consignees) {
        consigneeDialog = new ListDialog(this, "常用收货信息", consignees, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final InvoiceBaseInfoBean.DataBean.WaybillConsiInfoBean model = consignees.get(position);

                final FieldValidator placeValidator = FieldValidator.of(mKvvEditArrivePlace.getTvEdit()).notEmpty();
                final FieldValidator phoneValidator = FieldValidator.of(mKvvEditArrivePersonPhone.getTvEdit()).notEmpty();
                // Consignee name and phone follow the same rule: ask if either has text, otherwise
                // fill both.
                if (placeValidator.isValid() || phoneValidator.isValid()) {
                    new SelectDialog(
                            ThreeWaybillPublishGoodsActivity.this,
                            "提示", "是否使用常用信息填入收货信息", "仅未填部分", "全部填入",
                            new SelectDialog.OnCancelClickListener() {
                                @Override
                                public void onCancelClick() {
                                    if (!placeValidator.isValid()) {
                                        mKvvEditArrivePlace.setEditString(model.consi_name);
                                    }
                                    if (!phoneValidator.isValid()) {
                                        mKvvEditArrivePersonPhone.setEditString(model.consi_contact_mobile);
                                    }
                                }
                            }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditArrivePlace.setEditString(model.consi_name);
                            mKvvEditArrivePersonPhone.setEditString(model.consi_contact_mobile);
                        }
                    });
                } else {
                    mKvvEditArrivePlace.setEditString(model.consi_name);
                    mKvvEditArrivePersonPhone.setEditString(model.consi_contact_mobile);
                }
            }
        });
    }

    private void buildLoadTimePicker() {
        // The picker opens on today; the allowed range ends one year from now.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.add(Calendar.YEAR, -1);
        endDate.add(Calendar.YEAR, 1);
        // Calendar.set replaces year, month and day, so the lower bound of the range is this fixed
        // day; its month argument is zero-based, as Calendar months are.
        startDate.set(2018, 7, 18);

        loadDatePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                // This listener is the only place that sets loadDate from the picker; cancelling
                // leaves the earlier value.
                loadDate = date;
                mKvvSelectLoadDate.setValueString(FormatUtils.formatDate(date));
            }
        })
                .setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(selectedDate)
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final net.talsatix.consignor.view.pickerview.view.PickerDialog dialog) {
                        // The custom layout supplies its own buttons: finish returns the current
                        // wheel selection through the picker, and cancel only closes it.
                        final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDatePicker.returnData(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                loadDatePicker.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    private void buildUnloadTimePicker() {
        // Same range and layout as the load date picker, but the picked date is written to
        // unloadDate and its row.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        startDate.add(Calendar.YEAR, -1);
        endDate.add(Calendar.YEAR, 1);
        startDate.set(2018, 7, 18);

        unloadDatePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View view) {
                unloadDate = date;
                mKvvSelectUnloadDate.setValueString(FormatUtils.formatDate(date));
            }
        })
                .setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(selectedDate)
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final net.talsatix.consignor.view.pickerview.view.PickerDialog dialog) {
                        final TextView finishView = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView cancelView = (ImageView) v.findViewById(R.id.iv_cancel);
                        finishView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unloadDatePicker.returnData(finishView);
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                unloadDatePicker.dismiss();
                            }
                        });
                    }
                })
                .build();
    }

    public void showPortPickers(final List<Update_location_result.Data> list,
                                final ArrayList<ProvinceBean> options1Items,
                                final ArrayList<ArrayList<String>> options2Items,
                                final ArrayList<ArrayList<ArrayList<net.talsatix.consignor.view.pickerview.model.PickerItem>>> options3Items) {
        // Both port pickers share the same region data but keep separate selections and write to
        // separate area ids.
        createStartPortPicker(list, options1Items, options2Items, options3Items);
        createArrivePortPicker(list, options1Items, options2Items, options3Items);
        // Base info is requested only after the port pickers exist, so showBaseInfo, and in edit
        // mode fillWaybillInfo, run with both pickers ready.
        presenter.loadInvoiceBaseInfo();
    }

    private void createStartPortPicker(final List<Update_location_result.Data> list,
                                       final ArrayList<ProvinceBean> options1Items,
                                       final ArrayList<ArrayList<String>> options2Items,
                                       final ArrayList<ArrayList<ArrayList<net.talsatix.consignor.view.pickerview.model.PickerItem>>> options3Items) {
        startPortPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                String tx2 = list.get(options1).getSub_area().get(options2).getArea_name();
                String portText = tx.equals(tx2) ? tx2
                        : list.get(options1).getSub_area().get(options2).getSub_area().get(options3).getDisplay_text();
                // The area id always comes from the third-level entry, even when the label shown
                // is the second-level name.
                startAreaId = list.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectStartPort.setValueString(portText);
            }
        })
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setTitleText("城市选择")
                .setDividerType(DividerType.WRAP)//设置分割线的类型
                .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        // The parallel lists feed the three wheels, and list is also passed in; the handler above
        // indexes list and options3Items with the same positions, so they must line up.
        startPortPicker.setPicker(options1Items, options2Items, options3Items, list);
    }

    private void createArrivePortPicker(final List<Update_location_result.Data> list,
                                        final ArrayList<ProvinceBean> options1Items,
                                        final ArrayList<ArrayList<String>> options2Items,
                                        final ArrayList<ArrayList<ArrayList<net.talsatix.consignor.view.pickerview.model.PickerItem>>> options3Items) {
        // Mirror of the start port picker, writing arriveAreaId and the arrival port label.
        arrivePortPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = options3Items.get(options1).get(options2).get(options3).getPickerViewText();
                String tx2 = list.get(options1).getSub_area().get(options2).getArea_name();
                String portText = tx.equals(tx2) ? tx2
                        : list.get(options1).getSub_area().get(options2).getSub_area().get(options3).getDisplay_text();
                arriveAreaId = list.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectArrivePort.setValueString(portText);
            }
        })
                .setSubmitColor(Color.WHITE)//确定按钮文字颜色
                .setTitleText("城市选择")
                .setDividerType(DividerType.WRAP)//设置分割线的类型
                .setTextColorCenter(0xFF000000) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        arrivePortPicker.setPicker(options1Items, options2Items, options3Items, list);
    }

    //发布/编辑货物成功时的回调
    public void onSelectionChanged() {
        // RESULT_OK tells the caller the save worked; finish only marks the activity to close, so
        // the event post and the MainActivity launch below still run.
        setResult(RESULT_OK);
        finish();
        showToast("操作成功!");
        EventBusMsgEntity event = new EventBusMsgEntity();
        // Message type 504 is posted with the value 2 for whatever subscribers listen for it.
        event.setMsgType(504);
        event.setMsgObj(2);
        EventBus.getDefault().post(event);
        startActivity(new Intent(this, MainActivity.class));
    }

    public void finishWithToast() {
        // Closes without setResult, so the caller receives the default result.
        finish();
        showToast("操作成功!");
    }

    //重写触发系统Back键的回调
    @Override
    public void onBackPressed() {
        // Back is routed through exitPage, so leaving always asks for confirmation first.
        exitPage();
    }

    //退出当前页面
    @Override
    public void exitPage() {
        // Only the confirm button leaves; dismissing the dialog keeps the form and what has been
        // entered.
        new SelectDialog(
                this,
                "提示",
                "当前内容未保存，确认退出？",
                new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                // The qualified super call is needed inside the anonymous class: a plain
                // exitPage() call would run this override again and reopen the dialog.
                ThreeWaybillPublishGoodsActivity.super.exitPage();
            }//确认退出（不触发父类的back键事件）
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the registration made at the end of showBaseInfo.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String onClearHistory() {
        return "新增运单";
    }

    //显示返回键
    @Override
    public boolean isShowBack() {
        return true;
    }
}
