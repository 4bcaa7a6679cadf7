/*
 * Collects a real name, an ID card number and front and back ID photos, keeps them as a JSON draft
 * in shared preferences under "newpersonalinfo", and uploads them as a multipart form. initViews
 * loads a draft under 24 hours old into authInfo and fills the views, and each exit path and each
 * submit writes the fields back to that draft. Photo taps request camera and storage permission
 * and open PhotoSelectActivity, and onActivityResult stores the returned bitmap and its path.
 * Submit validates, then uploads on an OkHttp thread that reports back through handler on the main
 * thread.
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

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import com.b.a.b_2;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.LinkedHashMap;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.LocalPersonalAuthInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.injection.NewPersonalAuthActivityInjector;
import net.talsatix.consignor.module.NewPersonalAuthActivityFactory;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.presenter.NewPersonalAuthPresenter;
import net.talsatix.consignor.state.InputRule;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.IdCardUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.SharedPrefs;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.ClearEditText;
import net.talsatix.consignor.view.MessageDialog;
import net.talsatix.consignor.view.TipVerticalAlertDialog;
import net.talsatix.consignor.watcher.InputWatcher;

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

/**
 * Description: 新版个人认证界面
 *
 */
public class NewPersonalAuthActivity extends BaseActivity {

	// 选择照片界面
	private static final int ID_A = 1; // 身份证正面
	/**
	 * With ID_A, these are request codes for startActivityForResult; onActivityResult and
	 * handlePhotoResult use them to choose the front or back path and image view.
	 */
	private static final int ID_B = 2; // 身份证反面
	
	// 界面控件
	@Bind(R.id.etRealName)
	ClearEditText mEtRealName;
	@Bind(R.id.etIDNumber)
	ClearEditText mEtIDNumber;
	@Bind(R.id.btnSubmit)
	RelativeLayout mBtnSubmit;

	@Bind(R.id.ivIDFrontPhoto)
	ImageView mIvIDFrontPhoto;

	@Bind(R.id.llRealName)
	LinearLayout mLlRealName;
	@Bind(R.id.llIDNumber)
	LinearLayout mLlIDNumber;
	@Bind(R.id.llIDFrontPhoto)
	LinearLayout mLlIDFrontPhoto;
	@Bind(R.id.llIDBackPhoto)
	LinearLayout mLlIDBackPhoto;
	@Bind(R.id.ivIDBackPhoto)
	ImageView mIvIDBackPhoto;

	@Bind(R.id.ivDentity)
	ImageView mIvDentity;
	/**
	 * Assigned only in getRightText from the "isnew" extra, which defaults to true; initViews and
	 * the success dialog read it, and before getRightText runs it is still false.
	 */
	private boolean isNew;


	// 资料路径
	private String idFrontPath = "";  // 身份证正面
	private String idBackPath = "";   // 身份证反面

	private String tempPath = "";
	
	private int counter = 0;
	private int pendingState = 0;
	
	/**
	 * Draft bean, null until loadLocalInfo runs in initViews; saveDraft, saveDraftOnExit and
	 * restoreViews dereference it directly, so they depend on that order.
	 */
	private LocalPersonalAuthInfoBean authInfo = null;
	
	/**
	 * When true, photo picking and submit return at once, and applyAuthState hides the submit
	 * button and makes both text fields unfocusable.
	 */
	private boolean readOnly = false;
	NewPersonalAuthPresenter presenter;
	
	/**
	 * Saves the draft first so typed data survives leaving, then opens MainActivity, posts an
	 * EventBus message of type 10 and closes this screen.
	 */
	@Override
	public void onRightTextClick() {
		saveDraftOnExit();
		Intent intent = new Intent(this,MainActivity.class);
		startActivity(intent);
		EventBusMsgEntity eventBusMsgEntity2 = new EventBusMsgEntity();
		eventBusMsgEntity2.setMsgType(10);
		EventBus.getDefault().post(eventBusMsgEntity2);
		this.finish();
	}

	@Override
	public String getRightText() {
		isNew = getIntent().getBooleanExtra("isnew",true);
		if (isNew){
			return "跳过";
		}else {
			return super.getRightText();
		}
	}

	@Override
	public void exitPage() {
		saveDraftOnExit();
		this.finish();
	}

