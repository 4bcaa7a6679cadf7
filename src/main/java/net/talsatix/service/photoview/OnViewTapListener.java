/*
 * Callback for a single tap on the view, with the tap's coordinates.
 */
package net.talsatix.service.photoview;

import android.view.View;

public interface OnViewTapListener {

    /**
     * 单击图片的回调方法
     */
    void onViewTap(View view, float x, float y);

}
