/*
 * Lets the user fill in a goods shipment form and sends it through the presenter, either as a new
 * publish or as an edit of the waybill named by the waybill_id extra. Loading runs as a chain:
 * loadData asks for area data, then setupAreaPickers builds both region pickers and asks for base
 * info. showBaseInfo then builds the goods-type, saved-info and date selectors, and either shows
 * the empty form or requests the waybill, which showWaybillInfo copies into the fields. Choices
 * are held in int and Date fields, where 0 or null means nothing chosen, and submitPublish checks
 * them in screen order before building the request.
 */
package nocar.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import galberex.insurance.clause.InputLimitUtils;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.bean.Update_location_result;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;
import net.talsatix.consignor.view.pickerview.model.PickerItem;

import nocar.bean.NoCarBaseInfoBean;
import nocar.bean.NoCarWaybillInfoBean;
import nocar.presenter.NoCarPublishPresenter;
import nocar.view.ListDialog;

import noship.utils.FormParams;

/**
 * Implements View.OnClickListener itself so that one onClick handles every selector registered in
 * setClickListeners; the commit button is wired separately to onViewClicked.
 */
public class NoCarPublishGoodsActivity extends LoadActivity implements View.OnClickListener {
    @Bind(R.id.kvv_edit_goods_name)
    KeyValueView mKvvEditGoodsName;     // 货物名称
    @Bind(R.id.kvv_select_goods_type)
    KeyValueView mKvvSelectGoodsType;   // 货物类型
    @Bind(R.id.kvv_edit_load_num)
    KeyValueView mKvvEditLoadNum;       // 货物重量
    @Bind(R.id.tv_goods_select_unit)
    TextView mTvGoodsSelectUnit;          // 货物重量单位
    @Bind(R.id.kvv_edit_carriage)
    KeyValueView mKvvEditCarriage;          // 运费
    @Bind(R.id.kvv_select_pick_time)
    KeyValueView mKvvSelectPickTime;  // 装货时间
    @Bind(R.id.kvv_edit_person_name)
    KeyValueView mKvvEditPersonName;    // 联系人姓名

    @Bind(R.id.kvv_select_load_address)
    KeyValueView mKvvSelectLoadAddress; // 装货地
    @Bind(R.id.kvv_edit_load_address)
    KeyValueView mKvvEditLoadAddress;   // 装货地详细地址

    @Bind(R.id.kvv_edit_receive_person)
    KeyValueView mKvvEditReceivePerson; // 收货人
    @Bind(R.id.kvv_edit_receive_person_name)
    KeyValueView mKvvEditReceivePersonName;     // 收货联系人姓名
    @Bind(R.id.kvv_edit_receive_person_phone)
    KeyValueView mKvvEditReceivePersonPhone;    // 收货联系人电话
    @Bind(R.id.kvv_select_receive_address)
    KeyValueView mKvvSelectReceiveAddress;      // 卸货地
    @Bind(R.id.kvv_edit_receive_address)
    KeyValueView mKvvEditReceiveAddress;        // 卸货地详细地址

    @Bind(R.id.kvv_select_carrier)
    KeyValueView mKvvSelectCarrier;     // 承运人
    @Bind(R.id.btn_commit)
    Button mBtnCommit;                      // 提交按钮

    private String unit = "吨";
    private OptionsPickerView unitPicker;        // 重量单位选择器
    private ListDialog alwaysLoadDialog;         // 常用装货信息
    private ListDialog alwaysConsigneeDialog;    // 常用收货信息
    private OptionsPickerView loadAddressPicker, receiveAddressPicker;   // 装货地，卸货地选择器
    private NoCarPublishPresenter presenter;

    /**
     * A value of 0 means no region has been picked yet. These codes are set by the area pickers,
     * the saved-info dialogs or a loaded waybill, and submitPublish rejects 0.
     */
    private int loadAreaCode, unloadAreaCode;       // 装卸货地的行政区域编码
    /**
     * submitPublish only tests this for null. The load_time it sends is the text shown in the
     * pick-time row, not this Date.
     */
    private Date pickDate;                          // 装货时间
    /**
     * Stays 0 until a row is chosen in the goods-type dialog or a waybill is loaded, and
     * submitPublish treats 0 as not chosen.
     */
    private int goodsClassCode;                     // 货物类型代码
    /**
     * Null until showBaseInfo runs; onClick reads its alwaysLoad and alwaysConsignee lists, so the
     * saved-info buttons depend on base info having arrived.
     */
    private NoCarBaseInfoBean.DataBean baseInfo;

