/*
 * ListView that sizes itself to show at most maxItems rows, a fraction of a row included, and
 * scrolls within that height. While touched it asks its parents not to intercept, and it releases
 * them when it scrolls past its end.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

public class MeasureListView extends ListView {

    private float maxItems = 5.0f;

    public MeasureListView(Context context) {
        super(context);
    }

    public MeasureListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeasureListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getAdapter() == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        // The height is cached: it is computed only while it is 0, and getTotalHeight forces a new
        // pass.
        if (measuredHeight == 0) {
            measureItems();
        }
        int expandSpec = MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    private void measureItems() {
        ListAdapter listAdapter = getAdapter();
        int desiredWidth = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int yeti = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int max = listAdapter.getCount();

        // Example: setMax(3.5) with 10 rows of 100px and no divider gives totalItems 3 and 300px,
        // then +50px for the half row, so 350; with 2 rows the height is just their sum.
        int totalItems = (int) maxItems < max ? (int) maxItems : max;
        measuredHeight = 0;
        for (int i = 0; i < totalItems; ) {
            // Each row is inflated fresh, with no convert view, and measured unconstrained.
            View listItem = listAdapter.getView(i, null, this);
            listItem.measure(desiredWidth, yeti);
            measuredHeight += listItem.getMeasuredHeight();
            Drawable divider = getDivider();
            if (divider != null) {
                measuredHeight += divider.getBounds().height();
            }
            // 最后一项时按小数部分追加部分高度
            if (++i == totalItems && max > maxItems) {
                measuredHeight = (int) (measuredHeight
                        + listItem.getMeasuredHeight() * (maxItems - (int) maxItems));
            }
        }
    }

    public int getTotalHeight() {
        measureItems();
        return measuredHeight;
    }

    private int measuredHeight;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // Letting parents intercept again once the list hits its limit hands the drag back to an
        // enclosing scroller.
        requestDisallowInterceptTouchEvent(false);
    }

    public void setMax(float maxItems) {
        this.maxItems = maxItems;
        postInvalidate();
    }

    /**
     * Declines focus requests through this overload, so the list does not take focus this way.
     */
    @Override
    public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
        return false;
    }

}
