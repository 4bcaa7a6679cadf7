/*
 * Runs the form for creating a waybill or editing an existing one, and sends the collected fields
 * to a NewWaybillPresenter. Loading runs as a chain: loadData requests base info, onBaseInfoLoaded
 * builds the list dialogs and passes the area list on, and onAreaDataLoaded builds both area
 * pickers. It then either loads the waybill being edited, which fillWaybillInfo writes into the
 * form, or marks the page loaded. Dialogs, pickers and the consignee screen store ids, codes and
 * dates in fields beside the visible text, and onViewClicked checks them in form order before
 * posting.
 */
package ixvedor.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PhotoPicker;

import invoice.util.TimePickerHelper;
import invoice.view.ListDialog;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import galberex.insurance.clause.InputLimitUtils;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.ProvinceBean;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.model.PickerItem;
import net.talsatix.consignor.view.pickerview.lib.WheelView;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.view.MeasureGridView;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.utils.FormParams;
import noship.utils.UploadManager;

import ixvedor.bean.ThrBaseInfoBean;
import ixvedor.bean.ThrListDialogBean;
import ixvedor.bean.ThrWaybillInfoBean;
import ixvedor.presenter.NewWaybillPresenter;

/**
 * Acts as the click listener for every choice row and arrow, and as the item listener for the
 * image grid; onClick and onItemClick tell the sources apart.
 */
