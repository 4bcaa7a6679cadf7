/*
 * ViewPager that shares horizontal drags with a zoomable TouchImageView. Each touch and intercept
 * call first records or measures the drag from the down point. The pager acts only when the image
 * allows paging, or when the image is at an edge and the drag points away from that edge.
 * Otherwise the call returns false so the image keeps the gesture. touchImageView must be assigned
 * before the first touch event, because both handlers read it without a null check.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.PointF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class ImageShowViewPager extends ViewPager {
    public TouchImageView touchImageView;

    public ImageShowViewPager(Context context) {
        super(context);
    }

    public ImageShowViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    PointF downPoint;
    /**
     * Returns null for ACTION_DOWN, which only stores downPoint, and for every action other than
     * MOVE and UP; for those two it returns {dx, dy} of the first pointer, e.g. down at x=300 and
     * now at x=250 gives dx=-50.
     */
    private float[] computeMoveDelta(MotionEvent ev) {
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                downPoint = new PointF(ev.getX(0), ev.getY(0));
                break;
            
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_MOVE:
                PointF curr = new PointF(ev.getX(0), ev.getY(0));
                float[] offset = new float[] { curr.x - downPoint.x,
                        curr.y - downPoint.y };
                return offset;
                
        }
        return null;
    }
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            // Release events always reach the pager, so it sees the gesture end even when the
            // checks below return false.
            super.onTouchEvent(ev);
        }
        float[] offset = this.computeMoveDelta(ev);
        if (touchImageView.canPagerScroll()) {
            return super.onTouchEvent(ev);
        }
        // At the right edge a leftward drag (negative dx) goes to the pager; at the left edge a
        // rightward one does.
        if (offset != null && touchImageView.atRightEdge && offset[0] < 0) {
            return super.onTouchEvent(ev);
        }
        if (offset != null && touchImageView.atLeftEdge && offset[0] > 0) {
            return super.onTouchEvent(ev);
        }
        if (offset == null && (touchImageView.atLeftEdge || touchImageView.atRightEdge)) {
            return super.onTouchEvent(ev);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if ((ev.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
            super.onInterceptTouchEvent(ev);
        }
        float[] offset = this.computeMoveDelta(ev);
        if (touchImageView.canPagerScroll()) {
            return super.onInterceptTouchEvent(ev);
        }
        if (offset != null && touchImageView.atRightEdge && offset[0] < 0) {
            return super.onInterceptTouchEvent(ev);
        }
        if (offset != null && touchImageView.atLeftEdge && offset[0] > 0) {
            return super.onInterceptTouchEvent(ev);
        }
        if (offset == null && (touchImageView.atLeftEdge || touchImageView.atRightEdge)) {
            return super.onInterceptTouchEvent(ev);
        }
        return false;
    }
}
