/*
 * Draws a list of strings as a vertical wheel and turns vertical drags into a pixel offset,
 * scrollY, against which every row is placed in onDraw. While the finger moves, scrollY changes
 * freely within the list's range. On release, settle picks a row, updates currentIndex and the
 * listener at once, and starts a Scroller animation toward that row's resting offset.
 * computeScroll then copies the scroller's position into scrollY frame by frame until it ends.
 * setCurrentItem jumps straight to a row without animation and without calling the listener.
 */
package net.talsatix.consignor.view.pickerview.lib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel of texts. Dragging scrolls it; on release it settles on the nearest item and
 * reports it. The item on the centre row is the selected one.
 */
public class WheelView extends View {

    /**
     * FILL draws the divider lines across the whole wheel, WRAP only under the selected text.
     */
    public enum DividerType {
        FILL, WRAP
    }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    /**
     * Holds the caller's list itself rather than a copy, since setItems assigns it directly.
     */
    private List<String> items = new ArrayList<>();
    private String label = "";
    /**
     * Number of rows the measured height holds; setVisibleCount keeps it at least 1.
     */
    private int visibleCount = 5;
    /**
     * Pixels added to the horizontal centre of the texts and of the WRAP dividers.
     */
    private int textXOffset;
    /**
     * Changed only by setCurrentItem (clamped) and settle, so during a drag it still names the row
     * held before the finger moved.
     */
    private int currentIndex;
    /**
     * Scroll position in pixels: currentIndex * itemHeight when the wheel rests.
     */
    private float scrollY;
    /**
     * lastY is the pointer y of the previous touch event, used for the per-move delta; downY stays
     * at the ACTION_DOWN position to tell a tap from a drag.
     */
    private float lastY;
    private float downY;
    /**
     * Runs the 200 ms settle animation; computeScroll reads it.
     */
    private final Scroller scroller;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int textColorCenter = 0xFF2A2A2A;
    private int textColorOut = 0xFFA8A8A8;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener listener;

    public WheelView(Context context) {
        super(context);
        scroller = new Scroller(context);
        // The text size also fixes the row height, because getItemHeight is derived from it.
        setTextSize(18);
        dividerPaint.setColor(0xFFD5D5D5);
        dividerPaint.setStrokeWidth(1);
    }

    public void setItems(List<String> items) {
        this.items = items == null ? new ArrayList<String>() : items;
        // Clamps the old index to the new list and resets scrollY, e.g. index 7 with a new list of
        // 3 items becomes 2, and the listener is not told.
        setCurrentItem(currentIndex);
        requestLayout();
    }

    public void setLabel(String label) {
        this.label = label == null ? "" : label;
        invalidate();
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setTextXOffset(int textXOffset) {
        this.textXOffset = textXOffset;
        invalidate();
    }

    public void setTextSize(float sp) {
        // Converts sp to pixels; the row height follows the text size, so layout is requested.
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        textColorCenter = color;
        invalidate();
    }

    public void setDividerColor(int color) {
        dividerPaint.setColor(color);
        invalidate();
    }

    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentIndex;
    }

    public int getItemsCount() {
        return items.size();
    }

    public void setCurrentItem(int index) {
        // Stops a running settle so computeScroll cannot overwrite the scrollY set below.
        if (!scroller.isFinished()) {
            scroller.forceFinished(true);
        }
        currentIndex = clamp(index);
        scrollY = currentIndex * getItemHeight();
        invalidate();
    }

    private int clamp(int index) {
        // An empty list yields 0, which keeps currentIndex at 0; onDraw and onTouchEvent check for
        // emptiness before indexing.
        if (items.isEmpty()) return 0;
        return Math.max(0, Math.min(items.size() - 1, index));
    }

