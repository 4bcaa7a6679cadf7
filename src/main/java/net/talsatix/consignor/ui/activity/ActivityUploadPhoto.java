/*
 * Shows one photo and lets the user pick a replacement and, in avatar mode, upload it. Intent
 * extras read in onSelectionChanged set the mode fields, and refreshViews then sets up the
 * right-hand title action and loads the current image. Picking first asks for camera and storage
 * permissions, then starts PhotoSelectActivity with request code 1 for a ship photo or 2 for an
 * avatar. onActivityResult saves the returned bitmap to a local path. Submitting an avatar posts
 * the big and small files as a multipart form, and the outcome comes back through handler, which
 * sets the activity result and finishes.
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
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PermissionUtil;

import com.b.a.b_2;

import java.io.File;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.BaseActivity;
import net.talsatix.consignor.bean.UserInfoBean;
import net.talsatix.consignor.entity.EventBusMsgEntity;
import net.talsatix.consignor.network.HandlerCallback;
import net.talsatix.consignor.network.HttpClients;
import net.talsatix.consignor.network.UrlSigner;
import net.talsatix.consignor.utils.BitmapUtils;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.DisplayUtils;
import net.talsatix.consignor.utils.FileSizeUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.consignor.utils.NetworkUtils;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.view.MessageDialog;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * 查看、选择并上传照片或头像
 */

public class ActivityUploadPhoto extends BaseActivity
{
	@Bind(R.id.ivPhoto)
	ImageView mivPhoto;

	@Bind(R.id.btnSubmit)
	Button mbtnSubmit;
	/**
	 * Filled from the localurl extra and replaced only after a newly picked photo is saved; it is
	 * returned with the result when a photo upload succeeds.
	 */
	private String localUrl = "";//当前船舶本地照片
	private String shipMmsi = "";
	/**
	 * When true the page is view-only: the select action and submit button are hidden, and picking
	 * does nothing.
	 */
	private boolean showOnly = false;
	/**
	 * Blocks a second avatar upload while one is in flight; handler clears it on every message.
	 */
	private boolean uploading = false;
	private String title = "照片";
	private boolean uploadHeaderIcon = false;//标记更换头像

	/**
	 * Set only by handleAvatarResult after a successful save; uploadAvatar refuses to send unless
	 * both paths are non-empty.
	 */
	private String bigIconPath = "";
	private String smallIconPath = "";

	@Override
	protected View createContentView()
	{
		return View.inflate(this, R.layout.activity_upload_photo, null);
	}

	@Override
	protected void initViews()
	{
		// Extras must be read first, because refreshViews branches on showOnly and
		// uploadHeaderIcon.
		onSelectionChanged();
		refreshViews();
	}

	private void onSelectionChanged()
	{
		Intent intent = getIntent();
		// Each field keeps its default when its extra is absent, e.g. showOnly stays false if no
		// isshow extra is passed.
		if (intent.hasExtra("mmsi"))
		{
			shipMmsi = intent.getStringExtra("mmsi");
		}

		if (intent.hasExtra("localurl"))
		{
			localUrl = intent.getStringExtra("localurl");
		}
		if (intent.hasExtra("isshow"))
		{
			showOnly = intent.getBooleanExtra("isshow", false);
		}

		if (intent.hasExtra("title"))
		{
			title = intent.getStringExtra("title");
		}
		if (intent.hasExtra("uploadheadericon"))
		{
			uploadHeaderIcon = intent.getBooleanExtra("uploadheadericon", false);
		}
	}

