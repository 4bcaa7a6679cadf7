/*
 * Shows one tile of an image or video upload grid. A tile can be a picture from the server, an
 * "add" button, or a local file that is queued for upload through the shared UploadManager. For a
 * local file, bind builds a unique tag and enqueues the upload. The manager then reports start,
 * progress, completion and errors back through the TaskListener callbacks. Each callback ignores
 * tags that differ from the tile's current uploadTag. Delete cancels the upload and removes the
 * item from the adapter, and retry asks the manager to restore the upload.
 */
package nocar.holder;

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

import nocar.adapter.UploadImageAdapter;

import noship.base.ItemBinder;
import noship.utils.UploadManager;

public class NoCarContractUploadImageHolder extends ItemBinder<String> implements UploadManager.TaskListener {
    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.pb_progress)
    CircleProgressBar mPbProgress;
    @Bind(R.id.tv_btn_del)
    TextView mTvBtnDel;
    @Bind(R.id.tv_btn_retry)
    TextView mTvBtnRetry;
    @Bind(R.id.tv_progress)
    TextView mTvProgress;

    UploadImageAdapter adapter;
    UploadManager uploadManager;
    /**
     * True when the items come from the server. Such tiles get no upload controls.
     */
    private boolean remote;
    /**
     * Passed to the manager as a string and used to choose the video or picture label of the add
     * button.
     */
    private int mediaType;
    private int sourceId;
    /**
     * uploadTag pairs callbacks with this tile, and mediaFile is the path used to cancel or
     * restore the upload.
     */
    private String uploadTag,mediaFile;

    public NoCarContractUploadImageHolder(UploadImageAdapter adapter, UploadManager uploadManager, boolean remote, int mediaType, int sourceId) {
        this.adapter = adapter;
        this.uploadManager = uploadManager;
        this.remote = remote;
        this.mediaType = mediaType;
        this.sourceId = sourceId;
    }

    @Override
    public void setup(ViewGroup parent, int position) {
        // Runs the base setup first so that context and the bound views exist before they are
        // styled.
        super.setup(parent, position);
        // 设置进圆环背景颜色
        mPbProgress.setBackColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorPrimary));
        // 设置圆环颜色
        mPbProgress.setColor(context.getResources().getColor(cn.leo.photopicker.R.color.colorAccent));
        // 设置圆环宽度
        mPbProgress.setStrokeWidth(3);
    }

    @Override
    protected View createView(ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_upload_image, parent, false);
    }

    @Override
    public void bind(String data) {
        String fix = data;
        if (data.startsWith("//")) fix = "http:" + data;

        if (remote) { // 来自服务器端
            Glide.with(context).load(fix).centerCrop()
                    .placeholder(R.drawable.article_pic_load_failed)
                    .error(R.drawable.article_pic_load_failed)
                    .crossFade().into(mIvPic);

            mPbProgress.setVisibility(View.GONE);
            mTvProgress.setVisibility(View.GONE);
            mTvBtnDel.setVisibility(View.GONE);
        } else { // 来自本地或上传
            showImage(fix);
        }
    }

    private void showImage(String data) {
        // Cleared first so that a rebound tile stops reacting to callbacks meant for the item it
        // showed before.
        uploadTag = "";
        mediaFile = data;
        mPbProgress.setVisibility(View.GONE);
        mTvBtnRetry.setVisibility(View.GONE);
        // The "add" item is a placeholder tile. No tag is set for it, so upload callbacks never
        // match it.
        if ("add".equals(data)) { // 添加按钮
            // The value 42 or 52 switches the label to video. Any other value shows the picture
            // label.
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
            // Built from the endpoint, field name and path. For example, "/sdcard/a.jpg" gives
            // "media/newmediamedia_file/sdcard/a.jpg".
            uploadTag = "media/newmedia" + "media_file" + data;
            mTvProgress.setVisibility(View.VISIBLE);
            mTvProgress.setText("等待上传");
            mTvBtnDel.setText("删除");
            mTvBtnDel.setTextColor(Color.RED);
            Glide.with(context).load(data).centerCrop()
                    .placeholder(R.drawable.article_pic_load_failed)
                    .error(R.drawable.article_pic_load_failed)
                    .crossFade().into(mIvPic);
            // 上传图片
            if (data.toLowerCase().startsWith("http")) {
                // 远程图片，不显示进度
                mTvProgress.setVisibility(View.GONE);
                return;
            } else {
                mTvProgress.setVisibility(View.VISIBLE);
                // Each bind of a local path enqueues it again, using this tile as the listener.
                uploadManager.enqueue("media/newmedia", data, "media_file", String.valueOf(mediaType), String.valueOf(sourceId), this);
            }
        }
    }

    @OnClick({R.id.tv_btn_del, R.id.tv_btn_retry})
    public void onViewClicked(View view) {
        // Delete only acts when the button reads "删除". On the add tile the same view carries the
        // upload label and is ignored here.
        String op = mTvBtnDel.getText().toString();
        if (view == mTvBtnDel && "删除".equals(op)) { // 删除按钮
            uploadManager.cancel("media/newmedia", mediaFile, "media_file", this);
            // Removes by the tile's current position after cancelling the upload.
            adapter.removeItem(position);
        } else if (view == mTvBtnRetry) { // 重试按钮
            mTvBtnRetry.setVisibility(View.GONE);
            mTvProgress.setText("等待上传");
            // Restores the same endpoint, file, field, media type and source id as the enqueue.
            uploadManager.restore("media/newmedia", mediaFile, "media_file", String.valueOf(mediaType), String.valueOf(sourceId), this);
        }
    }

    @Override
    public void onStart(String uniqueTag) {
        // Tags from other tiles' uploads are ignored, because every tile listens on the same
        // manager.
        if (!uniqueTag.equals(uploadTag)) return;
        mTvProgress.setText("0%");
        mPbProgress.setVisibility(View.VISIBLE);
        mPbProgress.setProgress(0);
    }

    @Override
    public void onComplete(String uniqueTag) {
        if (!uniqueTag.equals(uploadTag)) return;
        mTvProgress.setText("上传完成");
        mPbProgress.setVisibility(View.GONE);
    }

    @Override
    public void onMediaReady(int progress, String uniqueTag) {
        if (!uniqueTag.equals(uploadTag)) return;
        // Shows the ring again in case progress arrives without an earlier onStart.
        if (mPbProgress.getVisibility() == View.GONE) {
            mPbProgress.setVisibility(View.VISIBLE);
        }
        mTvProgress.setText(progress + "%");
        // The bar receives ten times the percentage, so 45 becomes 450.
        mPbProgress.setProgress(progress * 10);
    }

    @Override
    public void onError(String uniqueTag) {
        if (!uniqueTag.equals(uploadTag)) return;
        mTvProgress.setText("上传失败");
        mPbProgress.setVisibility(View.GONE);
        // Only this error path shows the retry button, and a retry click hides it again.
        mTvBtnRetry.setVisibility(View.VISIBLE);
    }
}
