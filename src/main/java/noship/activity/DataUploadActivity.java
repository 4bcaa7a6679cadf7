/*
 * Lets the user attach pictures and videos for one waybill in six grids, then save them or send
 * them for review. initViews reads the intent extras and builds a shared UploadManager. setupGrids
 * then creates the adapters and asks the presenter for existing attachments, which return through
 * bindData with a bit mask of mandatory items. An add cell opens a picker, and addPickedPaths
 * routes its results to the tapped grid via pickerAdapterId. submit sends the manager's successful
 * and failed media ids as comma lists, and onSelectionChanged reports the outcome; in
 * isTypeTwoShipper mode the video grids are hidden and the four picture grids relabelled.
 */
package noship.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Html;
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
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.consignor.view.SelectDialog;
import net.talsatix.service.activity.PhotoShowActivity;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.presenter.DataUploadPresenter;
import noship.utils.UploadManager;

/**
 * Implements OnItemClickListener itself, so all six grids share one click handler that tells them
 * apart by the parent view.
 */
@Logger.Logged
public class DataUploadActivity extends LoadActivity implements AdapterView.OnItemClickListener {
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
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
     * All six adapters share uploadManager. In type-two mode the first four hold loading,
     * unloading, receipt and payment pictures in that order, and the two video adapters receive
     * nothing from bindData.
     */
    private ContractUploadImageAdapter waybillImageAdapter;
    private ContractUploadImageAdapter loadImageAdapter;
    private ContractUploadImageAdapter loadVideoAdapter;
    private ContractUploadImageAdapter unloadImageAdapter;
    private ContractUploadImageAdapter unloadVideoAdapter;
    private ContractUploadImageAdapter receiptImageAdapter;

    private UploadManager uploadManager;  // 上传工具
    private DataUploadPresenter presenter;
    private String waybillNo; // 运单号
    /**
     * Keeps the getSpanCount() value of the grid whose add cell was tapped, because the picker
     * callback only gets paths and needs this to find its target adapter.
     */
    private int pickerAdapterId; // 用于记录从哪个Adapter点击ADD选取图片的
    private boolean editMode; // 编辑模式
    private String carrierName; // 承运人
    private String carrierShipName; // 承运船舶名称
    /**
     * Bit i-1 set means item number i is mandatory; it is only meaningful after bindData has run
     * and is read through isRequired.
     */
    private int verifyPicFlag; // 判断运单中某一项内容是否必传
    /**
     * Set by submit before the presenter call and read in onSelectionChanged to decide whether the
     * screen closes.
     */
    private boolean isCommit = false; // 是否为提交审核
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
    @Bind(R.id.tv_upload_load_video_title)
    TextView mTvUploadLoadVideoTitle;
    @Bind(R.id.tv_upload_unload_video_title)
    TextView mTvUploadUnloadVideoTitle;

    /**
     * Both layouts must define every id the binder requires; the choice uses the same flag that
     * setupGrids checks.
     */
    @Override
    protected View createContentView2() {
        if (AppContext.getInstance().isTypeTwoShipper()) {
            return LayoutInflater.from(this).inflate(R.layout.activity_data_upload_invoice, null);
        } else {
            return LayoutInflater.from(this).inflate(R.layout.activity_data_upload, null);
        }

    }

