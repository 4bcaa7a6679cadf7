/*
 * Collects a company's name, contact person, contact phone and a trading-license photo, keeps them
 * as a local draft, and uploads them as a multipart form. initViews injects the presenter and
 * restores a draft from SharedPrefs key "newltdauthinfo" if it is under a day old. It then fills
 * the form and attaches input watchers. Tapping the license image requests permissions and opens
 * PhotoSelectActivity, whose result is saved to a per-user file and recorded in licensePath.
 * Submit, back and the right-hand button all save the draft first. Submit then validates and posts
 * with OkHttp, whose background callback reports to the main thread through handler as message 1
 * (success) or 2 (error text).
 */
package net.talsatix.consignor.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import net.talsatix.consignor.bean.LocalLtdAuthInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.NewLtdAuthActivityInjector;
import net.talsatix.consignor.module.NewLtdAuthActivityFactory;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.presenter.NewLtdAuthPresenter;
import net.talsatix.consignor.state.InputRule;
import net.talsatix.consignor.ui.login.LoginActivity;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.JsonUtils;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.MessageDialog;
import net.talsatix.consignor.view.TipVerticalAlertDialog;
import net.talsatix.consignor.watcher.InputWatcher;

import com.b.a.b_2;
import com.google.gson.Gson;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class NewLtdAuthActivity extends BaseActivity {
    @Bind(R.id.ivDentity)
    ImageView mIvDentity;
    @Bind(R.id.etLtdName)
    ClearEditText mEtLtdName;
    @Bind(R.id.llLtdName)
    LinearLayout mLlLtdName;
    @Bind(R.id.etContactName)
    ClearEditText mEtContactName;
    @Bind(R.id.llContactName)
    LinearLayout mLlContactName;
    @Bind(R.id.etCallCode)
    ClearEditText mEtCallCode;
    @Bind(R.id.llCallCode)
    LinearLayout mLlCallCode;
    @Bind(R.id.ivTradingLicense)
    ImageView mIvTradingLicense;
    @Bind(R.id.llTradingLicense)
    LinearLayout mLlTradingLicense;
    @Bind(R.id.textView)
    TextView mTextView;
    @Bind(R.id.btnSubmit)
    RelativeLayout mBtnSubmit;
    /**
     * Filled by the injector in initViews, and used by the handler's success path to reload user
     * info.
     */
    NewLtdAuthPresenter authPresenter;

    //营业执照
    private String licensePath = "";

    /**
     * The draft bean is non-null once loadDraft has run. onSelectionChanged writes into it, so
     * loadDraft must come before any save.
     */
    private LocalLtdAuthInfoBean authInfo;

    /**
     * Only getRightText assigns this, from the "isnew" extra (default true). initViews and the
     * success dialog read it, so they see false unless getRightText has already run.
     */
    private boolean isNew;

    @Override
    public String getRightText() {
        isNew = getIntent().getBooleanExtra("isnew", true);
        // For a new user the right-hand button offers a skip, handled by onRightTextClick.
        if (isNew) {
            return "跳过";
        } else {
            return super.getRightText();
        }
    }

    /*
    自定义的title
     */
    @Override
    protected String onClearHistory() {
        return getResString(R.string.NewLtdAuthActivity_title);
    }

    @Override
    protected View createContentView() {

        return View.inflate(this, R.layout.activity_new_ltd_auth, null);
    }

    @Override
    protected void initViews() {
        //如果是首次注册，显示图片
        if (isNew) {
            mIvDentity.setImageDrawable(getResources().getDrawable(R.drawable.findship));
        }

        // Injection must happen before any upload completes, because the handler's success case
        // calls authPresenter.
        NewLtdAuthActivityInjector.builder()
                .setComponent(new NewLtdAuthActivityFactory(this))
                .build()
                .inject(this);

        // The draft is loaded before fillForm because fillForm reads authInfo. The watchers are
        // attached after the restored text is set.
        loadDraft();

        fillForm();

        bindTextWatchers();

    }

    private void bindTextWatchers() {
        // 公司名称
        mEtLtdName.addTextChangedListener(new InputWatcher(mEtLtdName, InputRule.LTD_NAME));
        // 联系人
        mEtContactName.addTextChangedListener(new InputWatcher(mEtContactName, InputRule.CONTACT_NAME));
        // 手机号
        mEtCallCode.addTextChangedListener(new InputWatcher(mEtCallCode, InputRule.CONTACT_MOBILE));
    }

    //点击事件
    @OnClick({R.id.ivTradingLicense, R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTradingLicense:
                requestLicensePermission(v);
                break;
            case R.id.btnSubmit:
                onSubmit(v);
                break;
        }
    }

    private void requestLicensePermission(View v) {
        // All three permissions are requested together. Only full success opens the picker;
        // failure just shows a retry toast.
        PermissionUtil.getInstance(this)
                .request(PermissionUtil.permission.CAMERA,
                        PermissionUtil.permission.READ_EXTERNAL_STORAGE,
                        PermissionUtil.permission.WRITE_EXTERNAL_STORAGE)
                .execute(new PermissionUtil.Result() {
                    @Override
                    public void onSuccess() {
                        openPhotoSelect();
                    }

                    @Override
                    public void onFailed() {
                        showToast("获取权限失败,请重试");
                    }
                });

    }

    private void openPhotoSelect() {
        Intent intent = new Intent(this, PhotoSelectActivity.class);
        // The current path goes to the picker as "photoname". Request code 1 is the one
        // onActivityResult and applyPickedImage treat as the trading license.
        intent.putExtra("photoname", licensePath);
        intent.putExtra("needrawpic", true);
        startActivityForResult(intent, 1);
    }

    //提交公司认证信息
    private void onSubmit(View v) {
        // 提交前，把最新的输入保存到本地
        onSelectionChanged();

        // The draft was saved just before this, so the input survives a failed validation or a
        // failed upload.
        validateAndUpload();
    }

    /**
     * Fields are checked in screen order. The first invalid one is shaken and focused and the
     * method returns, so only one error is flagged per tap.
     */
    private void validateAndUpload() {
        // 验证公司名称
        String ltdName = mEtLtdName.getText().toString();
        if (!InputRule.LTD_NAME.isValid(ltdName)) {
            mEtLtdName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            mEtLtdName.requestFocus();
            return;
        }

        // 验证联系人姓名
        String contactName = mEtContactName.getText().toString();
        if (!InputRule.CONTACT_NAME.isValid(contactName)) {
            mEtContactName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            mEtContactName.requestFocus();
            return;
        }

        // 验证联系人电话
        String contactMobile = mEtCallCode.getText().toString();
        if (!InputRule.CONTACT_MOBILE.isValid(contactMobile)) {
            mEtCallCode.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
            mEtCallCode.requestFocus();
            return;
        }

        // 验证公司营业执照
        if ((FormatUtils.isBlank(licensePath)) && (mIvTradingLicense.getDrawable() == null)) {
            ToastUtils.showShort("公司营业执照未上传!");
            return;
        }

        //验证网络
        if (!NetworkUtils.isNetworkConnected()) {
            ToastUtils.showShort(getResString(R.string.network_connect_error));
            return;
        }

        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        //公司名称
        body.addFormDataPart("c_name", ltdName);
        //联系人
        body.addFormDataPart("c_contact", contactName);
        //手机号
        body.addFormDataPart("c_tel", contactMobile);
        //公司营业执照
        if (!FormatUtils.isBlank(licensePath)) {
            RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpeg"), new File(licensePath));
            body.addFormDataPart("cid_a", licensePath, requestBody);
        }
        //对话框
        DialogUtils.showLoading(this, "正在上传公司认证资料，请稍后...");

        //上传
        String path = UrlSigner.signUrlWithParams("user/setcompany", null);
        Request request = new Request.Builder().url(path).post(body.build()).build();
        OkHttpClient client = HttpClients.getPlainClient();
        // enqueue runs these callbacks off the main thread, so they touch no views and hand a
        // Message to handler instead.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Message msg = new Message();
                msg.what = 2;
                msg.obj = getResString(R.string.network_connect_fail);
                handler.sendMessage(msg);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                Message msg = new Message();
                try {
                    JSONObject json = new JSONObject(res);
                    // A missing "code" or "msg" throws JSONException and is treated like an
                    // unparseable body. Code 0 is success; any other code shows the server's msg,
                    // e.g. {"code":3,"msg":"x"} gives what=2 and a toast "x".
                    int code = json.getInt("code");
                    String codeMsg = json.getString("msg");
                    if (code == 0) {
                        msg.what = 1;
                    } else {
                        msg.what = 2;
                    }
                    msg.obj = codeMsg;
                } catch (JSONException e) {
                    msg.what = 2;
                    msg.obj = getResString(R.string.network_connect_fail);
                }
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread, so handleMessage can update views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            DialogUtils.dismissLoading();
            switch (msg.what) {
                case 1:
                    // The draft is cleared on success so later loadDraft calls start empty. The
                    // submit button is then hidden to block a second upload.
                    SharedPrefs.putString("newltdauthinfo", "");
                    authPresenter.loadUserInfo();
                    // 隐藏提交按钮
                    mBtnSubmit.setVisibility(View.GONE);
                    b_2.a(NewLtdAuthActivity.this, "43110");
                    MessageDialog md = new MessageDialog(NewLtdAuthActivity.this, "资料上传", "公司认证资料上传成功", "确定");
                    md.setCanceledOnTouchOutside(false);
                    md.setOnOkClickListener(new MessageDialog.OnOkClickListener() {
                        @Override
                        public void onOkClick() {
                            // New users continue to MainActivity; otherwise RESULT_OK is returned
                            // to the caller.
                            if (isNew) {
                                Intent i = new Intent(NewLtdAuthActivity.this, MainActivity.class);
                                startActivity(i);
                                finish();
                            } else {
                                setResult(RESULT_OK);
                                finish();
                            }
                        }
                    });
                    break;
                case 2:
                    // obj is always a String for what=2, either the server's msg or the
                    // network-failure text.
                    ToastUtils.showShort(msg.obj.toString());
                    break;
            }
        }
    };

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    public void exitPage() {
        // Back saves the current input as a draft before closing.
        onSelectionChanged();
        finish();
    }

    //右侧按钮
    @Override
    public void onRightTextClick() {
        // Skip saves the draft, opens MainActivity, posts event type 10 on the default EventBus,
        // and closes this screen.
        onSelectionChanged();

        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);

        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(10);
        EventBus.getDefault().post(entity);

        finish();
    }

    /**
     * Copies the form into authInfo. An empty bean clears the stored key instead of saving it;
     * otherwise the save time is stamped, which loadDraft's one-day check reads.
     */
    public void onSelectionChanged() {
        authInfo.setC_name(mEtLtdName.getText().toString());
        authInfo.setC_contact(mEtContactName.getText().toString());
        authInfo.setC_tel(mEtCallCode.getText().toString());
        authInfo.setCid_a(licensePath);

        if (authInfo.isEmpty()) {
            SharedPrefs.putString("newltdauthinfo", "");
        } else {
            authInfo.setStrtotime(System.currentTimeMillis());
            String json = JsonUtils.toJson(authInfo);
            SharedPrefs.putString("newltdauthinfo", json);
        }
    }

    private void loadDraft() {
        // There are three reset cases that each leave a fresh bean and show no dialog: no stored
        // string, an empty parsed bean, or an expired one.
        String szdata = SharedPrefs.getString("newltdauthinfo");
        if (szdata == null || szdata.isEmpty()) {
            authInfo = new LocalLtdAuthInfoBean();
            return;
        }

        Gson gson = new Gson();
        authInfo = gson.fromJson(szdata, LocalLtdAuthInfoBean.class);
        if (authInfo.isEmpty()) {
            authInfo = new LocalLtdAuthInfoBean();
            return;
        }

        //如果离上次保存已经超过1天，则清空缓存
        long strtotime = authInfo.getStrtotime();
        long current = System.currentTimeMillis();
        // 86400000 ms is 24 × 60 × 60 × 1000, one day. A draft saved 25 hours ago is discarded,
        // while one saved 23 hours ago is restored.
        if (current - strtotime > 86400000) {
            authInfo = new LocalLtdAuthInfoBean();
            return;
        }
        // This dialog appears only when a fresh, non-empty draft is restored.
        TipVerticalAlertDialog alertDialog = new TipVerticalAlertDialog(this, "您有未提交的信息", "   " + "因为网络原因无法提交的信息,我们会为您保存24小时!\r\n" + "   " + "请您尽快提交信息,以免丢失!");
        alertDialog.show();
        // Restoring the path lets submit send the saved file and pass the license check.
        licensePath = authInfo.getCid_a();
    }

    /**
     * Only the name, contact, phone and license path are used here. Blank values leave the
     * matching field untouched.
     */
    private void fillForm() {
        String ltdName = authInfo.getC_name();
        String shipOwner = authInfo.getU_name();
        String crewNo = authInfo.getC_cardno();
        String ltdContact = authInfo.getC_contact();
        String contactMobile = authInfo.getC_tel();


        String vidD = authInfo.getCid_d();
        String licPath = authInfo.getCid_a();
        String taxPath = authInfo.getCid_b();
        String orgPath = authInfo.getCid_c();

        //如果不为空，才填入表单
        if (!FormatUtils.isBlank(ltdName)) {
            mEtLtdName.setText(ltdName);
        }
        if (!FormatUtils.isBlank(ltdContact)) {
            mEtContactName.setText(ltdContact);
        }
        //联系人电话
        if (!FormatUtils.isBlank(contactMobile)) {
            mEtCallCode.setText(contactMobile);
        }


        //营业执照路径
        if (!FormatUtils.isBlank(licPath)) {
            // The stored value is a local file path, so it is turned into a file URI for the
            // loader.
            ImageLoader.loadImage("file:/" + licPath, mIvTradingLicense);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are ignored here, but super still receives them.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    //删除照片
                    boolean isDel = data.getBooleanExtra("delflag", false);
                    if (isDel) {
                        StorageDirs.deleteFile(licensePath);
                        licensePath = "";
                        mIvTradingLicense.setImageBitmap(null);
                    } else {
                        applyPickedImage(requestCode, data, mIvTradingLicense);
                    }
                    break;
                // Request code 10000 answers by opening LoginActivity.
                case 10000:
                    Intent i = new Intent(this, LoginActivity.class);
                    startActivity(i);
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void applyPickedImage(int requestCode, Intent data, ImageView view) {
        if (data == null) {
            return;
        }
        Bitmap bitmap = null;
        // A content URI is preferred. Otherwise the bitmap comes from the "data" extra, and any
        // decode exception leaves it null.
        Uri uri = data.getData();
        if (uri != null) {
            try {
                bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(),
                        uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            Bundle bundle = data.getExtras();
            if (bundle != null) {
                bitmap = (Bitmap) bundle.getParcelable("data");// 获取返回的数据，并转换为Bitmap图片格式
            }
        }
        String photoPath;
        // The request code selects a per-user file path from getUin2. An unknown code returns
        // without saving, and onActivityResult only ever passes code 1.
        switch (requestCode) {
            case 1:
                photoPath = StorageDirs.getTradingLicensePath(AppContext.getInstance().getUin2());
                break;
            case 2:
                photoPath = StorageDirs.getOrgCodeCertPath(AppContext.getInstance().getUin2());
                break;
            case 3:
                photoPath = StorageDirs.getTaxRegCertPath(AppContext.getInstance().getUin2());
                break;
            case 4:
                photoPath = StorageDirs.getLtdIdCardPath(AppContext.getInstance().getUin2());
                break;
            default:
                return;
        }
        // The view is updated only if the bitmap was written successfully. Only code 1 records its
        // path, in licensePath.
        if (bitmap != null && StorageDirs.saveBitmap(bitmap, photoPath)) {
            view.setImageBitmap(bitmap);
            switch (requestCode) {
                case 1:
                    licensePath = photoPath;
                    break;
            }
        }

    }


    /**
     * Posts event type 19 and reloads the draft. After a successful upload the key holds "", so
     * this just resets authInfo to a fresh bean.
     */
    public void notifyInfoChanged() {
        EventBusMsgEntity entity = new EventBusMsgEntity();
        entity.setMsgType(19);
        EventBus.getDefault().post(entity);

        loadDraft();
    }

    public void showUserInfoError() {
        // Shown when loading user info fails, as opposed to the upload errors the handler reports.
        ToastUtils.showShort(getResString(R.string.loading_userinfo_fail));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // These calls are mirrored in onPause with the same string argument and this activity.
        b_2.a("43100");
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // This pairs with the calls in onResume, using the same string and this activity.
        b_2.b("43100");
        b_2.a(this);
    }

}
