/*
 * Feeds a grid of attachment thumbnails, which may be followed by one placeholder cell. That cell
 * reads "add" when editable and below maxCount, or "empty" when read-only with no images.
 * setMediaInfos keeps the media records and turns them into the thumbnail items, so mediaInfos and
 * items line up by index. removeItem drops both entries and marks the media id as failed in the
 * UploadManager. Each cell is drawn by a ContractUploadImageHolder, which gets the read-only flag,
 * span count and thumbnail size.
 */
package noship.adapter;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import noship.base.BinderListAdapter;
import noship.base.ItemBinder;
import noship.bean.AttachmentBean;
import noship.holder.ContractUploadImageHolder;
import noship.utils.UploadManager;

public class ContractUploadImageAdapter extends BinderListAdapter<String> {
    public List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos;

    /**
     * These are the defaults, which the five-argument constructor overrides.
     */
    private  int maxCount =6;
    private  int spanCount =21;
    private  int thumbSize =30;
    private  boolean readOnly;

    @Override
    public String getItem(int position) {
        // Returns placeholder text for the extra cells instead of indexing past items.
        return getItemText(position);
    }

    private UploadManager uploadManager;

    public ContractUploadImageAdapter(UploadManager uploadManager) {
        this.uploadManager = uploadManager;
    }

    public ContractUploadImageAdapter(UploadManager uploadManager, boolean readOnly) {
        this.uploadManager = uploadManager;
        this.readOnly = readOnly;
    }

    public ContractUploadImageAdapter(UploadManager uploadManager, boolean readOnly, int maxCount, int thumbSize,int spanCount) {
        this.uploadManager = uploadManager;
        this.readOnly = readOnly;
        this.maxCount = maxCount;
        this.spanCount = spanCount;
        this.thumbSize = thumbSize;
    }

    @Override
    public int getCount() {
        // With maxCount 6, editable with 3 images gives 4 cells, the last being "add". Editable
        // with 6 gives 6 cells and no add cell. Read-only with 0 gives 1 "empty" cell, and
        // read-only with 3 gives 3 cells.
        if (readOnly && items.size() == 0)
            return 1;
        else if (items.size() < maxCount && !readOnly)
            return items.size() + 1;
        else return items.size();
    }

    public String getItemText(int p) {
        // positions past the images are placeholder cells
        if (p >= items.size()) {
            if (readOnly)
                return "empty";
            else
                return "add";
        } else {
            return super.getItem(p);
        }
    }

    public void removeItem(int p) {
        // The media record is removed only when one exists at that index; the thumbnail is removed
        // regardless.
        if (mediaInfos != null && mediaInfos.size() > 0 && p < mediaInfos.size()) {
            AttachmentBean.DataBean.MediaInfoBean media = mediaInfos.get(p);
            if (media != null) {
                int id=media.media_id;
                uploadManager.markFailed(id);
                mediaInfos.remove(media);
            }
        }

        items.remove(p);
        // Invalidates rather than only notifying a change, so the grid rebuilds its views.
        notifyDataSetInvalidated();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemBinder holder;
        if (convertView == null) {
            // The position is passed as the type, and createHolder ignores it.
            holder = createHolder(position);
            holder.setup(parent, position);
        } else
            holder = (ItemBinder) convertView.getTag();

        String data = getItemText(position);
        // The position is set before bind so the holder sees which cell it is drawing.
        holder.setPosition(position);
        holder.bind(data);
        View view = holder.getView2();
        return view;
    }

    @Override
    protected ItemBinder createHolder(int type) {
        return new ContractUploadImageHolder(this, uploadManager, readOnly,spanCount,thumbSize);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setMediaInfos(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos) {
        this.mediaInfos = mediaInfos;
        List<String> thumbs=extractThumbs(mediaInfos);
        replaceItems(thumbs);
    }

    private List<String> extractThumbs(List<AttachmentBean.DataBean.MediaInfoBean> mediaInfos) {
        List<String> thumbs=new ArrayList<>();
        // A null list yields no thumbnails, leaving only the placeholder cell.
        if(mediaInfos==null)
            return thumbs;
        for (AttachmentBean.DataBean.MediaInfoBean bean:mediaInfos) {
            thumbs.add(bean.media_thumb);
        }
        return thumbs;
    }
}
