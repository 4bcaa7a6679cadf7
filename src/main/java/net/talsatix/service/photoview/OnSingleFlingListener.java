package net.talsatix.service.photoview;

import android.view.MotionEvent;

/**
 * Implement this to intercept one-finger flings. The returned boolean decides whether the fling is
 * consumed or passed on to the next handler.
 */
public interface OnSingleFlingListener {

	/**
	 * A callback to receive a single fling event. This will be issued when one finger falls followed by a fling.
	 *
	 * @param e1        The first down motion event that started the fling.
	 * @param e2        The move motion event that triggered the current onFling.
	 * @param velocityX The velocity of this fling measured in pixels per second along the x axis.
	 * @param velocityY The velocity of this fling measured in pixels per second along the y axis.
	 * @return true if the event is consumed, false if the event is to be passed to the next handler.
	 */
	boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY);

}
