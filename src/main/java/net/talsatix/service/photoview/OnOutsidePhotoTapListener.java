/*
 * Callback for taps on the ImageView that land outside the displayed picture.
 */
package net.talsatix.service.photoview;

import android.widget.ImageView;

public interface OnOutsidePhotoTapListener {

    /**
     * 点击图片以外区域的回调方法
     *
     * @param imageView 被点击的ImageView
     */
    void onOutsidePhotoTap(ImageView imageView);
}
