/*
 * Presents a small chooser that either obtains a new photo or video, by camera or by content
 * picker, or reports that an existing one should be re-uploaded or deleted, and hands the outcome
 * back through setResult. onCreate reads the launch extras into fields and decides which buttons
 * show, and onClick dispatches to one action per button. Captured or picked media then flows
 * through onActivityResult, keyed by request code, sometimes through a crop step, and ends with
 * the chosen Uri set as result data before finishing. photoUri, cropUri and the launching intent
 * are shared between those steps, and that intent also carries most results back.
 */
package net.talsatix.consignor.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.io.File;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ActivityUtils;
import net.talsatix.consignor.utils.BitmapUtils;
import net.talsatix.consignor.utils.FormatUtils;
import net.talsatix.consignor.utils.StorageDirs;
import net.talsatix.consignor.utils.TakePhotoActivity;
import net.talsatix.consignor.utils.ToastUtils;

public class PhotoSelectActivity extends AppCompatActivity {
	@Bind(R.id.btnTakePhoto)
	Button mBtnTakePhoto;
	@Bind(R.id.btnPickPhoto)
	Button mBtnPickPhoto;
	@Bind(R.id.btnReUpload)
	Button mBtnReUpload;
	@Bind(R.id.btnDelPhoto)
	Button mBtnDelPhoto;
	@Bind(R.id.btnCancel)
	Button mBtnCancel;
	@Bind(R.id.llPopLayout)
	LinearLayout mLlPopLayout;

	/**
	 * Temp targets for camera output; both are built in onCreate from StorageDirs paths before any
	 * capture can start.
	 */
	private File photoFile;

	private File videoFile;

	private Uri photoUri;

	private Uri videoUri;

	private String photoName = "";

	private Intent intent;

	/**
	 * Crop output size in pixels, sent as outputX and outputY; 400 by 400 unless the launcher
	 * overrides it.
	 */
	private int width = 400;
	private int height = 400;

	private boolean needReupload = false;

	/**
	 * When true, a picked or captured file is returned without cropping.
	 */
	private boolean needRawPic = false;

	/**
	 * Set before a crop is launched so request 3 can return it; still null there means the result
	 * is cancelled.
	 */
	private Uri cropUri = null;
	private int selectType;//1 表示图片,2 表示视频

	@Override
	protected void onCreate(Bundle bundle) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(bundle);
		setContentView(R.layout.dialog_photoselect);
		ButterKnife.bind(this);

		intent = getIntent();
		// Defaults to photo mode when the extra is absent.
		selectType = intent.getIntExtra("select_type", 1);

		photoFile = new File(StorageDirs.getPhotoTmpPath());

		videoFile = new File(StorageDirs.getVideoTmpPath());

		if (intent.hasExtra("photoname")) {
			photoName = intent.getStringExtra("photoname");
		}
		if (intent.hasExtra("width")) {
			width = intent.getIntExtra("width", 400);
		}
		if (intent.hasExtra("height")) {
			height = intent.getIntExtra("height", 400);
		}

		if (intent.hasExtra("needreuploadbtn")) {
			needReupload = intent.getBooleanExtra("needreuploadbtn", false);
		}

		if (intent.hasExtra("needrawpic")) {
			needRawPic = intent.getBooleanExtra("needrawpic", false);
		}