    /**
     * Because super is not called, no view state goes into outState, so nothing on this screen is
     * restored from a saved bundle.
     */
    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // 不保存界面状态
    }

    @Override
    protected void initViews() {
        presenter = new DataUploadPresenter(this);

        waybillNo = getIntent().getStringExtra("waybill_no");
        editMode = getIntent().getBooleanExtra("edit", false);
        carrierName = getIntent().getStringExtra("carrier");
        carrierShipName = getIntent().getStringExtra("carrierShip");

        // Must exist before setupGrids, since every adapter is built with it and submit later
        // reads its success and failure ids.
        uploadManager = new UploadManager(this, 3);

        setupGrids();
    }

    private void setupGrids() {
        // Type-two mode hides both video sections and relabels the four picture sections as
        // loading, unloading, receipt and payment pictures, each with its own hint.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            mLlLoadVideoContainer.setVisibility(View.GONE);
            mLlUnloadVideoContainer.setVisibility(View.GONE);
            mTvUploadWaybillTitle.setText("上传装货图片");
            mTvUploadWaybillTips.setText("(要求包括船名和货物)");
            mTvUploadLoadTitle.setText("上传卸货图片");
            mTvUploadLoadTips.setText("(要求包括船名和货物)");
            mTvUploadUnloadTitle.setText("上传回单图片");
            mTvUploadUnloadTips.setText("(要求能看清文字信息)");
            mTvUploadReceiptTitle.setText("上传资金支付凭证图片");
            mTvUploadReceiptTips.setText("(要求能看清文字信息)");

            // addPickedPaths tells adapters apart only by getSpanCount(), so within each branch
            // the six adapters must report distinct values.
            waybillImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 41);
            loadImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 51);
            unloadImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 61);
            receiptImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 10);
            loadVideoAdapter = new ContractUploadImageAdapter(uploadManager, false, 3, 10, 42);
            unloadVideoAdapter = new ContractUploadImageAdapter(uploadManager, false, 3, 10, 52);
        } else {
            waybillImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 81);
            loadImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 41);
            loadVideoAdapter = new ContractUploadImageAdapter(uploadManager, false, 3, 10, 42);
            unloadImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 51);
            unloadVideoAdapter = new ContractUploadImageAdapter(uploadManager, false, 3, 10, 52);
            receiptImageAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 10, 61);
        }
        // 先绑定文本
        mTvCarrier.setText(carrierName);
        mTvCarryShip.setText(carrierShipName);

        mGvImageWaybill.setAdapter(waybillImageAdapter);
        mGvImageLoad.setAdapter(loadImageAdapter);
        mGvVideoLoad.setAdapter(loadVideoAdapter);
        mGvImageUnload.setAdapter(unloadImageAdapter);
        mGvVideoUnload.setAdapter(unloadVideoAdapter);
        mGvImageReceipt.setAdapter(receiptImageAdapter);

        // onItemClick casts each parent's adapter to ContractUploadImageAdapter, so any grid given
        // this listener must use that adapter type.
        mGvImageWaybill.setOnItemClickListener(this);
        mGvImageLoad.setOnItemClickListener(this);
        mGvVideoLoad.setOnItemClickListener(this);
        mGvImageUnload.setOnItemClickListener(this);
        mGvVideoUnload.setOnItemClickListener(this);
        mGvImageReceipt.setOnItemClickListener(this);

        // The screen stays in LOADING until bindData switches it to EMPTY or SUCCESS.
        setState(LoadState.LOADING);
        presenter.fetchAttachment(waybillNo);
    }

    /**
     * Must run after verifyPicFlag is set and after setupGrids has written the titles, because
     * markRequired prefixes whatever text is current; a second call would add a second asterisk.
     */
    private void showRequiredMarks() {
        if (AppContext.getInstance().isTypeTwoShipper()) {
            if (isRequired(11))
                markRequired(mTvUploadUnloadTitle);
            if (isRequired(13))
                markRequired(mTvUploadReceiptTitle);
        } else {
            if (isRequired(12))
                markRequired(mTvUploadWaybillTitle);
            if (isRequired(1))
                markRequired(mTvUploadLoadTitle);
            if (isRequired(2))
                markRequired(mTvUploadLoadVideoTitle);
            if (isRequired(9))
                markRequired(mTvUploadUnloadTitle);
            if (isRequired(10))
                markRequired(mTvUploadUnloadVideoTitle);
            if (isRequired(11))
                markRequired(mTvUploadReceiptTitle);
        }
    }

    /**
     * 标记某项为必传
     */
    private void markRequired(TextView textView) {
        // Reads the label's plain text and rebuilds it as HTML with an orange asterisk in front,
        // so the label must already hold its final wording.
        String str = textView.getText().toString();
        textView.setText(Html.fromHtml("<font color='#ff8e3b'>*</font>" + str));
    }

    /**
     * 根据第i位标识判断该项是否必传
     */
    private boolean isRequired(int i) {
        // i is 1-based: for i = 11 the mask is 1 << 10 = 1024, so a flag of 1536 (1024 + 512)
        // marks item 11 required, while item 9 (mask 256) is not.
        int temp = 1 << (i - 1);
        return (verifyPicFlag & temp) == temp;
    }

    public void bindData(AttachmentBean.DataBean dataBean) {
        // A null payload only switches the state to EMPTY; the grids and verifyPicFlag stay as
        // they were.
        if (dataBean == null) {
            setState(LoadState.EMPTY);
            return;
        }
        verifyPicFlag = dataBean.verify_pic_flag; // 获取必传标识
        showRequiredMarks();
        // The field-to-grid mapping here must match the titles set in setupGrids; in type-two mode
        // the video adapters get nothing.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            waybillImageAdapter.setMediaInfos(dataBean.loading_pic);
            loadImageAdapter.setMediaInfos(dataBean.unloading_pic);
            unloadImageAdapter.setMediaInfos(dataBean.receipt_pic);
            receiptImageAdapter.setMediaInfos(dataBean.payment_pic);
        } else {
            waybillImageAdapter.setMediaInfos(dataBean.waybill_pic);
            loadImageAdapter.setMediaInfos(dataBean.loading_pic);
            loadVideoAdapter.setMediaInfos(dataBean.loading_video);
            unloadImageAdapter.setMediaInfos(dataBean.unloading_pic);
            unloadVideoAdapter.setMediaInfos(dataBean.unloading_video);
            receiptImageAdapter.setMediaInfos(dataBean.receipt_pic);
        }
        setState(LoadState.SUCCESS);
    }

    //  点击事件
    @OnClick({R.id.btn_commit, R.id.btn_save})
    public void onViewClicked(View view) {

        // Save passes 0 and commit passes 1 as passFlag; any other id does nothing.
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
     * passFlag 1 submits for review and 0 saves; only review submissions are validated, and both
     * send the ids collected by the manager.
     */
    public void submit(int passFlag) {
        // 先检查是否有上传中的任务
        if (uploadManager.hasRunningTasks()) {
            showToast("请等待上传完成");
            return;
        }
        // 检查是否所有必传的图片都已经上传成功
        if (passFlag == 1 && validateInputs()) {
            // validateInputs returns true on an error after it has already shown its toast, so
            // true means stop here.
            return;
        }
        // Recorded so onSelectionChanged can later tell a save from a review submission.
        isCommit = passFlag == 1;

        LinkedHashSet<Integer> ids = uploadManager.getSuccessIds();
        LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();
        // 保存时两个列表都为空，提示没有更改
        if (ids.size() + failedIds.size() == 0 && !isCommit) {
            showToast("没有任何更改");
            return;
        }

        DialogUtils.showLoading(this);
        // Example: successes {5, 9} and failures {7} give verifyIds "5,9" and failedMediaIds "7";
        // an empty set gives an empty string. A review submission reaches here even with both sets
        // empty.
        String verifyIds = joinIds(ids);
        String failedMediaIds = joinIds(failedIds);
        Logger.log(verifyIds);
        Logger.log(failedMediaIds);

        presenter.submitData(waybillNo, failedMediaIds, verifyIds, passFlag);
    }

    /**
     * 检查提交情况，对于必传但是没有图片的项目，提示错误信息
     *
     * @return {@code true}有错误;{@code false}无错误
     */
    private boolean validateInputs() {
        // 检查是否有上传失败的任务
        if (uploadManager.hasFailedTask()) {
            showToast("有文件上传失败，请重试");
            return true;
        }
        // The first failing rule wins, so the user sees one message at a time. In type-two mode at
        // least one of the loading and unloading picture grids must be non-empty whatever the flag
        // says.
        if (AppContext.getInstance().isTypeTwoShipper()) {
            if (waybillImageAdapter.items.size() + loadImageAdapter.items.size() == 0) {
                showToast("装卸货图片至少传其中一种");
                return true;
            } else if (unloadImageAdapter.items.size() == 0 && isRequired(11)) {
                showToast("请上传回单图片");
                return true;
            } else if (receiptImageAdapter.items.size() == 0 && isRequired(13)) {
                showToast("请上传支付凭证图片");
                return true;
            }
        } else {
            // Each grid is checked against its own bit, the same one showRequiredMarks uses:
            // waybill 12, loading pictures 1, loading video 2, unloading pictures 9, unloading
            // video 10, receipt 11.
            if (waybillImageAdapter.items.size() == 0 && isRequired(12)) {
                showToast("请上传运单图片");
                return true;
            } else if (loadImageAdapter.items.size() == 0 && isRequired(1)) {
                showToast("请上传装货图片");
                return true;
            } else if (loadVideoAdapter.items.size() == 0 && isRequired(2)) {
                showToast("请上传装货视频");
                return true;
            } else if (unloadImageAdapter.items.size() == 0 && isRequired(9)) {
                showToast("请上传卸货图片");
                return true;
            } else if (unloadVideoAdapter.items.size() == 0 && isRequired(10)) {
                showToast("请上卸货视频");
                return true;
            } else if (receiptImageAdapter.items.size() == 0 && isRequired(11)) {
                showToast("请上传回单图片");
                return true;
            }
        }
        return false;
    }

    /**
     * 将Set<Integer>用逗号分割为String
     */
    @NonNull
    private String joinIds(LinkedHashSet<Integer> ids) {
        Logger.log("媒体id列表:", ids.toString());
        // Adds a comma only when another id follows, so {3, 7, 12} becomes "3,7,12" in insertion
        // order with no trailing comma.
        StringBuilder verifyIds = new StringBuilder();
        Iterator<Integer> iterator = ids.iterator();
        while (iterator.hasNext()) {
            Integer id = iterator.next();
            verifyIds.append(id);
            if (iterator.hasNext()) {
                verifyIds.append(",");
            }
        }
        return verifyIds.toString();
    }

    /**
     * 此方法的功能：
     * 1，当点击的是"+"时，打开图片选择器
     * 2，当点击的是图片时，跳转到浏览的界面
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // 当点击的是"+"时，打开图片选择界面
        ContractUploadImageAdapter adapter = (ContractUploadImageAdapter) parent.getAdapter();
        // The add cell is recognised by its item text, not its index. Its grid's getSpanCount() is
        // saved in pickerAdapterId before the picker opens, because the answer arrives later
        // through a callback.
        if ("add".equals(adapter.getItemText(position))) {
            // 点击的是某个ADD的id
            pickerAdapterId = adapter.getSpanCount();
            // 若是 “装货视频” 或者 “卸货视频”
            if (parent == mGvVideoLoad || parent == mGvVideoUnload) {
                PhotoPicker.selectVideo(this)
                        .maxDuration(15000)
                        .multi(3)
                        .take(new PhotoPicker.PhotoCallBack() {
                            @Override
                            public void onPicSelected(String[] picPath) {
                                addPickedPaths(picPath);
                            }
                        });
            } else {
                // Photos allow at most 9 minus what the grid already holds: with 4 present, 5 more
                // can be picked.
                PhotoPicker.selectPhoto(this)
                        .sizeLimit(4194304)
                        .compress(1080, 1920)
                        .multi(9 - adapter.items.size())
                        .take(new PhotoPicker.PhotoCallBack() {
                            @Override
                            public void onPicSelected(String[] picPath) {
                                addPickedPaths(picPath);
                            }
                        });
            }
        } else {
            // 点击的是图片
            if (parent == mGvVideoLoad || parent == mGvVideoUnload) {
                ToastUtils.showShort("视频暂时无法预览");
                return;
            }
            // The grid holds thumbnails, so the tapped item is mapped to its full media path and
            // sent to PhotoShowActivity as a one-element list.
            String str = findMediaPath(adapter.mediaInfos, adapter.items.get(position));
            ArrayList<String> strings = new ArrayList<String>();
            strings.add(str);
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", strings);
            startActivity(intent);
        }

    }

    /**
     * Returns the media_path of the first entry whose media_thumb equals src; with a null list or
     * no match, src itself is returned.
     */
    private String findMediaPath(List<AttachmentBean.DataBean.MediaInfoBean> list, String src) {
        if (list == null) return src;
        for (AttachmentBean.DataBean.MediaInfoBean i : list) {
            if (src.equals(i.media_thumb))
                return i.media_path;
        }
        return src;
    }

    /**
     * 从ImagePicker选取，然后添加到相应Adapter,若有相同，则提示
     */
    private void addPickedPaths(String[] pickedPaths) {
        // Each path is handled on its own, so a batch of five containing one repeat appends four
        // paths and shows one toast.
        for (int i = 0; i < (pickedPaths.length); i++) {
            String pickedPath = pickedPaths[i];
            ArrayList<String> list = new ArrayList<String>();
            ContractUploadImageAdapter adapter = null;
            // Later matches overwrite earlier ones, so if two adapters shared a getSpanCount()
            // value, the last one checked would receive the files.
            if (pickerAdapterId == waybillImageAdapter.getSpanCount()) {
                adapter = waybillImageAdapter;
            }
            if (pickerAdapterId == loadImageAdapter.getSpanCount()) {
                adapter = loadImageAdapter;
            }
            if (pickerAdapterId == unloadImageAdapter.getSpanCount()) {
                adapter = unloadImageAdapter;
            }
            if (pickerAdapterId == loadVideoAdapter.getSpanCount()) {
                adapter = loadVideoAdapter;
            }
            if (pickerAdapterId == unloadVideoAdapter.getSpanCount()) {
                adapter = unloadVideoAdapter;
            }
            if (pickerAdapterId == receiptImageAdapter.getSpanCount()) {
                adapter = receiptImageAdapter;
            }
            // A path is rejected if it is already in any of the six grids, not only the target
            // one, so one file cannot sit in two sections; with no matching adapter the path is
            // dropped.
            if (adapter != null) {
                // 若出现重复的图片不提交显示
                if (waybillImageAdapter.items.contains(pickedPath) || loadImageAdapter.items.contains(pickedPath) ||
                        unloadImageAdapter.items.contains(pickedPath) || loadVideoAdapter.items.contains(pickedPath) ||
                        unloadVideoAdapter.items.contains(pickedPath) || receiptImageAdapter.items.contains(pickedPath)) {
                    showToast("已忽略重复内容");
                } else {
                    list.add(pickedPath);
                }
                // The list holds zero or one path, so a rejected duplicate appends an empty list.
                adapter.appendItems(list);
            }
        }

    }

    /**
     * Left empty, because the attachment request starts in setupGrids.
     */
    @Override
    protected void loadData() {

    }

    /**
     * 清空上传结果，并提示提交或保存的结果
     */
    public void onSelectionChanged() {
        uploadManager.clearResults();
        // A review submission closes the screen with RESULT_OK; a save keeps it open but still
        // sets RESULT_OK for the caller.
        if (isCommit) {
            showToast("提交审核成功");
            setResult(Activity.RESULT_OK);
            finish();
        } else {
            if (uploadManager.hasFailedTask()) {
                showToast("有文件上传失败，保存已上传成功的部分");
            } else {
                showToast("保存成功");
            }
            setResult(Activity.RESULT_OK);
        }
    }

    @Override
    public void exitPage() {
        // Routed through onBackPressed, so leaving this way gets the same confirmation dialogs.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Running uploads are checked first, so the changed-data prompt below is reached only when
        // none are running.
        if (uploadManager.hasRunningTasks()) {
            new SelectDialog(this,
                    "提示",
                    "有资料还未上传完成，确定退出吗？",
                    new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                        }
                    });
            return;
        }
        // 用户未提交资料且成功资料不为空，提示
        if (waybillImageAdapter.items.size() + loadImageAdapter.items.size() + loadVideoAdapter.items.size() +
                unloadImageAdapter.items.size() + unloadVideoAdapter.items.size() + receiptImageAdapter.items.size() > 0 &&
                uploadManager.hasResults()) {
            // Shown only when some grid holds items and the manager still has results; confirming
            // calls finish without saving.
            new SelectDialog(this,
                    "提示",
                    "您已经更改了部分资料，确定放弃保存吗？",
                    new SelectDialog.OnConfirmClickListener() {
                        @Override
                        public void onConfirmClick() {
                            finish();
                        }
                    });
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected String onClearHistory() {
        return "资料上传";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