public class ThrNewWaybillActivity extends LoadActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    @Bind(R.id.kvv_select_transport_type)
    KeyValueView mKvvSelectTransportType;
    @Bind(R.id.kvv_select_goods_type)
    KeyValueView mKvvSelectGoodsType;
    @Bind(R.id.kvv_select_goods_load_place)
    KeyValueView mKvvSelectGoodsLoadPlace;
    @Bind(R.id.kvv_edit_start_address)
    KeyValueView mKvvEditStartAddress;
    @Bind(R.id.kvv_select_goods_load_time)
    KeyValueView mKvvSelectGoodsLoadTime;
    @Bind(R.id.kvv_select_goods_unload_place)
    KeyValueView mKvvSelectGoodsUnloadPlace;
    @Bind(R.id.kvv_edit_end_address)
    KeyValueView mKvvEditEndAddress;
    @Bind(R.id.kvv_select_goods_unload_time)
    KeyValueView mKvvSelectGoodsUnloadTime;
    @Bind(R.id.kvv_edit_receive_person)
    KeyValueView mKvvEditReceivePerson;
    @Bind(R.id.kvv_select_choose_consignee)
    KeyValueView mKvvSelectChooseConsignee;
    @Bind(R.id.kvv_select_sign_invoice_date)
    KeyValueView mKvvSelectSignInvoiceDate;
    @Bind(R.id.kvv_edit_waybill_amount)
    KeyValueView mKvvEditWaybillAmout;
    @Bind(R.id.kvv_edit_money)
    KeyValueView mKvvEditMoney;
    @Bind(R.id.kvv_select_pay_type)
    KeyValueView mKvvSelectPayType;
    @Bind(R.id.kvv_select_pay_channel)
    KeyValueView mKvvSelectPayChannel;
    @Bind(R.id.gv_image_order)
    MeasureGridView mGvImageOrder;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;
    @Bind(R.id.kvv_edit_goods_name)
    KeyValueView mKvvEditGoodsName;
    @Bind(R.id.kvv_edit_receive_phone)
    KeyValueView mKvvEditReceivePhone;

    /**
     * Created in createContentView2 with this activity, which also exposes public callbacks such
     * as onBaseInfoLoaded, onAreaDataLoaded and fillWaybillInfo that take its results.
     */
    private NewWaybillPresenter presenter;
    /**
     * Built in onBaseInfoLoaded from the base-info lists; they stay null until that callback runs.
     */
    private ListDialog transportTypeDialog, payTypeDialog, goodsTypeDialog, payChannelDialog, goodsInfoDialog;
    private ListDialog loadPlaceDialog, unloadPlaceDialog, consigneeDialog;//常用信息对话框
    /**
     * Selected ids and codes. A value of 0 means nothing has been chosen: onClick tests
     * transportType, and onViewClicked tests goodsType, loadPlaceId and unloadPlaceId. driverUin,
     * carrierUin and vehicleId come from the consignee screen or from the loaded waybill.
     */
    private int loadPlaceId, unloadPlaceId, driverUin, carrierUin, vehicleId, transportType, goodsType;
    /**
     * payStyle and payChannel hold a dialog item id as text; onViewClicked counts a value as
     * chosen only when checkString rejects it and it is not "0". waybillNo comes from the
     * launching intent and selects add or edit.
     */
    private String payStyle, payChannel, waybillNo;
    /**
     * Created once in initTimePickers; each picker writes only its own Date field and row.
     */
    private TimePickerView loadTimePicker, unloadTimePicker, signDatePicker;//时间选择器
    /**
     * Null until a picker or the loaded waybill sets them. They are held as Date values in
     * milliseconds and sent as seconds.
     */
    private Date loadTime, unloadTime, contractTime;
    /**
     * Built in onAreaDataLoaded from the same three option levels; each writes its own place id.
     */
    private OptionsPickerView loadPlacePicker, unloadPlacePicker;
    private ContractUploadImageAdapter imageAdapter;
    /**
     * Shared with imageAdapter; its success and failed id sets are read at submit time.
     */
    private UploadManager uploadManager;
    /**
     * Start empty so that a waybill submitted before the consignee screen is used still has text
     * values; onActivityResult and fillWaybillInfo replace them.
     */
    private String driverName = "", carrierName = "", vehicleName = "";
    /**
     * Set by onBaseInfoLoaded; the arrow shortcuts in onClick read its lists.
     */
    private ThrBaseInfoBean.DataBean baseInfo;

    @Override
    protected View createContentView2() {
        // A waybill number that checkString does not accept puts the page in edit mode. The title
        // changes here, onAreaDataLoaded loads that waybill, and onViewClicked calls editWaybill
        // instead of addWaybill.
        waybillNo = getIntent().getStringExtra("waybill_no");
        if (!checkString(waybillNo)) {
            setTitleText("编辑运单");
        }
        presenter = new NewWaybillPresenter(this);
        // The upload manager is passed into the adapter so that images added to the grid and the
        // id sets read at submit come from one object.
        uploadManager = new UploadManager(this, 3);
        imageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 10);
        // Inflated without a parent and returned to the base class; loadData then works on the
        // bound views.
        return LayoutInflater.from(this).inflate(R.layout.activity_thr_new_waybill, null);
    }

    @Override
    protected void loadData() {
        // The page stays in the loading state until onAreaDataLoaded (new waybill) or
        // fillWaybillInfo (edit) sets SUCCESS at the end of the chain started below.
        setState(LoadState.LOADING);
        mGvImageOrder.setAdapter(imageAdapter);
        mGvImageOrder.setOnItemClickListener(this);
        // Starts the load chain; baseInfo, the list dialogs and the area pickers are filled only
        // when its results come back.
        presenter.loadBaseInfo();
        onSelectionChanged();
        initArrowIcons();
        setClickListeners();
        // Both amount fields get the same input limit; onViewClicked still checks their numeric
        // range on its own.
        InputLimitUtils.limitInputLength(mKvvEditWaybillAmout.getTvEdit(), 7, 10);
        InputLimitUtils.limitInputLength(mKvvEditMoney.getTvEdit(), 7, 10);
    }

    /**
     * 选择器初始化
     */
    private void onSelectionChanged() {
        initTimePickers();
    }

    /**
     * 箭头控件初始化
     */
    private void initArrowIcons() {
        // setCompoundDrawables draws nothing for a drawable without bounds, so the intrinsic size
        // is set first; one drawable instance is shared by both rows.
        Drawable drawableRight = getResources().getDrawable(R.drawable.wr_icon_next);
        drawableRight.setBounds(0, 0, drawableRight.getIntrinsicWidth(), drawableRight.getIntrinsicHeight());
        mKvvSelectGoodsLoadPlace.getTvValue().setCompoundDrawables(null, null, drawableRight, null);
        mKvvSelectGoodsUnloadPlace.getTvValue().setCompoundDrawables(null, null, drawableRight, null);
    }

    /**
     * 点击事件
     */
    private void setClickListeners() {
        mKvvSelectTransportType.setOnClickListener(this);
        mKvvSelectGoodsLoadTime.setOnClickListener(this);
        mKvvSelectGoodsUnloadTime.setOnClickListener(this);
        mKvvSelectSignInvoiceDate.setOnClickListener(this);
        mKvvSelectGoodsType.setOnClickListener(this);
        mKvvSelectPayType.setOnClickListener(this);
        mKvvSelectPayChannel.setOnClickListener(this);
        // The place rows listen on their value text, not the whole row. A tap on the text opens
        // the area picker, while the arrow registered through setOnRightClick opens the list of
        // common places; onClick tells the two apart by comparing v with getTvValue and getIvNext.
        mKvvSelectGoodsLoadPlace.getTvValue().setOnClickListener(this);
        mKvvSelectGoodsUnloadPlace.getTvValue().setOnClickListener(this);
        mKvvSelectChooseConsignee.setOnClickListener(this);

        // onClick matches these four by comparing v with each row's getIvNext, so the view passed
        // back on a right click must be that arrow view.
        mKvvEditGoodsName.setOnRightClick(this);
        mKvvSelectGoodsLoadPlace.setOnRightClick(this);
        mKvvSelectGoodsUnloadPlace.setOnRightClick(this);
        mKvvEditReceivePerson.setOnRightClick(this);
    }

    /**
     * 编辑运单
     */
    public void fillWaybillInfo(ThrWaybillInfoBean.DataBean waybillInfoBean) {
        // Each choice is written twice, as display text and as the id or code that onViewClicked
        // sends, so a loaded waybill passes the submit checks without reopening any dialog.
        mKvvSelectTransportType.setValueString(waybillInfoBean.transport_type_desc);
        transportType = waybillInfoBean.transport_type;
        mKvvSelectGoodsType.setValueString(waybillInfoBean.goods_type_desc);
        goodsType = waybillInfoBean.goods_type;
        mKvvEditGoodsName.setEditString(waybillInfoBean.goods_name);
        mKvvSelectGoodsLoadPlace.setValueString(waybillInfoBean.load_place_desc);
        loadPlaceId = waybillInfoBean.load_place_id;
        mKvvEditStartAddress.setEditString(waybillInfoBean.load_place_detail);
        mKvvSelectGoodsLoadTime.setValueString(FormatUtils.formatDay(waybillInfoBean.load_time));
        // Server times are seconds held as text and are multiplied by 1000 for Date; for example
        // "60" becomes 60000 ms, and onViewClicked divides by 1000 again when sending.
        loadTime = new Date(Long.valueOf(waybillInfoBean.load_time) * 1000);
        mKvvSelectGoodsUnloadPlace.setValueString(waybillInfoBean.unload_place_desc);
        mKvvEditEndAddress.setEditString(waybillInfoBean.unload_place_detail);
        unloadPlaceId = waybillInfoBean.unload_place_id;
        mKvvSelectGoodsUnloadTime.setValueString(FormatUtils.formatDay(waybillInfoBean.unload_time));
        unloadTime = new Date(Long.valueOf(waybillInfoBean.unload_time) * 1000);
        mKvvEditReceivePerson.setEditString(waybillInfoBean.consi_name);
        mKvvEditReceivePhone.setEditString(waybillInfoBean.consi_contact_mobile);
        carrierUin = waybillInfoBean.carrier_uin;
        carrierName = waybillInfoBean.carrier_name;
        driverUin = waybillInfoBean.transport_uin;
        driverName = waybillInfoBean.transport_name;
        vehicleId = waybillInfoBean.trans_vehicle_id;
        vehicleName = waybillInfoBean.trans_vehicle_name;
        // Only the carrier name is shown in the consignee row; driver and vehicle are kept in
        // fields for submit.
        mKvvSelectChooseConsignee.setValueString(carrierName);
        mKvvSelectSignInvoiceDate.setValueString(FormatUtils.formatDay(waybillInfoBean.contract_time));
        contractTime = new Date(Long.valueOf(waybillInfoBean.contract_time) * 1000);
        // Amounts arrive in fen and are shown in yuan through fenToYuan; onViewClicked reads the
        // yuan text back and sends it with putRoundedDouble.
        mKvvEditWaybillAmout.setEditString(FormatUtils.fenToYuan(waybillInfoBean.waybill_amount));
        mKvvEditMoney.setEditString(FormatUtils.fenToYuan(waybillInfoBean.invoice_amount));
        mKvvSelectPayType.setValueString(waybillInfoBean.pay_style_desc);
        mKvvSelectPayChannel.setValueString(waybillInfoBean.pay_channel_desc);
        payStyle = waybillInfoBean.pay_style;
        payChannel = waybillInfoBean.pay_channel;
        // Existing attachments go into the adapter together with their media infos, which
        // findMediaPath later uses to open the full image for a thumbnail.
        imageAdapter.setMediaInfos(waybillInfoBean.pay_media);
        // When amount_editable is 0 the invoice amount is locked: the field cannot take focus, and
        // a tap shows a toast instead of opening the keyboard.
        if (0 == waybillInfoBean.amount_editable) {
            mKvvEditMoney.getTvEdit().setFocusable(false);
            mKvvEditMoney.getTvEdit().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToast("开票金额不可更改");
                }
            });
        }
        // Ends the edit-mode load chain; in add mode onAreaDataLoaded sets SUCCESS instead.
        setState(LoadState.SUCCESS);

    }

    @Override
    public void onClick(View v) {
        // Hides the keyboard before any dialog or picker opens, whichever row was tapped.
        KeyboardUtils.hideKeyboard(v);
        if (v == mKvvSelectTransportType) {
            transportTypeDialog.show();
        } else if (v == mKvvSelectGoodsType) {
            goodsTypeDialog.show();
        } else if (v == mKvvSelectPayType) {
            payTypeDialog.show();
        } else if (v == mKvvSelectPayChannel) {
            payChannelDialog.show();
        } else if (v == mKvvSelectGoodsLoadTime) {
            loadTimePicker.show();
        } else if (v == mKvvSelectGoodsUnloadTime) {
            unloadTimePicker.show();
        } else if (v == mKvvSelectSignInvoiceDate) {
            signDatePicker.show();
        } else if (v == mKvvSelectChooseConsignee) {
            // The consignee chooser and both area pickers require a transport type first; 0 is the
            // unset value, so the user gets a toast and nothing opens.
            if (transportType == 0) {
                showToast("请先选择运输方式");
                return;
            }
            Intent intent = new Intent(this, ThrChooseConsigneeActivity.class);
            intent.putExtra("transport_type", transportType);
            // Request code 200 is matched in onActivityResult; the chosen transport type is passed
            // to the chooser screen.
            startActivityForResult(intent, 200);
        } else if (v == mKvvSelectGoodsLoadPlace.getTvValue()) {
            if (transportType == 0) {
                showToast("请先选择运输方式");
                return;
            }
            loadPlacePicker.show();
        } else if (v == mKvvSelectGoodsUnloadPlace.getTvValue()) {
            if (transportType == 0) {
                showToast("请先选择运输方式");
                return;
            }
            unloadPlacePicker.show();
        } else if (v == mKvvEditGoodsName.getIvNext()) {
            // Each arrow shortcut checks its matching baseInfo list and shows a toast instead of
            // opening an empty dialog.
            if (baseInfo.waybill_goods_info.size() == 0) {
                showToast("无常用货物信息");
                return;
            }
            goodsInfoDialog.show();
        } else if (v == mKvvSelectGoodsLoadPlace.getIvNext()) {
            if (baseInfo.waybill_load_place.size() == 0) {
                showToast("无常用起运地信息");
                return;
            }
            loadPlaceDialog.show();
        } else if (v == mKvvSelectGoodsUnloadPlace.getIvNext()) {
            if (baseInfo.waybill_unload_place.size() == 0) {
                showToast("无常用到达地信息");
                return;
            }
            unloadPlaceDialog.show();
        } else if (v == mKvvEditReceivePerson.getIvNext()) {
            if (baseInfo.waybill_consi_info.size() == 0) {
                showToast("无常用收货信息");
                return;
            }
            consigneeDialog.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 200 is used, so a cancelled chooser keeps the earlier
        // selection. Missing int extras fall back to 0.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            driverUin = data.getIntExtra("driver_uin", 0);
            carrierUin = data.getIntExtra("carrier_uin", 0);
            vehicleId = data.getIntExtra("vehicles_id", 0);
            driverName = data.getStringExtra("driver_name");
            carrierName = data.getStringExtra("carrier_name");
            vehicleName = data.getStringExtra("vehicles_name");
            mKvvSelectChooseConsignee.setValueString(carrierName);
        }
    }

    /**
     * 提交方法
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Checks run in form order and stop at the first failure. Ids and dates are tested
        // directly with a toast; text fields go through FieldValidator, whose isValid result alone
        // decides whether to continue.
        if (goodsType == 0) {
            showToast("请选择货物大类");
            return;
        }
        FieldValidator fieldValidator = FieldValidator.of(mKvvEditGoodsName.getTvEdit())
                .message("货物名称不能为空").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        String strGoodsName = fieldValidator.getText();
        if (loadPlaceId == 0) {
            showToast("请选择货物起运地");
            return;
        }
        fieldValidator = FieldValidator.of(mKvvEditStartAddress.getTvEdit())
                .message("起运地详细地址不能为空").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        String strLoadAddress = fieldValidator.getText();
        if (loadTime == null) {
            showToast("请选择货物起运时间");
            return;
        }
        if (unloadPlaceId == 0) {
            showToast("请选择货物到达地");
            return;
        }
        fieldValidator = FieldValidator.of(mKvvEditEndAddress.getTvEdit())
                .message("到达地详细地址不能为空").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        String strunLoadAddress = fieldValidator.getText();
        if (unloadTime == null) {
            showToast("请选择物到达时间");
            return;
        }
        // Equal times pass; only a load time strictly later than the unload time is rejected.
        if ((loadTime.after(unloadTime))) {
            showToast("货物起运时间不能晚于货物到达时间 ");
            return;
        }
        fieldValidator = FieldValidator.of(mKvvEditReceivePerson.getTvEdit())
                .message("收货方名称不能为空").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        String strConsiName = fieldValidator.getText();
        fieldValidator = FieldValidator.of(mKvvEditReceivePhone.getTvEdit())
                .message("收货方联系电话不能为空").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        String strConsiPhone = fieldValidator.getText();
        if (contractTime == null) {
            showToast("请选择合同签订日期");
            return;
        }
        fieldValidator = FieldValidator.of(mKvvEditWaybillAmout.getTvEdit())
                .message("请填写运单总运费").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        double doubleWaybillAmount = fieldValidator.getDouble();
        // Both amounts must lie from 0.01 to 9999999.99 yuan inclusive; for example 0.005 is
        // rejected and 9999999.99 passes.
        if (doubleWaybillAmount < 0.01 || doubleWaybillAmount > 9999999.99) {
            showToast("运单总运费输入不正确");
            return;
        }
        fieldValidator = FieldValidator.of(mKvvEditMoney.getTvEdit())
                .message("请填写开票金额").notEmpty();
        if (!fieldValidator.isValid()) {
            return;
        }
        double doubleInvoiceAmout = fieldValidator.getDouble();
        if (doubleInvoiceAmout < 0.01 || doubleInvoiceAmout > 9999999.99) {
            showToast("开票金额输入不正确");
            return;
        }
        // Pay style and pay channel are checked in nested ifs, so their failure toasts sit in the
        // else branches at the end. At least one image is also required before the parameters are
        // built.
        if (!checkString(payStyle) && !"0".equals(payStyle)) {
            if (!checkString(payChannel) && !"0".equals(payChannel)) {
                if (imageAdapter.items.size() == 0) {
                    showToast("请上传银行支付凭证图片");
                    return;
                }
                FormParams params = new FormParams();
                params.putInt("transport_type", transportType);
                params.putInt("goods_type", goodsType);
                params.put("goods_name", strGoodsName);
                params.putInt("load_place_id", loadPlaceId);
                params.put("load_place_detail", strLoadAddress);
                // Dates are held in milliseconds and sent in seconds, the reverse of the
                // conversion in fillWaybillInfo.
                params.putLong("load_time", loadTime.getTime() / 1000);
                params.putInt("unload_place_id", unloadPlaceId);
                params.put("unload_place_detail", strunLoadAddress);
                params.putLong("unload_time", unloadTime.getTime() / 1000);
                params.put("consi_name", strConsiName);
                params.put("consi_contact_mobile", strConsiPhone);
                params.putInt("carrier_uin", carrierUin);
                params.put("carrier_name", carrierName);
                params.putInt("transport_uin", driverUin);
                params.putInt("trans_vehicle_id", vehicleId);
                params.put("trans_vehicle_name", vehicleName);
                params.putLong("contract_time", contractTime.getTime() / 1000);
                params.putRoundedDouble("waybill_amount", doubleWaybillAmount);
                params.putRoundedDouble("invoice_amount", doubleInvoiceAmout);
                params.put("pay_style", payStyle);
                params.put("pay_channel", payChannel);
                // Ids of successful uploads go out as new_media_ids and failed ones as
                // del_media_ids, each joined into a comma list by joinMediaIds.
                params.put("new_media_ids", joinMediaIds(uploadManager.getSuccessIds()));
                params.put("del_media_ids", joinMediaIds(uploadManager.getFailedIds()));
                // The loading dialog is shown before the presenter call; this method does not
                // close it.
                DialogUtils.showLoading(this, "提交中,请稍候...");
                // Add when checkString accepts waybillNo, otherwise edit, with waybill_no added so
                // the server knows which waybill to change.
                if (checkString(waybillNo)) {
                    presenter.addWaybill(params.getParams());
                } else {
                    params.put("waybill_no", waybillNo);
                    presenter.editWaybill(params.getParams());
                }
            } else {
                showToast("请选择支付渠道");
                return;
            }
        } else {
            showToast("请选择支付方式");
            return;
        }
    }

    /**
     * 加载常用信息 至弹出对话框,并展示基本信息
     */
    public void onBaseInfoLoaded(ThrBaseInfoBean.DataBean dataBean) {
        // Stored first because the arrow checks in onClick read these lists once the dialogs
        // exist.
        baseInfo = dataBean;
        initTransportTypeDialog(dataBean.transporttype);
        initGoodsTypeDialog(dataBean.goodcategory);
        initPayTypeDialog(dataBean.paytype);
        initPayChannelDialog(dataBean.paychannel);
        initGoodsInfoDialog(dataBean.waybill_goods_info);
        initLoadPlaceDialog(dataBean.waybill_load_place);
        initUnloadPlaceDialog(dataBean.waybill_unload_place);
        initConsigneeDialog(dataBean.waybill_consi_info);
        // Hands the raw area list to the presenter, which builds the three option levels that
        // onAreaDataLoaded receives.
        presenter.buildAreaPicker(dataBean.arealist);
    }

    /**
     * 初始化运输方式dialog
     */
    private void initTransportTypeDialog(final List<ThrListDialogBean> items) {
        //当运输方式只有一种时默认选择
        if (items.size() == 1) {
            // With exactly one transport type it is preselected, so the rows that need a transport
            // type work at once; the dialog is still built and can change it.
            ThrListDialogBean dialogBean = items.get(0);
            transportType = dialogBean.id;
            mKvvSelectTransportType.setValueString(dialogBean.name);
        }
        transportTypeDialog = new ListDialog(this, "运输方式", items, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // The dialog index points into the same list it was built from, so position maps
                // straight to an item.
                ThrListDialogBean bean = items.get(position);
                transportType = bean.id;
                mKvvSelectTransportType.setValueString(bean.name);
            }
        });
    }

    /**
     * 初始化货物大类dialog
     */
    private void initGoodsTypeDialog(final List<ThrListDialogBean> items) {
        goodsTypeDialog = new ListDialog(this, "货物大类", items, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                goodsType = items.get(position).id;
                ThrListDialogBean bean = items.get(position);
                mKvvSelectGoodsType.setValueString(bean.name);
            }
        });
    }

    /**
     * 初始化支付方式
     */
    private void initPayTypeDialog(final List<ThrListDialogBean> items) {
        payTypeDialog = new ListDialog(this, "支付方式", items, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                // Pay ids are stored as text because payStyle and payChannel are strings and are
                // compared with "0" at submit.
                payStyle = String.valueOf(items.get(position).id);
                ThrListDialogBean bean = items.get(position);
                mKvvSelectPayType.setValueString(bean.name);
            }
        });
    }

    /**
     * 初始化付款渠道
     */
    private void initPayChannelDialog(final List<ThrListDialogBean> items) {
        payChannelDialog = new ListDialog(this, "付款渠道", items, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(int position) {
                payChannel = String.valueOf(items.get(position).id);
                ThrListDialogBean bean = items.get(position);
                mKvvSelectPayChannel.setValueString(bean.name);
            }
        });
    }

    /**
     * 初始化时间选择器
     */
    private void initTimePickers() {
        // All three pickers come from the same helper. Picked values are shown with formatDate,
        // while loaded waybill values are shown with formatDay.
        loadTimePicker = TimePickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                loadTime = date;
                mKvvSelectGoodsLoadTime.setValueString(FormatUtils.formatDate(date));
            }
        });
        unloadTimePicker = TimePickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                unloadTime = date;
                mKvvSelectGoodsUnloadTime.setValueString(FormatUtils.formatDate(date));
            }
        });
        signDatePicker = TimePickerHelper.createTimePicker(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                contractTime = date;
                mKvvSelectSignInvoiceDate.setValueString(FormatUtils.formatDate(date));
            }
        });
    }

    /**
     * 上传凭证图片
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter labels its add tile "add"; any other tile is an existing image.
        String tag = imageAdapter.getItemText(position);
        if ("add".equals(tag)) {
            // The picker may return at most 9 minus the current image count, so with 4 images the
            // user can pick 5 more. Each file must be within 4 MB and is compressed to 1080 by
            // 1920.
            PhotoPicker.selectPhoto(this).sizeLimit(4 * 1024 * 1024).compress(1080, 1920).multi(9 - imageAdapter.items.size()).take(new PhotoPicker.PhotoCallBack() {
                @Override
                public void onPicSelected(String[] photoPaths) {
                    addPhotos(photoPaths);
                }
            });
        } else {
            // The tapped thumbnail is swapped for the full server path when one matches, and is
            // opened as a one-item list.
            String url = imageAdapter.items.get(position);
            url = findMediaPath(imageAdapter.mediaInfos, url);
            ArrayList<String> paths = new ArrayList<>();
            paths.add(url);
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", paths);
            startActivity(intent);
        }
    }

    private void addPhotos(String[] photoPaths) {
        // Each path is checked against the adapter's current items. A duplicate shows a toast and
        // is skipped; any other path is appended through a fresh one-item list.
        for (int i = 0; i < photoPaths.length; i++) {
            String photoPath = photoPaths[i];
            List newList = new ArrayList<>();
            if (imageAdapter != null) {
                String newImage = photoPath;
                String item = newImage;
                if (imageAdapter.items.contains(item)) {
                    showToast("已忽略重复内容");
                } else {
                    newList.add(newImage);
                }
                imageAdapter.appendItems(newList);
            }
        }
    }

    /**
     * Returns the media_path of the first media info whose media_thumb equals the given value;
     * with no match, or a null list, the value comes back unchanged, as for a local file path.
     */
    private String findMediaPath(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos, String thumb) {
        if (mediaInfos == null) {
            return thumb;
        }
        for (AttachmentBean.DataBean.MediaInfoBean serverInfo : mediaInfos) {
            if (thumb.equals(serverInfo.media_thumb)) {
                thumb = serverInfo.media_path;
                break;
            }
        }
        return thumb;
    }

    @NonNull
    private String joinMediaIds(LinkedHashSet<Integer> successIds) {
        Logger.log("媒体id列表:", successIds.toString());
        StringBuilder stringBuilder = new StringBuilder();
        for (Iterator<Integer> iterator = successIds.iterator(); iterator.hasNext(); ) {
            Integer successId = iterator.next();
            stringBuilder.append(successId);
            if (iterator.hasNext()) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * 初始化城市选择器
     */
    public void onAreaDataLoaded(final List<ThrBaseInfoBean.DataBean.ArealistBean> areas, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items) {
        // Both pickers share the same option lists and differ only in the place id and row they
        // write.
        initLoadPlacePicker(areas, options1Items, options2Items, options3Items);
        initUnloadPlacePicker(areas, options1Items, options2Items, options3Items);
        // In edit mode the page stays in the loading state until fillWaybillInfo finishes; in add
        // mode loading ends here.
        if (!checkString(waybillNo)) {
            presenter.loadWaybillInfo(waybillNo);
        } else {
            setState(LoadState.SUCCESS);
        }
    }

    /**
     * 起运地选择器
     */
    private void initLoadPlacePicker(final List<ThrBaseInfoBean.DataBean.ArealistBean> areas, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items) {
        loadPlacePicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                // An area with no sub areas is chosen whole, using its own id and text. Otherwise
                // the id always comes from the third level, for example
                // areas[2].sub_area[0].sub_area[1] for indexes 2, 0 and 1.
                if (areas.get(options1).sub_area.size() == 0) {
                    loadPlaceId = areas.get(options1).area_id;
                    tx = areas.get(options1).display_text;
                } else {
                    // When the third-level picker text equals the second-level area name, that
                    // name is shown; otherwise the third level's display_text is shown.
                    String opt3Text = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    String opt2Text = areas.get(options1).sub_area.get(option2).area_name;
                    //如果第三级数据与第二级数据一致,则取第二级,否则取第三级数据
                    tx = opt3Text.equals(opt2Text) ? opt2Text : areas.get(options1).sub_area.get(option2).sub_area.get(options3).display_text;
                    loadPlaceId = areas.get(options1).sub_area.get(option2).sub_area.get(options3).area_id;
                }
                mKvvSelectGoodsLoadPlace.setValueString(tx);
            }
        }).setSubmitColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOffset(0, 0, 0)
                .build();
        // Supplies the three option levels; their indexes must line up with areas and its sub_area
        // lists for the lookups above.
        loadPlacePicker.setPicker(options1Items, options2Items, options3Items);
    }

    /**
     * 到达地选择器
     */
    private void initUnloadPlacePicker(final List<ThrBaseInfoBean.DataBean.ArealistBean> areas, ArrayList<ProvinceBean> options1Items, ArrayList<ArrayList<String>> options2Items, final ArrayList<ArrayList<ArrayList<PickerItem>>> options3Items) {
        unloadPlacePicker = new OptionsPickerView.OptionsPickerBuilder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                String tx;
                // Uses the same selection rules as the load picker, but writes unloadPlaceId and
                // the unload row.
                if (areas.get(options1).sub_area.size() == 0) {
                    unloadPlaceId = areas.get(options1).area_id;
                    tx = areas.get(options1).display_text;
                } else {
                    String opt3Text = options3Items.get(options1).get(option2).get(options3).getPickerViewText();
                    String opt2Text = areas.get(options1).sub_area.get(option2).area_name;
                    tx = opt3Text.equals(opt2Text) ? opt2Text : areas.get(options1).sub_area.get(option2).sub_area.get(options3).display_text;
                    unloadPlaceId = areas.get(options1).sub_area.get(option2).sub_area.get(options3).area_id;
                }
                mKvvSelectGoodsUnloadPlace.setValueString(tx);
            }
        }).setSubmitColor(Color.WHITE)
                .setTitleText("城市选择")
                .setDividerType(WheelView.DividerType.WRAP)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setOffset(0, 0, 0)
                .build();
        unloadPlacePicker.setPicker(options1Items, options2Items, options3Items);//三级选择器
    }

    @Override
    public void onBackPressed() {
        // Back goes through exitPage, so leaving always needs the confirmation below.
        exitPage();
    }

    @Override
    public void exitPage() {
        // The base exitPage runs only when the user confirms the discard prompt; dismissing the
        // prompt keeps the page open.
        new SelectDialog(this, "提示", "当前内容未保存，确认退出？", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                ThrNewWaybillActivity.super.exitPage();
            }
        });
    }

    /**
     * 货物信息对话框
     */
    private void initGoodsInfoDialog(final List<ThrBaseInfoBean.DataBean.GoodsInfo> goodsInfos) {
        goodsInfoDialog = new ListDialog(this, "常用货物信息", goodsInfos, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                final ThrBaseInfoBean.DataBean.GoodsInfo info = goodsInfos.get(position);
                // Both validators are created when the item is picked, before any prompt appears,
                // and are read again inside the prompt's handlers.
                final FieldValidator validatorGoodsName = FieldValidator.of(mKvvEditGoodsName.getTvEdit()).notEmpty();
                final FieldValidator validatorGoodsType = FieldValidator.of(mKvvSelectGoodsType.getTvValue()).notEmpty();
                // If either field is already filled the user chooses between the cancel button,
                // which fills only empty fields, and the confirm button, which overwrites both; if
                // both are empty they are filled directly.
                if (validatorGoodsName.isValid() || validatorGoodsType.isValid()) {
                    new SelectDialog(ThrNewWaybillActivity.this, "提示", "是否使用常用信息填入货物信息", "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            if (!validatorGoodsName.isValid()) {
                                mKvvEditGoodsName.setEditString(info.goods_name);
                            }
                            if (!validatorGoodsType.isValid()) {
                                mKvvSelectGoodsType.setValueString(info.goods_type_desc);
                                goodsType = info.goods_type;
                            }
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditGoodsName.setEditString(info.goods_name);
                            mKvvSelectGoodsType.setValueString(info.goods_type_desc);
                            goodsType = info.goods_type;
                        }
                    });
                } else {
                    mKvvEditGoodsName.setEditString(info.goods_name);
                    mKvvSelectGoodsType.setValueString(info.goods_type_desc);
                    goodsType = info.goods_type;
                }
            }
        });
    }

    /**
     * 常用起运地dialog弹出
     */
    private void initLoadPlaceDialog(final List<ThrBaseInfoBean.DataBean.LoadInfo> loadInfos) {
        loadPlaceDialog = new ListDialog(this, "常用起运地信息", loadInfos, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                final ThrBaseInfoBean.DataBean.LoadInfo info = loadInfos.get(position);
                final FieldValidator validatorLoadPlace = FieldValidator.of(mKvvSelectGoodsLoadPlace.getTvValue()).notEmpty();
                final FieldValidator validatorEditStartAddress = FieldValidator.of(mKvvEditStartAddress.getTvEdit()).notEmpty();
                if (validatorLoadPlace.isValid() || validatorEditStartAddress.isValid()) {
                    new SelectDialog(ThrNewWaybillActivity.this, "提示", "是否使用常用信息填入装货信息", "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            // The place row is judged by loadPlaceId rather than by the validator,
                            // so text shown without an id still counts as unfilled.
                            if (loadPlaceId == 0) {
                                mKvvSelectGoodsLoadPlace.setValueString(info.load_place_id_desc);
                                loadPlaceId = info.load_place_id;
                            }
                            if (!validatorEditStartAddress.isValid())
                                mKvvEditStartAddress.setEditString(info.load_place_detail);
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectGoodsLoadPlace.setValueString(info.load_place_id_desc);
                            loadPlaceId = info.load_place_id;
                            mKvvEditStartAddress.setEditString(info.load_place_detail);
                        }
                    });
                } else {
                    mKvvSelectGoodsLoadPlace.setValueString(info.load_place_id_desc);
                    loadPlaceId = info.load_place_id;
                    mKvvEditStartAddress.setEditString(info.load_place_detail);
                }
            }
        });
    }

    /**
     * 常用到达地
     */
    private void initUnloadPlaceDialog(final List<ThrBaseInfoBean.DataBean.UnLoadInfo> unloadInfos) {
        unloadPlaceDialog = new ListDialog(this, "常用到达地信息", unloadInfos, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                final ThrBaseInfoBean.DataBean.UnLoadInfo info = unloadInfos.get(position);
                final FieldValidator validatorUnloadPlace = FieldValidator.of(mKvvSelectGoodsUnloadPlace.getTvValue()).notEmpty();
                final FieldValidator validatorUnloadAddress = FieldValidator.of(mKvvEditEndAddress.getTvEdit()).notEmpty();
                if (validatorUnloadPlace.isValid() || validatorUnloadAddress.isValid()) {
                    new SelectDialog(ThrNewWaybillActivity.this, "提示", "是否使用常用信息填入中转港信息", "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            // Like the load dialog, the place row is judged by unloadPlaceId being
                            // 0, while the detail address uses its validator.
                            if (unloadPlaceId == 0) {
                                mKvvSelectGoodsUnloadPlace.setValueString(info.unload_place_id_desc);
                                unloadPlaceId = info.unload_place_id;
                            }
                            if (!validatorUnloadAddress.isValid())
                                mKvvEditEndAddress.setEditString(info.unload_place_detail);
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvSelectGoodsUnloadPlace.setValueString(info.unload_place_id_desc);
                            unloadPlaceId = info.unload_place_id;
                            mKvvEditEndAddress.setEditString(info.unload_place_detail);
                        }
                    });
                } else {
                    mKvvSelectGoodsUnloadPlace.setValueString(info.unload_place_id_desc);
                    unloadPlaceId = info.unload_place_id;
                    mKvvEditEndAddress.setEditString(info.unload_place_detail);
                }
            }
        });
    }

    /**
     * 收货方信息
     */
    private void initConsigneeDialog(final List<ThrBaseInfoBean.DataBean.ConsiInfo> consignees) {
        consigneeDialog = new ListDialog(this, "常用收货信息", consignees, new ListDialog.ItemSelectListener() {
            @Override
            public void onItemSelected(final int position) {
                final ThrBaseInfoBean.DataBean.ConsiInfo info = consignees.get(position);
                final FieldValidator validatorConsiname = FieldValidator.of(mKvvEditReceivePerson.getTvEdit()).notEmpty();
                final FieldValidator validatorConsiPhone = FieldValidator.of(mKvvEditReceivePhone.getTvEdit()).notEmpty();
                // Name and phone follow the same fill-only-empty or overwrite choice as the goods
                // and place dialogs.
                if (validatorConsiname.isValid() || validatorConsiPhone.isValid()) {
                    new SelectDialog(ThrNewWaybillActivity.this, "提示", "是否使用常用信息填入收货信息", "仅未填部分", "全部填入", new SelectDialog.OnCancelClickListener() {
                        @Override
                        public void onCancelClick() {
                            if (!validatorConsiname.isValid()) {
                                mKvvEditReceivePerson.setEditString(info.consi_name);
                            }
                            if (!validatorConsiPhone.isValid()) {
                                mKvvEditReceivePhone.setEditString(info.consi_contact_mobile);
                            }
                        }
                    }, new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            mKvvEditReceivePerson.setEditString(info.consi_name);
                            mKvvEditReceivePhone.setEditString(info.consi_contact_mobile);
                        }
                    });
                } else {
                    mKvvEditReceivePerson.setEditString(info.consi_name);
                    mKvvEditReceivePhone.setEditString(info.consi_contact_mobile);
                }
            }
        });
    }

    @Override
    protected String onClearHistory() {
        return "新增运单";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
