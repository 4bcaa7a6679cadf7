/*
 * Shows a waybill's contract and receipt images in two grids, lets the user add photos to either
 * grid, and on save sends the ids of uploaded and failed media to the server. createContentView2
 * reads the intent extras and creates the presenter and a shared UploadManager. loadData then
 * builds the views and adapters before requesting the waybill, so the adapters already exist when
 * onDataLoaded fills them. Both grids share one click handler and one UploadManager, and pickIndex
 * records which grid opened the photo picker until the picked photos come back.
 */
package invoice.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.leo.photopicker.pick.PhotoPicker;

import invoice.presenter.ThreeMoneyDataUploadPresenter;
import invoice.bean.InvoiceWaybillInfo;
import invoice.bean.ShipperInfoBean;
import invoice.bean.ShowImageBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.DialogUtils;
import net.talsatix.service.activity.PhotoShowActivity;
import net.talsatix.service.view.MeasureGridView;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.utils.UploadManager;

public class ThreeMoneyDataUploadActivity extends LoadActivity implements AdapterView.OnItemClickListener {

    @Bind(R.id.tv_waybill_num)
    TextView mTvWaybillNum;
    @Bind(R.id.tv_carrier)
    TextView mTvCarrier;
    @Bind(R.id.tv_carry_ship)
    TextView mTvCarryShip;
    @Bind(R.id.tv_upload_waybill_title)
    TextView mTvUploadWaybillTitle;
    @Bind(R.id.tv_upload_waybill_tips)
    TextView mTvUploadWaybillTips;
    @Bind(R.id.gv_image_contract)
    MeasureGridView mGvImageContract;
    @Bind(R.id.tv_upload_receipt_title)
    TextView mTvUploadReceiptTitle;
    @Bind(R.id.tv_upload_receipt_tips)
    TextView mTvUploadReceiptTips;
    @Bind(R.id.gv_image_receipt)
    MeasureGridView mGvImageReceipt;


    /**
     * Both adapters share uploadManager, so its running, failed and success state covers photos
     * from both grids.
     */
    private ContractUploadImageAdapter contractAdapter;
    private ContractUploadImageAdapter replyAdapter;
    private ThreeMoneyDataUploadPresenter presenter;
    private UploadManager uploadManager;

    private String waybillNo, carrier, carrierShip;
    private boolean isEditMode;
    /**
     * Span count of the grid that last opened the picker; addSelectedPhotos compares it with each
     * adapter's span count to decide where the photos go.
     */
    private int pickIndex;

    @Override
    protected View createContentView2() {
        presenter = new ThreeMoneyDataUploadPresenter(this);
        uploadManager = new UploadManager(this, 3);
        waybillNo = getIntent().getStringExtra("waybill_no");
        isEditMode = getIntent().getBooleanExtra("edit", false);
        carrier = getIntent().getStringExtra("carrier");
        carrierShip = getIntent().getStringExtra("carrierShip");
        return LayoutInflater.from(this).inflate(R.layout.activity_three_money_data_upload, null);
    }

    @Override
    protected void loadData() {
        initViews2();
        setState(LoadState.LOADING);
        presenter.loadWaybillInfo(waybillNo);
    }

    public void onDataLoaded(InvoiceWaybillInfo.DataBean dataBean) {
        setState(LoadState.SUCCESS);
        contractAdapter.setMediaInfos(convertToMediaInfo(dataBean.contract_media));
        replyAdapter.setMediaInfos(convertToMediaInfo(dataBean.reply_media));
    }

    /**
     * Copies each image's thumb, path and id into the adapter's media type; a null list gives an
     * empty list, so a missing list is treated like an empty one.
     */
    private List<AttachmentBean.DataBean.MediaInfoBean> convertToMediaInfo(List<ShowImageBean> imageBeanList) {
        List<AttachmentBean.DataBean.MediaInfoBean> mediaInfoBeen = new ArrayList<>();
        if (imageBeanList == null) return mediaInfoBeen;
        for (ShowImageBean showImageBean : imageBeanList) {
            AttachmentBean.DataBean.MediaInfoBean infoBean = new AttachmentBean.DataBean.MediaInfoBean();
            infoBean.media_thumb = showImageBean.media_thumb;
            infoBean.media_path = showImageBean.media_path;
            infoBean.media_id = showImageBean.media_id;
            mediaInfoBeen.add(infoBean);
        }
        return mediaInfoBeen;
    }

