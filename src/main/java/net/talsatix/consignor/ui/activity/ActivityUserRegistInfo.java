/*
 * Shows the signed-in user's masked phone number and avatar, and lets the user replace the avatar.
 * Tapping the header row opens ActivityUploadPhoto with request code 2. On return,
 * onActivityResult reloads the icon from the shared user info and sets avatarChanged, which
 * exitPage turns into RESULT_OK for the caller. An image that arrives under request code 1 is
 * saved in two sizes, and uploadAvatar posts both files as multipart form data. The network
 * callbacks never touch views; they post a Message to messageHandler, which dismisses the loading
 * dialog and reports the outcome.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.io.File;
import java.io.IOException;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.view.MessageDialog;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import com.analytics.sdk.AnalyticsAgent;

/**
 * 这个类代表了个人资料界面，可上传头像
 */
public class ActivityUserRegistInfo extends BaseActivity {

    @Bind(R.id.ivHeaderIcon) ImageView mivHeaderIcon;
    @Bind(R.id.tvPhone) TextView mtvPhone;

    /**
     * Data part of the shared user info, cached by onSelectionChanged. It stays null when no user
     * info exists, and then loadHeaderIcon does nothing.
     */
    private UserInfoBean.DataBean userData;
    /**
     * Local file paths of the last saved full-size and 48x48 avatar images. They are empty until
     * handlePickedImage saves the images and are reset to empty when the picture is deleted.
     * uploadAvatar attaches a part only for a non-blank path.
     */
    private String bigIconPath = "";
    private String smallIconPath = "";

    private boolean uploading = false;
    /**
     * Set once a round trip through ActivityUploadPhoto returns RESULT_OK; exitPage reads it.
     */
    private boolean avatarChanged = false;

    @Override
    protected View createContentView() {
        return View.inflate(this,R.layout.activity_userregistinfo,null);
    }

    @Override
    protected void initViews() {
        // The order matters because userData has to be cached before loadHeaderIcon reads it.
        onSelectionChanged();
        loadHeaderIcon();

        // Each level is checked separately. A missing user, missing data or blank uin leaves the
        // icon loaded above and the phone text untouched.
        UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
        if(userInfoBean == null){ return; }
        UserInfoBean.DataBean dataBean = userInfoBean.getData();
        if(dataBean == null){return;}

        String uin = dataBean.getUin();
        if(FormatUtils.isBlank(uin)){ return; }

        if(!uin.equals("")){
            showUserInfo(userInfoBean);
        }
    }

    private void onSelectionChanged() {
        UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
        if(userInfoBean == null){ return; }
        userData = userInfoBean.getData();
    }

    private void loadHeaderIcon() {
        if (userData == null) return;
        // The same drawable serves as placeholder and as error image, so a blank or failing icon
        // URL shows it.
        ImageLoader.loadImageRes(userData.getIcon_small(), mivHeaderIcon, R.drawable.tx, R.drawable.tx);
    }

    @Override
    public void exitPage() {
        // Callers get RESULT_OK only when the avatar was replaced during this visit; otherwise the
        // result is left as it was.
        if (avatarChanged) {
            setResult(RESULT_OK);
        }
        finish();
    }

    private void pickHeaderIcon(View view){
        Intent intent = new Intent(ActivityUserRegistInfo.this, ActivityUploadPhoto.class);
        intent.putExtra("title", "个人头像");
        intent.putExtra("uploadheadericon", true);
        // Request code 2 is matched in onActivityResult, which reloads the avatar on return.
        startActivityForResult(intent, 2);
    }

    @OnClick({R.id.llHeaderIcon})
    public void onClick(View view) {
        if (view.getId() == R.id.llHeaderIcon) {
            pickHeaderIcon(view);
        }
    }


