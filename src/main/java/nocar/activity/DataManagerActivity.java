/*
 * Shows the review state and uploaded attachments of one waybill. initViews reads the waybill id,
 * number and carrier texts from the launching Intent, then onSelectionChanged builds the grids and
 * asks the presenter for attachments while the screen shows LOADING. bindAttachments turns an
 * attachment payload into the review banner and four filled image grids. Tapping an image opens a
 * one-picture viewer. The commit button opens DataUploadActivity in edit mode under request code
 * 200, and an OK result reloads the attachments.
 */
package nocar.activity;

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
import net.talsatix.consignor.base.LoadActivity;
import net.talsatix.consignor.state.LoadState;
import net.talsatix.consignor.utils.Logger;
import net.talsatix.consignor.utils.ToastUtils;
import net.talsatix.service.activity.PhotoShowActivity;

import nocar.adapter.UploadImageAdapter;
import nocar.presenter.DataManagerPresenter;
import nocar.bean.NoCarAttachmentBean;

import noship.utils.UploadManager;

/**
 * One onItemClick serves all six grids and tells them apart by the parent GridView.
 */
@Logger.Logged
public class DataManagerActivity extends LoadActivity implements AdapterView.OnItemClickListener {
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
    @Bind(R.id.ll_receipt_container)
    LinearLayout mLlReceiptContainer;
    @Bind(R.id.tv_tips)
    TextView mTvTips;

    /**
     * Read from the waybill_id extra with default 0, so a launch without that extra loads
     * attachments for id 0. The value is passed unchanged to the edit screen and to every reload.
     */
    private int waybillId;
    private String waybillNo;

    private DataManagerPresenter presenter;
    private UploadManager uploadManager;

    /**
     * bindAttachments fills these adapters as follows: waybill from load_pic, load from
     * unload_pic, unload from return_receipt, receipt from pay_receipt. This matches the section
     * titles set in onSelectionChanged.
     */
    private UploadImageAdapter waybillImageAdapter;
    private UploadImageAdapter loadImageAdapter;
    private UploadImageAdapter loadVideoAdapter;
    private UploadImageAdapter unloadImageAdapter;
    private UploadImageAdapter loadVideoAdapterUnused;

    private UploadImageAdapter receiptImageAdapter;
    private String carrier;
    private String carrierShip;


    /**
     * Inflates with a null parent, so the inflater does not apply the root element's layout_
     * attributes.
     */
    @Override
    protected View createContentView2() {
        return LayoutInflater.from(this).inflate(R.layout.activity_data_manager, null);
    }

    /**
     * Order matters: the presenter and the Intent fields must be set before onSelectionChanged,
     * which shows carrier and carrierShip and loads by waybillId.
     */
    @Override
    protected void initViews() {
        presenter = new DataManagerPresenter(this);
        waybillId = getIntent().getIntExtra("waybill_id", 0);
        waybillNo = getIntent().getStringExtra("waybill_no");
        carrier = getIntent().getStringExtra("carrier");
        carrierShip = getIntent().getStringExtra("carrierShip");
        uploadManager = new UploadManager(this, 3);

        onSelectionChanged();
    }

    /**
     * Runs from initViews. It hides both video sections, relabels the four image sections, creates
     * all six adapters and sets their listeners, then starts the load.
     */
    private void onSelectionChanged() {
        mLlLoadVideoContainer.setVisibility(View.GONE);
        mLlUnloadVideoContainer.setVisibility(View.GONE);

        mTvUploadWaybillTitle.setText("装货图片");
        mTvUploadLoadTitle.setText("卸货图片");
        mTvUploadUnloadTitle.setText("回单图片");
        mTvUploadReceiptTitle.setText("资金支付凭证图片");
        mTvTips.setText(getText(R.string.photo_format4));

        mTvCarrier.setText(carrier);
        mTvCarryShip.setText(carrierShip);

        mLlReviewContainer.setVisibility(View.VISIBLE);


        waybillImageAdapter = new UploadImageAdapter(uploadManager, true);
        loadImageAdapter = new UploadImageAdapter(uploadManager, true);
        loadVideoAdapter = new UploadImageAdapter(uploadManager, true);
        unloadImageAdapter = new UploadImageAdapter(uploadManager, true);
        loadVideoAdapterUnused = new UploadImageAdapter(uploadManager, true);
        receiptImageAdapter = new UploadImageAdapter(uploadManager, true);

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

        presenter.loadAttachment(waybillId);
        // The LOADING state set here is replaced by SUCCESS or EMPTY when bindAttachments runs.
        setState(LoadState.LOADING);
    }


