/*
 * Shows and edits the attachment photos and videos for one waybill, then saves them or sends them
 * for audit. initViews reads the waybill id, number and header texts from the intent, builds one
 * shared UploadManager and six UploadImageAdapter grids, and asks DataUploadPresenter for existing
 * attachments, which arrive through showAttachments. Tapping an "add" cell opens a picker, and
 * pendingAdapterKey records which grid asked so addPhotos can route the chosen paths. The save and
 * commit buttons call submit, which sends the manager's success and failed ids to the presenter;
 * onSelectionChanged, documented as the upload-complete callback, reports the outcome.
 */
package nocar.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PhotoPicker;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.PhotoShowActivity;

import nocar.adapter.UploadImageAdapter;
import nocar.bean.NoCarAttachmentBean;
import nocar.presenter.DataUploadPresenter;

import noship.utils.UploadManager;

@Logger.Logged
public class DataUploadActivity extends LoadActivity
		implements AdapterView.OnItemClickListener{

	@Bind(R.id.tv_carrier)
	TextView mTvCarrier;
	@Bind(R.id.tv_carry_ship)
	TextView mTvCarryShip;

	/**
	 * Four photo adapters. All six adapters share one UploadManager, whose success and failed id
	 * sets are what submit sends.
	 */
	private UploadImageAdapter waybillImageAdapter, loadImageAdapter,
			unloadImageAdapter, receiptImageAdapter;

	@Bind(R.id.gv_image_waybill)
	GridView mGvImageWaybill;
	@Bind(R.id.gv_image_load)
	GridView mGvImageLoad;
	@Bind(R.id.gv_video_load)
	GridView mGvVideoLoad;
	@Bind(R.id.gv_image_unload)
	GridView mGvImageUnload;
	@Bind(R.id.gv_video_unload)
	GridView mGvVideoUnload;
	@Bind(R.id.gv_image_receipt)
	GridView mGvImageReceipt;
	@Bind(R.id.btn_commit)
	Button mBtnCommit;

	/**
	 * Adapters for the two video grids. Their containers are hidden in initViews5, but they still
	 * count in the duplicate checks, in routing and in the back-press item total.
	 */
	private UploadImageAdapter loadVideoAdapter,loadVideoAdapterUnused;
	/**
	 * Defaults to 0 when the intent has no waybill_id extra; it is used both to load attachments
	 * and to upload them.
	 */
	private int waybillId;
	private String waybillNo;
	private DataUploadPresenter dataLoader;
	private UploadManager uploadManager;
	private boolean isEdit;

	@Override
	protected View createContentView2() {
		return LayoutInflater.from(this).inflate(R.layout.activity_data_upload_nocar, null);
	}

	@Override
	public boolean isShowBack() {
		return true;
	}

	@Override
	protected String onClearHistory() {
		return "\u8d44\u6599\u4e0a\u4f20";
	}

	@Override
	protected void initViews() {
		dataLoader = new DataUploadPresenter(this);
		waybillId = getIntent().getIntExtra("waybill_id", 0);
		waybillNo = getIntent().getStringExtra("waybill_no");
		isEdit = getIntent().getBooleanExtra("edit", false);
		carrier = getIntent().getStringExtra("carrier");
		carrierShip = getIntent().getStringExtra("carrierShip");
		// The manager must exist before initViews5 runs, because every adapter is built with it.
		uploadManager = new UploadManager(this, 3);
		initViews5();
	}

    @Override
    protected void loadData() {

    }

    private void initViews5() {
		// Both video containers start hidden, and nothing on this page shows them again.
		mLlLoadVideoContainer.setVisibility(View.GONE);
		mLlUnloadVideoContainer.setVisibility(View.GONE);

		mTvUploadWaybillTitle.setText("\u4e0a\u4f20\u88c5\u8d27\u56fe\u7247");
		mTvUploadWaybillTips.setText("(\u8981\u6c42\u5305\u62ec\u8f66\u724c\u548c\u8d27\u7269)");
		mTvUploadLoadTitle.setText("\u4e0a\u4f20\u5378\u8d27\u56fe\u7247");
		mTvUploadLoadTips.setText("(\u8981\u6c42\u5305\u62ec\u8f66\u724c\u548c\u8d27\u7269)");
		mTvUploadUnloadTitle.setText("\u4e0a\u4f20\u56de\u5355\u56fe\u7247");
		mTvUploadUnloadTips.setText("(\u8981\u6c42\u80fd\u770b\u6e05\u6587\u5b57\u4fe1\u606f)");
		mTvUploadReceiptTitle.setText("\u4e0a\u4f20\u8d44\u91d1\u652f\u4ed8\u51ed\u8bc1\u56fe\u7247");
		mTvUploadReceiptTips.setText("(\u8981\u6c42\u80fd\u770b\u6e05\u6587\u5b57\u4fe1\u606f)");

		// addPhotos routes picked files by comparing each adapter's getUploadCode with
		// pendingAdapterKey, so the adapters' codes must differ; if two were equal, the last
		// matching check would win.
		waybillImageAdapter = new UploadImageAdapter(uploadManager,false, 9, 10010, 41);
		loadImageAdapter = new UploadImageAdapter(uploadManager,false, 9, 10010, 51);
		unloadImageAdapter = new UploadImageAdapter(uploadManager,false, 9, 10010, 61);
		receiptImageAdapter = new UploadImageAdapter(uploadManager, false, 9, 10010, 10);
		loadVideoAdapter = new UploadImageAdapter(uploadManager, false, 3, 10010, 42);
		loadVideoAdapterUnused = new UploadImageAdapter(uploadManager, false, 3, 10010, 52);

		mTvCarrier.setText(carrier);
		mTvCarryShip.setText(carrierShip);
		mGvImageWaybill.setAdapter(waybillImageAdapter);
		mGvImageLoad.setAdapter(loadImageAdapter);
		mGvVideoLoad.setAdapter(loadVideoAdapter);
		mGvImageUnload.setAdapter(unloadImageAdapter);
		mGvVideoUnload.setAdapter(loadVideoAdapterUnused);
		mGvImageReceipt.setAdapter(receiptImageAdapter);

		mGvImageWaybill.setOnItemClickListener(this);
		mGvImageLoad.setOnItemClickListener(this);
		mGvVideoLoad.setOnItemClickListener(this);
		mGvImageUnload.setOnItemClickListener(this);
		mGvVideoUnload.setOnItemClickListener(this);
		mGvImageReceipt.setOnItemClickListener(this);

		// The page stays in the loading state until showAttachments moves it to EMPTY or SUCCESS.
		setState(LoadState.LOADING);
		dataLoader.loadAttachment(waybillId);// 加载图片回显
	}

	/**
	 * 加载附件
	 * 成功的回显
     */
	public void showAttachments(NoCarAttachmentBean.DataBean attachments) {
		// A null payload leaves every grid untouched and shows the empty state.
		if (attachments == null) {
			setState(LoadState.EMPTY);
			return;
		}
		// Each photo grid gets one list: mGvImageWaybill gets load_pic, mGvImageLoad gets
		// unload_pic, mGvImageUnload gets return_receipt and mGvImageReceipt gets pay_receipt. The
		// video adapters are not filled.
		waybillImageAdapter.setMediaInfos(attachments.load_pic);
		loadImageAdapter.setMediaInfos(attachments.unload_pic);
		unloadImageAdapter.setMediaInfos(attachments.return_receipt);
		receiptImageAdapter.setMediaInfos(attachments.pay_receipt);

		setState(LoadState.SUCCESS);
	}

	@OnClick({R.id.btn_save, R.id.btn_commit})
	public void onViewClicked(View view) {
		// Any other id falls through the switch and does nothing.
		switch (view.getId()) {
			case R.id.btn_save:
				submit(0);
				break;
			case R.id.btn_commit:
				submit(1);
				break;
		}
	}

	/**
	 * 提交资料给服务器
	 *
	 * @param auditStatus 1 为提交审核, 0 为保存
	 */
	public void submit(final int auditStatus) {
		// Checks run in this order: running uploads block both save and commit, validation applies
		// only to commit (1), and a save (0) with no uploaded or failed ids is rejected as
		// unchanged.
		if (uploadManager.hasRunningTasks()) {
			showToast("\u8bf7\u7b49\u5f85\u4e0a\u4f20\u5b8c\u6210");
			return;
		}
		if (auditStatus == 1 && hasValidationError()) {
			return;
		}
		// 提交操作
		submitRequested = auditStatus == 1;

		// submitRequested is set before the no-change check because onSelectionChanged reads it
		// later to choose between finishing and staying open; a commit is sent even when both sets
		// are empty.
		LinkedHashSet<Integer> successIds = uploadManager.getSuccessIds();
		LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();
		if (successIds.size() + failedIds.size() == 0 && !submitRequested) {
			showToast("\u6ca1\u6709\u4efb\u4f55\u66f4\u6539");
			return;
		}
		//有修改情况
		DialogUtils.showLoading(DataUploadActivity.this);
		// Success ids become the unpassed string and failed ids the passed string, and uploadData
		// receives passed before unpassed. For example, success {5, 8} and failed {9} send "9" and
		// then "5,8".
		String unpassed = joinIds(successIds);
		String passed = joinIds(failedIds);
		Logger.log(unpassed);
		Logger.log(passed);
		dataLoader.uploadData(waybillId, waybillNo,
				passed, unpassed, auditStatus);
	}

	/**
	 * Shows one toast for the first rule that fails and returns true. The rules are: any failed
	 * upload, both of the first two photo grids empty, or an empty mGvImageUnload adapter. For
	 * example, 0 + 2 images passes the second rule, but an empty third grid still fails.
	 */
	private boolean hasValidationError() {
		if (uploadManager.hasFailedTask()) {
			showToast("\u6709\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
			return true;
		}

		int imageSize = waybillImageAdapter.items.size()
				+ loadImageAdapter.items.size();

		if (imageSize == 0) {
			showToast("\u88c5\u5378\u8d27\u56fe\u7247\u81f3\u5c11\u4f20\u5176\u4e2d\u4e00\u79cd");
			return true;
		}

		if (unloadImageAdapter.items.size() == 0) {
			showToast("\u8bf7\u4e0a\u4f20\u56de\u5355\u56fe\u7247");
			return true;
		}
		return false;
	}

	/**
	 * 将id序列拼接起来,用,分格
	 */
	@NonNull
	private String joinIds(LinkedHashSet<Integer> set) {
		Logger.log("\u5a92\u4f53id\u5217\u8868:", set.toString());
		// Joins in the set's insertion order, with commas only between elements: {12, 7, 30} gives
		// "12,7,30", one element gives "12", and an empty set gives an empty string.
		StringBuilder sb = new StringBuilder();
		Iterator<Integer> iterator = set.iterator();
		while (iterator.hasNext()) {
			sb.append(iterator.next());
			if (iterator.hasNext()) {
				sb.append(",");
			}
		}
		return sb.toString();
	}

	/**
	 * Set in submit and read in onSelectionChanged to tell a commit from a save.
	 */
	private boolean submitRequested = false;// 是否是提交审核的操作

	/**
	 * 上传完成回调
	 */
	public void onSelectionChanged() {
		// Results are cleared first, so hasResults becomes false and a later back press leaves
		// without the discard prompt.
		uploadManager.clearResults();

		// A commit closes the page. A save also sets RESULT_OK but keeps the page open for more
		// edits.
		if (submitRequested) {
			showToast("\u63d0\u4ea4\u5ba1\u6838\u6210\u529f");
			setResult(RESULT_OK);
			finish();
		} else {
			if (uploadManager.hasFailedTask()) {
				showToast("\u6709\u6587\u4ef6\u4e0a\u4f20\u5931\u8d25\uff0c\u4fdd\u5b58\u5df2\u4e0a\u4f20\u6210\u529f\u7684\u90e8\u5206");
			} else {
				showToast("\u4fdd\u5b58\u6210\u529f");
			}
			setResult(RESULT_OK);
		}
	}

	/**
	 * Upload code of the grid whose add cell was tapped last. It is one slot shared by all grids
	 * and is read when the picker returns.
	 */
	private int pendingAdapterKey;

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every grid registered in initViews5 uses an UploadImageAdapter, so this cast holds for
		// all six.
		final UploadImageAdapter adapter = (UploadImageAdapter) parent.getAdapter();
		final Object displayItem = adapter.getDisplayItem(position);
		// The add cell is recognised by a display item equal to "add"; any other position is an
		// existing file.
		if ("add".equals(displayItem)) {
			pendingAdapterKey = adapter.getUploadCode();
			if (parent == mGvVideoLoad || parent == mGvVideoUnload) {
				// Video grids use the video picker with multi(3) instead of the photo size and
				// compression settings below.
				PhotoPicker.selectVideo(this)
						.maxDuration(15000)
						.multi(3)
						.take(new PhotoPicker.PhotoCallBack() {
							@Override
							public void onPicSelected(String[] photoPaths) {
								addPhotos(photoPaths);
							}
						});
			} else {
				// Photos are limited to 4 * 1024 * 1024 = 4194304 bytes and compressed to 1080 by
				// 1920. multi allows only the free slots: a grid holding 4 items lets 5 more be
				// picked, out of 9.
				PhotoPicker.selectPhoto(this)
						.sizeLimit(4 * 1024 * 1024)//4M
						.compress(1080, 1920)
						.multi(9 - adapter.items.size())    // 最多9张
						.take(new PhotoPicker.PhotoCallBack() {
							@Override
							public void onPicSelected(String[] photoPaths) {
								addPhotos(photoPaths);
							}
						});
			}
		} else {    // 点击item查看大图
			if (parent == mGvVideoLoad || parent == mGvVideoUnload) {
				ToastUtils.showShort("\u89c6\u9891\u6682\u65f6\u65e0\u6cd5\u9884\u89c8");
				return;
			}
			// Opens the pic_text of the media info whose thumb_pic equals the tapped item.
			// findPicText returns the item unchanged when mediaInfos is null or no entry matches.
			String pic = findPicText(adapter.mediaInfos, adapter.items.get(position));
			ArrayList<String> paths = new ArrayList<>();
			paths.add(pic);
			Intent intent = new Intent(this, PhotoShowActivity.class);
			intent.putStringArrayListExtra("imageList", paths);
			startActivity(intent);
		}
	}

	private String findPicText(List<NoCarAttachmentBean.DataBean.MediaInfoBean> mediaInfos, String s) {
		if (mediaInfos == null) {
			return s;
		}
		for (NoCarAttachmentBean.DataBean.MediaInfoBean mediaInfo : mediaInfos) {
			if (s.equals(mediaInfo.thumb_pic)) {
				return mediaInfo.pic_text;
			}
		}
		return s;
	}

	private void addPhotos(String[] photoPaths) {
		// Each path is checked against the items of all six adapters. A file already in any grid
		// is skipped with one toast per duplicate, and each new path goes to the adapter chosen
		// below.
		for (int i = 0; i < photoPaths.length; i++) {
			String photoPath = photoPaths[i];
			List<String> pathList = new ArrayList<>();
			// The adapter is chosen again for every path. Later checks override earlier ones, and
			// with no match the path is dropped without a toast.
			UploadImageAdapter adapter = null;
			// 装货图片
			if (pendingAdapterKey == waybillImageAdapter.getUploadCode()) {
				adapter = waybillImageAdapter;
			}

			// 卸货图片
			if (pendingAdapterKey == loadImageAdapter.getUploadCode()) {
				adapter = loadImageAdapter;
			}
			if (pendingAdapterKey == unloadImageAdapter.getUploadCode()) {
				adapter = unloadImageAdapter;
			}
			if (pendingAdapterKey == loadVideoAdapter.getUploadCode()) {
				adapter = loadVideoAdapter;
			}
			if (pendingAdapterKey == loadVideoAdapterUnused.getUploadCode()) {
				adapter = loadVideoAdapterUnused;
			}
			if (pendingAdapterKey == receiptImageAdapter.getUploadCode()) {
				adapter = receiptImageAdapter;
			}

			if (adapter != null) {
				if (!waybillImageAdapter.items.contains(photoPath)
						&& !loadImageAdapter.items.contains(photoPath)
						&& !unloadImageAdapter.items.contains(photoPath)
						&& !loadVideoAdapter.items.contains(photoPath)
						&& !loadVideoAdapterUnused.items.contains(photoPath)
						&& !receiptImageAdapter.items.contains(photoPath)) {
					pathList.add(photoPath);
				} else {
					showToast("\u5df2\u5ffd\u7565\u91cd\u590d\u5185\u5bb9");
				}
				// Called once per path, even when pathList is empty because the path was a
				// duplicate.
				adapter.appendItems(pathList);
			}
		}
	}

	@Override
	public void exitPage() {
		// Sends the page's exit through the same confirmation logic as the back key.
		onBackPressed();
	}

	/**
	 * Calls no super, so nothing is written to outState; the lint annotation silences the check
	 * for the absent super call.
	 */
	@SuppressLint("MissingSuperCall")
	@Override
	protected void onSaveInstanceState(Bundle outState) {}// 不保存状态

	@Override
	public void onBackPressed() {
		// There are three cases. Running uploads always ask before finishing. With items in any
		// grid and results not yet cleared, it asks before discarding them. Otherwise it leaves
		// directly.
		if (uploadManager.hasRunningTasks()) {
			//有资料还在上传中, 需要提示确定是否退出
			new SelectDialog(this,
					"\u63d0\u793a",
					"\u6709\u8d44\u6599\u8fd8\u672a\u4e0a\u4f20\u5b8c\u6210\uff0c\u786e\u5b9a\u9000\u51fa\u5417\uff1f",
					new SelectDialog.OnConfirmClickListener() {
						@Override
						public void onConfirmClick() {
							DataUploadActivity.this.finish();
						}
					});
		} else {
			// 显示是否退出的对话框
			if ((waybillImageAdapter.items.size()
					+ loadImageAdapter.items.size()
					+ loadVideoAdapter.items.size()
					+ unloadImageAdapter.items.size()
					+ loadVideoAdapterUnused.items.size()
					+ receiptImageAdapter.items.size()) > 0) {
				// hasResults stays true until onSelectionChanged clears the results, so after a
				// save the back key no longer prompts.
				if (uploadManager.hasResults()) {
					// 资料有修改, 或者新上传了
					new SelectDialog(this,
							"\u63d0\u793a",
							"\u60a8\u5df2\u7ecf\u66f4\u6539\u4e86\u90e8\u5206\u8d44\u6599\uff0c\u786e\u5b9a\u653e\u5f03\u4fdd\u5b58\u5417\uff1f",
							new SelectDialog.OnConfirmClickListener() {
								@Override
								public void onConfirmClick() {
									DataUploadActivity.this.finish();
								}
							});
				} else {
					// 资料没有修改过
					super.onBackPressed();
				}
			} else {
				super.onBackPressed();
			}
		}
	}

	@Bind(R.id.tv_upload_waybill_title)
	TextView mTvUploadWaybillTitle;
	@Bind(R.id.tv_upload_load_title)
	TextView mTvUploadLoadTitle;
	@Bind(R.id.ll_load_video_container)
	LinearLayout mLlLoadVideoContainer;
	@Bind(R.id.tv_upload_unload_title)
	TextView mTvUploadUnloadTitle;
	@Bind(R.id.ll_unload_video_container)
	LinearLayout mLlUnloadVideoContainer;
	@Bind(R.id.tv_upload_receipt_title)
	TextView mTvUploadReceiptTitle;
	@Bind(R.id.tv_upload_waybill_tips)
	TextView mTvUploadWaybillTips;
	@Bind(R.id.tv_upload_load_tips)
	TextView mTvUploadLoadTips;
	@Bind(R.id.tv_upload_unload_tips)
	TextView mTvUploadUnloadTips;
	@Bind(R.id.tv_upload_receipt_tips)
	TextView mTvUploadReceiptTips;
	/**
	 * Header texts read from the intent in initViews and shown in mTvCarrier and mTvCarryShip.
	 */
	private String carrier;
	private String carrierShip;//用于存放表头的信息
}
