/*
 * Collects the inputs for a domestic water and land cargo insurance application, checks them, and
 * passes them on as a sticky EventBus message before opening InsuranceShowActivity. loadData asks
 * the presenter for base data. The public entry points initBaseData and fillPolicyInfo take in
 * that base data and a saved application. initBaseData builds the pickers and stores
 * policyDataBean, and only then requests the saved application that fillPolicyInfo uses to prefill
 * the form. Picker and history choices write into shared fields such as insuredType, invoiceType,
 * cargoCode and the two rates. refreshPremium recomputes the displayed premium from those fields,
 * the amount field and the ship-age radio. The submit button runs validateAndSubmit, which stops
 * at the first bad field and otherwise has submitInsurance copy everything into policyInfo.
 */
package galberex.insurance.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import invoice.util.ImeChainHelper;

import galberex.insurance.bean.InfoBean;
import galberex.insurance.bean.InsuranceBaseInfoBean;
import galberex.insurance.bean.InsuranceInfoBean;
import galberex.insurance.bean.TakeInfoBean;
import galberex.insurance.clause.InputLimitUtils;
import galberex.insurance.clause.PickerHelper;
import galberex.insurance.data.InsuranceInputPresenter;
import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.bean.CardBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.IdCardUtils;
import net.talsatix.consignor.utils.KeyboardUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.consignor.view.pickerview.OptionsPickerView;
import net.talsatix.consignor.view.pickerview.TimePickerView;
import net.talsatix.consignor.view.pickerview.view.PickerDialog;
import net.talsatix.consignor.view.pickerview.listener.CustomLayoutListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 国内水陆货运险投保信息输入页
 */
public class InsuranceInputActivity extends LoadActivity {

    /**
     * Per-mille rates for the two ship-age choices, plus the coverage cap in units of 10,000 yuan.
     * All three come from the selected goods category. They start at zero, so the premium reads
     * 0.00 until a category is chosen.
     */
    private double rateUnder25 = 0, rateUnder30 = 0;
    private long maxInsuredWan;
    private String coverageCode; // 险种类型

    /**
     * Taken from the "applyid" intent extra in initBaseData, and copied into policyInfo by
     * fillPolicyInfo.
     */
    private String applyId;
    /**
     * 0 means no type has been chosen and validateAndSubmit rejects it. 1 is individual and 2 is
     * enterprise, as set by onInsuranceTypeSelected (index + 1), by insured history or by the
     * saved application.
     */
    private int insuredType;
    private String insuredName;
    private String insuredIdNumber;
    private String insuredPersonName;
    private String cargoCode;
    private String cargoName;
    private String goodsName;
    private float goodsCount;
    private String vesselName;
    /**
     * Stays null until the date picker or a saved application sets it. Validation refuses to go on
     * while it is null.
     */
    private Date startDate;
    private String startPort;
    private String endPort;
    private String viaPort;
    private int vesselAgeType;
    private String vesselAgeText;
    /**
     * The entered amount after FormatUtils.yuanToFen, sent as suminsured.
     */
    private long insuredAmount;
    /**
     * Equals the invoice picker index: 0 is no invoice, 1 is the ordinary VAT invoice, 2 is the
     * special VAT invoice. It decides which sections are visible and which fields are validated.
     */
    private int invoiceType; // 发票类型
    private String invoiceTitle; // 发票抬头
    private String unitName; // 单位名称

    /**
     * 开票信息
     */
    private String taxpayerCode; // 纳税人识别号
    /**
     * These are filled only on the invoiceType 2 validation path and sent only for that type.
     */
    private String taxRegAddress; // 注册地址
    private String taxRegPhone; // 注册电话
    private String taxBankName; // 开户银行
    private String taxBankAccount; // 银行账户

    /**
     * 邮寄地址
     */
    private String receiverName; // 收件人
    /**
     * These are validated and assigned only when an invoice is requested.
     */
    private String receiverPhone; // 收件电话
    private String mailAddress; // 邮寄地址

    @Bind(com.lianlian.base.R.id.scrollView)
    ScrollView mScrollView;
    @Bind(R.id.kvv_select_insurance_company)
    KeyValueView mKvvSelectInsuranceCompany;
    @Bind(R.id.kvv_edit_insurance_people_name)
    KeyValueView mKvvEditInsurancePeopleName;
    @Bind(R.id.kvv_select_insurance_type)
    KeyValueView mKvvSelectInsuranceType;
    @Bind(R.id.kvv_edit_people_id_card)
    KeyValueView mKvvEditPeopleIdCard;
    @Bind(R.id.kvv_edit_by_people_name)
    KeyValueView mKvvEditByPeopleName;
    @Bind(R.id.kvv_select_goods_type)
    KeyValueView mKvvSelectGoodsType;
    @Bind(R.id.kvv_edit_goods_name)
    KeyValueView mKvvEditGoodsName;
    @Bind(R.id.kvv_edit_goods_num)
    KeyValueView mKvvEditGoodsNum;
    @Bind(R.id.tv_goods_select_unit)
    TextView mTvGoodsSelectUnit;
    @Bind(R.id.kvv_edit_car_num)
    KeyValueView mKvvEditCarNum;
    @Bind(R.id.kvv_select_start_date)
    KeyValueView mKvvSelectStartDate;
    @Bind(R.id.kvv_edit_start_place)
    KeyValueView mKvvEditStartPlace;
    @Bind(R.id.kvv_edit_end_place)
    KeyValueView mKvvEditEndPlace;
    @Bind(R.id.kvv_edit_mid_place)
    KeyValueView mKvvEditMidPlace;
    @Bind(R.id.rb_25)
    RadioButton mRb25;
    @Bind(R.id.rb_30)
    RadioButton mRb30;
    @Bind(R.id.rg_ship_age)
    RadioGroup mRgShipAge;
    @Bind(R.id.kvv_edit_insurance_price)
    KeyValueView mKvvEditInsurancePrice; // 保险金额
    @Bind(R.id.kvv_select_invoice_type)
    KeyValueView mKvvSelectInvoiceType;
    @Bind(R.id.kvv_edit_invoice_head)
    KeyValueView mKvvEditInvoiceHead;
    @Bind(R.id.kvv_edit_place_name)
    KeyValueView mKvvEditPlaceName;
    @Bind(R.id.kvv_edit_taxpayer_id_code)
    KeyValueView mKvvEditTaxpayerIdCode;
    @Bind(R.id.kvv_edit_place_reg_name)
    KeyValueView mKvvEditPlaceRegName;
    @Bind(R.id.kvv_edit_reg_phone)
    KeyValueView mKvvEditRegPhone;
    @Bind(R.id.kvv_edit_reg_bank)
    KeyValueView mKvvEditRegBank;
    @Bind(R.id.kvv_bank_card_num)
    KeyValueView mKvvBankCardNum;
    @Bind(R.id.kvv_edit_post_receive_name)
    KeyValueView mKvvEditPostReceiveName;
    @Bind(R.id.kvv_edit_receive_phone)
    KeyValueView mKvvEditReceivePhone;
    @Bind(R.id.kvv_edit_receive_address)
    KeyValueView mKvvEditReceiveAddress;
    @Bind(R.id.tv_insure_percent)
    TextView mTvInsurePercent;
    @Bind(R.id.tv_insure_price_sum)
    TextView mTvInsurePriceSum;
    @Bind(R.id.btn_insure)
    Button mBtnInsure;
    @Bind(R.id.tv_price_tips)
    TextView mTvPriceTips;
    @Bind(R.id.ll_invoice_container)
    LinearLayout mLlInvoiceContainer;
    @Bind(R.id.ll_invoice_spec_container)
    LinearLayout mLlSpecContainer;

