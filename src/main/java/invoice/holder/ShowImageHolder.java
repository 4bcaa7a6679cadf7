/*
 * Shows a thumbnail and title from a ShowImageBean, and opens PhotoShowActivity with the full
 * image when the thumbnail is tapped.
 */
package invoice.holder;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import invoice.bean.ShowImageBean;

import java.util.ArrayList;

import net.talsatix.consignor.R;
import net.talsatix.consignor.utils.ImageLoader;
import net.talsatix.service.activity.PhotoShowActivity;

import noship.base.ItemBinder;

public class ShowImageHolder extends ItemBinder<ShowImageBean> {


    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    /**
     * Full media path saved by bind; the thumbnail loaded into mIvPic comes from media_thumb
     * instead.
     */
    private String imagePath;
    @Bind(R.id.tv_title)
    TextView mTvTitle;

    @Override
    protected View createView(ViewGroup parent) {

        return LayoutInflater.from(parent.getContext()).inflate(R.layout.item_show_image, null);
    }

    @Override
    public void bind(ShowImageBean data) {
        imagePath = data.media_path;
        ImageLoader.loadImage(data.media_thumb,mIvPic);
        mTvTitle.setText(data.title);
    }

    @OnClick(R.id.iv_pic)
    public void onViewClicked() {
        Intent intent = new Intent(context, PhotoShowActivity.class);
        ArrayList<String > list = new ArrayList<>();
        // The viewer gets a one-element list under the imageList key, holding only this row's
        // path.
        list.add(imagePath);
        intent.putStringArrayListExtra("imageList",list);
        context.startActivity(intent);
    }
}