		// With no photoName only take and pick are offered; with one, those are hidden, delete is
		// shown, and re-upload shows only if needreuploadbtn was true.
		if (FormatUtils.isBlank(photoName)) {
			mBtnTakePhoto.setVisibility(View.VISIBLE);
			mBtnPickPhoto.setVisibility(View.VISIBLE);
			mBtnReUpload.setVisibility(View.GONE);
			mBtnDelPhoto.setVisibility(View.GONE);
		} else {
			mBtnTakePhoto.setVisibility(View.GONE);
			mBtnPickPhoto.setVisibility(View.GONE);
			if (needReupload) {
				mBtnReUpload.setVisibility(View.VISIBLE);
			} else {
				mBtnReUpload.setVisibility(View.GONE);
			}
			mBtnDelPhoto.setVisibility(View.VISIBLE);
		}
	}

	private void showCloseHint(View view) {
		Toast.makeText(this, "提示：点击窗口外部关闭窗口！", Toast.LENGTH_SHORT).show();
	}

	@OnClick({R.id.btnCancel, R.id.btnTakePhoto, R.id.btnPickPhoto, R.id.btnReUpload, R.id.btnDelPhoto, R.id.llPopLayout})
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.btnTakePhoto:
				takePhoto(v);
				break;
			case R.id.btnPickPhoto:
				pickPhoto(v);
				break;
			case R.id.btnReUpload:
				reUpload(v);
				break;
			case R.id.btnDelPhoto:
				deletePhoto(v);
				break;
			case R.id.btnCancel:
				cancel(v);
				break;
			case R.id.llPopLayout:
				showCloseHint(v);
				break;
		}
	}

	private void takePhoto(View view) {

		boolean havePermission = true;
		// The camera permission is checked at runtime only from API 23; below that havePermission
		// stays true.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.CAMERA) !=
				PackageManager.PERMISSION_GRANTED) {
			havePermission = false;
		}
		if (!havePermission) {
			ToastUtils.showShort("拍照失败,拍照功能未授权");
			return;
		}


		// On matching devices photos go through TakePhotoActivity as request 4 instead of the
		// system camera; video still uses the system recorder.
		if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") && Build.DEVICE.startsWith("HM") && selectType == 1) {
			//如果是小米3这种版本的话,暂时使用自己的进行处理
			Intent intent = new Intent(this, TakePhotoActivity.class);
			intent.putExtra("photoname", StorageDirs.getPhotoTmpPath());
			startActivityForResult(intent, 4);
		} else {
			try {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					photoUri = FileProvider.getUriForFile(this, "net.talsatix.consignor.fileProvider", photoFile);

					videoUri = FileProvider.getUriForFile(this, "net.talsatix.consignor.fileProvider", videoFile);

					List<ResolveInfo> resInfoList = getPackageManager()
							.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
					for (ResolveInfo resolveInfo : resInfoList) {
						String packageName = resolveInfo.activityInfo.packageName;
						grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent
								.FLAG_GRANT_READ_URI_PERMISSION);
					}
				} else {
					photoUri = Uri.fromFile(photoFile);

					videoUri = Uri.fromFile(videoFile);
				}
				Intent intent = new Intent();

				// Request 8 is video and 2 is image; onActivityResult reads the output back from
				// videoFile or photoFile, not from the returned data.
				if (selectType == 2) {
					intent.setAction(MediaStore.ACTION_VIDEO_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
					startActivityForResult(intent, 8);
				} else {
					intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
					intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
					startActivityForResult(intent, 2);
				}

			} catch (Exception e) {
				e.printStackTrace();
				ToastUtils.showShort("拍照失败！");
			}
		}
	}


	private void pickPhoto(View view) {


		// Both branches build the same GET_CONTENT intent; only the request code differs, 5
		// sending the pick to CutPhotoActivity and 1 to raw return or the system crop.
		if (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") && Build.DEVICE.startsWith("HM")) {
			try {
				Intent intent = new Intent();
				if (selectType == 1) {
					intent.setType("image/*");//选择图片
				} else if (selectType == 2) {
					intent.setType("video/*");//选定视频
				}
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, 5);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		} else {
			try {
				Intent intent = new Intent();
				if (selectType == 1) {
					intent.setType("image/*");//选择图片
				} else if (selectType == 2) {
					intent.setType("video/*");//选定视频
				}
				intent.setAction(Intent.ACTION_GET_CONTENT);
				startActivityForResult(intent, 1);
			} catch (ActivityNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Re-upload picture
	 */
	private void reUpload(View view) {
		// The launching intent is returned as the result, so the caller gets its own extras back
		// plus the flag.
		intent.putExtra("reuploadflag", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Delete pictures
	 * */
	private void deletePhoto(View view) {
		intent.putExtra("delflag", true);
		setResult(RESULT_OK, intent);
		finish();
	}

	/**
	 * Cancel
	 */
	private void cancel(View view) {
		finish();
	}

	/**
	 * Any touch that no child view consumes closes the screen.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		finish();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled or failed results are ignored, leaving this screen open for another choice.
		if (resultCode != RESULT_OK) {
			return;
		}

		switch (requestCode) {
			case 1:


				if (needRawPic) {

					// Images are recompressed into the cache folder under the same file name,
					// leaving the picked original untouched; videos are returned by their own
					// path.
					String filePath = StorageDirs.getPathFromUri(this, data.getData());
					if (selectType == 1) {
						String compresPath = StorageDirs.getCacheFolder() + File.separator + new File(filePath).getName();
						BitmapUtils.compressImage(filePath, compresPath);
						photoUri = Uri.fromFile(new File(compresPath));
					} else if (selectType == 2) {
						photoUri = Uri.fromFile(new File(filePath));
					}
					intent.setData(photoUri);
					setResult(resultCode, intent);
					finish();
				} else {
					// Without needRawPic the picked Uri is cropped; a null Uri leaves the screen
					// open.
					if (data.getData() != null) {
						startCrop(data.getData());
					}
				}
				break;
			case 2:


				// Camera output is compressed over itself before being returned or cropped.
				String filePath = photoFile.getPath();
				BitmapUtils.compressInPlace(filePath);
				photoUri = Uri.fromFile(new File(filePath));
				if (needRawPic) {
					intent.setData(photoUri);
					setResult(resultCode, intent);
					finish();
				} else {
					startCrop(photoUri);
				}
				break;
			case 3:
				// cropUri was set in startCrop, where the crop app was asked to write to it.
				if (cropUri != null) {
					intent.setData(cropUri);
					setResult(resultCode, intent);
					finish();
				} else {
					setResult(Activity.RESULT_CANCELED, intent);
					finish();
				}
				break;
			// The in-app camera was given the temp photo path, which is passed to CutPhotoActivity
			// as both source and destination; its result arrives as request 6.
			case 4: {
				// 跳转到截图界面
				Intent intent = new Intent(this, CutPhotoActivity.class);
				intent.putExtra("imgPath", StorageDirs.getPhotoTmpPath());
				intent.putExtra("imgcutpath", StorageDirs.getPhotoTmpPath());
				startActivityForResult(intent, 6);
				break;
			}
			case 5:

				if (data.getData() != null) {
					String path = StorageDirs.getPathFromUri(this, data.getData());
					Intent intent1 = new Intent(this, CutPhotoActivity.class);
					intent1.putExtra("imgPath", path);
					intent1.putExtra("imgcutpath", StorageDirs.getPhotoTmpPath());
					startActivityForResult(intent1, 6);
				} else {
					ToastUtils.showShort("选定照片失败！");
				}
				break;
			case 6: // 截图得到的uri


				// The cut image is read back from the temp path given as imgcutpath; a fresh
				// intent is returned, so the caller's extras are not echoed here.
				cropUri = Uri.parse("file://" + StorageDirs.getPhotoTmpPath());

				Intent intent1 = new Intent();
				intent1.setData(cropUri);
				setResult(resultCode, intent1);
				finish();
				break;
			case 7:


				// Request 7 is handed whole to ActivityUtils.handleResult with this activity.
				ActivityUtils.handleResult(this);

				break;
			case 8://录制视频
				// The recorder was told to write to videoFile, so its Uri is rebuilt from that
				// file rather than read from data.
				Uri videoUri = Uri.fromFile(videoFile);
				intent.setData(videoUri);
				setResult(resultCode, intent);
				finish();

			default:
				break;
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Stored under the same keys as the launch extras.
		outState.putString("photoname", photoName);
		outState.putInt("width", width);
		outState.putInt("height", height);
		outState.putBoolean("needreuploadbtn", needReupload);
		super.onSaveInstanceState(outState);
	}

	private void startCrop(Uri outUri) {
		if (outUri == null) {
			ToastUtils.showShort("请选定图片！");
			return;
		}

		// Uses the implicit camera crop action; the handler receives the source, the size and the
		// output Uri as extras.
		Intent intent = new Intent("com.android.camera.action.CROP");
		// From API 19 the Uri is resolved to a file path by StorageDirs and rewrapped as a file
		// Uri; older versions pass it unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			String path = StorageDirs.getPathFromUri(this, outUri);
			intent.setDataAndType(Uri.fromFile(new File(path)), "image/*");
		} else {
			intent.setDataAndType(outUri, "image/*");
		}

		intent.putExtra("crop", "true");// 声明crop=true，调用剪切功能
		intent.putExtra("outputX", width); // 输出图片的宽度
		intent.putExtra("outputY", height); // 输出图片的高度
		// The crop writes to the same temp path photoFile was built from, so cropping a camera
		// shot replaces that file.
		cropUri = Uri.parse("file://" + StorageDirs.getPhotoTmpPath());
		intent.putExtra(MediaStore.EXTRA_OUTPUT, cropUri);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());// 输出图片的格式
		startActivityForResult(intent, 3); // 启动剪切程序
	}

}