	private void refreshViews()
	{
		if (showOnly)
		{
			tvRight.setVisibility(View.GONE);
			mbtnSubmit.setVisibility(View.GONE);
		} else
		{
			tvRight.setText("选择");
			tvRight.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					checkPermissionAndPick(v);
				}
			});
			tvRight.setVisibility(View.VISIBLE);
			mbtnSubmit.setVisibility(View.VISIBLE);
		}
		if (uploadHeaderIcon)
		{
			UserInfoBean bean = AppContext.getInstance().getUserInfo();
			// Returning early here also skips the sizing below, so the image keeps its layout size
			// when user info or its data is missing.
			if (bean == null) return;

			UserInfoBean.DataBean d1 = bean.getData();
			if (d1 == null) return;

			String bigUrl = d1.getIcon_big();

			if (!bigUrl.isEmpty()) ImageLoader.loadImage(bigUrl, mivPhoto);

		} else
		{
			if (!localUrl.isEmpty()) ImageLoader.loadImage(localUrl, mivPhoto);
		}

		// The image is made square at four fifths of the screen width, e.g. 864 by 864 pixels on a
		// 1080-pixel-wide screen.
		final int PICTURE_HORMAL_LENGTH = DisplayUtils.getScreenWidth(this) * 4 / 5;
		ViewGroup.LayoutParams layoutParams = mivPhoto.getLayoutParams();
		layoutParams.width = PICTURE_HORMAL_LENGTH;
		layoutParams.height = PICTURE_HORMAL_LENGTH;
		mivPhoto.setLayoutParams(layoutParams);
		mbtnSubmit.setVisibility(View.GONE);
	}

	@Override
	public void exitPage()
	{
		// Leaving by back gives result code 311, which differs from the RESULT_OK set after a
		// successful upload.
		setResult(311);
		finish();
	}

	private void checkPermissionAndPick(View v)
	{
		if (!showOnly)
		{
			// The picker opens only once camera, read and write storage are all granted; otherwise
			// a toast asks the user to retry.
			PermissionUtil.getInstance(this).
					request(PermissionUtil.permission.CAMERA,
							PermissionUtil.permission.READ_EXTERNAL_STORAGE,
							PermissionUtil.permission.WRITE_EXTERNAL_STORAGE).
					execute(new PermissionUtil.Result()
					{
						@Override
						public void onSuccess()
						{
							pickByType();
						}

						@Override
						public void onFailed()
						{
							showToast("获取权限失败,请重试");
						}
					});
		}
	}

	private void pickByType()
	{
		// Request code 2 marks an avatar pick and 1 a ship photo, and onActivityResult branches on
		// it.
		if (uploadHeaderIcon)
			startPhotoSelect(bigIconPath, 2);
		else
			startPhotoSelect(localUrl, 1);
	}


	private void onSubmit(View view)
	{
		if (!NetworkUtils.isNetworkConnected())
		{
			showToast(getResString(R.string.network_connect_error));
			return;
		}
		// Only avatar mode uploads; for a ship photo, submit stops after the network check.
		if (uploadHeaderIcon)
			uploadAvatar();
	}


	/**
	 * Created on the main thread, so the UI work for each upload outcome runs there. Codes 2 and 3
	 * show a dialog titled for a picture upload, and codes 5 and 6 one titled for an avatar.
	 */
	Handler handler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			// Every outcome clears the in-flight flag and the loading dialog before branching, so
			// a failed upload can be retried.
			uploading = false;
			DialogUtils.dismissLoading();
			switch (msg.what)
			{
				case 1:
					showToast("图片上传成功");
					String an = msg.obj.toString();
					Intent intent = new Intent();
					intent.putExtra("url", an);
					intent.putExtra("localurl", localUrl);
					setResult(RESULT_OK, intent);
					finish();
					break;
				case 2:
				case 3:
					new MessageDialog(ActivityUploadPhoto.this, "图片上传", msg.obj.toString(), "");
					break;
				case 4:
					//设置头像地址,包括big与small
					UserInfoBean uu =  AppContext.getInstance().getUserInfo();
					UserInfoBean.DataBean u = uu.getData();
					u.setIcon_small("file:/" + smallIconPath);
					u.setIcon_big("file:/" + bigIconPath);

					// Message type 6 is posted on the default EventBus after the user info has
					// been updated.
					EventBusMsgEntity e = new EventBusMsgEntity();
					e.setMsgType(6);
					org.greenrobot.eventbus.EventBus.getDefault().post(e);
					showToast("上传头像成功");
					b_2.a(ActivityUploadPhoto.this, "41120");
					setResult(RESULT_OK, null);
					finish();

					break;
				case 5:
				case 6:
					new MessageDialog(ActivityUploadPhoto.this, "上传头像", msg.obj.toString(), "确定");
					break;
				default:
					break;
			}
		}
	};




	private void uploadAvatar()
	{
		// Both sizes must exist; handleAvatarResult leaves smallIconPath empty if the small copy
		// could not be made.
		if (bigIconPath.isEmpty() || smallIconPath.isEmpty())
		{
			showToast("未选择图片");
			return;
		}

		// The size FileSizeUtils returns for the big file with type 3 must stay below 4, matching
		// the 4M limit named in the toast.
		if (FileSizeUtils.getFormattedSize(bigIconPath, 3) >= 4 || FileSizeUtils.getFormattedSize(bigIconPath, 3) >= 4)
		{
			showToast("图片大小不能超过4M");
			return;
		}

		// The flag is set before the request starts, so taps while uploading are ignored until
		// handler resets it.
		if(uploading) return;
		uploading = true;
		DialogUtils.showLoading(ActivityUploadPhoto.this, "正在上传头像，请稍后...");
		String url = UrlSigner.signUrlWithParams("user/setavatar", null);
		MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
		if (!FormatUtils.isBlank(bigIconPath))
		{
			File file = new File(bigIconPath);
			// Each file is sent as image/jpeg under the field name big_icon or small_icon, with
			// its local path as the filename.
			builder.addFormDataPart("big_icon", bigIconPath, RequestBody.create(MediaType.parse("image/jpeg"), file));
		}
		if (!FormatUtils.isBlank(smallIconPath))
		{
			File file = new File(smallIconPath);
			builder.addFormDataPart("small_icon", smallIconPath, RequestBody.create(MediaType.parse("image/jpeg"), file));
		}
		Request request = new Request.Builder().url(url).post(builder.build()).build();
		// HandlerCallback gets handler and the code 5; onSuccess is overridden to send code 4,
		// which updates the user info and finishes.
		HttpClients.getPlainClient().newCall(request).enqueue(new HandlerCallback(handler, 5)
		{
			@Override
			protected void onSuccess()
			{
				Message msg = new Message();
				msg.what = 4;
				handler.sendMessage(msg);
			}
		});
	}




	@OnClick({R.id.btnSubmit, R.id.ivPhoto})
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.ivPhoto:
				checkPermissionAndPick(view);
				break;
			case R.id.btnSubmit:
				onSubmit(view);
				break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		if (resultCode == RESULT_OK)
		{
			switch (requestCode)
			{
				case 1:
					// A true delflag means the picked photo was deleted: the local file is
					// removed, the path cleared and the default ship icon shown.
					if (data.getBooleanExtra("delflag", false))
					{
						StorageDirs.deleteFile(localUrl);
						localUrl = "";
						mivPhoto.setImageResource(R.drawable.cll_icon_ship_defult_zs);
					} else
					{
						handlePhotoResult(requestCode, data, mivPhoto);
					}

					// The submit button becomes visible after any result, including a deletion.
					mbtnSubmit.setVisibility(View.VISIBLE);
					break;
				case 2: //头像
					if (data.getBooleanExtra("delflag", false))
					{
						StorageDirs.deleteFile(bigIconPath);
						StorageDirs.deleteFile(smallIconPath);
						bigIconPath = "";
						smallIconPath = "";
						mivPhoto.setImageResource(R.drawable.wr_icon_head_small);
					} else
					{
						handleAvatarResult(data, mivPhoto);
					}
					mbtnSubmit.setVisibility(View.VISIBLE);
					break;
				default:
					break;

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void handleAvatarResult(Intent data, ImageView imageView)
	{
		if (data == null) return;

		// The bitmap comes from the returned content URI when there is one, otherwise from the
		// data extra; a load failure leaves it null.
		Uri uri = data.getData();
		Bitmap bitmap = null;
		if (uri != null)
		{
			try
			{
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		} else
		{
			Bundle bundle = data.getExtras();
			if (bundle != null) bitmap = bundle.getParcelable("data");
		}

		// These locals shadow the fields, which change only after the big save succeeds, so a
		// failed save keeps the earlier paths.
		String bigIconPath = StorageDirs.getLargePhotoPath(AppContext.getInstance().getUin2());
		//先保存并显示
		if (bitmap != null && StorageDirs.saveBitmap(bitmap, bigIconPath))
		{
			imageView.setImageBitmap(bitmap);
			this.bigIconPath = bigIconPath;

			//再压缩保存小图
			String smallIconPath = StorageDirs.getSmallPhotoPath(AppContext.getInstance().getUin2());
			// The small copy is built from the saved big file; smallIconPath is set only if both
			// the compression and its save succeed.
			Bitmap bitmapSmall = BitmapUtils.compressToFile(this.bigIconPath, smallIconPath);
			// If compressing or saving fails, smallIconPath is left empty.
			this.smallIconPath = "";
			if (bitmapSmall != null && StorageDirs.saveBitmap(bitmapSmall, smallIconPath)) this.smallIconPath = smallIconPath;
		}
	}


	private void startPhotoSelect(String photoUrl, int type)
	{
		Intent intent = new Intent(this, PhotoSelectActivity.class);
		intent.putExtra("photoname", photoUrl);
		intent.putExtra("width", 720);
		intent.putExtra("height", 720);
		intent.putExtra("needrawpic", true);
		intent.putExtra("needreuploadbtn", false);
		startActivityForResult(intent, type);
		b_2.a(this, "41110");
	}

	private void handlePhotoResult(int requestCode, Intent data, ImageView imageView)
	{
		if (data == null) return;

		Uri uri = data.getData();
		Bitmap bitmap = null;

		if (uri != null)
		{
			try
			{
				bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
			} catch (Exception e)
			{
				e.printStackTrace();
			}
		} else
		{
			Bundle bundle = data.getExtras();
			if (bundle != null) bitmap = bundle.getParcelable("data");
		}

		// Only the ship-photo request continues; localUrl changes only if saving to the user's
		// ship photo path succeeds.
		if (requestCode != 1) return;

		String tempPath = StorageDirs.getShipPhotoPath(AppContext.getInstance().getUin2());
		//先保存并显示
		if (bitmap != null && StorageDirs.saveBitmap(bitmap, tempPath))
		{
			imageView.setImageBitmap(bitmap);
			switch (requestCode)
			{
				case 1:
					localUrl = tempPath;
					break;
			}
		}
	}


	@Override
	protected void onResume()
	{
		super.onResume();
		// The same key 41100 is passed again in onPause, so the resume and pause calls stay
		// matched.
		b_2.a("41100");
		b_2.b(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		b_2.b("41100");
		b_2.a(this);
	}
	@Override
	protected String onClearHistory() {
		return "照片";
	}
	@Override
	public boolean isShowBack() {
		return true;
	}

}