	/**
	 * Copies the text fields and both photo paths into authInfo. An empty bean is stored as an
	 * empty string, which loadLocalInfo treats as no draft. Otherwise the bean is stamped with the
	 * current time in milliseconds and stored as JSON, so the 24-hour check can age it.
	 */
	private void saveDraftOnExit() {
		authInfo.setReal_name(mEtRealName.getText().toString());
		authInfo.setId_card(mEtIDNumber.getText().toString());
		authInfo.setId_a(idFrontPath);
		authInfo.setId_b(idBackPath);
		if (authInfo.isEmpty()) {
			SharedPrefs.putString("newpersonalinfo", "");
		} else {
			authInfo.setStrtotime(System.currentTimeMillis());
			String json = new Gson().toJson(authInfo);
			SharedPrefs.putString("newpersonalinfo", json);
		}
	}
	
	@Override
	protected String onClearHistory() {
		return getResString(R.string.NewPersonActivity_title);
	}

	@Override
	public boolean isShowBack() {
		return true;
	}

	@Override
	protected View createContentView() {
		return View.inflate(this, R.layout.activity_new_personal_auth, null);
	}

	@Override
	protected void initViews() {
		NewPersonalAuthActivityInjector.builder()
				.setComponent(new NewPersonalAuthActivityFactory(this))
				.build()
				.inject(this);
		// Depends on isNew having been set by getRightText beforehand.
		if (isNew){
			mIvDentity.setImageDrawable(getResources().getDrawable(R.drawable.findship));
		}
		// Draft loading must come before restoreViews and setupInputWatcher, since both read
		// authInfo.
		loadLocalInfo();
		restoreViews();
		setupInputWatcher();
	}
	
	/**
	 * Has four outcomes: no stored string, a stored empty bean, a bean older than 24 hours, or a
	 * fresh one. The first three start a new empty bean. Only the fresh one shows the notice
	 * dialog and copies the photo paths back into the path fields.
	 */
	private void loadLocalInfo() {
		String info = SharedPrefs.getString("newpersonalinfo");
		if (info != null && !info.isEmpty()) {
			authInfo = new Gson().fromJson(info, LocalPersonalAuthInfoBean.class);
			if (authInfo.isEmpty()) {
				authInfo = new LocalPersonalAuthInfoBean();
			} else {
				long oldtimeStr = authInfo.getStrtotime();
				// 草稿保存超过24小时则丢弃
				if (System.currentTimeMillis() - oldtimeStr> 24 * 60 * 60 * 1000) {
					authInfo = new LocalPersonalAuthInfoBean();
				} else {
					new TipVerticalAlertDialog(this, "您有未提交的信息", "   因为网络原因无法提交的信息,我们会为您保存24小时!\r\n   " +
							"请您尽快提交信息,以免丢失!").show();
					idFrontPath = authInfo.getId_a();
					idBackPath = authInfo.getId_b();
				}
			}
		} else {
			authInfo = new LocalPersonalAuthInfoBean();
		}
	}
	
	/**
	 * Puts each non-empty draft value back into its view, and loads the photos from their local
	 * paths through a file: URI.
	 */
	private void restoreViews() {
		String realName = authInfo.getReal_name();
		String idnumber = authInfo.getId_card();
		String idFrontPhoto = authInfo.getId_a();
		String idBackPhoto = authInfo.getId_b();

		if (!checkString(realName)) {
			mEtRealName.setText(realName);
		}
		if (!checkString(idnumber)) {
			mEtIDNumber.setText(idnumber);
		}
		if (!checkString(idFrontPhoto)) {
			ImageLoader.loadImage("file:/"+idFrontPhoto, mIvIDFrontPhoto);
		}
		if (!checkString(idBackPhoto)) {
			ImageLoader.loadImage("file:/"+idBackPhoto, mIvIDBackPhoto);
		}
	}
	
	private void setupInputWatcher() {
		// Runs before the watcher is attached, so the text it sets is not passed through
		// InputWatcher.
		applyAuthState();
		mEtRealName.addTextChangedListener(new InputWatcher(mEtRealName, InputRule.REAL_NAME));
	}
	
	@Override
	public boolean checkString(String str) {
		// True means null or empty, so callers write !checkString for "has a value".
		return str == null || str.isEmpty();
	}