    private float getItemHeight() {
        // Row height is 2.2 times the pixel text size, e.g. a 36 px text gives 79.2 px rows.
        return textPaint.getTextSize() * 2.2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for exactly visibleCount rows, e.g. 5 rows of 79.2 px give 396 px, within what the
        // parent allows.
        int height = (int) (getItemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = getItemHeight();
        // Top of the centre row, e.g. (396 - 79.2) / 2 = 158.4 px.
        float centerTop = (getHeight() - itemHeight) / 2;
        float centerX = getWidth() / 2f + textXOffset;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // fm.top is negative and fm.bottom positive, so this puts the text's vertical middle on
        // the middle of its row.
        float baselineOffset = (itemHeight - fm.bottom - fm.top) / 2;
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < items.size(); i++) {
            // Item i rests on the centre row when scrollY equals i rows, e.g. i = 2, scrollY =
            // 158.4 gives top = centerTop.
            float top = centerTop + i * itemHeight - scrollY;
            // Skips rows lying wholly above or below the view.
            if (top + itemHeight < 0 || top > getHeight()) continue;
            // The centre colour goes to whichever row is within half a row of the centre row, so
            // during a drag the highlight moves before currentIndex does.
            boolean center = Math.abs(top - centerTop) < itemHeight / 2;
            textPaint.setColor(center ? textColorCenter : textColorOut);
            canvas.drawText(items.get(i) + label, centerX, top + baselineOffset, textPaint);
        }
        float left = 0;
        float right = getWidth();
        // In WRAP mode the lines span the selected text plus its label, with a quarter row of
        // margin on each side; otherwise they span the full width.
        if (dividerType == DividerType.WRAP && !items.isEmpty()) {
            float textWidth = textPaint.measureText(items.get(currentIndex) + label);
            left = centerX - textWidth / 2 - itemHeight / 4;
            right = centerX + textWidth / 2 + itemHeight / 4;
        }
        // The two lines mark the top and bottom of the centre row.
        canvas.drawLine(left, centerTop, right, centerTop, dividerPaint);
        canvas.drawLine(left, centerTop + itemHeight, right, centerTop + itemHeight, dividerPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored when there is nothing to scroll.
        if (items.isEmpty()) return true;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any settle animation so a new drag starts from where the wheel is shown.
                scroller.forceFinished(true);
                lastY = event.getY();
                downY = lastY;
                // Keeps a scrolling parent from taking over the vertical moves of this gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                // Moving the finger up gives a positive dy, which raises scrollY and brings later
                // items to the centre.
                float dy = lastY - event.getY();
                lastY = event.getY();
                // The largest offset puts the last item on the centre row, and scrollY is clamped
                // to 0..max with no overscroll.
                float max = (items.size() - 1) * getItemHeight();
                scrollY = Math.max(0, Math.min(max, scrollY + dy));
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Nearest row, e.g. scrollY 200 with 79.2 px rows gives round(2.53) = 3; a
                // cancelled gesture settles the same way.
                int target = Math.round(scrollY / getItemHeight());
                // A tap above or below the centre row moves one item towards it.
                if (Math.abs(event.getY() - downY) < getItemHeight() / 4) {
                    float centerTop = (getHeight() - getItemHeight()) / 2;
                    if (event.getY() < centerTop) {
                        target--;
                    } else if (event.getY() > centerTop + getItemHeight()) {
                        target++;
                    }
                }
                // Clamping after the tap step keeps the target within 0..size-1.
                settle(clamp(target));
                break;
        }
        return true;
    }

    /**
     * Animates from the current offset to index rows over 200 ms, while currentIndex and the
     * listener change at the start of the animation, and only when the index differs.
     */
    private void settle(int index) {
        int to = (int) (index * getItemHeight());
        scroller.startScroll(0, (int) scrollY, 0, to - (int) scrollY, 200);
        if (currentIndex != index) {
            currentIndex = index;
            if (listener != null) {
                listener.onItemSelected(index);
            }
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        // Returns true while the animation runs; each redraw calls computeScroll again, and this
        // loop moves scrollY until the scroller finishes.
        if (scroller.computeScrollOffset()) {
            scrollY = scroller.getCurrY();
            postInvalidate();
        }
    }
}
