/*
 * Shows the uploaded attachments for one waybill along with its review result. The commit button
 * opens the upload screen in edit mode; bindData shows that button for a failed review and hides
 * it for the in-review and passed states. initViews reads the waybill number and carrier names
 * from the intent, sets up six grids with their adapters, relabels sections for a type-two shipper
 * and asks the presenter for the attachments. bindData sets the review banner from waybill_status
 * and hands each media list to its grid's adapter. Tapping an image opens a single-photo viewer,
 * and a successful return from the edit screen fetches the attachments again.
 */
package noship.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import net.talsatix.consignor.R;
import net.talsatix.consignor.app.AppContext;
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.service.activity.PhotoShowActivity;

import noship.adapter.ContractUploadImageAdapter;
import noship.bean.AttachmentBean;
import noship.presenter.DataManagerPresenter;
import noship.utils.UploadManager;

@Logger.Logged
public class DataManagerActivity extends LoadActivity implements AdapterView.OnItemClickListener {


    /**
     * Bound by the generated view binder; each id must exist in the inflated layout or binding
     * throws.
     */
    @Bind(R.id.iv_review_icon)
    ImageView mIvReviewIcon;
    @Bind(R.id.tv_review_status)
    TextView mTvReviewStatus;
    @Bind(R.id.tv_review_status_detail)
    TextView mTvReviewStatusDetail;
    @Bind(R.id.ll_review_container)
    LinearLayout mLlReviewContainer;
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
    @Bind(R.id.ll_waybill_container)
    LinearLayout mLlWaybillContainer;
    @Bind(R.id.ll_load_container)
    LinearLayout mLlLoadContainer;
    @Bind(R.id.ll_unload_container)
    LinearLayout mLlUnloadContainer;
    @Bind(R.id.ll_receipt_container)
    LinearLayout mLlReceiptContainer;
    @Bind(R.id.tv_tips)
    TextView mTvTips;
    private DataManagerPresenter presenter;
    /**
     * Copied from the launching intent in initViews and forwarded unchanged to DataUploadActivity,
     * so the edit screen sees the same waybill and carrier names.
     */
    private String waybillNo;
    private String carrier;
    private String carrierShip;

    /**
     * One adapter per grid, all sharing uploadManager. bindData fills them, so they must exist
     * before any fetched data is bound.
     */
    private ContractUploadImageAdapter waybillImageAdapter;
    private ContractUploadImageAdapter loadImageAdapter;
    private ContractUploadImageAdapter loadVideoAdapter;
    private ContractUploadImageAdapter unloadImageAdapter;
    private ContractUploadImageAdapter unloadVideoAdapter;
    private ContractUploadImageAdapter receiptImageAdapter;
    private UploadManager uploadManager;

    @Override
    protected View createContentView2() {

        // Inflated without a parent, so the root element's layout attributes are not applied
        // against a parent at this point.
        return LayoutInflater.from(this).inflate(R.layout.activity_data_manager,null);
    }

    @Override
    protected void initViews() {
        presenter = new DataManagerPresenter(this);
        waybillNo = getIntent().getStringExtra("waybill_no");
        carrier = getIntent().getStringExtra("carrier");
        carrierShip = getIntent().getStringExtra("carrierShip");

        uploadManager = new UploadManager(this, 3);

        // Must run after the extras, presenter and uploadManager are set, since it uses all of
        // them and starts the fetch.
        onSelectionChanged();

    }


    private void onSelectionChanged() {
        // For a type-two shipper, the video rows are hidden and the four image sections are
        // relabeled as loading, unloading, receipt and payment-voucher images. bindData fills
        // these same grids with loading_pic, unloading_pic, receipt_pic and payment_pic in that
        // order, so the labels and the data stay matched.
        if (AppContext.getInstance().isTypeTwoShipper()) {  // 二类货主
            mLlLoadVideoContainer.setVisibility(View.GONE);
            mLlUnloadVideoContainer.setVisibility(View.GONE);

            mTvUploadWaybillTitle.setText("装货图片");
            mTvUploadLoadTitle.setText("卸货图片");
            mTvUploadUnloadTitle.setText("回单图片");
            mTvUploadReceiptTitle.setText("资金支付凭证图片");
            mTvTips.setText(getText(R.string.photo_format4));
        }
        mTvCarrier.setText(carrier);
        mTvCarryShip.setText(carrierShip);
        mLlReviewContainer.setVisibility(View.VISIBLE);  // 审核结果条显示

        // Every adapter is built the same way. All six grids share this activity as their click
        // listener, and onItemClick tells them apart by the parent view.
        waybillImageAdapter = new ContractUploadImageAdapter(uploadManager,true);
        loadImageAdapter = new ContractUploadImageAdapter(uploadManager,true);
        loadVideoAdapter = new ContractUploadImageAdapter(uploadManager,true);
        unloadImageAdapter = new ContractUploadImageAdapter(uploadManager,true);
        unloadVideoAdapter = new ContractUploadImageAdapter(uploadManager,true);
        receiptImageAdapter = new ContractUploadImageAdapter(uploadManager,true);

        mGvImageWaybill.setAdapter(waybillImageAdapter);
        mGvImageLoad.setAdapter(loadImageAdapter);
        mGvVideoLoad.setAdapter(loadVideoAdapter);
        mGvImageUnload.setAdapter(unloadImageAdapter);
        mGvVideoUnload.setAdapter(unloadVideoAdapter);
        mGvImageReceipt.setAdapter(receiptImageAdapter);

        mGvImageWaybill.setOnItemClickListener(this);
        mGvImageLoad.setOnItemClickListener(this);
        mGvVideoLoad.setOnItemClickListener(this);
        mGvImageUnload.setOnItemClickListener(this);
        mGvVideoUnload.setOnItemClickListener(this);
        mGvImageReceipt.setOnItemClickListener(this);

        // The fetch is issued before the loading state is set; bindData later switches the state
        // to SUCCESS or EMPTY.
        presenter.fetchAttachment(waybillNo);

        setState(LoadState.LOADING);

    }

