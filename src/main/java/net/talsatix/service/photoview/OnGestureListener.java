/*
 * Package-private callbacks for raw drag, fling and scale gestures, carrying deltas, velocities
 * and the focus point.
 */
package net.talsatix.service.photoview;

interface OnGestureListener {

    void onDrag(float dx, float dy);

    void onFling(float startX, float startY, float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);

}