    @OnClick(R.id.btn_commit)
    public void onViewClicked() {
        // Passes edit=true along with the same waybill and carrier extras this screen received;
        // request code 200 is the one onActivityResult checks.
        Intent intent = new Intent(this, DataUploadActivity.class);
        intent.putExtra("waybill_id", waybillId);
        intent.putExtra("waybill_no", waybillNo);
        intent.putExtra("edit", true);
        intent.putExtra("carrier", carrier);
        intent.putExtra("carrierShip", carrierShip);
        startActivityForResult(intent, 200);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from that request reloads; a cancel keeps the current grids as they
        // are.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            presenter.loadAttachment(waybillId);
        }
    }

    /**
     * The adapter comes from the clicked grid, and the two video grids only show a toast. For
     * other grids, position is used directly as the index into the pic_text list: position 2 sends
     * the third entry's pic_text alone in a one-item imageList.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        UploadImageAdapter adapter = (UploadImageAdapter) parent.getAdapter();
        if (parent != mGvVideoLoad && parent != mGvVideoUnload) {
            ArrayList<String> pictures = extractPicTexts(adapter.mediaInfos);
            ArrayList<String> images = new ArrayList<>();
            images.add(pictures.get(position));
            Intent intent = new Intent(this, PhotoShowActivity.class);
            intent.putStringArrayListExtra("imageList", images);
            startActivity(intent);
        } else {
            ToastUtils.showShort("视频暂时无法预览");
        }
    }

    /**
     * Keeps list order and size, so index i here is media entry i; a null pic_text is copied as
     * null.
     */
    private ArrayList<String> extractPicTexts(List<NoCarAttachmentBean.DataBean.MediaInfoBean> list) {
        ArrayList<String> texts = new ArrayList<>();
        for (NoCarAttachmentBean.DataBean.MediaInfoBean info : list) {
            texts.add(info.pic_text);
        }
        return texts;
    }

    public void bindAttachments(NoCarAttachmentBean.DataBean data) {
        // A null payload shows EMPTY and leaves the views as onSelectionChanged set them.
        if (data == null) {
            setState(LoadState.EMPTY);
            return;
        }


        // Status 30 hides commit and detail. Status 40 shows the commit button and the remark, so
        // the edit screen can be opened. Statuses 50 and 100 show the passed banner and also hide
        // the tips. Any other status leaves the banner as the layout defines it.
        switch (data.waybill_status) {
            case 30://审核中
                mBtnCommit.setVisibility(View.GONE);
                mTvReviewStatusDetail.setVisibility(View.GONE);
                mIvReviewIcon.setImageResource(R.drawable.icon_noship_review);
                mTvReviewStatus.setText("审核中");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review));
                break;
            case 40://审核失败
                mBtnCommit.setVisibility(View.VISIBLE);
                mTvReviewStatusDetail.setVisibility(View.VISIBLE);
                mTvReviewStatusDetail.setText(data.remark);
                mIvReviewIcon.setImageResource(R.drawable.icon_review_failed);
                mTvReviewStatus.setText("审核失败");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review_failed));
                break;
            case 50://审核成功
            case 100:
                mBtnCommit.setVisibility(View.GONE);
                mTvReviewStatusDetail.setVisibility(View.GONE);
                mIvReviewIcon.setImageResource(R.drawable.icon_noship_review_pass);
                mTvReviewStatus.setText("审核通过");
                mLlReviewContainer.setBackgroundColor(getResources().getColor(R.color.noship_review_pass));
                mTvTips.setVisibility(View.GONE);
                break;
        }

        // A section is hidden when its list is empty. load_pic drives the waybill section,
        // unload_pic the load section and pay_receipt the receipt section; no container is toggled
        // for return_receipt.
        mLlWaybillContainer.setVisibility(data.load_pic.size() == 0 ? View.GONE : View.VISIBLE);
        mLlLoadContainer.setVisibility(data.unload_pic.size() == 0 ? View.GONE : View.VISIBLE);
        mLlReceiptContainer.setVisibility(data.pay_receipt.size() == 0 ? View.GONE : View.VISIBLE);

        waybillImageAdapter.setMediaInfos(data.load_pic);
        loadImageAdapter.setMediaInfos(data.unload_pic);
        unloadImageAdapter.setMediaInfos(data.return_receipt);
        receiptImageAdapter.setMediaInfos(data.pay_receipt);

        // Set last, so the content appears only after the banner and grids are filled.
        setState(LoadState.SUCCESS);
    }

    @Override
    protected String onClearHistory() {
        return "资料详情";
    }

    @Override
    public boolean isShowBack() {
        return true;
    }

    /**
     * Left empty because the first load starts in onSelectionChanged and later reloads start in
     * onActivityResult.
     */
    @Override
    protected void loadData() {

    }
}