    /**
     * Created in createContentView2, so it already exists when loadData calls it.
     */
    private InsuranceInputPresenter presenter;
    /**
     * Server time in seconds converted to a Date. Validation uses the start of this day as the
     * earliest allowed start date.
     */
    private Date minStartDate;
    private TimePickerView timePicker;
    /**
     * All pickers are built in initBaseData. The three history pickers stay null when their list
     * is empty, and the matching show methods check for that.
     */
    private OptionsPickerView companyPicker,
            insuredHistoryPicker,
            unitHistoryPicker,
            invoiceHeadPicker,
            insuranceTypePicker,
            goodsTypePicker,
            invoiceTypePicker,
            unitPicker;
    /**
     * Either the saved application from fillPolicyInfo or a fresh InfoBean made in
     * submitInsurance. The same object is reused on later submissions, so the applyid stored by
     * onActivityResult is carried along.
     */
    private InfoBean policyInfo;
    /**
     * The rate chosen by the last refreshPremium call; submitInsurance sends it as rate.
     */
    private double premiumRate; // 费率
    private String unitText;
    /**
     * Kept so that fillPolicyInfo can find the saved cargo's category and restore its rates and
     * cap.
     */
    private InsuranceBaseInfoBean.DataBean policyDataBean;

    @Override
    protected View createContentView2() {
        // Registering here lets closeActivity receive messages; onDestroy unregisters.
        EventBus.getDefault().register(this);
        presenter = new InsuranceInputPresenter(this);
        return LayoutInflater.from(this).inflate(R.layout.activity_insurance_input, null);
    }

    @Override
    protected void loadData() {
        // The page stays in LOADING until initBaseData (no saved application) or fillPolicyInfo
        // sets SUCCESS.
        setState(LoadState.LOADING);
        presenter.loadBaseInfo();

        // 输入长度
        InputLimitUtils.limitInputLength(mKvvEditGoodsNum.getTvEdit(), 6, 9);
        InputLimitUtils.limitInputLength(mKvvEditInsurancePrice.getTvEdit(), 8, 11);

        // Sets up ImeChainHelper for this activity after the views exist.
        ImeChainHelper.setupActivity(this);
    }

    /**
     * Prefills every section from a saved application. It has to run after initBaseData, because
     * it reads applyId and policyDataBean, and it ends by marking the page loaded.
     */
    public void fillPolicyInfo(InsuranceInfoBean.DataBean dataBean) {
        policyInfo = dataBean.policy_info;

        InsuranceInfoBean.ProposalInfoBean proposalInfoBean = dataBean.proposal_info;

        policyInfo.applyid = applyId;
        // A true boolean "flag" extra replaces the copied applyId with an empty string.
        if (getIntent().getBooleanExtra("flag", false)) policyInfo.applyid = "";

        // 投保信息
        mKvvEditInsurancePeopleName.setEditString(policyInfo.tb_insuredname);
        // Type 1 is shown as 个人 (individual); any other value is shown as 企业 (enterprise).
        mKvvSelectInsuranceType.setValueString(policyInfo.tb_type == 1 ? "个人" : "企业");
        insuredType = policyInfo.tb_type;
        updateIdNumberHint(insuredType);
        mKvvEditPeopleIdCard.setEditString(policyInfo.tb_identifynumber);

        // 被保险人信息和货物信息
        mKvvEditByPeopleName.setEditString(policyInfo.bx_insuredname);
        cargoCode = policyInfo.cargocode;
        cargoName = policyInfo.cargoname;
        mKvvSelectGoodsType.setValueString(policyInfo.cargoname);
        mKvvEditGoodsName.setEditString(policyInfo.itemdetailname);
        mKvvEditGoodsNum.setEditString(String.valueOf(policyInfo.goods_num));
        mTvGoodsSelectUnit.setText(policyInfo.goods_unit);

        // 起运信息
        mKvvEditCarNum.setEditString(policyInfo.vesselcname);
        mKvvSelectStartDate.setValueString(FormatUtils.formatDay(policyInfo.startdate));
        // startdate holds seconds as a string and is multiplied by 1000 to get milliseconds. For
        // example, "3600" becomes 3,600,000 ms.
        startDate = new Date(Long.valueOf(policyInfo.startdate) * 1000);
        mKvvEditStartPlace.setEditString(policyInfo.startsitename);
        mKvvEditEndPlace.setEditString(policyInfo.targetsitename);
        mKvvEditMidPlace.setEditString(policyInfo.viasitename);
        // 1 checks the first radio button and 2 checks the second. Any other value leaves both
        // unchecked, which makes refreshPremium use a zero rate.
        mRb25.setChecked(policyInfo.vesselagetype == 1);
        mRb30.setChecked(policyInfo.vesselagetype == 2);

        // 保险金额
        mKvvEditInsurancePrice.setEditString(FormatUtils.fenToYuan(policyInfo.suminsured));

        // 发票
        invoiceType = policyInfo.invoice_type;
        // Sets section visibility for the restored invoice type without the delayed scroll.
        updateInvoiceViews(false);

        // A value outside 0–2 leaves the invoice type label as it is.
        switch (policyInfo.invoice_type) {
            case 0:
                mKvvSelectInvoiceType.setValueString("无需发票");
                break;
            case 1:
                mKvvSelectInvoiceType.setValueString("增值税普票");
                break;
            case 2:
                mKvvSelectInvoiceType.setValueString("增值税专票");
                break;
        }

        // 发票抬头
        mKvvEditInvoiceHead.setEditString(proposalInfoBean.invoice_title);

        // 单位名称
        mKvvEditPlaceName.setEditString(proposalInfoBean.ltd_name);

        // 纳税人识别号
        mKvvEditTaxpayerIdCode.setEditString(proposalInfoBean.tb_taxnum);

        // 注册地址
        mKvvEditPlaceRegName.setEditString(proposalInfoBean.tb_taxaddress);

        // 注册电话
        mKvvEditRegPhone.setEditString(proposalInfoBean.tb_taxphone);

        // 开户银行
        mKvvEditRegBank.setEditString(proposalInfoBean.tb_taxpaybig);

        // 银行账号
        mKvvBankCardNum.setEditString(proposalInfoBean.tb_taxbankaccount);

        // 收件人
        mKvvEditPostReceiveName.setEditString(proposalInfoBean.consigneename);

        // 收件电话
        mKvvEditReceivePhone.setEditString(proposalInfoBean.mobile);

        // 邮寄地址
        mKvvEditReceiveAddress.setEditString(proposalInfoBean.address);

        // The saved cargo name is matched by exact equals against the base categories, and a match
        // restores that category's rates and cap.
        boolean notSpecCater = true;
        for (InsuranceBaseInfoBean.DataBean.CategoryBean categoryBean : policyDataBean.category) {
            if (categoryBean.name.equals(policyInfo.cargoname)) { // 货物在货物类型中
                notSpecCater = false;
                rateUnder25 = categoryBean.rate1;
                rateUnder30 = categoryBean.rate2;
                maxInsuredWan = categoryBean.money;
                break;
            }
        }
        // With no matching category, code and name are cleared so that validation demands a new
        // choice. The rates and cap keep whatever values they had before.
        if (notSpecCater) { // 货物不在预设货物类型内
            cargoCode = "";
            cargoName = "";
            mKvvSelectGoodsType.setValueString("选择种类");
        }

        // Runs only after the amount, radio state and rates are restored, so the displayed premium
        // reflects all three.
        refreshPremium();
        setState(LoadState.SUCCESS);
    }

