/*
 * Runs a screen that either creates a new invoice head or edits an existing one, chosen by the
 * tax_head_id intent extra. A value above zero shows a loading state and asks the presenter for
 * the record, and showHeadDetail later fills the form from it. Zero or no extra opens an empty
 * form. On commit, onViewClicked checks the eleven fields in screen order and stops at the first
 * bad one. It then sends the values to the presenter's add or edit call. loadData and
 * onViewClicked both depend on createContentView2 having already set taxHeadId and created the
 * presenter.
 */
package ixvedor.activity;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import java.text.ParseException;

import galberex.insurance.view.KeyValueView;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.IdCardUtils;

import noship.utils.FormParams;

import ixvedor.bean.ThrInvoiceHeadDetailBean;
import ixvedor.presenter.NewInvoiceHeadPresenter;

/**
 * 新增抬头 / 编辑抬头
 */
public class ThrNewInvoiceHeadActivity extends LoadActivity {

    /**
     * The generated ViewBinder fills these fields. They are null before bind and after unbind.
     */
    @Bind(R.id.kvv_edit_organization_name)
    KeyValueView mKvvEditOrganizationName;
    @Bind(R.id.kvv_edit_taxpayer_id_code)
    KeyValueView mKvvEditTaxpayerIdCode;
    @Bind(R.id.kvv_edit_organization_address)
    KeyValueView mKvvEditOrganizationAddress;
    @Bind(R.id.kvv_edit_phone)
    KeyValueView mKvvEditPhone;
    @Bind(R.id.kvv_edit_reg_bank)
    KeyValueView mKvvEditRegBank;
    @Bind(R.id.kvv_edit_bank_account)
    KeyValueView mKvvEditBankAccount;
    @Bind(R.id.kvv_edit_person_name)
    KeyValueView mKvvEditPersonName;
    @Bind(R.id.kvv_edit_person_id_card)
    KeyValueView mKvvEditPersonIdCard;
    @Bind(R.id.kvv_edit_invoice_receive_address)
    KeyValueView mKvvEditInvoiceReceiveAddress;
    @Bind(R.id.kvv_edit_invoice_receive_person)
    KeyValueView mKvvEditInvoiceReceivePerson;
    @Bind(R.id.kvv_edit_invoice_receive_phone)
    KeyValueView mKvvEditInvoiceReceivePhone;
    @Bind(R.id.btn_commit)
    Button mBtnCommit;

    /**
     * 大于0的话,则是编辑抬头
     */
    private int taxHeadId;

    /**
     * Created in createContentView2. Both loading and submitting go through it.
     */
    private NewInvoiceHeadPresenter presenter;

    @Override
    protected View createContentView2() {

        // An absent extra yields 0, which puts the screen in add mode.
        taxHeadId = getIntent().getIntExtra("tax_head_id", 0);
        presenter = new NewInvoiceHeadPresenter(this);

        return LayoutInflater.from(this).inflate(R.layout.activity_thr_new_invoice_head, null);
    }

    @Override
    protected void loadData() {
        // Only a strictly positive id means edit. A negative value is handled like a new head.
        if (taxHeadId > 0) {
            //编辑，展示数据
            setState(LoadState.LOADING);
            presenter.loadInvoiceHeadDetail(taxHeadId);
        } else {
            //新增，不展示任何数据
            setState(LoadState.SUCCESS);
        }
    }