    @Override
    protected String onClearHistory() {
        return "个人资料";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // For both request codes, results other than RESULT_OK get no local handling and are only
        // passed on to the superclass.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:{
                    // Request code 1 carries one of three outcomes: delete the local avatar files,
                    // a re-upload flag that changes nothing here, or otherwise an image to handle.
                    boolean deleteflag = data.getBooleanExtra("delflag", false);
                    boolean reuplaodflag = data.getBooleanExtra("reuploadflag", false);
                    if(deleteflag){
                        StorageDirs.deleteFile(bigIconPath);
                        StorageDirs.deleteFile(smallIconPath);
                        bigIconPath = "";
                        smallIconPath = "";
                        mivHeaderIcon.setImageResource(R.drawable.wr_icon_head_small);

                    }else if(reuplaodflag) {

                    }else{
                        handlePickedImage(data, mivHeaderIcon);
                    }
                }
                break;
                case 2:{
                    if(resultCode == 311) return;

                    // The avatar path is read again from the shared user info, not from the
                    // returned intent. A missing user or data part ends the handling without
                    // marking the avatar as changed.
                    UserInfoBean userInfoBean = AppContext.getInstance().getUserInfo();
                    if(userInfoBean == null){ return; }
                    UserInfoBean.DataBean dataBean = userInfoBean.getData();
                    if(dataBean == null){return;}
                    String iconSmallPath = dataBean.getIcon_small();
                    if( !iconSmallPath.isEmpty() ){
                        StorageDirs.loadHeadIcon(this,mivHeaderIcon,iconSmallPath);
                    }
                    avatarChanged = true;
                }
                break;
                default:break;
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    private void handlePickedImage(Intent data, ImageView imageView) {
        // Two sources are tried: a content URI decoded through MediaStore, or else a bitmap stored
        // under the "data" extra. A decoding error is only logged and leaves bitmap null.
        if (data != null) {
            Uri uri = data.getData();
            Bitmap bitmap = null;
            if (uri != null) {
                try {
                    bitmap = MediaStore.Images.Media.getBitmap(
                            this.getContentResolver(), uri);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                Bundle ext = data.getExtras();
                if (ext != null) {
                    bitmap = (Bitmap) ext.getParcelable("data");
                }
            }


            String bigPath = StorageDirs.getLargePhotoPath(AppContext.getInstance().getUin2());
            if (bitmap != null && StorageDirs.saveBitmap(bitmap, bigPath)) {
                imageView.setImageBitmap(bitmap);
                bigIconPath = bigPath;
                // smallIconPath is cleared as soon as the large file is saved, so a failed small
                // save keeps the upload below from starting.
                smallIconPath = "";

                // The thumbnail is forced to exactly 48x48, so a 1080x720 picture is squashed
                // rather than cropped.
                Bitmap bmpSmall = Bitmap.createScaledBitmap(bitmap, 48, 48, true);
                String smallPath = StorageDirs.getSmallPhotoPath(AppContext.getInstance().getUin2());
                if (bmpSmall != null && StorageDirs.saveBitmap(bmpSmall, smallPath)) {
                    smallIconPath = smallPath;
                }
            }
        }

        // If no bitmap was obtained or the large save failed, the paths keep their earlier values,
        // and those values still decide whether an upload starts.
        if (!FormatUtils.isBlank(bigIconPath) && !FormatUtils.isBlank(smallIconPath)) {
            uploadAvatar();
        }
    }

    private void uploadAvatar() {
        DialogUtils.showLoading(this,"正在上传头像，请稍后...");

        // The endpoint URL is signed with no extra parameters. Each non-blank path becomes a JPEG
        // file part named big_icon or small_icon, with the path as its file name.
        String uploadAvatarUrl = UrlSigner.signUrlWithParams("user/setavatar", null);
        MultipartBody.Builder multipartBuilder = new MultipartBody.Builder().setType(MultipartBody.FORM);

        if( !FormatUtils.isBlank(bigIconPath) ) {
            multipartBuilder.addFormDataPart("big_icon", bigIconPath,
                    RequestBody.create(MediaType.parse("image/jpeg"),
                            new File(bigIconPath)));
        }

        if( !FormatUtils.isBlank(smallIconPath) ) {
            multipartBuilder.addFormDataPart("small_icon", smallIconPath,
                    RequestBody.create(MediaType.parse("image/jpeg"),
                            new File(smallIconPath)));
        }

        Request upHeadiconRequest = new Request.Builder()
                .url(uploadAvatarUrl)
                .post(multipartBuilder.build())
                .build();

        // enqueue runs the call asynchronously and invokes these callbacks off the main thread, so
        // results go through messageHandler instead of touching views directly.
        HttpClients.getPlainClient().newCall(upHeadiconRequest)
                .enqueue(new Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A network failure sends what 2 with no text, which the handler shows as
                        // the default failure toast.
                        Message msg = new Message();
                        msg.what = 2;
                        messageHandler.sendMessage(msg);
                    }

                    @Override
                    public void onResponse(Call call, Response response)
                            throws IOException {
                        Message msg = new Message();
                        try {
                            // Only code "0" counts as success. Any other code sends what 2 with
                            // the server's msg text. Unparsable JSON or a missing key sends what 2
                            // with no text.
                            JSONObject object = new JSONObject(response.body()
                                    .string());
                            String resCode = object.getString("code");
                            String resDesc = object.getString("msg");

                            if (resCode != null && resCode.equals("0")) {
                                msg.what = 1;
                            } else {

                                msg.what = 2;
                            }
                            msg.obj = resDesc;

                        } catch (JSONException e) {
                            e.printStackTrace();
                            msg.what = 2;
                        }

                        messageHandler.sendMessage(msg);
                    }
                });
    }

    /**
     * Created without an explicit Looper, so it is tied to the thread that builds the activity and
     * runs handleMessage there. Upload results reach the UI through it.
     */
    Handler messageHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // Every message first clears the upload flag and the loading dialog, whatever its what
            // code.
            uploading = false;
            DialogUtils.dismissLoading();
            switch (msg.what) {
                case 1: {
                    EventBusMsgEntity eventBusMsgEntity = new EventBusMsgEntity();
                    // After a successful upload, an EventBusMsgEntity of type 6 is posted on the
                    // default EventBus.
                    eventBusMsgEntity.setMsgType(6);
                    EventBus.getDefault().post(eventBusMsgEntity);
                    new MessageDialog(ActivityUserRegistInfo.this,"头像上传","上传头像成功","确定");
                }
                break;
                case 2: {
                    // obj is null after network and parse failures, which is why a fallback text
                    // is needed.
                    showToast(msg.obj != null ? msg.obj.toString() : "上传头像失败");
                }

                break;
                case 3: {
                    // Unlike case 2, this case and cases 5, 6, 100002 and 100003 call toString on
                    // obj without a null check, so whoever sends them must supply a text.
                    showToast(msg.obj.toString());
                }

                break;

                case 4: {
                    DialogUtils.dismissLoading();
                    new MessageDialog(ActivityUserRegistInfo.this, "资料上传", "上传基本资料成功", "确定");
                }
                break;

                case 5: {
                    DialogUtils.dismissLoading();
                    showToast(msg.obj.toString());
                }
                break;

                case 6: {
                    DialogUtils.dismissLoading();
                    showToast(msg.obj.toString());
                }
                break;

                case 10001:
                    // Expects obj to be a UserInfoBean and redraws the phone and avatar from it.
                    UserInfoBean userInfoBean = (UserInfoBean) msg.obj;
                    showUserInfo(userInfoBean);
                    break;

                case 100002:
                    showToast(msg.obj.toString());
                    break;

                case 100003:
                    showToast(msg.obj.toString());
                    break;

                default:
                    break;
            }
        }
    };

    /**
     * With user info, the masked mobile and the small icon are applied only when non-blank;
     * otherwise that view is left unchanged. Without user info, both are filled from an empty
     * string.
     */
    private void showUserInfo(UserInfoBean userInfoBean) {
        if(userInfoBean != null) {

            if (!FormatUtils.isBlank(userInfoBean.getData().getMobile()))
                mtvPhone.setText(FormatUtils.maskPhoneNumber(userInfoBean.getData().getMobile()));

            if (!FormatUtils.isBlank(userInfoBean.getData().getIcon_small()))
                StorageDirs.loadHeadIcon(this, mivHeaderIcon, userInfoBean.getData().getIcon_small());

        } else {
            mtvPhone.setText(FormatUtils.maskPhoneNumber(""));
            StorageDirs.loadHeadIcon(this, mivHeaderIcon, "");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Page start and page end use the same page id, so the analytics calls in onResume and
        // onPause form a pair.
        AnalyticsAgent.onPageStart("41000");
        AnalyticsAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsAgent.onPageEnd("41000");
        AnalyticsAgent.onPause(this);
    }
}
