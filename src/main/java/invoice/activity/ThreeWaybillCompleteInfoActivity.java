/*
 * Shows and submits a company's invoice details: the company name, contact and phone, the invoice
 * title, the registered address and phone, the tax number, the bank type, branch and account, a
 * mailing address and a licence image. loadData creates the presenter, which decides whether the
 * form is editable. An editable form is prefilled from the cached user info and locks its company
 * fields while certification is pending or approved. A read-only form is filled from the
 * presenter's shipper data, with the status and submit button hidden. The presenter's bank list
 * builds the bank type dialog and ends the loading state. Submitting validates fields in order,
 * posts a multipart form to the signed user/setcompany URL, and returns the outcome to the main
 * thread through handler.
 */
package invoice.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import invoice.presenter.ThreeWaybillCompleteInfoPresenter;
import invoice.bean.BankListBean;
import invoice.bean.ShipperInfoBean;
import invoice.bean.TaxOwner;
import invoice.view.ListDialog;

import java.io.File;
import java.io.IOException;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.ui.activity.PhotoSelectActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.MessageDialog;
import net.talsatix.consignor.view.SelectDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *
 * 发票信息
 */
public class ThreeWaybillCompleteInfoActivity extends LoadActivity {


    @Bind(R.id.etLtdName)
    ClearEditText mEtLtdName;
    @Bind(R.id.etTaxNumber)
    ClearEditText mEtTaxNumber;
    @Bind(R.id.etBankName)
    ClearEditText mEtBankName;
    @Bind(R.id.etBankAccount)
    ClearEditText mEtBankAccount;
    @Bind(R.id.etAddress)
    ClearEditText mEtAddress;
    @Bind(R.id.etInvoiceReceivePerson)
    ClearEditText mEtInvoiceReceivePerson;
    @Bind(R.id.etReceivePhone)
    ClearEditText mEtReceivePhone;
    @Bind(R.id.ivTradingLicense)
    ImageView mIvTradingLicense;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.btnSubmit)
    RelativeLayout mBtnSubmit;
    @Bind(R.id.etInvoiceHead)
    ClearEditText mEtInvoiceHead;
    @Bind(R.id.etRegAddress)
    ClearEditText mEtRegAddress;
    @Bind(R.id.etRegPhoneNum)
    ClearEditText mEtRegPhoneNum;
    @Bind(R.id.tvBankType)
    TextView mTvBankType;
    @Bind(R.id.tv_status)
    TextView mTvStatus;

    /**
     * This dialog is built in showBankListDialog each time a bank list arrives, and a click on the
     * bank type label shows it.
     */
    private ListDialog bankTypeDialog;
    /**
     * This holds the code of the chosen bank type, taken from the saved tax owner or a dialog
     * pick. The submit check tests this value, not the label text.
     */
    private String taxBankCode;


    /**
     * This is the path of a licence image saved from the picker, and it stays blank otherwise.
     * Only a non-blank path attaches a file part to the upload.
     */
    private String photoPath = "";
    private ThreeWaybillCompleteInfoPresenter presenter;

    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_waybill_complete_info, null);
    }

    /**
     * The presenter has to exist before loadCompanyInfo, which asks it for isEditable and may read
     * its shipper info. The screen stays in LOADING until onBankListLoaded sets SUCCESS.
     */
    @Override
    protected void loadData() {
        presenter = new ThreeWaybillCompleteInfoPresenter(this);
        setState(LoadState.LOADING);
        loadCompanyInfo();
        presenter.loadBankList();
    }

    /**
     * Fills the editable form from the cached user info, and leaves the form as inflated when
     * there is none. Tax owner fields are filled only when a tax owner exists, so for a user
     * without one, taxBankCode stays unset and submission waits for a bank type pick.
     */
    private void onSelectionChanged() {
        UserInfoBean userInfo = AppContext.getInstance().getUserInfo();

        if (userInfo == null) {
            return;
        }

        UserInfoBean.DataBean data = userInfo.getData();

        mEtLtdName.setText(data.getCompany_name());
        mEtInvoiceReceivePerson.setText(data.getCorporate_contact());
        mEtReceivePhone.setText(data.contact_mobile);


        TaxOwner taxowner = data.taxowner;

        if (taxowner != null) {
            mEtInvoiceHead.setText(taxowner.invoice_title);
            mEtRegAddress.setText(taxowner.tax_address);
            mEtTaxNumber.setText(taxowner.tax_number);
            mEtRegPhoneNum.setText(taxowner.tax_phone);
            taxBankCode = taxowner.taxbank_code;
            mTvBankType.setText(taxowner.taxbank_code_desc);
            mEtBankName.setText(taxowner.taxpay_bankname);
            mEtBankAccount.setText(taxowner.taxbank_account);
            mEtAddress.setText(taxowner.address);
        }

        ImageLoader.loadImage(data.getCompany_licence1(), mIvTradingLicense);


        // company_flag 0 shows not submitted, 1 shows under review, 3 shows review failed and 2
        // shows approved. Flags 1 and 2 lock the company fields, while 0 and 3 leave them
        // editable. Any other value leaves the status label as it was.
        if (data.getCompany_flag() == 0) {
            mTvStatus.setText("企业认证未提交");
        } else if (data.getCompany_flag() == 1) {
            mTvStatus.setText("企业认证审核中");
            disableCompanyFields();
        } else if (data.getCompany_flag() == 3) {
            mTvStatus.setText("企业认证审核失败");
        } else if (data.getCompany_flag() == 2) {
            mTvStatus.setText("企业认证审核成功");
            disableCompanyFields();
        }
    }

    /**
     * Does the same filling as onSelectionChanged but from the presenter's shipper data, for the
     * read-only view, and returns early when the presenter has no data.
     */
    private void fillFromShipperInfo() {
        ShipperInfoBean.DataBean data = presenter.getShipperInfo();

        if (data == null) {
            return;
        }

        mEtLtdName.setText(data.company_name);
        mEtInvoiceReceivePerson.setText(data.corporate_contact);
        mEtReceivePhone.setText(data.contact_mobile);


        TaxOwner taxowner = data.taxowner;

        if (taxowner != null) {
            mEtInvoiceHead.setText(taxowner.invoice_title);
            mEtRegAddress.setText(taxowner.tax_address);
            mEtTaxNumber.setText(taxowner.tax_number);
            mEtRegPhoneNum.setText(taxowner.tax_phone);
            taxBankCode = taxowner.taxbank_code;
            mTvBankType.setText(taxowner.taxbank_code_desc);
            mEtBankName.setText(taxowner.taxpay_bankname);
            mEtBankAccount.setText(taxowner.taxbank_account);
            mEtAddress.setText(taxowner.address);
        }

        ImageLoader.loadImage(data.company_licence1, mIvTradingLicense);

        int companyFlag = data.company_flag;


        // This uses the same flag mapping and locking as onSelectionChanged, but the status label
        // it sets has already been hidden by loadCompanyInfo.
        if (companyFlag == 0) {
            mTvStatus.setText("企业认证未提交");
        } else if (companyFlag == 1) {
            mTvStatus.setText("企业认证审核中");
            disableCompanyFields();
        } else if (companyFlag == 3) {
            mTvStatus.setText("企业认证审核失败");
        } else if (companyFlag == 2) {
            mTvStatus.setText("企业认证审核成功");
            disableCompanyFields();
        }
    }


    private void loadCompanyInfo() {
        // In read-only mode, both groups of inputs are disabled before filling. In editable mode,
        // the lock depends only on the certification flag read in onSelectionChanged.
        if (!presenter.isEditable()) {
            // read-only view filled from the shipper's data
            disableBasicFields();
            disableCompanyFields();
            mTvStatus.setVisibility(View.GONE);
            mBtnSubmit.setVisibility(View.GONE);
            fillFromShipperInfo();
            return;
        }

        onSelectionChanged();
    }

    /**
     * Locks the seven tax owner text inputs, leaving the company group to disableCompanyFields.
     */
    private void disableBasicFields() {
        mEtAddress.setEnabled(false);
        mEtBankAccount.setEnabled(false);
        mEtBankName.setEnabled(false);
        mEtInvoiceHead.setEnabled(false);
        mEtRegAddress.setEnabled(false);
        mEtRegPhoneNum.setEnabled(false);
        mEtTaxNumber.setEnabled(false);
    }

    /**
     * Disabling the licence image view also stops its click from reaching onViewClicked, so the
     * photo picker can't be opened from a locked form.
     */
    private void disableCompanyFields() {
        mEtInvoiceReceivePerson.setEnabled(false);
        mEtLtdName.setEnabled(false);
        mEtReceivePhone.setEnabled(false);
        mIvTradingLicense.setEnabled(false);
    }


    @OnClick({R.id.ivTradingLicense, R.id.btnSubmit, R.id.tvBankType})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ivTradingLicense:
                pickLicenseImage();
                break;
            case R.id.btnSubmit:
                onSubmitClicked();
                break;
            case R.id.tvBankType:
                // This shows the dialog built by showBankListDialog, whose selection sets both the
                // label and taxBankCode.
                bankTypeDialog.show();

                break;
        }
    }


    private void pickLicenseImage() {
        // Camera and both storage permissions are requested together. The selector opens only on
        // success; otherwise a toast asks the user to retry.
        PermissionUtil.getInstance(this).request(PermissionUtil.permission.CAMERA, PermissionUtil.permission.READ_EXTERNAL_STORAGE,
                PermissionUtil.permission.WRITE_EXTERNAL_STORAGE).execute(new PermissionUtil.Result() {
            @Override
            public void onSuccess() {
                openPhotoSelector();
            }

            @Override
            public void onFailed() {
                showToast("获取权限失败，请重试");
            }
        });
    }


    private void openPhotoSelector() {
        // The current licence path goes out under photoname and a raw picture is requested.
        // Request code 1 is the value that onActivityResult and handlePickedImage match on.
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        intent.putExtra("photoname", photoPath);
        intent.putExtra("needrawpic", true);
        startActivityForResult(intent, 1);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and request codes other than 1 go straight to super.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //选择照片
                    boolean delflag = data.getBooleanExtra("delflag", false);

                    // When the selector reports a deletion, the saved licence file is removed, the
                    // path is reset and the image is cleared, so only a later pick can set a new
                    // path.
                    if (delflag) {
                        //删除照片
                        StorageDirs.deleteFile(photoPath);
                        photoPath = "";
                        mIvTradingLicense.setImageBitmap(null);
                    } else {
                        handlePickedImage(requestCode, data, mIvTradingLicense);
                    }

            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Decodes the full bitmap from the result's content URI when there is one, and otherwise falls
     * back to the bitmap extra under "data". A decode exception is printed and leaves the bitmap
     * null, so nothing changes.
     */
    private void handlePickedImage(int requestCode, Intent data, ImageView targetView) {
        if (data == null) {
            return;
        }

        // This local shadows the field. The field is updated only after a successful save, so a
        // failed save keeps the previous path.
        String photoPath;
        Uri uri;
        Bitmap bm = null;

        uri = data.getData();

        if (uri != null) {
            try {
                bm = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                        uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bundle extras = data.getExtras();

            if (extras != null) {
                bm = (Bitmap) extras.getParcelable("data");
            }
        }

        // Only request code 1 has a target path, built from getUin2, so any other code returns
        // before saving.
        if (requestCode == 1) {
            photoPath = StorageDirs.getTradingLicensePath(AppContext.getInstance().getUin2());
        } else {
            return;
        }

        if (bm != null) {
            // The image is shown only when the bitmap was written to disk, which keeps the view
            // and the uploaded file in step.
            boolean sav = StorageDirs.saveBitmap(bm, photoPath);

            if (sav) {
                targetView.setImageBitmap(bm);

                if (requestCode == 1) {
                    this.photoPath = photoPath;
                }
            }
        }
    }


    private void onSubmitClicked() {
        // When isMatchTaxowner is true, submitForm is attached to the confirm button of a warning
        // dialog instead of running at once.
        if (AppContext.getInstance().isMatchTaxowner()) {
            SelectDialog taxDialog = new SelectDialog(this, "提示",
                    "修改开票信息会严重影响后续的开票业务，因用户操作而导致出票错误或其他异常的由用户自己承担，请谨慎操作！",
                    "取消", "继续提交", new SelectDialog.OnConfirmClickListener() {
                @Override
                public void onConfirmClick() {
                    submitForm();
                }
            });
        } else {
            submitForm();
        }
    }

    private void submitForm() {
        // Each validator wraps one input, with a message set before notEmpty and another set
        // before the later checks. The first validator that is not valid ends the method, so
        // fields are checked in the order written here and nothing is sent until all of them pass.
        FieldValidator ltdName = FieldValidator.of(mEtLtdName).message("公司名称不能为空").notEmpty().message("公司名称不正确").lengthBetween(5, 40).noSpecialChars();

        if (!ltdName.isValid()) {
            return;
        }

        FieldValidator invoiceReceivePerson = FieldValidator.of(mEtInvoiceReceivePerson).message("联系人名称不能为空").notEmpty().message("联系人名称不正确").
                noSpecialChars().lengthBetween(2, 6);

        if (!invoiceReceivePerson.isValid()) {
            return;
        }

        FieldValidator receivePhone = FieldValidator.of(mEtReceivePhone).message("联系人手机号不能为空").notEmpty().message("联系人手机号不正确")
                .noSpecialChars()
                .lengthBetween(7, 15);

        if (!receivePhone.isValid()) {
            return;
        }


        FieldValidator invoiceHead = FieldValidator.of(mEtInvoiceHead).message("发票抬头不能为空").notEmpty().message("发票抬头不正确")
                .noSpecialChars().lengthBetween(5, 40);

        if (!invoiceHead.isValid()) {
            return;
        }

        FieldValidator regAddr = FieldValidator.of(mEtRegAddress).message("注册地址不能为空").notEmpty().message("注册地址不正确")
                .noSpecialChars().lengthBetween(5, 40);

        if (!regAddr.isValid()) {
            return;
        }


        FieldValidator taxNum = FieldValidator.of(mEtTaxNumber).message("企业税号不能为空").notEmpty().message("企业税号不正确")
                .noSpecialChars()
                .lengthIn(15, 18, 20);

        if (!taxNum.isValid()) {
            return;
        }

        FieldValidator regPhone = FieldValidator.of(mEtRegPhoneNum).message("注册电话不能为空").notEmpty().message("注册电话不正确")
                .noSpecialChars().lengthBetween(7, 15);

        if (!regPhone.isValid()) {
            return;
        }

        // The bank type has no text input to validate, so the stored code is checked instead, and
        // a blank code stops submission with a toast.
        if (FormatUtils.isBlank(taxBankCode)) {
            showToast("请选择开户行别");
            return;
        }


        FieldValidator taxBankName = FieldValidator.of(mEtBankName).message("开户支行不能为空").notEmpty()
                .message("开户支行不正确").noSpecialChars().lengthBetween(5, 40);

        if (!taxBankName.isValid()) {
            return;
        }


        FieldValidator bankAccount = FieldValidator.of(mEtBankAccount).message("开户账号不能为空").notEmpty().message("开户账号不正确")
                .noSpecialChars()
                .lengthBetween(10, 20);

        if (!bankAccount.isValid()) {
            return;
        }

        FieldValidator address = FieldValidator.of(mEtAddress).message("发票收件地址不能为空").notEmpty().message("发票收件地址不正确")
                .noSpecialChars().lengthBetween(5, 40);

        if (!address.isValid()) {
            return;
        }

        // This check passes when a new image was saved, or when the image view already shows one,
        // such as the licence loaded by ImageLoader. In the second case no file part is added
        // below.
        if (FormatUtils.isBlank(photoPath) && mIvTradingLicense.getDrawable() == null) {
            ToastUtils.showShort("请上传营业执照");
            return;
        }


        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);


        // The text parts take each validator's text, keyed by the server's field names, and the
        // bank code is sent as stored.
        builder.addFormDataPart("c_name", ltdName.getText());
        builder.addFormDataPart("c_contact", invoiceReceivePerson.getText());
        builder.addFormDataPart("c_tel", receivePhone.getText());

        builder.addFormDataPart("invoice_title", invoiceHead.getText());
        builder.addFormDataPart("tax_address", regAddr.getText());
        builder.addFormDataPart("tax_number", taxNum.getText());
        builder.addFormDataPart("tax_phone", regPhone.getText());
        builder.addFormDataPart("taxbank_code", taxBankCode);
        builder.addFormDataPart("taxpay_bankname", taxBankName.getText());
        builder.addFormDataPart("taxbank_account", bankAccount.getText());
        builder.addFormDataPart("address", address.getText());


        if (!FormatUtils.isBlank(photoPath)) {
            // The file part is named cid_a, uses the full path as its filename and is sent as
            // JPEG.
            builder.addFormDataPart("cid_a", photoPath,
                    RequestBody.create(MediaType.parse("image/jpeg"), new File(photoPath)));
        }


        // The loading dialog shown here is dismissed by handler for both success and failure.
        DialogUtils.showLoading(this, "正在提交，请稍后...");


        // The endpoint is signed with no extra parameters before the request is built.
        String signedUrl = UrlSigner.signUrlWithParams("user/setcompany", null);

        Request req = new Request.Builder().url(signedUrl).post(builder.build()).build();

        // enqueue runs the callbacks off the main thread, so each callback only builds a Message
        // and passes it to handler, which is where views are touched.
        HttpClients.getPlainClient().newCall(req).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message message = new Message();
                message.what = 2;
                message.obj = getResString(R.string.network_connect_fail);
                handler.sendMessage(message);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For example, a body of {"code":0,"msg":"ok"} gives what 1 with "ok", and code 5
                // gives what 2 with its msg. A non-JSON body, or a missing code or msg, throws
                // JSONException and gives what 2 with the network failure text.
                String respStr = response.body().string();
                Message msg = new Message();

                try {
                    JSONObject respJob = new JSONObject(respStr);

                    int errno = respJob.getInt("code");
                    String errMsg = respJob.getString("msg");

                    if (errno == 0) {
                        msg.what = 1;
                    } else {
                        msg.what = 2;
                    }

                    msg.obj = errMsg;

                } catch (JSONException e) {
                    msg.what = 2;
                    msg.obj = getResString(R.string.network_connect_fail);
                }

                handler.sendMessage(msg);
            }
        });
    }

    /**
     * Created with the activity on the main thread, so its callback runs there. what 1 means
     * success and what 2 carries error text in obj, and the loading dialog is dismissed before
     * either branch.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            DialogUtils.dismissLoading();

            switch (msg.what) {
                case 1:
                    // On success the submit button is hidden so the form can't be sent again. A
                    // new BaseController then reloads the user info.
                    mBtnSubmit.setVisibility(View.GONE);
                    BaseController controller = new BaseController();
                    controller.loadUserInfo();

                    MessageDialog msgDialog = new MessageDialog(ThreeWaybillCompleteInfoActivity.this, "提交成功",
                            "稍后将会有专属客服经理联系您，请注意来电", "确定");

                    msgDialog.setOnOkClickListener(new MessageDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            finish();
                        }
                    });

                    // Both OK and cancel finish the activity, and the two lines below turn off
                    // cancelling by back press and by outside touch.
                    msgDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });


                    msgDialog.setCancelable(false);
                    msgDialog.setCanceledOnTouchOutside(false);
                    // The bank list is requested from the presenter again after a successful
                    // submit.
                    presenter.loadBankList();


                    break;
                case 2:
                    // obj is always a String here, because both network callbacks set it to a
                    // message text before sending.
                    showToast(msg.obj.toString());
                    break;
            }

            return true;
        }
    });

    /**
     * The presenter hands the bank list in here. The dialog is built before the state becomes
     * SUCCESS, so the bank type can be picked once the form shows.
     */
    public void onBankListLoaded(List<BankListBean.DataBean> bankList) {
        showBankListDialog(bankList);
        setState(LoadState.SUCCESS);
    }

    private void showBankListDialog(final List<BankListBean.DataBean> bankList) {
        // The dialog's position indexes the same final list, so the label gets bank_name while
        // taxBankCode gets the matching bank_code.
        bankTypeDialog = new ListDialog(this, "请选择开户行类别", bankList,
                new ListDialog.ItemSelectListener() {
                    @Override
                    public void onItemSelected(int position) {
                        BankListBean.DataBean data = bankList.get(position);
                        mTvBankType.setText(data.bank_name);
                        taxBankCode = data.bank_code;
                    }
                });
    }


    @Override
    protected String onClearHistory() {
        return "开票信息";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