    /**
     * serviceTime is in seconds. The pickers and policyDataBean are set up before the saved
     * application is requested, because fillPolicyInfo depends on them.
     */
    public void initBaseData(InsuranceBaseInfoBean.DataBean dataBean, long serviceTime) {
        minStartDate = new Date(serviceTime * 1000);
        policyDataBean = dataBean;

        initInsuranceTypePicker();
        initInvoiceTypePicker();
        initDatePicker();
        initUnitPicker(dataBean.unit);
        initInsuredHistory(dataBean.insured_name);
        initInvoiceHeadHistory(dataBean.invoice_title);
        initUnitHistory(dataBean.ltd_name);
        initGoodsTypePicker(dataBean.category);

        applyId = getIntent().getStringExtra("applyid");
        // checkString is used throughout as true for an empty value. So a non-empty applyid loads
        // the saved application, and SUCCESS then waits for fillPolicyInfo.
        if (!checkString(applyId)) {
            presenter.loadInsuranceInfo(applyId);
        } else {
            setState(LoadState.SUCCESS);
        }
    }

    @Override
    protected void initViews() {
        // invoiceType is still 0 at this point, so the invoice section starts hidden.
        updateInvoiceViews(false);
        onSelectionChanged();
    }

    /**
     * Connects the right-side icons of three input fields to their history pickers, and recomputes
     * the premium after every change to the amount text.
     */
    private void onSelectionChanged() {
        mKvvEditInsurancePeopleName.setOnRightClick(this::showInsuredHistory);
        mKvvEditInvoiceHead.setOnRightClick(this::showInvoiceHeadHistory);
        mKvvEditPlaceName.setOnRightClick(this::showUnitHistory);
        mKvvEditInsurancePrice.getTvEdit().addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                refreshPremium();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
    }

    /**
     * A null picker means the base data had no insured-name history, so a "no history" toast is
     * shown instead.
     */
    private void showInsuredHistory(View view) {
        if (insuredHistoryPicker == null) {
            showToast("无历史记录");
            return;
        }
        // The keyboard is hidden before the picker opens, as in the other two history methods and
        // in onViewClicked.
        KeyboardUtils.hideKeyboard(mBtnInsure);
        insuredHistoryPicker.show();
    }

    private void showInvoiceHeadHistory(View view) {
        if (invoiceHeadPicker == null) {
            showToast("无历史记录");
            return;
        }
        KeyboardUtils.hideKeyboard(mBtnInsure);
        invoiceHeadPicker.show();
    }

    private void showUnitHistory(View view) {
        if (unitHistoryPicker == null) {
            showToast("无历史记录");
            return;
        }
        KeyboardUtils.hideKeyboard(mBtnInsure);
        unitHistoryPicker.show();
    }

    @OnClick({R.id.kvv_select_insurance_company,
            R.id.kvv_select_insurance_type,
            R.id.kvv_select_goods_type,
            R.id.tv_goods_select_unit,
            R.id.kvv_select_start_date,
            R.id.rb_25, R.id.rb_30,
            R.id.kvv_select_invoice_type,
            R.id.btn_insure,
    })
    public void onViewClicked(View view) {
        KeyboardUtils.hideKeyboard(mBtnInsure);

        switch (view.getId()) {
            case R.id.kvv_select_insurance_company: // 选择保险公司
                if (companyPicker == null) {
                    showToast("无保险公司");
                    return;
                }
                companyPicker.show();
                break;

            case R.id.kvv_select_insurance_type: // 投保人类型
                insuranceTypePicker.show();
                break;

            case R.id.kvv_select_goods_type: // 货物种类
                // goodsTypePicker stays null until initBaseData has run. In that case the user is
                // asked to pick a company first.
                if (goodsTypePicker == null) {
                    showToast("请先选择保险公司");
                    return;
                }
                goodsTypePicker.show();
                break;

            case R.id.tv_goods_select_unit: // 货物单位
                unitPicker.show();
                break;

            case R.id.kvv_select_start_date: // 起运日期
                timePicker.show();
                break;

            case R.id.kvv_select_invoice_type: // 发票类型
                invoiceTypePicker.show();
                break;

            case R.id.rb_25:
            // The click arrives after the radio is checked, so refreshPremium reads the new
            // choice.
            case R.id.rb_30: // 船龄
                refreshPremium();
                break;

            case R.id.btn_insure: // 下一步
                validateAndSubmit();
                break;
        }
    }

