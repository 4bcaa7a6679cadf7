/*
 * Collects a shipper's invoice details and a trading-license photo, then posts them as a multipart
 * form. Clicking the image asks for camera and storage permissions and opens PhotoSelectActivity
 * under request code 1. The picked bitmap is saved to a per-user path, and photoPath records it
 * once the save succeeds. Submitting validates each text field in turn, checks that a license is
 * present, shows a loading dialog and sends the request with OkHttp. The network callback reports
 * back through mHandler, which closes the loading dialog and either handles success or shows a
 * toast.
 */
package nocar.activity;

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

import java.io.File;
import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.base.BaseController;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.ui.activity.PhotoSelectActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FieldValidator;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.MessageDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class CompleteInfoActivity extends BaseActivity {
    @Bind(R.id.etLtdName)
    ClearEditText mEtLtdName;
    @Bind(R.id.etYourName)
    ClearEditText mEtYourName;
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

    /**
     * An empty value means no saved license file. It is set only after a successful save and
     * cleared when the picker reports a deletion; submitInfo attaches the file only when it is
     * non-blank.
     */
    private String photoPath = "";


    @Override
    protected View createContentView() {
        return LayoutInflater.from(this).inflate(R.layout.activity_nocar_complete_info, null);
    }

    @Override
    protected void initViews() {

    }

    /**
     * Both IDs share one handler because the binder passes the clicked view and the switch below
     * routes on its ID.
     */
    @OnClick({R.id.btnSubmit, R.id.ivTradingLicense})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                //提交完善开票信息
                submitInfo();
                break;
            case R.id.ivTradingLicense:
                //上传营业执照
                onSelectionChanged();
                break;
        }
    }

    /**
     * The picker is opened only after camera, read-storage and write-storage are all granted. On
     * failure a toast asks the user to retry and nothing else changes.
     */
    private void onSelectionChanged() {
        PermissionUtil.getInstance(CompleteInfoActivity.this)
                .request(PermissionUtil.permission.CAMERA, PermissionUtil.permission.READ_EXTERNAL_STORAGE, PermissionUtil.permission.WRITE_EXTERNAL_STORAGE)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        openPhotoSelect();
                    }

                    @Override
                    public void onFailed() {
                        showToast("获取权限失败，请重试");
                    }
                });
    }

    /**
     * Request code 1 must match the checks in onActivityResult and handlePickResult. The current
     * photoPath and needrawpic=true go to the picker as extras.
     */
    private void openPhotoSelect() {
        Intent picIntent = new Intent(CompleteInfoActivity.this, PhotoSelectActivity.class);
        picIntent.putExtra("photoname", photoPath);
        picIntent.putExtra("needrawpic",true);
        startActivityForResult(picIntent, 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK with request code 1 is acted on. When delflag is true the user removed
        // the image, so the stored file, photoPath and the preview are all cleared, and submitInfo
        // then sees no license.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                boolean delFlag = data.getBooleanExtra("delflag", false);
                if (delFlag) {
                    StorageDirs.deleteFile(photoPath);
                    photoPath = "";
                    mIvTradingLicense.setImageBitmap(null);
                } else {
                    handlePickResult(requestCode, data, mIvTradingLicense);
                }
            }
        }
        // The superclass receives every result, whether or not it was handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Tries the result's Uri through MediaStore first; if there is no Uri, it uses a "data"
     * Parcelable extra instead. A failed decode is only printed, which leaves bitmap null, so
     * nothing is saved and the previous photo and path stay as they were.
     */
    private void handlePickResult(int requestCode, Intent data, ImageView ivAvatar) {
        if (data != null) {
            Uri uri = data.getData();
            Bitmap bitmap = null;
            if (uri != null) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    bitmap = extras.getParcelable("data");
                }
            }
            switch (requestCode) {
                case 1:
                    String path = StorageDirs.getTradingLicensePath(AppContext.getInstance().getUin2());
                    // The preview and photoPath change only when both the decode and saveBitmap
                    // succeed. A failed save therefore never leaves photoPath pointing at a file
                    // that was not written.
                    if (bitmap != null && StorageDirs.saveBitmap(bitmap, path)) {
                        ivAvatar.setImageBitmap(bitmap);
                        if (requestCode == 1) {
                            photoPath = path;
                        }
                    }
                    break;
            }
        }
    }

    /**
     * The Handler is created with the activity, so handleMessage runs on the main thread and may
     * touch views. The loading dialog is dismissed first for every message, which pairs with
     * showLoading in submitInfo.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            DialogUtils.dismissLoading();
            // what 1 means the server accepted the form. what 2 means any failure, and msg.obj
            // carries the text to show.
            switch (msg.what) {
                case 1:
                    // Hiding the submit button stops a second submission, and the user info is
                    // reloaded after a success.
                    mBtnSubmit.setVisibility(View.GONE);

                    new BaseController().loadUserInfo();

                    MessageDialog messageDialog = new MessageDialog(CompleteInfoActivity.this, "提交成功", "稍后将会有专属客服经理联系您，请注意来电", "确定");
                    messageDialog.setOnOkClickListener(new MessageDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            finish();
                        }
                    });
                    messageDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            finish();
                        }
                    });
                    // OK and cancel both call finish(). Because the dialog is not cancelable, the
                    // back key and outside touches do not dismiss it.
                    messageDialog.setCancelable(false);
                    messageDialog.setCanceledOnTouchOutside(false);
                    break;
                case 2:
                    showToast(msg.obj.toString());
                    break;
            }
            return true;
        }
    });

    /**
     * Each validator is checked right after it is built, and the method returns at the first one
     * that is not valid, in the order written. The validators are kept so that their getText
     * values can fill the form below.
     */
    private void submitInfo() {
        FieldValidator mValidatorLtdName = FieldValidator.of(mEtLtdName).message("请输入公司名称").notEmpty().message("请输入正确的公司名称").lengthBetween(6, 40).noSpecialChars();
        if (!mValidatorLtdName.isValid()) return;

        FieldValidator mValidatorYourName = FieldValidator.of(mEtYourName).message("请输入你的姓名").notEmpty().message("请输入正确的姓名").noSpecialChars().lengthBetween(2, 6);
        if (!mValidatorYourName.isValid()) return;

        FieldValidator mValidatorTaxNumber = FieldValidator.of(mEtTaxNumber).message("请输入公司纳税号").notEmpty().message("请输入正确的公司纳税号").noSpecialChars().lengthIn(15, 18, 20);
        if (!mValidatorTaxNumber.isValid()) return;

        FieldValidator mValidatorBankName = FieldValidator.of(mEtBankName).message("请输入银行开户行").notEmpty().message("请输入正确的银行开户行").noSpecialChars().lengthBetween(2, 28);
        if (!mValidatorBankName.isValid()) return;

        FieldValidator mValidatorBankAccount = FieldValidator.of(mEtBankAccount).message("请输入银行开户账号").notEmpty().message("请输入正确的银行开户账号").noSpecialChars().lengthBetween(8, 28);
        if (!mValidatorBankAccount.isValid()) return;

        FieldValidator mValidatorAddress = FieldValidator.of(mEtAddress).message("请输入发票收件地址").notEmpty().message("请输入正确的发票收件地址").noSpecialChars().lengthBetween(4, 50);
        if (!mValidatorAddress.isValid()) return;

        FieldValidator mValidatorInvoiceReceivePerson = FieldValidator.of(mEtInvoiceReceivePerson).message("请输入发票收件人").notEmpty().message("请输入正确的发票收件人").noSpecialChars().lengthBetween(2, 20);
        if (!mValidatorInvoiceReceivePerson.isValid()) return;

        FieldValidator mValidatorInvoiceReceivePhone = FieldValidator.of(mEtReceivePhone).message("请输入收件人电话").notEmpty().message("请输入正确的收件人电话").noSpecialChars().lengthBetween(7, 15);
        if (!mValidatorInvoiceReceivePhone.isValid()) return;


        // Submission is blocked only when there is neither a saved path nor an image in the view.
        // If the view shows an image but photoPath is blank, the form is posted without a
        // media_file part.
        if (FormatUtils.isBlank(photoPath) && mIvTradingLicense.getDrawable() == null) {
            ToastUtils.showShort("公司营业执照未上传!");
            return;
        }

        // 组建发送的请求
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        builder.addFormDataPart("shipper_name", mValidatorLtdName.getText());
        builder.addFormDataPart("contact_name", mValidatorYourName.getText());
        builder.addFormDataPart("tax_number", mValidatorTaxNumber.getText());
        builder.addFormDataPart("taxpay_bankname", mValidatorBankName.getText());
        builder.addFormDataPart("taxbank_account", mValidatorBankAccount.getText());
        builder.addFormDataPart("address", mValidatorAddress.getText());
        builder.addFormDataPart("recipients_name", mValidatorInvoiceReceivePerson.getText());
        builder.addFormDataPart("recipients_phone", mValidatorInvoiceReceivePhone.getText());

        // The saved path doubles as the part's filename, and the file is sent as image/jpeg.
        if (!FormatUtils.isBlank(photoPath)) {
            builder.addFormDataPart("media_file", photoPath, RequestBody.create(MediaType.parse("image/jpeg"), new File(photoPath)));
        }

        DialogUtils.showLoading(this, "正在提交，请稍后...");

        // The isShip extra picks the endpoint. When it is missing it defaults to false, which
        // selects "car/createdInvoice".
        String Url = UrlSigner.signUrlWithParams(getIntent().getBooleanExtra("isShip", false) ? "shipper/createdInvoice" : "car/createdInvoice", null);

        Request request = new Request.Builder()
                .url(Url)
                .post(builder.build())
                .build();

        // OkHttp runs enqueue callbacks off the main thread, so results are handed to mHandler as
        // Messages rather than touching views here.
        HttpClients.getPlainClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A transport failure becomes what=2 with the network-failure string.
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getResString(R.string.network_connect_fail);
                mHandler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // For example, a body of {"code":0,"msg":"ok"} gives what=1, and
                // {"code":5,"msg":"bad tax no"} gives what=2, which toasts the server's msg. A
                // body that is not JSON, or lacks "code" or "msg", throws JSONException and falls
                // back to the network-failure string.
                String body = response.body().string();
                Message msg = new Message();
                try {
                    JSONObject jsonObject = new JSONObject(body);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("msg");
                    if (code == 0) {
                        msg.what = 1;
                    } else {
                        msg.what = 2;
                    }
                    msg.obj = message;
                } catch (JSONException e) {
                    msg.what = 2;
                    msg.obj = getResString(R.string.network_connect_fail);
                }

                mHandler.sendMessage(msg);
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