    /**
     * 提交抬头
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // 单位名称
        FieldValidator organizationNameValidator = FieldValidator.of(mKvvEditOrganizationName.getTvEdit())
                .message("单位名称不能为空").notEmpty()
                .message("单位名称不正确").lengthBetween(5, 40);
        // Each check returns at once on failure, so the fields after it are not checked and the
        // user is shown one problem at a time.
        if (!organizationNameValidator.isValid()) {
            return;
        }
        String organizationName = organizationNameValidator.getText();
        // 纳税人识别码
        FieldValidator taxNumberValidator = FieldValidator.of(mKvvEditTaxpayerIdCode.getTvEdit())
                .message("税号不能为空").notEmpty()
                .message("税号不正确").lengthIn(15, 18, 20);
        if (!taxNumberValidator.isValid()){
            return;
        }
        String taxNumber = taxNumberValidator.getText();
        // 单位地址
        FieldValidator organizationAddressValidator = FieldValidator.of(mKvvEditOrganizationAddress.getTvEdit())
                .message("单位地址不能为空").notEmpty()
                .message("单位地址不正确").lengthBetween(5, 40);
        if (!organizationAddressValidator.isValid()) {
            return;
        }
        String organizationAddress = organizationAddressValidator.getText();
        // 联系电话
        FieldValidator phoneValidator = FieldValidator.of(mKvvEditPhone.getTvEdit())
                .message("电话号码不能为空").notEmpty()
                .message("电话号码不正确").lengthBetween(7, 15);
        if (!phoneValidator.isValid()) return;
        String phone = phoneValidator.getText();
        // 开户银行
        FieldValidator bankNameValidator = FieldValidator.of(mKvvEditRegBank.getTvEdit())
                .message("开户银行不能为空").notEmpty()
                .message("开户银行不正确").lengthBetween(5, 40);
        if (!bankNameValidator.isValid()) return;
        String bankName = bankNameValidator.getText();
        //开户账号
        FieldValidator bankAccountValidator = FieldValidator.of(mKvvEditBankAccount.getTvEdit())
                .message("银行账户不能为空").notEmpty()
                .message("银行账户不正确").lengthBetween(10, 20);
        if (!bankAccountValidator.isValid()) return;
        String bankAccount = bankAccountValidator.getText();
        //负责人姓名
        FieldValidator personNameValidator = FieldValidator.of(mKvvEditPersonName.getTvEdit())
                .message("负责人姓名不能为空").notEmpty()
                .message("负责人姓名不正确").lengthBetween(2, 6);
        if (!personNameValidator.isValid()) return;
        String personName = personNameValidator.getText();
        //负责人身份证号
        FieldValidator personIdCardValidator = FieldValidator.of(mKvvEditPersonIdCard.getTvEdit())
                .message("负责人身份证号不能为空").notEmpty();
        if (!personIdCardValidator.isValid()) return;
        String personIdCard = personIdCardValidator.getText();
        //判断身份证号码是否合法
        boolean isValidIdCard = false;
        // If isValidIdCard throws ParseException, the flag stays false, so an unparseable number
        // gets the same toast as an invalid one.
        try {
            isValidIdCard = IdCardUtils.isValidIdCard(personIdCard);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (!isValidIdCard) {
            // This check is not part of a FieldValidator chain, so its message is shown directly
            // here.
            showToast("身份证号输入不规范");
            return;
        }
        //发票收件地址
        FieldValidator receiveAddressValidator = FieldValidator.of(mKvvEditInvoiceReceiveAddress.getTvEdit())
                .message("发票收件地址不能为空").notEmpty()
                .message("发票收件地址不正确").lengthBetween(5, 40);
        if (!receiveAddressValidator.isValid()) return;
        String receiveAddress = receiveAddressValidator.getText();

        //发票收件人
        FieldValidator receivePersonValidator = FieldValidator.of(mKvvEditInvoiceReceivePerson.getTvEdit())
                .message("发票收件人不能为空").notEmpty()
                .message("发票收件人不正确").lengthBetween(2, 6);
        if (!receivePersonValidator.isValid()) return;
        String receivePerson = receivePersonValidator.getText();

        //收件人电话
        FieldValidator receivePhoneValidator = FieldValidator.of(mKvvEditInvoiceReceivePhone.getTvEdit())
                .message("收件人电话不能为空").notEmpty()
                .message("收件人电话不正确").lengthBetween(7, 15);
        if (!receivePhoneValidator.isValid()) return;
        String receivePhone = receivePhoneValidator.getText();

        // The keys match the DataBean field names that showHeadDetail reads, for example
        // invoice_title and tax_number, so a record loaded for editing is sent back under the same
        // names.
        FormParams formParams = new FormParams();
        formParams.put("invoice_title",organizationName);
        formParams.put("tax_number",taxNumber);
        formParams.put("tax_address",organizationAddress);
        formParams.put("tax_phone",phone);
        formParams.put("taxpay_bankname",bankName);
        formParams.put("taxbank_account",bankAccount);
        formParams.put("corporate_name",personName);
        formParams.put("corporate_id",personIdCard);
        formParams.put("address",receiveAddress);
        formParams.put("recipients_name",receivePerson);
        formParams.put("recipients_phone",receivePhone);

        // taxowner_id is added only in edit mode. An add request carries just the eleven form
        // fields.
        if (taxHeadId>0) {
            //编辑
            formParams.putInt("taxowner_id", taxHeadId);
            presenter.editInvoiceHead(formParams.getParams());
        } else {
            //新增
            presenter.addInvoiceHead(formParams.getParams());
        }
    }

    /**
     * 编辑，回显抬头详细
     */
    public void showHeadDetail(ThrInvoiceHeadDetailBean.DataBean data) {
        // Sets SUCCESS before filling the fields. data is dereferenced with no null check.
        setState(LoadState.SUCCESS);

        mKvvEditOrganizationName.setEditString(data.invoice_title);
        mKvvEditTaxpayerIdCode.setEditString(data.tax_number);
        mKvvEditOrganizationAddress.setEditString(data.tax_address);
        mKvvEditPhone.setEditString(data.tax_phone);
        mKvvEditRegBank.setEditString(data.taxpay_bankname);
        mKvvEditBankAccount.setEditString(data.taxbank_account);
        mKvvEditPersonName.setEditString(data.corporate_name);
        mKvvEditPersonIdCard.setEditString(data.corporate_id);
        mKvvEditInvoiceReceiveAddress.setEditString(data.address);
        mKvvEditInvoiceReceivePerson.setEditString(data.recipients_name);
        mKvvEditInvoiceReceivePhone.setEditString(data.recipients_phone);
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected String onClearHistory() {
        return "发票抬头";
    }

    /**
     * Despite its name, it only switches the screen to the ERROR state.
     */
    public void onSelectionChanged() {
        setState(LoadState.ERROR);
    }

    public void finishWithResult() {
        // The result code is set before finish so the calling screen receives RESULT_OK when this
        // one closes.
        setResult(Activity.RESULT_OK);
        finish();
    }
}