    private void initViews2() {
        mTvWaybillNum.setText(waybillNo);
        mTvCarrier.setText(carrier);
        mTvCarryShip.setText(carrierShip);
        // The two adapters are built with the same arguments except the last one.
        contractAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 21);
        replyAdapter = new ContractUploadImageAdapter(uploadManager, false, 9, 30010, 61);
        mGvImageContract.setAdapter(contractAdapter);
        mGvImageReceipt.setAdapter(replyAdapter);
        mGvImageContract.setOnItemClickListener(this);
        mGvImageReceipt.setOnItemClickListener(this);
        // Runs once here; markRequired prepends an asterisk each time it is called, so a second
        // call would show two asterisks.
        refreshRequiredMarks();
    }

    @OnClick(R.id.btn_save)
    public void onViewClicked() {
        submitUpload();
    }

    private void submitUpload() {
        // The checks run in this order: uploads still running, any failed upload, then the images
        // each shipper flag requires. The id lists are sent only when all of them pass.
        if (uploadManager.hasRunningTasks()) {
            showToast("请等待上传完成");
            return;
        }
        if (uploadManager.hasFailedTask()) {
            showToast("有文件上传失败，请重试");
            return;
        }
        ShipperInfoBean.DataBean shipperInfo = presenter.getShipperInfo();
        // A flag value of exactly 1 makes that grid mandatory; any other value lets it stay empty.
        if (shipperInfo.verify_pic_flag5_required == 1) {
            if (contractAdapter.items.size() == 0) {
                showToast("请上传运输合同");
                return;
            }
        }
        if (shipperInfo.verify_pic_flag2_required == 1) {
            if (replyAdapter.items.size() == 0) {
                showToast("请上传回单图片");
                return;
            }
        }
        LinkedHashSet<Integer> successIds = uploadManager.getSuccessIds();
        LinkedHashSet<Integer> failedIds = uploadManager.getFailedIds();
        DialogUtils.showLoading(this);
        String successStr = joinIds(successIds);
        String failedStr = joinIds(failedIds);
        Logger.log(successStr);
        Logger.log(failedStr);
        presenter.uploadMoneyData(waybillNo, successStr, failedStr);
    }

    public void onSelectionChanged() {
        showToast("操作完成");
        finish();
    }

    @NonNull
    private String joinIds(LinkedHashSet<Integer> ids) {
        Logger.log("媒体id列表:", ids.toString());
        StringBuilder idsBuilder = new StringBuilder();
        Iterator<Integer> iterator = ids.iterator();
        // A comma is appended only when another id follows, so there is no trailing separator. For
        // example, the set {12, 15} gives "12,15", and an empty set gives an empty string;
        // LinkedHashSet keeps the insertion order.
        while (iterator.hasNext()) {
            idsBuilder.append(iterator.next());
            if (iterator.hasNext()) {
                idsBuilder.append(",");
            }
        }
        return idsBuilder.toString();
    }

    private void refreshRequiredMarks() {
        ShipperInfoBean.DataBean shipperInfo = presenter.getShipperInfo();
        if (shipperInfo.verify_pic_flag5_required == 1) {
            markRequired(mTvUploadWaybillTitle);
        }
        if (shipperInfo.verify_pic_flag2_required == 1) {
            markRequired(mTvUploadReceiptTitle);
        }
    }

    private void markRequired(TextView textView) {
        String originalText = textView.getText().toString();
        // Only the asterisk is wrapped in the font tag, so only it is coloured orange after
        // Html.fromHtml parses the markup.
        textView.setText(Html.fromHtml("<font color='#ff8e3b'>*</font>" + originalText));
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContractUploadImageAdapter adapter = (ContractUploadImageAdapter) parent.getAdapter();
        // The adapter is taken from the tapped AdapterView, so one handler serves both grids. An
        // item whose text is "add" opens the picker, and any other item opens a preview.
        if ("add".equals(adapter.getItemText(position))) {
            pickIndex = adapter.getSpanCount();
            // The picker may return at most 9 minus the images already in this grid; for example,
            // 4 images leave room for 5. The size and compression values are passed to the picker
            // unchanged.
            PhotoPicker.selectPhoto(this).sizeLimit(4194304).compress(1080, 1920).multi(9 - adapter.items.size()).take(new PhotoPicker.PhotoCallBack() {
                @Override
                public void onPicSelected(String[] photoList) {
                    addSelectedPhotos(photoList);
                }
            });
        } else {
            //查看图片
            String url = adapter.items.get(position);
            // Grid items hold the url shown in the cell; findMediaPath swaps in the matching
            // media_path for the preview when one is known.
            url = findMediaPath(adapter.mediaInfos, url);
            ArrayList<String> images = new ArrayList<>();
            images.add(url);
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", images);
            startActivity(intent);
        }
    }

    /**
     * Returns the media_path of the entry whose thumb equals url; a null list or no match returns
     * url unchanged.
     */
    private String findMediaPath(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos, String url) {
        if (mediaInfos == null) return url;
        for (AttachmentBean.DataBean.MediaInfoBean mediaInfo : mediaInfos) {
            if (url.equals(mediaInfo.media_thumb)) {
                return mediaInfo.media_path;
            }
        }
        return url;
    }

    /**
     * Each photo is handled on its own. Its target is the adapter whose span count equals
     * pickIndex, and if both match, replyAdapter wins because its check runs second. A photo
     * already in either grid is skipped with a toast, although appendItems is still called with
     * the empty list.
     */
    private void addSelectedPhotos(String[] photoList) {
        for (int i = 0; i < photoList.length; i++) {
            String photo = photoList[i];
            List<String> list = new ArrayList<>();
            ContractUploadImageAdapter adapter = null;
            if (pickIndex == contractAdapter.getSpanCount()) {
                adapter = contractAdapter;
            }
            if (pickIndex == replyAdapter.getSpanCount()) {
                adapter = replyAdapter;
            }
            if (adapter != null) {
                if (contractAdapter.items.contains(photo) || replyAdapter.items.contains(photo)) {
                    showToast("已忽略重复内容");
                } else {
                    list.add(photo);
                }
                adapter.appendItems(list);
            }
        }
    }

    @Override
    protected String onClearHistory() {
        return "上传资料";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }
}
