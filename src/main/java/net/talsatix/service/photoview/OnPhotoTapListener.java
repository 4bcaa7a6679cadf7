package net.talsatix.service.photoview;

import android.widget.ImageView;

/**
 * The tap position is measured against the drawable's bounds, not the view's bounds.
 */
public interface OnPhotoTapListener {

	/**
	 *
	 * @param view - View the user tapped.
	 * @param x - where the user tapped from the left of the Drawable, as percentage of the
	 *            Drawable width.
	 * @param y - where the user tapped from the top of the Drawable, as percentage of
	 *            the Drawable height.
	 */
	void onPhotoTap(ImageView view, float x, float y);

}