	private void pickFrontPhoto(View view) {
		if (readOnly)
			return;
		// The picker opens only after all three permissions are granted; otherwise a toast asks
		// the user to retry. The current front path goes to the picker as "photoname".
		PermissionUtil.getInstance(this).request(PermissionUtil.permission.CAMERA, PermissionUtil.permission.READ_EXTERNAL_STORAGE, PermissionUtil.permission.WRITE_EXTERNAL_STORAGE).execute(new PermissionUtil.Result() {
			@Override
			public void onSuccess() {
				startPhotoSelect(ID_A, idFrontPath);
			}

			@Override
			public void onFailed() {
				showToast("获取权限失败，请重试");
			}
		});
	}

	private void pickBackPhoto(View view) {
		if (readOnly)
			return;
		PermissionUtil.getInstance(this).request(PermissionUtil.permission.CAMERA, PermissionUtil.permission.READ_EXTERNAL_STORAGE, PermissionUtil.permission.WRITE_EXTERNAL_STORAGE).execute(new PermissionUtil.Result() {
			@Override
			public void onSuccess() {
				startPhotoSelect(ID_B, idBackPath);
			}

			@Override
			public void onFailed() {
				showToast("获取权限失败，请重试");
			}
		});
	}

	/**
	 * The request code comes back to onActivityResult, which uses it to tell the front photo from
	 * the back.
	 */
	private void startPhotoSelect(int actionCode, String photoPath) {
		Intent intent = new Intent(this, PhotoSelectActivity.class);
		intent.putExtra("photoname", photoPath);
		intent.putExtra("needrawpic", true);
		startActivityForResult(intent, actionCode);
	}

	/**
	 * Saves the draft before validating, so the input is kept even when validation or the upload
	 * fails.
	 */
	private void submitForm(View view) {
		if (readOnly)
			return;
		saveDraft();
		validateAndUpload();
	}

	@OnClick({R.id.llIDBackPhoto, R.id.llIDFrontPhoto, R.id.btnSubmit})
	public void onClick(View view) {
		switch(view.getId()) {
		case R.id.llIDFrontPhoto: // 身份证正面
			pickFrontPhoto(view);
			break;
		case R.id.llIDBackPhoto:  // 身份证背面
			pickBackPhoto(view);
			break;

		case R.id.btnSubmit: // 提交表单
			submitForm(view);
			break;
		}
	}

	/**
	 * Same steps as saveDraftOnExit, including storing an empty string for an empty bean.
	 */
	private void saveDraft() {
		authInfo.setReal_name(mEtRealName.getText().toString());
		authInfo.setId_card(mEtIDNumber.getText().toString());
		authInfo.setId_a(idFrontPath);
		authInfo.setId_b(idBackPath);

		if (authInfo.isEmpty()) {
			SharedPrefs.putString("newpersonalinfo", "");
		} else {
			authInfo.setStrtotime(System.currentTimeMillis());
			String json = new Gson().toJson(authInfo);
			SharedPrefs.putString("newpersonalinfo", json);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only RESULT_OK is handled, so a cancelled picker leaves paths and images unchanged.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				case ID_A:
					// "delflag" means the photo was removed: the file is deleted, the path is
					// cleared so validation asks for it again, and the image is emptied.
					if (data.getBooleanExtra("delflag", false)) {
						StorageDirs.deleteFile(idFrontPath);
						idFrontPath = "";
						mIvIDFrontPhoto.setImageBitmap(null);
					} else {
						handlePhotoResult(requestCode, data, mIvIDFrontPhoto);
					}
					break;
				case ID_B:
					if (data.getBooleanExtra("delflag", false)) {
						StorageDirs.deleteFile(idBackPath);
						idBackPath = "";
						mIvIDBackPhoto.setImageBitmap(null);
					} else {
						handlePhotoResult(requestCode, data, mIvIDBackPhoto);
					}
					break;
				// No call in this class uses request code 10000; such a result passes RESULT_OK on
				// to this screen's caller and closes it.
				case 10000:
					setResult(RESULT_OK);
					finish();
					break;
				default:
					break;
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * A content URI is decoded through the content resolver; without one, the bitmap comes from
	 * the "data" extra. The bitmap is written to a front or back path that StorageDirs derives
	 * from getUin2(). The view and the path field change only if saving succeeded, so a failed
	 * decode or write keeps the previous photo.
	 */
	private void handlePhotoResult(int actionCode, Intent data, ImageView target) {
		if (data != null) {
			// 有Data说明是从相册选取的，否则是从摄影头拍摄
			Uri uri = data.getData();
			Bitmap bitmap = null;
			if (uri != null) {
				try {
					bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), uri);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				Bundle bundle = data.getExtras();
				if (bundle != null) { 
					bitmap = (Bitmap) bundle.getParcelable("data");
				}
			}
			String localPath = null;
			if (actionCode == ID_A) {
				localPath = StorageDirs.getIdCardFrontPath(AppContext.getInstance().getUin2());
			} else {
				localPath = StorageDirs.getIdCardBackPath(AppContext.getInstance().getUin2());
			}
			if (bitmap != null && StorageDirs.saveBitmap(bitmap, localPath)) {
				target.setImageBitmap(bitmap);
				if (actionCode == ID_A) {
					idFrontPath = localPath;
				} else {
					idBackPath = localPath;
				}
			}
		}
	}
	
	/**
	 * Checks stop at the first failure, in this order: name rule, ID number present, ID number
	 * format, front photo, back photo, network. A failing text field is shaken and focused. A
	 * ParseException from the ID check counts as invalid.
	 */
	private void validateAndUpload() {
		String checked = mEtRealName.getText().toString();
		if (!InputRule.REAL_NAME.isValid(checked)) {
			mEtRealName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
			mEtRealName.requestFocus();
			return;
		}
		
		checked = mEtIDNumber.getText().toString();
		if (FormatUtils.isBlank(checked)) {
			ToastUtils.showShort("身份证号未输入!");
			mEtIDNumber.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
			mEtIDNumber.requestFocus();
			return;
		}
		boolean IdCardFormatRight ;
		try {
			IdCardFormatRight = IdCardUtils.isValidIdCard(checked);
		} catch (ParseException e) {
			e.printStackTrace();
			IdCardFormatRight = false;
		}
		if (!IdCardFormatRight) {
			ToastUtils.showShort("身份证信息输入不规范!");
			mEtIDNumber.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_x));
			mEtIDNumber.requestFocus();
			return;
		}

