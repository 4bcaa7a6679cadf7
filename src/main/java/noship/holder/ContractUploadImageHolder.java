/*
 * Shows one slot of a contract media grid, in one of two modes fixed at construction. In preview
 * mode it only loads the picture, or a not-uploaded icon for the literal "empty". Otherwise the
 * literal "add" becomes an upload tile, and any other path is displayed and, if it is a local
 * file, queued on the shared UploadManager with this holder as listener. Every upload callback
 * first compares its key with uploadKey, which is built from the bound path, so a recycled holder
 * ignores progress for files it no longer shows. Delete cancels the upload and removes the item
 * from the adapter, while retry asks the manager to restore the task.
 */
package noship.holder;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import galberex.insurance.view.CircleProgressBar;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.FormatUtils;

import noship.adapter.ContractUploadImageAdapter;
import noship.base.ItemBinder;
import noship.utils.UploadManager;

public class ContractUploadImageHolder extends ItemBinder<String> implements UploadManager.TaskListener {

    @Bind(R.id.tv_progress)
    TextView mTvProgress;
    @Bind(R.id.pb_progress)
    CircleProgressBar mPbProgress;
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_btn_del)
    TextView mTvBtnDel;
    @Bind(R.id.tv_btn_retry)
    TextView mTvBtnRetry;

    ContractUploadImageAdapter adapter;
    UploadManager uploadManager;

    /**
     * Path of the current edit-mode binding; cancel and restore are called with it, so it must
     * match the path that was enqueued.
     */
    private String mediaPath;
    private boolean preview;

    /**
     * Sent as a string with each enqueue or restore; the values 42 and 52 also make the add tile
     * read "upload video" instead of "upload image".
     */
    private int mediaType;
    private int contentId;
    /**
     * Key the callbacks must match. showMedia resets it on every bind and sets a real value only
     * for a non-"add" path.
     */
    private String uploadKey;

    public ContractUploadImageHolder(ContractUploadImageAdapter adapter, UploadManager uploadManager, boolean preview, int mediaType, int contentId) {
        this.adapter = adapter;
        this.uploadManager = uploadManager;
        this.preview = preview;

        this.mediaType = mediaType;
        this.contentId = contentId;

    }

    @Override
    public void setup(ViewGroup parent, int holderId) {
        super.setup(parent, holderId);
        //自定义默认的颜色
        mPbProgress.setBackColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
        mPbProgress.setColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorAccent));
        mPbProgress.setStrokeWidth(3);
    }

    @Override
    protected View createView(ViewGroup viewGroup) {
        final LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        final View view = inflater.inflate(R.layout.item_upload_image, viewGroup, false);
        return view;
    }

    @Override
    public void bind(String path) {
        // Preview hides the progress bar, the progress text and the delete button, and queues no
        // upload.
        if (preview) {
            mPbProgress.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mTvBtnDel.setVisibility(View.GONE);
            // The literal "empty" selects the local not-uploaded drawable instead of treating the
            // string as a path.
            if ("empty".equals(path)) {
                Glide.with(context).load(Integer.valueOf(R.drawable.icon_pic_not_upload)).crossFade().into(mIvPic);
            } else {
                Glide.with(context).load(path).centerCrop().placeholder(R.drawable.article_pic_load_failed).error(R.drawable.article_pic_load_failed).crossFade().into(mIvPic);
            }
        } else {
            showMedia(path);
        }

    }

    private void showMedia(String path) {
        // Cleared first so that events for a previously bound file stop matching as soon as the
        // holder is rebound.
        uploadKey = "";

        mediaPath = path;

        // The bar and the retry button start hidden on every bind, so a failure state from a
        // recycled row doesn't carry over.
        mPbProgress.setVisibility(View.GONE);
        mTvBtnRetry.setVisibility(View.GONE);

        if ("add".equals(mediaPath)) {

            // The label doubles as the tile caption, which is why the click handler later checks
            // the button text before deleting.
            if (mediaType == 42 || mediaType == 52) {
                mTvBtnDel.setText("上传视频");
            } else {
                mTvBtnDel.setText("上传图片");
            }
            mTvBtnDel.setTextColor(getView2().getResources().getColor(net.talsatix.service.R.color.text_light_dark));
            mTvProgress.setVisibility(View.GONE);

            Glide.with(context).load(Integer.valueOf(R.drawable.icon_upload_add)).crossFade().into(mIvPic);
            mIvPic.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_upload_add));

        } else {
            // For example, path /sdcard/a.jpg gives the key
            // "media/newmediamedia_file/sdcard/a.jpg", built from the same three strings later
            // passed to enqueue.
            uploadKey = "media/newmedia" + "media_file" + mediaPath;
            mTvProgress.setVisibility(View.VISIBLE);
            mTvProgress.setText("等待上传");
            mTvBtnDel.setText("删除");
            mTvBtnDel.setTextColor(Color.RED);

            Glide.with(context).load(mediaPath).centerCrop().placeholder(R.drawable.article_pic_load_failed).error(R.drawable.article_pic_load_failed).crossFade().into(mIvPic);

            // The prefix test is case-insensitive and so also covers https. Remote or blank paths
            // are only displayed, and only a local path is enqueued, with mediaType and contentId
            // turned into strings.
            if (mediaPath.toLowerCase().startsWith("http") || FormatUtils.isBlank(mediaPath)) {
                mTvProgress.setVisibility(View.GONE);
            } else {
                mTvProgress.setVisibility(View.VISIBLE);
                uploadManager.enqueue("media/newmedia", mediaPath, "media_file", String.valueOf(mediaType), String.valueOf(contentId), this);
            }
        }

    }

    @OnClick({R.id.tv_btn_retry, R.id.tv_btn_del})
    public void onViewClicked(View view) {
        // The button text is read first because the same view reads "delete" only for a real item;
        // a tap on the add tile's caption falls through both branches.
        String tvbtnName = mTvBtnDel.getText().toString();
        if (view == mTvBtnDel && "删除".equals(tvbtnName)) {
            // Cancel runs before removeItem so that the task for this path is dropped while
            // position still refers to this row.
            uploadManager.cancel("media/newmedia", mediaPath, "media_file", this);
            adapter.removeItem(position);
        } else if (view == mTvBtnRetry) {
            // Retry hides itself, resets the text to "waiting to upload" and restores the task
            // with the same arguments the first enqueue used.
            mTvBtnRetry.setVisibility(View.GONE);
            mTvProgress.setText("等待上传");
            uploadManager.restore("media/newmedia", mediaPath, "media_file", String.valueOf(mediaType), String.valueOf(contentId),  this);

        }
    }

    @Override
    public void onStart(final String key1) {
        // Each callback drops keys that aren't this holder's current uploadKey, for example events
        // for a file shown before the row was recycled.
        if (!key1.equals(uploadKey)) {
            return;
        }

        mTvProgress.setText("0%");
        mPbProgress.setVisibility(View.VISIBLE);

        mPbProgress.setProgress(0);
    }

    @Override
    public void onComplete(String key1) {
        if (!key1.equals(uploadKey)) {
            return;
        }

        mTvProgress.setText("上传完成");
        mPbProgress.setVisibility(View.GONE);
    }

    @Override
    public void onMediaReady(int progress, String key1) {
        if (!key1.equals(uploadKey)) {
            return;
        }

        // Shows the bar if a progress event comes without onStart having shown it first.
        if (mPbProgress.getVisibility() == View.GONE) {
            mPbProgress.setVisibility(View.VISIBLE);
        }

        mTvProgress.setText(progress + "%");

        // The bar is fed ten times the percentage: progress 45 shows "45%" and sets the bar to
        // 450.
        mPbProgress.setProgress(progress * 10);
    }

    @Override
    public void onError(String key1) {
        if (!key1.equals(uploadKey)) {
            return;
        }

        // A failure hides the bar and shows retry; onViewClicked then restores the task.
        mTvProgress.setText("上传失败");
        mPbProgress.setVisibility(View.GONE);
        mTvBtnRetry.setVisibility(View.VISIBLE);
    }

}