    /**
     * A value of 0, the default when the extra is absent, means a new publish. Any other value
     * changes the title, hides the carriage row, loads that waybill and makes submit call
     * submitEdit with waybill_id added.
     */
    private int waybillId;
    /**
     * These carrier details are sent with every submit. They stay empty strings, with driverUin 0,
     * until a carrier comes back from AppointCarrierActivity or from a loaded waybill.
     */
    private String driverName = "", vehicleNumber = "", vehicleId = "";
    private int driverUin = 0;
    /**
     * Copied from the loaded waybill, and any nonzero value stops onClick from opening the carrier
     * picker. A new publish never sets it, so it stays 0.
     */
    private int carrierEdit;

    @Override
    protected View createContentView2() {
        // Read before anything else so that every later step, from title to submit target, sees
        // the same mode.
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        presenter = new NoCarPublishPresenter(this);

        return LayoutInflater.from(this).inflate(R.layout.activity_nocar_publish_goods, null);
    }

    @Override
    protected void loadData() {
        // LOADING is replaced with SUCCESS only in showBaseInfo for a new publish, or in
        // showWaybillInfo when editing.
        setState(LoadState.LOADING);

        // Views and listeners are set up before the request goes out, but the pickers and dialogs
        // these listeners open are only built once the loaded data comes back.
        initFormViews();
        setClickListeners();
        presenter.loadAreaData();
    }

    private void initFormViews() {
        Drawable rightDrawable = getResources().getDrawable(R.drawable.wr_icon_next);
        // setCompoundDrawables draws a drawable within its bounds, so they are set to its
        // intrinsic size first; without this the arrow would not appear.
        rightDrawable.setBounds(0, 0, rightDrawable.getIntrinsicWidth(), rightDrawable.getIntrinsicHeight());
        mKvvSelectLoadAddress.getTvValue().setCompoundDrawables(null, null, rightDrawable, null);

        // Input limits on the weight and carriage edits come from InputLimitUtils while typing;
        // submitPublish still checks the numeric ranges on submit.
        InputLimitUtils.limitInputLength(mKvvEditLoadNum.getTvEdit(), 2, 5);
        InputLimitUtils.limitInputLength(mKvvEditCarriage.getTvEdit(), 5, 8);
    }

    private void setClickListeners() {
        mKvvSelectGoodsType.setOnClickListener(this);
        mKvvSelectPickTime.setOnClickListener(this);
        mKvvSelectCarrier.setOnClickListener(this);
        mKvvSelectLoadAddress.setOnRightClick(this);
        mKvvEditReceivePerson.setOnRightClick(this);
        // For the load address the click target is the value text, not the whole row, which is why
        // onClick compares against getTvValue(). The receive address row is registered as a whole.
        mKvvSelectLoadAddress.getTvValue().setOnClickListener(this);
        mKvvSelectReceiveAddress.setOnClickListener(this);
    }