    /**
     * Validates fields in screen order and stores each accepted value in its field. Each
     * FieldValidator chain pairs a message with the check that follows it. On the first failure
     * the method just returns, and nothing is submitted.
     */
    private void validateAndSubmit() {
        // 投保人名称
        FieldValidator insuredNameV = FieldValidator.of(mKvvEditInsurancePeopleName.getTvEdit())
                .message("投保人名称不能为空")
                .notEmpty()
                .message("请输入正确的投保人名称")
                .lengthBetween(2, 20);
        if (!insuredNameV.isValid()) {
            return;
        }
        insuredName = insuredNameV.getText();

        // 投保人类型
        if (insuredType == 0) {
            showToast("请选择投保人类型");
            return;
        }

        // 投保人证件号
        FieldValidator peopleIdCardV = FieldValidator.of(mKvvEditPeopleIdCard.getTvEdit())
                .message("投保人证件号不能为空")
                .notEmpty();

        if (!peopleIdCardV.isValid()) return;

        // Individuals must pass IdCardUtils. A ParseException from that check counts as an invalid
        // number.
        if (insuredType == 1) { // 个人
            try {
                if (!IdCardUtils.isValidIdCard(peopleIdCardV.getText())) {
                    showToast("请输入正确的投保人证件号");
                    return;
                }
            } catch (ParseException e) {
                e.printStackTrace();
                showToast("请输入正确的投保人证件号");
                return;
            }
        } else { // 企业
            // For enterprises only the length is checked: 9 or 18 characters pass, and 10
            // characters are rejected.
            final int length = peopleIdCardV.getText().length();
            if (length != 9 && length != 18) {
                showToast("请输入正确的投保人证件号");
                return;
            }
        }
        // Stored upper-cased, so a lowercase x in the number becomes X.
        insuredIdNumber = peopleIdCardV.getText().toUpperCase();

        // 被保险人名称
        FieldValidator insuredPersonV = FieldValidator.of(mKvvEditByPeopleName.getTvEdit())
                .message("被保险人名称不能为空")
                .notEmpty()
                .message("请输入正确的被保险人名称")
                .lengthBetween(2, 20);

        if (!insuredPersonV.isValid()) return;
        insuredPersonName = insuredPersonV.getText();

        // 货物种类
        if (checkString(cargoCode)) {
            showToast("请选择货物种类");
            return;
        }

        // 货物名称
        FieldValidator goodsNameV = FieldValidator.of(mKvvEditGoodsName.getTvEdit())
                .message("货物名称不能为空")
                .notEmpty();
        if (!goodsNameV.isValid()) return;
        goodsName = goodsNameV.getText();

        // 货物数量
        FieldValidator vGoodsCount = FieldValidator.of(mKvvEditGoodsNum.getTvEdit())
                .message("货物数量不能为空")
                .notEmpty();
        if (!vGoodsCount.isValid()) {
            return;
        }
        // The count is stored as a float but checked as a double. "0" or a negative value is
        // rejected.
        goodsCount = vGoodsCount.getFloat();
        if (vGoodsCount.getDouble() <= 0) {
            showToast("货物数量不规范");
            return;
        }

        // 船名／车牌号
        FieldValidator vCarName = FieldValidator.of(mKvvEditCarNum.getTvEdit())
                .message("船名/车牌号不能为空")
                .notEmpty();
        if (!vCarName.isValid()) {
            return;
        }
        vesselName = vCarName.getText();

        // 起运日期
        if (startDate == null) {
            showToast("请选择起运日期");
            return;
        }
        // The start date is compared with midnight of the server's day. With server time 15:30,
        // the cutoff is 00:00 of that day, so any moment of that day passes and the day before
        // fails.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(minStartDate);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (startDate.before(calendar.getTime())) {
            showToast("起运日期已过期，请重新选择");
            return;
        }

        // 起运港/地
        FieldValidator vStartPlace = FieldValidator.of(mKvvEditStartPlace.getTvEdit())
                .message("起运港/地不能为空")
                .notEmpty();
        if (!vStartPlace.isValid()) {
            return;
        }
        startPort = vStartPlace.getText();

        // 目的港/地
        FieldValidator vEndPlace = FieldValidator.of(mKvvEditEndPlace.getTvEdit())
                .message("目的港/地不能为空")
                .notEmpty();
        if (!vEndPlace.isValid()) {
            return;
        }
        endPort = vEndPlace.getText();

        // The via port is optional and is read without any check, so it may be empty.
        viaPort = FieldValidator.of(mKvvEditMidPlace.getTvEdit()).getText();

        // 船龄/车龄
        int rgShipAgeID = mRgShipAge.getCheckedRadioButtonId();
        // getCheckedRadioButtonId returns -1 when neither radio button is checked, which fails
        // this test.
        if (rgShipAgeID != mRb25.getId() && rgShipAgeID != mRb30.getId()) {
            showToast("请选择船龄/车龄");
            return;
        }
        vesselAgeType = rgShipAgeID == mRb25.getId() ? 1 : 2;
        vesselAgeText = rgShipAgeID == mRb25.getId() ? getResources().getString(R.string.below_25) : getResources()
                .getString(R.string.below_30);

        // 保险金额
        FieldValidator insurancePriceV = FieldValidator.of(mKvvEditInsurancePrice.getTvEdit())
                .message("保险金额不能为空")
                .notEmpty();
        if (!insurancePriceV.isValid()) return;
        double insurancePrice = insurancePriceV.getDouble();
        // Accepted range: 10,000 up to maxInsuredWan × 10,000. For example, with maxInsuredWan 50
        // the maximum is 500,000, so 600,000 is rejected and so is 9,999.
        if (insurancePrice < 10000 || insurancePrice > maxInsuredWan * 10000) {
            showToast("保险金额不符合限制要求");
            return;
        }
        insuredAmount = FormatUtils.yuanToFen(insurancePrice);

