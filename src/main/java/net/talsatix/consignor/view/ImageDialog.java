/*
 * Full-image popup that loads the image at the given URL with Glide, shows itself on construction
 * and closes on a tap of the image.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import net.talsatix.consignor.R;
import net.talsatix.consignor.base.BaseDialog;

public class ImageDialog extends BaseDialog {

    @Bind(R.id.iv_image)
    ImageView mIvImage;

    public ImageDialog(Context context,String url) {
        super(context);
        // mIvImage must already be bound by the BaseDialog constructor; Glide fills it
        // asynchronously.
        Glide.with(context).load(url).into(mIvImage);
        show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_image;
    }

    @OnClick(R.id.iv_image)
    public void onViewClicked() {
        dismiss();
    }
}