    /**
     * Reached through the debounced listener that the binder sets on the commit button.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        submitPublish();
    }

    /**
     * Checks the form top to bottom and returns at the first failing field, so only one problem is
     * reported per tap. For example, with a name and type filled, a weight of 100 fails the range
     * check and nothing below it is examined. Once every check passes, it builds the request
     * parameters and hands them to the presenter.
     */
    private void submitPublish() {
        String goodsName, loadAddress, contactName, consigneeName, consigneePhone;
        String consignee, loadTime;
        String unloadAddress;
        double goodsWeight, carriage;

        FieldValidator fieldValidator;

        fieldValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit())
                .message("货物名称未输入")
                .notEmpty()
                .message("货物名称不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        goodsName = fieldValidator.getText();

        // Only the goods-type dialog or a loaded waybill sets this, so 0 here means the user never
        // picked a type.
        if (goodsClassCode == 0) {
            showToast("请选择货物类型");
            return;
        }

        fieldValidator = FieldValidator.of(mKvvEditLoadNum.getTvEdit())
                .message("货物重量未输入")
                .notEmpty();
        if (!fieldValidator.isValid()) return;
        goodsWeight = fieldValidator.getDouble();

        // The accepted range is 0.01 to 99.99 inclusive: 0.005 and 100 are rejected, while 99.99
        // passes.
        if (goodsWeight < 0.01 || goodsWeight > 99.99) {
            showToast("请输入正确的货物重量");
            return;
        }

        fieldValidator = FieldValidator.of(mKvvEditCarriage.getTvEdit())
                .message("运费未输入")
                .notEmpty();

        if (!fieldValidator.isValid()) return;
        carriage = fieldValidator.getDouble();
        // The accepted range is 0.01 to 99999.99 inclusive. In edit mode the carriage row is
        // hidden but still checked here, so it must already hold the amount that showWaybillInfo
        // filled in.
        if (carriage < 0.01 || carriage > 99999.99) {
            showToast("请输入正确的运费金额");
            return;
        }

        // pickDate comes from the time picker or the loaded waybill; the value sent is the
        // displayed text read on the next line.
        if (pickDate == null) {
            showToast("请选择装货日期");
            return;
        }

        loadTime = FieldValidator.of(mKvvSelectPickTime.getTvValue()).getText();

        fieldValidator = FieldValidator.of(mKvvEditPersonName.getTvEdit())
                .message("联系人名称未输入")
                .notEmpty()
                .message("联系人名称不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        contactName = fieldValidator.getText();
        // Region codes are checked after the contact name, matching the order of the rows on
        // screen.
        if (loadAreaCode == 0) {
            showToast("请选择装货地");
            return;
        }

        FieldValidator.of(mKvvEditLoadAddress.getTvValue()).getText();

        fieldValidator = FieldValidator.of(mKvvEditLoadAddress.getTvEdit())
                .message("装货地详细地址不能为空")
                .notEmpty()
                .message("装货地详细地址不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        loadAddress = fieldValidator.getText();

        fieldValidator = FieldValidator.of(mKvvEditReceivePerson.getTvEdit())
                .message("收货方不能为空")
                .notEmpty()
                .message("收货方不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        consignee = fieldValidator.getText();

        fieldValidator = FieldValidator.of(mKvvEditReceivePersonName.getTvEdit())
                .message("收货联系人姓名不能为空")
                .notEmpty()
                .message("收货联系人不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        consigneeName = fieldValidator.getText();

        fieldValidator = FieldValidator.of(mKvvEditReceivePersonPhone.getTvEdit())
                .message("收货联系人电话不能为空")
                .notEmpty()
                .message("收货联系人电话不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        consigneePhone = fieldValidator.getText();
        if (unloadAreaCode == 0) {
            showToast("请选择卸货地");
            return;
        }
        FieldValidator.of(mKvvSelectReceiveAddress.getTvValue()).getText();

        fieldValidator = FieldValidator.of(mKvvEditReceiveAddress.getTvEdit())
                .message("卸货地详细地址不能为空")
                .notEmpty()
                .message("卸货地详细地址不能包含特殊字符")
                .noSpecialChars();
        if (!fieldValidator.isValid()) return;
        unloadAddress = fieldValidator.getText();

        // The keys are the request field names. Carriage goes through putRoundedDouble while
        // weight uses plain putDouble.
        FormParams params = new FormParams();
        params.put("goods_name", goodsName);
        params.putInt("goods_class_code", goodsClassCode);
        params.putDouble("goods_num", goodsWeight);
        params.putRoundedDouble("total_amount", carriage);
        params.put("load_time", loadTime);

        params.put("shipper_contact_name", contactName);
        params.putInt("load_sub_division_code", loadAreaCode);
        params.put("load_place", loadAddress);

        params.putInt("unload_sub_division_code", unloadAreaCode);
        params.put("unload_place", unloadAddress);
        params.put("consignee", consignee);
        params.put("consi_contact_name", consigneeName);
        params.put("consi_contact_mobile", consigneePhone);

        // The carrier values are sent even when no carrier was chosen, in which case they are
        // empty strings and driverUin is 0.
        params.put("driver_name", driverName);
        params.putInt("driver_uin", driverUin);
        params.put("vehicle_id", vehicleId);
        params.put("vehicle_number", vehicleNumber);
        params.putInt("client_type", 2);

        // Shown before either request is sent; the choice between publish and edit depends only on
        // waybillId.
        DialogUtils.showLoading(this, "提交中,请稍候...");
        if (waybillId == 0) {
            presenter.publishGoods(params.getParams());
        } else {
            // waybill_id is added only in the edit branch, so a new publish request never carries
            // it.
            params.putInt("waybill_id", waybillId);
            presenter.submitEdit(params.getParams());
        }
    }

    @Override
    public void onClick(View v) {
        // Closes any open soft keyboard first, so it does not cover the picker or dialog about to
        // open.
        KeyboardUtils.hideKeyboard(v);
        // Several targets below are null until the loaded data arrives, including
        // goodsClassDialog, pickTimePicker, the area pickers and baseInfo. These branches
        // therefore rely on loading having finished.
        if (v == mKvvSelectGoodsType) {
            goodsClassDialog.show();
        }
        if (v == mTvGoodsSelectUnit) {
            unitPicker.show();
        }
        if (v == mKvvSelectPickTime) {
            pickTimePicker.show();
        }
        if (v == mKvvSelectCarrier) {
            // Request code 200 must match the check in onActivityResult, which is where the chosen
            // carrier is read back.
            if (carrierEdit == 0) {
                Intent intent = new Intent(this, AppointCarrierActivity.class);
                startActivityForResult(intent, 200);
            } else {
                showToast("不可变更承运人");
            }
        }
        if (v == mKvvSelectLoadAddress.getTvValue()) {
            loadAddressPicker.show();
        }
        if (v == mKvvSelectReceiveAddress) {
            receiveAddressPicker.show();
        }
        if (v == mKvvSelectLoadAddress.getIvNext()) {
            // An empty list shows a toast instead of opening an empty dialog.
            if (baseInfo.alwaysLoad.size() == 0) {
                showToast("无常用装货信息");
                return;
            }
            alwaysLoadDialog.show();
        }
        if (v == mKvvEditReceivePerson.getIvNext()) {
            if (baseInfo.alwaysConsignee.size() == 0) {
                showToast("无常用收货信息");
                return;
            }
            alwaysConsigneeDialog.show();
        }
    }

    // 基础数据返回
    public void showBaseInfo(NoCarBaseInfoBean.DataBean bean) {
        // Kept so that onClick can check whether the saved-info lists are empty.
        baseInfo = bean;
        // 货物类型
        setupGoodsClassDialog(bean.goods_class);
        // 常用装货信息
        setupAlwaysLoadDialog(bean.alwaysLoad);
        // 常用收货信息
        setupAlwaysConsigneeDialog(bean.alwaysConsignee);
        // 装货时间
        setupPickTimePicker();

        // The waybillId chosen in createContentView2 decides whether loading ends here or
        // continues with the waybill request.
        if (waybillId == 0) {
            setTitleText("发货");
            setState(LoadState.SUCCESS);
        } else {
            setTitleText("编辑运单");
            presenter.loadWaybillInfo(waybillId);
            // 编辑运单时不展示运费
            mKvvEditCarriage.setVisibility(View.GONE);
        }

    }

    // 编辑时运单数据返回
    public void showWaybillInfo(NoCarWaybillInfoBean.DataBean bean) {
        // Fills both the visible fields and the hidden choice fields (codes, pickDate and
        // carrier), so an unchanged form passes every check in submitPublish when saved again.
        setState(LoadState.SUCCESS);
        carrierEdit = bean.carrier_edit;
        mKvvEditGoodsName.setEditString(bean.goods_name);
        mKvvSelectGoodsType.setValueString(bean.goods_class_code_text);
        goodsClassCode = bean.goods_class_code;
        mKvvEditLoadNum.setEditString(String.valueOf(bean.goods_num));
        mKvvEditCarriage.setEditString(FormatUtils.fenToYuan(bean.total_amount_init));
        mKvvSelectPickTime.setValueString(FormatUtils.formatDay(bean.load_time_init));
        // load_time_init is in seconds while Date takes milliseconds, so 1,000 becomes 1,000,000
        // ms.
        pickDate = new Date(Long.valueOf(bean.load_time_init) * 1000);
        mKvvEditPersonName.setEditString(bean.shipper_contact_name);
        mKvvEditReceivePersonPhone.setEditString(bean.shipper_contact_mobile);
        // Restoring the codes matters because submitPublish reads them, not the region text shown
        // in the rows.
        loadAreaCode = bean.load_sub_division_code;
        unloadAreaCode = bean.unload_sub_division_code;
        mKvvSelectLoadAddress.setValueString(bean.load_sub_division_code_text);
        mKvvEditLoadAddress.setEditString(bean.load_place);
        mKvvSelectReceiveAddress.setValueString(bean.unload_sub_division_code_text);
        mKvvEditReceiveAddress.setEditString(bean.unload_place);
        mKvvEditReceivePerson.setEditString(bean.consignee);
        mKvvEditReceivePersonName.setEditString(bean.consi_contact_name);
        mKvvEditReceivePersonPhone.setEditString(bean.consi_contact_mobile);
        mKvvSelectCarrier.setValueString(bean.carrier_name);
        mKvvSelectCarrier.setValueString(bean.carrier_name);
        // The carrier sent on submit is taken from the waybill, so saving keeps the same carrier
        // unless a new one is picked.
        driverName = bean.carrier_name;
        driverUin = bean.carrier_uin;
        vehicleId = bean.vehicle_id;
        vehicleNumber = bean.vehicle_number;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 replaces the carrier. A cancelled picker leaves the
        // previous values untouched.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 200) {
                driverName = data.getStringExtra("carrier_name");
                driverUin = data.getIntExtra("carrier_uin", 0);
                vehicleId = data.getStringExtra("vehicle_id");
                vehicleNumber = data.getStringExtra("vehicle_number");
                mKvvSelectCarrier.setValueString(driverName);
            }
        }
    }

    private ListDialog goodsClassDialog;    // 货物类型

    // 货物类型弹窗
    private void setupGoodsClassDialog(final List<NoCarBaseInfoBean.DataBean.GoodsClassBean> goodsClasses) {
        // The listener indexes the same list it was given, so the dialog positions must match that
        // list's order.
        goodsClassDialog = new ListDialog(this, "货物类型", goodsClasses, new ListDialog.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                NoCarBaseInfoBean.DataBean.GoodsClassBean bean = goodsClasses.get(position);
                mKvvSelectGoodsType.setValueString(bean.goods_class_code_text);
                goodsClassCode = bean.goods_class_code;
            }
        });
    }

    // 常用装货信息弹窗
    private void setupAlwaysLoadDialog(final List<NoCarBaseInfoBean.DataBean.AlwaysLoadBean> alwaysLoads) {
        // Choosing a saved load entry either fills the load fields directly or first asks how to
        // merge them with what is already entered.
        alwaysLoadDialog = new ListDialog(this, "常用装货信息", alwaysLoads, new ListDialog.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoCarBaseInfoBean.DataBean.AlwaysLoadBean bean = alwaysLoads.get(position);
                FieldValidator.of(mKvvSelectLoadAddress.getTvValue()).notEmpty();
                // 装货地详细地址是否已填写
                final FieldValidator loadAddress = FieldValidator.of(mKvvEditLoadAddress.getTvEdit()).notEmpty();

                // Asks before overwriting when the region is chosen or the detail address is not
                // empty. When both are blank the entry is copied in directly.
                if (loadAddress.isValid() || loadAreaCode != 0) {
                    new SelectDialog(NoCarPublishGoodsActivity.this, "提示", "是否使用常用信息填入装货信息",
                            "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        // The cancel button (仅未填部分) fills only the blank parts, while confirm
                        // (全部填入) overwrites everything. loadAreaCode is read again when the button
                        // is pressed.
                        @Override
                        public void onCancelClick() {
                            // 装货地未选择的话，就填进去
                            if (loadAreaCode == 0) {
                                mKvvSelectLoadAddress.setValueString(bean.display_text);
                                loadAreaCode = bean.load_sub_division_code;
                            }
                            // 判断详细地址是否为空
                            if (!loadAddress.isValid()) {
                                mKvvEditLoadAddress.setEditString(bean.load_place);
                            }
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectLoadAddress.setValueString(bean.display_text);
                            loadAreaCode = bean.load_sub_division_code;
                            mKvvEditLoadAddress.setEditString(bean.load_place);
                        }
                    });
                } else {
                    mKvvSelectLoadAddress.setValueString(bean.display_text);
                    loadAreaCode = bean.load_sub_division_code;
                    mKvvEditLoadAddress.setEditString(bean.load_place);
                }
            }
        });
    }

    // 常用收货信息弹窗
    private void setupAlwaysConsigneeDialog(final List<NoCarBaseInfoBean.DataBean.AlwaysConsigneeBean> alwaysConsignees) {
        alwaysConsigneeDialog = new ListDialog(this, "常用收货信息", alwaysConsignees, new ListDialog.OnSelectListener() {
            @Override
            public void onItemSelected(int position) {
                final NoCarBaseInfoBean.DataBean.AlwaysConsigneeBean bean = alwaysConsignees.get(position);

                final FieldValidator unloadAddress = FieldValidator.of(mKvvEditReceiveAddress.getTvEdit()).notEmpty();
                final FieldValidator consignee = FieldValidator.of(mKvvEditReceivePerson.getTvEdit()).notEmpty();
                final FieldValidator consignName = FieldValidator.of(mKvvEditReceivePersonName.getTvEdit()).notEmpty();
                final FieldValidator consignPhone = FieldValidator.of(mKvvEditReceivePersonPhone.getTvEdit()).notEmpty();

                // Any one of the five receive fields already holding a value is enough to trigger
                // the merge prompt; otherwise all five are filled from the entry.
                if (unloadAreaCode != 0
                        || unloadAddress.isValid()
                        || consignee.isValid()
                        || consignName.isValid()
                        || consignPhone.isValid()) {
                    new SelectDialog(NoCarPublishGoodsActivity.this, "提示", "是否使用常用信息填入收货信息",
                            "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Same per-field rule as the load dialog, applied to the region and
                            // the four receive text fields.
                            if (unloadAreaCode == 0) {
                                mKvvSelectReceiveAddress.setValueString(bean.display_text);
                                unloadAreaCode = bean.unload_sub_division_code;
                            }

                            if (!unloadAddress.isValid()) {
                                mKvvEditReceiveAddress.setEditString(bean.unload_place);
                            }

                            if (!consignee.isValid()) {
                                mKvvEditReceivePerson.setEditString(bean.consignee);
                            }

                            if (!consignName.isValid()) {
                                mKvvEditReceivePersonName.setEditString(bean.consi_contact_name);
                            }

                            if (!consignPhone.isValid()) {
                                mKvvEditReceivePersonPhone.setEditString(bean.consi_contact_mobile);
                            }
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectReceiveAddress.setValueString(bean.display_text);
                            unloadAreaCode = bean.unload_sub_division_code;
                            mKvvEditReceiveAddress.setEditString(bean.unload_place);
                            mKvvEditReceivePerson.setEditString(bean.consignee);
                            mKvvEditReceivePersonName.setEditString(bean.consi_contact_name);
                            mKvvEditReceivePersonPhone.setEditString(bean.consi_contact_mobile);
                        }
                    });
                } else {
                    mKvvSelectReceiveAddress.setValueString(bean.display_text);
                    unloadAreaCode = bean.unload_sub_division_code;
                    mKvvEditReceiveAddress.setEditString(bean.unload_place);
                    mKvvEditReceivePerson.setEditString(bean.consignee);
                    mKvvEditReceivePersonName.setEditString(bean.consi_contact_name);
                    mKvvEditReceivePersonPhone.setEditString(bean.consi_contact_mobile);
                }

            }
        });
    }

    private TimePickerView pickTimePicker;  // 装货时间选择器

    // 装货时间选择器
    private void setupPickTimePicker() {
        // The picker opens on the current date and selects days only.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        // 可选范围为前后一年
        startDate.add(Calendar.YEAR, -1);
        // The selectable range is one year either side of now, for example from the same day last
        // year to the same day next year.
        endDate.add(Calendar.YEAR, 1);

        pickTimePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stores the Date for the null check in submitPublish and shows its formatted
                // text, which is the value actually sent.
                pickDate = date;
                mKvvSelectPickTime.setValueString(FormatUtils.formatDate(date));
            }
        }).setType(TimePickerView.TimeType.YEAR_MONTH_DAY).
                setDate(selectedDate)
                .setSubmitColor(Color.WHITE)
                .setRangDate(startDate, endDate)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(final View v, PickerDialog pickerDialog) {
                        // The custom layout supplies its own finish and cancel controls. Finish is
                        // routed back into the picker's onFinishClick, while cancel only dismisses
                        // it and leaves pickDate unchanged.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        final ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickTimePicker.onFinishClick(tvFinish);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pickTimePicker.dismiss();
                            }
                        });
                    }

                }).build();
    }


    /**
     * Both pickers share the same lists. Base info is requested only after they exist, and the
     * form leaves LOADING only after that, so the pickers are ready when the form is shown.
     */
    public void setupAreaPickers(final List<Update_location_result.Data> dataList,
                                 ArrayList<ProvinceBean> provinceList,
                                 final ArrayList<ArrayList<String>> cityList,
                                 final ArrayList<ArrayList<ArrayList<PickerItem>>> districtList) {
        setupLoadAreaPicker(dataList, provinceList, cityList, districtList);
        setupReceiveAreaPicker(dataList, provinceList, cityList, districtList);

        presenter.loadBaseInfo();
    }

    // 装货地选择器
    private void setupLoadAreaPicker(final List<Update_location_result.Data> dataList,
                                     ArrayList<ProvinceBean> provinceList,
                                     final ArrayList<ArrayList<String>> cityList,
                                     final ArrayList<ArrayList<ArrayList<PickerItem>>> districtList) {
        // 城市选择器
        loadAddressPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // The three indices address province, city and district in both districtList and
            // dataList, so those lists must line up index for index. If the district label equals
            // its city's name, the city name is shown; otherwise the district's display text is
            // shown. The code always comes from the district-level entry.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = districtList.get(options1).get(options2).get(options3).getPickerViewText();
                String ty = dataList.get(options1).getSub_area().get(options2).getArea_name();
                String str;
                if (!tx.equals(ty)) {
                    str = dataList.get(options1).getSub_area().get(options2).getSub_area()
                            .get(options3).getDisplay_text();
                } else {
                    str = ty;
                }
                loadAreaCode = dataList.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectLoadAddress.setValueString(str);
            }
        })
                .setSubmitColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        // dataList is passed alongside the label lists, and the selection listener above indexes
        // it with the same positions.
        loadAddressPicker.setPicker(provinceList, cityList, districtList, dataList);
    }

    // 卸货地选择器
    private void setupReceiveAreaPicker(final List<Update_location_result.Data> dataList,
                                        ArrayList<ProvinceBean> provinceList,
                                        final ArrayList<ArrayList<String>> cityList,
                                        final ArrayList<ArrayList<ArrayList<PickerItem>>> districtList) {
        // 城市选择器
        receiveAddressPicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            // Same rule as the load picker, but it writes unloadAreaCode and the receive address
            // row.
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = districtList.get(options1).get(options2).get(options3).getPickerViewText();
                String ty = dataList.get(options1).getSub_area().get(options2).getArea_name();
                String str;
                if (!tx.equals(ty)) {
                    str = dataList.get(options1).getSub_area().get(options2).getSub_area()
                            .get(options3).getDisplay_text();
                } else {
                    str = ty;
                }
                unloadAreaCode = dataList.get(options1).getSub_area().get(options2).getSub_area().get(options3).getArea_id();
                mKvvSelectReceiveAddress.setValueString(str);
            }
        })
                .setSubmitColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setDividerColor(Color.BLACK)
                .setContentTextSize(20)
                .setSelectOptions(0, 0, 0)
                .build();
        receiveAddressPicker.setPicker(provinceList, cityList, districtList, dataList);
    }

    /**
     * Sets RESULT_OK before finishing so the calling screen can tell the edit succeeded.
     */
    public void onEditSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
        showToast("操作成功!");
    }

    /**
     * Finishes without setting a result, unlike onEditSuccess.
     */
    public void onSelectionChanged() {
        finish();
        showToast("操作成功!");
    }

    /**
     * The back key goes through the same confirmation as exitPage, so the unsaved form is never
     * dropped without a prompt.
     */
    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void exitPage() {
        // Only the confirm button leaves the page through the base exitPage; if the dialog is
        // dismissed, the user stays on the form.
        new SelectDialog(this, "提示", "当前内容未保存，确认退出？", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                NoCarPublishGoodsActivity.super.exitPage();
            }
        });
    }

    @Override
    protected String onClearHistory() {
        return "发货";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