		if (FormatUtils.isBlank(idFrontPath)) {
			ToastUtils.showShort("身份证正面未上传!");
			return;
		}
		if (FormatUtils.isBlank(idBackPath)) {
			ToastUtils.showShort("身份证背面未上传!");
			return;
		}

		if (!NetworkUtils.isNetworkConnected()) {
			ToastUtils.showShort(getResString(R.string.network_connect_error));
			return;
		}
		
		// The uploading flag blocks a second send until handler resets it.
		if(!uploading) {
			uploading = true;
			DialogUtils.showLoading(this, "正在上传个人认证资料，请稍后...");
			uploadPersonAuth();
		}
	}
	


	/**
	 * Set before an upload starts and reset by handler after both success and error.
	 */
	private boolean uploading = false;
	/**
	 * Built with the no-argument constructor while the activity is constructed on the main thread,
	 * so messages sent from OkHttp's callback thread are handled on the main thread, where views
	 * may be touched. A what of 1 means success; 2 carries error text in obj.
	 */
	Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			uploading = false;
			DialogUtils.dismissLoading();

			switch (msg.what) {
				case 1:
					// Clearing the draft stops loadLocalInfo from offering the submitted data
					// again, and hiding the button prevents a resubmission.
					SharedPrefs.putString("newpersonalinfo", "");
					presenter.loadUserInfo();
					mBtnSubmit.setVisibility(View.GONE);
					b_2.a(NewPersonalAuthActivity.this, "43210");
					new MessageDialog(NewPersonalAuthActivity.this, "资料上传", "个人认证资料上传成功", "确定")
							.setOnOkClickListener(new MessageDialog.OnOkClickListener() {
								@Override
								public void onOkClick() {
									// New users continue to MainActivity; otherwise the caller
									// receives RESULT_OK.
									if (isNew){
										Intent intent = new Intent(NewPersonalAuthActivity.this, MainActivity.class);
										startActivity(intent);
										NewPersonalAuthActivity.this.finish();
									}else {
										NewPersonalAuthActivity.this.setResult(RESULT_OK);
										NewPersonalAuthActivity.this.finish();

									}
								}
							});
					break;
				case 2 :
					ToastUtils.showShort(msg.obj.toString());
					break;
			}

		}
	};


	@SuppressWarnings("resource")
	private void uploadPersonAuth() {
		LinkedHashMap<String, String> params = null;
		String url = UrlSigner.signUrlWithParams("user/setidcard", params);
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);

		if (!checkString(mEtRealName.getText().toString())) {
			builder.addFormDataPart("real_name", mEtRealName.getText().toString());
		}
		if (!checkString(mEtIDNumber.getText().toString())) {
			builder.addFormDataPart("id_card", mEtIDNumber.getText().toString());
		}
		if (!FormatUtils.isBlank(idFrontPath)) {
			builder.addFormDataPart("id_a", idFrontPath, RequestBody.create(MediaType.parse("image/jpeg"), new File(idFrontPath)));
		}
		if (!FormatUtils.isBlank(idBackPath)) {
			builder.addFormDataPart("id_b", idBackPath, RequestBody.create(MediaType.parse("image/jpeg"), new File(idBackPath)));
		}


		DialogUtils.showLoading(this, "正在上传个人认证资料，请稍后...");
		final Request request = new Request.Builder().url(url).post(builder.build()).build();
		HttpClients.getPlainClient().newCall(request).enqueue(new Callback() {
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// Runs on an OkHttp thread, so it only builds a Message. Success needs a JSON body
				// whose code is "0". msg is read before that check, so a body without msg throws
				// JSONException and is shown as the generic failure text.
				String string = response.body().string();
				android.os.Message message1 = android.os.Message.obtain();
				try {
					JSONObject jsonObject = new JSONObject(string);
					String code = jsonObject.getString("code");
					String msg = jsonObject.getString("msg");
					if (code != null && code.equals("0")) {
						message1.what = 1;
					} else {
						message1.what = 2;
						message1.obj = msg;
					}
				} catch (JSONException e) {
					e.printStackTrace();
					message1.what = 2;
					message1.obj = getResString(R.string.network_connect_fail);
				}
				handler.sendMessage(message1);
			}

			@Override
			public void onFailure(Call call, IOException e) {
				// Transport failures take the same what 2 path with the generic failure text.
				android.os.Message message = android.os.Message.obtain();
				message.what = 2;
				message.obj = getResString(R.string.network_connect_fail);
				handler.sendMessage(message);
			}
		});
	}
		
	private static final String[] consignorTypes = {
		"无",
		"货主", 
		"船东", 
		"物流商", 
		"代理商",
		"港口/码头", 
		"仓储", 
		"其他"
	};
	
	/**
	 * Refills the text fields from authInfo and switches the screen between editable and
	 * read-only. In read-only mode both photos load through StorageDirs.loadHeadIcon and the
	 * submit button is hidden.
	 */
	private void applyAuthState() {
		if (authInfo != null) {

			if (!FormatUtils.isBlank(authInfo.getReal_name())) {
				mEtRealName.setText(authInfo.getReal_name());
			}

			if (!FormatUtils.isBlank(authInfo.getId_card())) {
				mEtIDNumber.setText(authInfo.getId_card());
			}
			
			if (readOnly) {
				if (!FormatUtils.isBlank(authInfo.getId_a())) {
					StorageDirs.loadHeadIcon(this, mIvIDFrontPhoto, authInfo.getId_a());
				}
				if (!FormatUtils.isBlank(authInfo.getId_b())) {
					StorageDirs.loadHeadIcon(this, mIvIDBackPhoto, authInfo.getId_b());
				}
				mBtnSubmit.setVisibility(View.GONE);
				mEtRealName.setFocusable(false);
				mEtIDNumber.setFocusable(false);
			} else {
				mBtnSubmit.setVisibility(View.VISIBLE);
				mEtRealName.setFocusable(true);
				mEtIDNumber.setFocusable(true);
			}
		}
	}
	
	/**
	 * Posts an EventBus message of type 19, then rereads the draft and reapplies it. The photo
	 * views are refreshed here only in read-only mode.
	 */
	public void onSelectionChanged() {
		EventBusMsgEntity msgEntity = new EventBusMsgEntity();
		msgEntity.setMsgType(19);
		EventBus.getDefault().post(msgEntity);
		
		loadLocalInfo();
		applyAuthState();
	}
	
	public void showNetworkError() {
		ToastUtils.showShort(getResString(R.string.network_connect_fail));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		b_2.a("43200");
		b_2.b(this);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		b_2.b("43200");
		b_2.a(this);
	}
}
