/*
 * Adapter of image thumbnail URLs with an optional trailing "add" slot. items holds the thumbnail
 * URLs while mediaInfos holds the matching attachment records at the same indexes; setMediaInfos
 * fills both, and removeItem trims both and tells the UploadManager. Each row's holder receives
 * the manager, the read-only flag and the request and upload codes.
 */
package nocar.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import nocar.bean.NoCarAttachmentBean;
import nocar.holder.NoCarContractUploadImageHolder;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.utils.UploadManager;

public class UploadImageAdapter extends BinderListAdapter<String> {

    public int getUploadCode() {
        return uploadCode;
    }

    private int uploadCode = 21;
    private int requestCode = 10030;
    private UploadManager uploadManager;

    /**
     * 只读模式，不显示添加按钮
     */
    private boolean readOnly;

    /**
     * Upper bound on images; once it is reached, the add slot disappears.
     */
    private int maxCount = 6;

    public List<NoCarAttachmentBean.DataBean.MediaInfoBean> mediaInfos;

    /**
     * Overridden so callers get the "add" marker for the extra slot instead of an out-of-range
     * lookup.
     */
    @Override public String getItem(int position) {
        return getDisplayItem(position);
    }

    public UploadImageAdapter(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }

    public UploadImageAdapter(UploadManager uploadManager, boolean readOnly) {
        this.uploadManager = uploadManager;
        this.readOnly = readOnly;
    }

    public UploadImageAdapter(UploadManager uploadManager, boolean readOnly, int maxCount, int requestCode,
        int uploadCode) {
        this.uploadManager = uploadManager;
        this.readOnly = readOnly;
        this.maxCount = maxCount;
        this.uploadCode = uploadCode;
        this.requestCode = requestCode;
    }

    @Override public int getCount() {

        // With maxCount 6 and 4 images, 5 rows show and row 4 is the add slot; at 6 images, or in
        // read-only mode, only the images show.
        if (items.size() < maxCount && !readOnly) {
            return items.size() + 1;
        }

        return items.size();
    }

    /**
     * 正在显示的列表item。
     */
    public String getDisplayItem(int position) {
        // Any position past the real items is the add slot.
        if (position >= items.size()) {
            return "add";
        }
        return super.getItem(position);
    }

    public void removeItem(int position) {
        // The attachment at the same index is marked failed in the manager and dropped, so
        // mediaInfos stays aligned with items.
        if (mediaInfos != null && mediaInfos.size() > 0 && position < mediaInfos.size()) {
            NoCarAttachmentBean.DataBean.MediaInfoBean mediaInfoBean = mediaInfos.get(position);
            if (mediaInfoBean != null) {
                int media_id = mediaInfoBean.media_id;
                uploadManager.markFailed(media_id);
                mediaInfos.remove(mediaInfoBean);
            }
        }
        // position must be a real image index; the add slot has no entry in items.
        items.remove(position);
        notifyDataSetInvalidated();
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
        ItemBinder holder;
        if (convertView == null) {
            holder = createHolder(position);
            holder.setup(parent, position);
        } else {
            // Reuse expects the holder to be stored as the recycled view's tag.
            holder = (ItemBinder) convertView.getTag();
        }

        String item = getDisplayItem(position);

        holder.setPosition(position);
        holder.bind(item);

        return holder.getView2();
    }

    @Override protected ItemBinder createHolder(int position) {
        return new NoCarContractUploadImageHolder(this, uploadManager, readOnly, uploadCode, requestCode);
    }

    public void setMediaInfos(List<NoCarAttachmentBean.DataBean.MediaInfoBean> mediaInfos) {
        this.mediaInfos = mediaInfos;
        // The list is kept by reference, and null becomes an empty item list.
        replaceItems(toThumbUrls(mediaInfos));
    }

    private List<String> toThumbUrls(List<NoCarAttachmentBean.DataBean.MediaInfoBean> mediaInfos) {

        List<String> thumbUrls = new ArrayList<>();
        if (mediaInfos == null) {
            return thumbUrls;
        }
        for (NoCarAttachmentBean.DataBean.MediaInfoBean mediaInfoBean : mediaInfos) {
            thumbUrls.add(mediaInfoBean.thumb_pic);
        }

        return thumbUrls;
    }
}