    /**
     * Also wired by the generated binder through a debouncing listener. Opens DataUploadActivity
     * in edit mode with the same waybill and carrier values. It uses request code 200 so
     * onActivityResult can recognise the return.
     */
    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        Intent intent = new Intent(this,DataUploadActivity.class);
        intent.putExtra("waybill_no",waybillNo);
        intent.putExtra("edit",true);   // 是否是编辑模式
        intent.putExtra("carrier",carrier);
        intent.putExtra("carrierShip",carrierShip);
        startActivityForResult(intent,200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from that edit screen triggers a refetch; a cancel or any other
        // request code leaves the shown data as it is. The loading state is not set again here.
        if (requestCode==200 && resultCode==RESULT_OK) {
            presenter.fetchAttachment(waybillNo);
        }

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast holds because every grid registered with this listener was given a
        // ContractUploadImageAdapter.
        ContractUploadImageAdapter imageAdapter = (ContractUploadImageAdapter) parent.getAdapter();

        // The two video grids are matched by identity; their items only show a toast saying video
        // can't be previewed yet.
        if (parent== mGvVideoLoad || parent==mGvVideoUnload) { // 视频
            ToastUtils.showShort("视频暂时无法预览");
        } else {
            ArrayList list = extractMediaPaths(imageAdapter.mediaInfos);
            // Positions at or past the number of media items return early. For example, with three
            // items, position 3 does nothing, while position 1 opens the second path.
            if (position >= list.size()) return;
            // Only the tapped path is sent, so the viewer receives a one-element list rather than
            // the whole section.
            ArrayList curList = new ArrayList();
            curList.add(list.get(position));
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", curList);
            startActivity(intent);
        }

    }

    /**
     * Keeps the order of mediaInfos, so index i in the result is the path of the item at grid
     * position i.
     */
    private ArrayList<String> extractMediaPaths(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos) {
        ArrayList<String> list = new ArrayList<>();
        for (AttachmentBean.DataBean.MediaInfoBean item:mediaInfos) {
            list.add(item.media_path);
        }
        return list;
    }

    /**
     * Null data sets the empty state and leaves the views untouched. Status 30 shows the in-review
     * banner, and 50 or 100 shows the passed banner with the tips hidden. Status 40 shows the
     * failed banner with the remark and the commit button. Any other value skips the switch and
     * leaves the banner as it was.
     */
    public void bindData(AttachmentBean.DataBean data) {
        if (data==null) {
            setState(LoadState.EMPTY);
            return;
        }

        // waybill_status 状态
        switch (data.waybill_status) {
            case 30:
                mBtnCommit.setVisibility(View.GONE);
                mTvReviewStatusDetail.setVisibility(View.GONE);
                mIvReviewIcon.setImageResource(R.drawable.icon_noship_review);
                mTvReviewStatus.setText("审核中");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review));
                break;
            case 50:
            case 100:
                mBtnCommit.setVisibility(View.GONE);
                mTvReviewStatusDetail.setVisibility(View.GONE);
                mIvReviewIcon.setImageResource(R.drawable.icon_noship_review_pass);
                mTvReviewStatus.setText("审核通过");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review_pass));
                mTvTips.setVisibility(View.GONE);
                break;
            case 40:
                mBtnCommit.setVisibility(View.VISIBLE);
                mTvReviewStatusDetail.setVisibility(View.VISIBLE);
                mTvReviewStatusDetail.setText(data.remark);
                mIvReviewIcon.setImageResource(R.drawable.icon_review_failed);
                mTvReviewStatus.setText("审核失败");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review_failed));

                break;
        }

        // Here section visibility follows the data: a null or empty loading_pic hides the first
        // section, unloading_pic the second, and payment_pic the last. The video adapters get no
        // data in this branch, matching the video rows hidden in onSelectionChanged.
        if (AppContext.getInstance().isTypeTwoShipper()) {  // 二类货主
            mLlWaybillContainer.setVisibility(data.loading_pic==null || data.loading_pic.size()==0 ? View.GONE : View.VISIBLE);
            mLlLoadContainer.setVisibility(data.unloading_pic==null || data.unloading_pic.size()==0 ? View.GONE : View.VISIBLE);
            mLlReceiptContainer.setVisibility(data.payment_pic==null || data.payment_pic.size()==0 ? View.GONE : View.VISIBLE);
            // 绑定数据
            waybillImageAdapter.setMediaInfos(data.loading_pic);
            loadImageAdapter.setMediaInfos(data.unloading_pic);
            unloadImageAdapter.setMediaInfos(data.receipt_pic);
            receiptImageAdapter.setMediaInfos(data.payment_pic);
        } else {
            // 绑定数据
            waybillImageAdapter.setMediaInfos(data.waybill_pic);
            loadImageAdapter.setMediaInfos(data.loading_pic);
            loadVideoAdapter.setMediaInfos(data.loading_video);
            unloadImageAdapter.setMediaInfos(data.unloading_pic);
            unloadVideoAdapter.setMediaInfos(data.unloading_video);
            receiptImageAdapter.setMediaInfos(data.receipt_pic);
        }
        // SUCCESS is set for any non-null data, even when every list is empty.
        setState(LoadState.SUCCESS);

    }



    @Override
    protected String onClearHistory() {
        // Returned to the base class; the text reads as data details.
        return "资料详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    /**
     * Left empty: fetching starts from onSelectionChanged and from onActivityResult instead.
     */
    @Override
    protected void loadData() {

    }
}