        // 发票信息
        if (invoiceType > 0) {
            if (invoiceType == 1) {
                // 发票抬头
                FieldValidator invoiceHeader = FieldValidator.of(mKvvEditInvoiceHead.getTvEdit())
                        .message("发票抬头不能为空")
                        .notEmpty()
                        .message("请输入正确的发票抬头")
                        .lengthBetween(2, 20);
                if (!invoiceHeader.isValid()) return;
                invoiceTitle = invoiceHeader.getText();
                // The title must equal the insured name or the insured person's name exactly.
                // submitInsurance relies on this to decide whether the taxpayer code goes to the
                // tb or the bx side.
                if (!invoiceTitle.equals(insuredName) && !invoiceTitle.equals(insuredPersonName)) {
                    showToast("发票抬头必须与投保人或被保人相同");
                    return;
                }
                if (isTaxpayerCodeInvalid()) {
                    return;
                }
            } else {
                // 单位名称
                FieldValidator vLtdName = FieldValidator.of(mKvvEditPlaceName.getTvEdit())
                        .message("单位名称不能为空")
                        .notEmpty()
                        .message("请输入完整的单位名称")
                        .lengthBetween(5, 20);
                if (!vLtdName.isValid()) {
                    return;
                }

                String ltdName = vLtdName.getText();
                // The unit name must also match one of the two names exactly.
                if (!ltdName.equals(insuredName) && !ltdName.equals(insuredPersonName)) {
                    showToast("单位名称必须与投保人或被保人相同");
                    return;
                }
                unitName = ltdName;

                // 纳税人识别码
                if (isTaxpayerCodeInvalid()) {
                    return;
                }

                // 注册地址
                FieldValidator regAddressV = FieldValidator.of(mKvvEditPlaceRegName.getTvEdit())
                        .message("注册地址不能为空")
                        .notEmpty()
                        .message("请输入详细的注册地址")
                        .lengthBetween(5, 40);
                if (!regAddressV.isValid()) {
                    return;
                }
                taxRegAddress = regAddressV.getText();

                // 注册电话
                FieldValidator regPhoneV = FieldValidator.of(mKvvEditRegPhone.getTvEdit())
                        .message("注册电话不能为空")
                        .notEmpty()
                        .message("请输入正确的注册电话")
                        .lengthBetween(7, 15);
                if (!regPhoneV.isValid()) {
                    return;
                }
                taxRegPhone = regPhoneV.getText();

                // 开户银行
                FieldValidator bankNameV = FieldValidator.of(mKvvEditRegBank.getTvEdit())
                        .message("开户银行不能为空")
                        .notEmpty()
                        .message("请输入详细的开户银行信息")
                        .lengthBetween(5, 40);
                if (!bankNameV.isValid()) {
                    return;
                }
                taxBankName = bankNameV.getText();

                // 银行账号
                FieldValidator bankAccountV = FieldValidator.of(mKvvBankCardNum.getTvEdit())
                        .message("银行账户不能为空")
                        .notEmpty()
                        .message("请输入正确的银行账户信息")
                        .lengthBetween(10, 30);
                if (!bankAccountV.isValid()) {
                    return;
                }
                taxBankAccount = bankAccountV.getText();
            }

            // 收件人
            FieldValidator vReceiverName = FieldValidator.of(mKvvEditPostReceiveName.getTvEdit())
                    .message("收件人不能为空")
                    .notEmpty()
                    .message("请输入正确的收件人姓名")
                    .lengthBetween(2, 6);
            if (!vReceiverName.isValid()) return;
            receiverName = vReceiverName.getText();

            // 收件电话
            FieldValidator vReceiverPhone = FieldValidator.of(mKvvEditReceivePhone.getTvEdit())
                    .message("收件电话不能为空")
                    .notEmpty()
                    .message("请输入正确的收件电话")
                    .lengthBetween(7, 15);
            if (!vReceiverPhone.isValid()) return;
            receiverPhone = vReceiverPhone.getText();

            // 邮寄地址
            FieldValidator vReceiverMail = FieldValidator.of(mKvvEditReceiveAddress.getTvEdit())
                    .message("邮寄地址不能为空")
                    .notEmpty()
                    .message("请输入详细的邮寄地址")
                    .lengthBetween(5, 40);
            if (!vReceiverMail.isValid()) return;
            mailAddress = vReceiverMail.getText();
        }
        // The sticky message is posted before the show page starts with request code 200. An OK
        // result from that page is handled in onActivityResult.
        submitInsurance();
        startActivityForResult(new Intent(this, InsuranceShowActivity.class), 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The applyid returned by the show page is stored in policyInfo, so the next submission
        // carries it. policyInfo is non-null here because submitInsurance creates it before the
        // page is launched.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            policyInfo.applyid = data.getStringExtra("applyid");
        }
    }

    /**
     * Returns true when the code is rejected, and stores it in taxpayerCode when it is accepted.
     * The validator allows 15 to 20 characters, and then only 15, 18 or 20 pass. For example, a
     * 17-character code gets the toast.
     */
    private boolean isTaxpayerCodeInvalid() {
        FieldValidator vTaxpayerCode = FieldValidator.of(mKvvEditTaxpayerIdCode.getTvEdit())
                .message("纳税人识别码不能为空")
                .notEmpty()
                .message("请输入正确的纳税人识别码")
                .lengthBetween(15, 20);
        if (!vTaxpayerCode.isValid()) {
            return true;
        }

        taxpayerCode = vTaxpayerCode.getText();
        int length = taxpayerCode.length();
        if (length != 15 && length != 18 && length != 20) {
            showToast("请输入正确的纳税人识别码");
            return true;
        }

        return false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void closeActivity(EventBusMsgEntity msgEntity) {
        // Only message type 225 closes the page; other types are ignored.
        if (msgEntity.getMsgType() == 225) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Copies the validated fields into policyInfo, wraps it in a TakeInfoBean and posts it as
     * sticky message type 333. It reads startDate, invoiceTitle and other fields without null
     * checks, so it must only run after validateAndSubmit succeeds.
     */
    private void submitInsurance() {
        TakeInfoBean takeInfoBean = new TakeInfoBean();

        if(policyInfo == null) policyInfo = new InfoBean();
        takeInfoBean.data = policyInfo;

        policyInfo.coverage_code = coverageCode;
        policyInfo.tb_insuredname = insuredName;
        policyInfo.tb_type = insuredType;
        policyInfo.tb_identifynumber = insuredIdNumber;
        policyInfo.bx_insuredname = insuredPersonName;

        policyInfo.cargocode = cargoCode;
        policyInfo.cargoname = cargoName;
        policyInfo.itemdetailname = goodsName;
        policyInfo.goods_num = goodsCount;
        policyInfo.goods_unit = mTvGoodsSelectUnit.getText().toString();
        policyInfo.vesselcname = vesselName;
        policyInfo.startdate = String.valueOf(startDate.getTime() / 1000);
        policyInfo.startsitename = startPort;
        policyInfo.targetsitename = endPort;
        policyInfo.viasitename = viaPort;
        policyInfo.vesselagetype = vesselAgeType;
        policyInfo.suminsured = insuredAmount;
        policyInfo.invoice_type = invoiceType;
        // The title is sent only for type 1 and the unit name only for type 2; otherwise they are
        // sent as empty strings.
        policyInfo.invoice_title = invoiceType == 1 ? invoiceTitle : "";
        policyInfo.ltd_name = invoiceType == 2 ? unitName : "";

        // All tax fields on both sides are blanked first, so values from an earlier submission or
        // a saved application cannot survive a change of invoice type.
        policyInfo.tb_taxnum = "";
        policyInfo.tb_taxnum = "";
        policyInfo.tb_taxaddress = "";
        policyInfo.tb_taxphone = "";
        policyInfo.tb_taxpaybig = "";
        policyInfo.tb_taxbankaccount = "";
        policyInfo.bx_taxnum = "";
        policyInfo.bx_taxnum = "";
        policyInfo.bx_taxaddress = "";
        policyInfo.bx_taxphone = "";
        policyInfo.bx_taxpaybig = "";
        policyInfo.bx_taxbankaccount = "";

        // For type 1 the code goes to whichever side's name equals the title, checking the insured
        // name first.
        if (invoiceType == 1) {
            if (invoiceTitle.equals(insuredName)) {
                policyInfo.tb_taxnum = taxpayerCode;
            } else if (invoiceTitle.equals(insuredPersonName)) {
                policyInfo.bx_taxnum = taxpayerCode;
            }
        }
        // For type 2 the code and every registration and bank detail go on the tb side.
        if (invoiceType == 2) {
            policyInfo.tb_taxnum = taxpayerCode;
            policyInfo.tb_taxaddress = taxRegAddress;
            policyInfo.tb_taxphone = taxRegPhone;
            policyInfo.tb_taxpaybig = taxBankName;
            policyInfo.tb_taxbankaccount = taxBankAccount;
        }
        policyInfo.address = mailAddress;
        policyInfo.consigneename = receiverName;
        policyInfo.mobile = receiverPhone;
        policyInfo.rate = premiumRate;

        // When both names are equal, both sides share one identity type and number: individual is
        // 1, an enterprise with a 9-character number is 1, and otherwise 21. When the names
        // differ, only the tb side gets that type, and the bx side gets 99 and "X". For example,
        // an enterprise with an 18-character number and a different insured person gives tb 21 and
        // bx 99.
        if(policyInfo.tb_insuredname.equals(policyInfo.bx_insuredname)) {
            if(policyInfo.tb_type == 1) {
                policyInfo.bx_identifytype = policyInfo.tb_identifytype = 1;
            } else if(policyInfo.tb_type == 2) {
                if(policyInfo.tb_identifynumber.length() == 9) {
                    policyInfo.bx_identifytype = policyInfo.tb_identifytype = 1;
                } else {
                    policyInfo.bx_identifytype = policyInfo.tb_identifytype = 21;
                }
            }
            policyInfo.bx_identifynumber = policyInfo.tb_identifynumber;
        } else {
            if(policyInfo.tb_type == 1) {
                policyInfo.bx_identifytype = policyInfo.tb_identifytype = 1;
            } else if(policyInfo.tb_type == 2) {
                if(policyInfo.tb_identifynumber.length() == 9) {
                    policyInfo.tb_identifytype = 1;
                } else {
                    policyInfo.tb_identifytype = 21;
                }
            }
            policyInfo.bx_identifytype = 99;
            policyInfo.bx_identifynumber = "X";
        }

        EventBusMsgEntity msgEntity = new EventBusMsgEntity();
        msgEntity.setMsgType(333);
        msgEntity.setMsgObj(takeInfoBean);
        // postSticky keeps the latest event of this class, so a subscriber that registers
        // afterwards still receives it.
        EventBus.getDefault().postSticky(msgEntity);
    }

    /**
     * Premium = amount × rate / 1000, rounded half-up to 2 decimals. For example, 200000 × 0.25 /
     * 1000 gives 50.00 yuan, shown alongside "0.250‰". The amount field's text change listener and
     * the radio clicks both call this method.
     */
    private void refreshPremium() {
        // 计算
        double insuredPrice = FieldValidator.of(mKvvEditInsurancePrice.getTvEdit()).getDouble();
        premiumRate = 0;
        int rgShipAgeID = mRgShipAge.getCheckedRadioButtonId();
        if (rgShipAgeID != -1) {
            // When the checked id is not the first radio button, rateUnder30 is used.
            premiumRate = rgShipAgeID == mRb25.getId() ? rateUnder25 : rateUnder30;
        }

        // BigDecimal.valueOf works from the double's decimal string, which keeps binary artifacts
        // out of the multiplication before rounding.
        BigDecimal bigDecimal = BigDecimal.valueOf(insuredPrice)
                .multiply(BigDecimal.valueOf(premiumRate))
                .divide(BigDecimal.valueOf(1000), 2, RoundingMode.HALF_UP);
        double res = bigDecimal.doubleValue();

        // The hint is rewritten on every call so that it shows the current category's cap.
        mKvvEditInsurancePrice.getTvEdit().setHint(String.format("限1万~%1$s万元", maxInsuredWan));
        mTvInsurePercent.setText(String.format("费率：%.3f‰", premiumRate));
        mTvInsurePriceSum.setText(String.format("%.2f元", res));
    }

    /**
     * Maps the options to CardBeans, using the index as the id. On a choice it runs the caller's
     * listener first, then writes the chosen label into the anchor; a KeyValueView gets it as both
     * its value and its edit text.
     */
    private OptionsPickerView createOptionPicker(String[] options,
                                                 String title,
                                                 View anchor,
                                                 PickerHelper.OnOptionSelectedListener listener) {
        List<CardBean> list = new ArrayList<>();
        for (int i = 0; i < options.length; i++) {
            list.add(new CardBean(i, options[i]));
        }
        PickerHelper pickerHelper = new PickerHelper(this);
        return pickerHelper.showPicker(title, list, (position, selectedCard) -> {
            if (listener != null) {
                listener.onOptionSelected(position, selectedCard);
            }
            if (anchor instanceof KeyValueView) {
                ((KeyValueView) anchor).setValueString(selectedCard);
                ((KeyValueView) anchor).setEditString(selectedCard);
            }
            if (anchor instanceof TextView) {
                ((TextView) anchor).setText(selectedCard);
            }
        });
    }

    /**
     * An empty list returns before the picker is built, and the null picker later produces the "no
     * history" toast.
     */
    private void initInsuredHistory(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list) {
        if (list.size() == 0) { // 无历史记录
            return;
        }
        String[] option = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            option[i] = list.get(i).insured_name;
        }
        insuredHistoryPicker = createOptionPicker(option, "投保人", mKvvEditInsurancePeopleName, (position, selectedCard) -> onInsuredHistorySelected(list, position, selectedCard));
    }

    /**
     * The local insuredIdNumber hides the field of the same name and holds the number currently on
     * screen. The history entry is applied at once when nothing has been entered yet, or when both
     * the number and the type label match. Otherwise it is applied only after the user confirms.
     */
    private void onInsuredHistorySelected(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list, int position, String selectedCard) {
        insuredName = selectedCard;
        InsuranceBaseInfoBean.DataBean.HistoryBean historyBean = list.get(position);

        String insuredIdNumber = mKvvEditPeopleIdCard.getEditText();
        String textTypeCurrent = mKvvSelectInsuranceType.getValueText();
        // 字段匹配
        if (insuredType == 0 && checkString(insuredIdNumber)) { // 未选投保人类型且未填证件号
            fillInsuredFromHistory(historyBean);
            return;
        }

        String textTypeHistory = historyBean.type == 1 ? "个人" : "企业";
        // Both values must match. For example, the same number with 企业 on record and 个人 on screen
        // leads to the dialog.
        if (insuredIdNumber.equals(historyBean.identify_number) && textTypeHistory.equals(textTypeCurrent)) {
            fillInsuredFromHistory(historyBean); // 投保人类型与字段相匹配
            return;
        }

        new SelectDialog(this, "提示",
                "已填的投保人类型或投保人证件与历史记录不同，是否使用历史记录覆盖已填信息",
                "否", "是", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                fillInsuredFromHistory(historyBean);
            }
        });
    }

    /**
     * Restores the type label, insuredType, the number and the matching hint together, so that all
     * four stay consistent.
     */
    private void fillInsuredFromHistory(InsuranceBaseInfoBean.DataBean.HistoryBean bean) {
        mKvvSelectInsuranceType.setValueString(bean.type == 1 ? "个人" : "企业");
        insuredType = bean.type;
        mKvvEditPeopleIdCard.setEditString(bean.identify_number);
        updateIdNumberHint(insuredType);
    }

    private void initUnitHistory(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list) {
        if (list.size() == 0) { // 无历史记录
            return;
        }
        String[] option = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            option[i] = list.get(i).ltd_name;
        }
        unitHistoryPicker = createOptionPicker(option, "单位名称", mKvvEditPlaceName, (position, selectedCard) -> onUnitHistorySelected(list, position, selectedCard));
    }

    /**
     * If any of the eight tax or mailing fields already has text, the history entry needs
     * confirmation; if all are empty it is applied at once. The unit name itself was already
     * written by createOptionPicker.
     */
    private void onUnitHistorySelected(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list, int position, String selectedCard) {
        unitName = selectedCard;
        InsuranceBaseInfoBean.DataBean.HistoryBean historyBean = list.get(position);

        // 已填开票信息时先确认是否覆盖
        String taxpayerCode = mKvvEditTaxpayerIdCode.getEditText();
        String infoName = mKvvEditPostReceiveName.getEditText();
        String infoAddress = mKvvEditReceiveAddress.getEditText();
        String infoPhone = mKvvEditReceivePhone.getEditText();
        String infoRegAddress = mKvvEditPlaceRegName.getEditText();
        String infoTel = mKvvEditRegPhone.getEditText();
        String infoBankName = mKvvEditRegBank.getEditText();
        String infoBankAccount = mKvvBankCardNum.getEditText();

        if (!checkString(taxpayerCode) || !checkString(infoName) || !checkString(infoAddress) || !checkString(infoPhone) ||
                !checkString(infoRegAddress) || !checkString(infoTel) || !checkString(infoBankName) || !checkString(infoBankAccount)) {
            new SelectDialog(this, "提示", "已填的开票信息与选定的历史记录不同，是否使用历史记录覆盖已填信息",
                    "否", "是", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    fillTaxFromHistory(historyBean);
                }
            });
        } else {
            fillTaxFromHistory(historyBean);
        }
    }

    /**
     * Overwrites the tax and mailing fields with the history entry, including any with empty
     * values.
     */
    private void fillTaxFromHistory(InsuranceBaseInfoBean.DataBean.HistoryBean bean) {
        mKvvEditTaxpayerIdCode.setEditString(bean.tax_num);
        mKvvEditPlaceRegName.setEditString(bean.tax_address);
        mKvvEditRegPhone.setEditString(bean.tax_phone);
        mKvvEditRegBank.setEditString(bean.taxPay_bankname);
        mKvvBankCardNum.setEditString(bean.taxbank_account);
        mKvvEditPostReceiveName.setEditString(bean.recipients_name);
        mKvvEditReceiveAddress.setEditString(bean.address);
        mKvvEditReceivePhone.setEditString(bean.recipients_phone);
    }

    private void initInvoiceHeadHistory(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list) {
        if (list.size() == 0) { // 无历史记录
            return;
        }
        String[] option = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            option[i] = list.get(i).invoice_title;
        }
        invoiceHeadPicker = createOptionPicker(option, "发票抬头", mKvvEditInvoiceHead, (position, selectedCard) -> onInvoiceHeadHistorySelected(list, position, selectedCard));
    }

    /**
     * Only the four fields that fillInvoiceFromHistory overwrites are checked for existing text.
     */
    private void onInvoiceHeadHistorySelected(List<InsuranceBaseInfoBean.DataBean.HistoryBean> list, int position, String selectedCard) {
        invoiceTitle = selectedCard;
        InsuranceBaseInfoBean.DataBean.HistoryBean bean = list.get(position);

        String taxpayerCode = mKvvEditTaxpayerIdCode.getEditText();
        String infoName = mKvvEditPostReceiveName.getEditText();
        String infoAddress = mKvvEditReceiveAddress.getEditText();
        String infoPhone = mKvvEditReceivePhone.getEditText();
        // 已填开票信息时先确认是否覆盖
        if (!checkString(taxpayerCode) || !checkString(infoName) || !checkString(infoAddress) || !checkString(infoPhone)) {
            new SelectDialog(this, "提示", "已填的开票信息与选定的历史记录不同，是否使用历史记录覆盖已填信息",
                    "否", "是", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    fillInvoiceFromHistory(bean);
                }
            });
        } else {
            fillInvoiceFromHistory(bean);
        }
    }

    private void fillInvoiceFromHistory(InsuranceBaseInfoBean.DataBean.HistoryBean bean) {
        mKvvEditTaxpayerIdCode.setEditString(bean.tax_num);
        mKvvEditPostReceiveName.setEditString(bean.recipients_name);
        mKvvEditReceiveAddress.setEditString(bean.address);
        mKvvEditReceivePhone.setEditString(bean.recipients_phone);
    }

    /**
     * Unlike the history pickers, this one is built even for an empty category list.
     */
    private void initGoodsTypePicker(List<InsuranceBaseInfoBean.DataBean.CategoryBean> list) {
        String[] option = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            option[i] = list.get(i).name;
        }
        goodsTypePicker = createOptionPicker(option, "货物种类", mKvvSelectGoodsType, (position, selectedCard) -> onGoodsTypeSelected(list, position, selectedCard));
    }

    /**
     * Choosing a category updates the code, name, both rates and the cap, then recomputes the
     * premium so the display follows the new rates.
     */
    private void onGoodsTypeSelected(List<InsuranceBaseInfoBean.DataBean.CategoryBean> list, int index, String selectedCard) {
        InsuranceBaseInfoBean.DataBean.CategoryBean bean = list.get(index);
        cargoCode = bean.code;
        cargoName = bean.name;
        rateUnder25 = bean.rate1;
        rateUnder30 = bean.rate2;
        maxInsuredWan = bean.money;
        refreshPremium();
        mTvPriceTips.setText("事故免赔额为保额的千分之三");
    }

    private void initInsuranceTypePicker() {
        insuranceTypePicker = createOptionPicker(new String[]{
                "个人", "企业"
        }, "投保人类型", mKvvSelectInsuranceType, this::onInsuranceTypeSelected);
    }

    /**
     * Index 0 becomes 1 (individual) and index 1 becomes 2 (enterprise).
     */
    private void onInsuranceTypeSelected(int index, String selected) {
        insuredType = index + 1;
        updateIdNumberHint(insuredType);
    }

    private void updateIdNumberHint(int insuredType) {
        if(insuredType == 1) {
            mKvvEditPeopleIdCard.getTvEdit().setHint("请输入身份证号码");
        } else {
            mKvvEditPeopleIdCard.getTvEdit().setHint("组织机构代码或三证合一代码");
        }
    }

    private void initInvoiceTypePicker() {
        invoiceTypePicker = createOptionPicker(new String[]{
                "无需发票", "增值税普票", "增值税专票"
        }, "发票类型", mKvvSelectInvoiceType, this::onInvoiceTypeSelected);
    }

    /**
     * The picker index is used directly as invoiceType. Passing true scrolls to the newly shown
     * fields.
     */
    private void onInvoiceTypeSelected(int index, String selected) {
        invoiceType = index;
        updateInvoiceViews(true);
    }

    /**
     * 0 hides the whole invoice section. 1 shows the title field and hides the special section and
     * unit name. 2 does the reverse. The scroll is posted 500 ms later, after the newly visible
     * fields have been laid out.
     */
    private void updateInvoiceViews(boolean showScroll) {
        if (invoiceType == 0) {
            mLlInvoiceContainer.setVisibility(View.GONE);
        } else if (invoiceType == 1) { // 普票
            mLlInvoiceContainer.setVisibility(View.VISIBLE);
            mLlSpecContainer.setVisibility(View.GONE);
            mKvvEditInvoiceHead.setVisibility(View.VISIBLE);
            mKvvEditPlaceName.setVisibility(View.GONE);
            if (showScroll) AppContext.getMainHandler().postDelayed(this::scrollToBottomForInvoice, 500);
        } else if (invoiceType == 2) { // 专票
            mLlInvoiceContainer.setVisibility(View.VISIBLE);
            mLlSpecContainer.setVisibility(View.VISIBLE);
            mKvvEditInvoiceHead.setVisibility(View.GONE);
            mKvvEditPlaceName.setVisibility(View.VISIBLE);
            if (showScroll) AppContext.getMainHandler().postDelayed(this::scrollToBottomForSpec, 500);
        }
    }

    private void scrollToBottomForInvoice() {
        mScrollView.fullScroll(View.FOCUS_DOWN);
    }

    private void scrollToBottomForSpec() {
        mScrollView.fullScroll(View.FOCUS_DOWN);
    }

    /**
     * Fills an array of the list's size with the unit names and passes it to the picker.
     */
    private void initUnitPicker(List<String> list) {
        String[] option = new String[list.size()];
        list.toArray(option);
        unitPicker = createOptionPicker(option, "货物单位", mTvGoodsSelectUnit, (position, selectedCard) -> onUnitSelected(position, selectedCard));
    }

    private void onUnitSelected(int index, String selectedCard) {
        unitText = selectedCard;
    }

    /**
     * Allows dates from the moment the picker is built up to a fixed upper bound; Calendar months
     * are zero-based, so 2 is the third month. A selection at or before that moment, with a
     * positive minStartDate, is replaced by minStartDate, but the label still shows the picked
     * date.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();

        //时间选择器
        Calendar minCalendar = Calendar.getInstance();
        Calendar maxCalendar = Calendar.getInstance();
        maxCalendar.set(2030, 2, 28);
        timePicker = new TimePickerView.TimePickerBuilder(this, new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                startDate = date;
                if (date.getTime() <= minCalendar.getTimeInMillis() && minStartDate.getTime() > 0) {
                    startDate = minStartDate;
                }
                mKvvSelectStartDate.setValueString(FormatUtils.formatDate(date));
            }
        }).setType(TimePickerView.TimeType.YEAR_MONTH_DAY)
                .setDate(calendar)
                .setOutSideCancelable(true)
                .setRangDate(minCalendar, maxCalendar)
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomLayoutListener() {
                    @Override
                    public void customLayout(View v, final PickerDialog dialog) {
                        // The finish button returns the selection through returnData, which leads
                        // to onTimeSelect. The cancel icon only dismisses the picker and leaves
                        // startDate unchanged.
                        TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        ImageView ivCancel = (ImageView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.returnData(tvFinish);
                            }
                        });
                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePicker.dismiss();
                            }
                        });
                    }
                }).build();
    }

    /**
     * The back key goes through the same confirmation as exitPage.
     */
    @Override
    public void onBackPressed() {
        exitPage();
    }

    @Override
    public void exitPage() {
        // The page is left through the parent exitPage only when the user confirms; 取消 (cancel)
        // keeps the form open.
        new SelectDialog(this, "提示", "是否放弃投保？", "取消", "确定", new SelectDialog.OnConfirmClickListener() {
            @Override
            public void onConfirmClick() {
                InsuranceInputActivity.super.exitPage();
            }
        });
    }

    @Override
    protected String onClearHistory() {
        return "国内水陆货运险";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
