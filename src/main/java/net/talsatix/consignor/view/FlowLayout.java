/*
 * Lays children out left to right in rows. It wraps to a new row when the next child does not fit,
 * or when a per-row item cap is reached. onMeasure rebuilds the row list from scratch, grouping
 * measured children into FlowRow objects, and sums row heights and spacing into its own height.
 * onLayout then walks those same rows from the top, and each row spreads its spare width among its
 * views. onLayout therefore depends on the rows built by the latest onMeasure. The item cap is
 * static, so it is shared by every FlowLayout.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import net.talsatix.consignor.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义流布局
 */
public class FlowLayout extends ViewGroup {
    /**
     * This gap is added after every row, including the last, both when measuring and when laying
     * out.
     */
    public int verticalSpacing = DisplayUtils.dpToPx(getContext(), 5.0F);
    private List<FlowRow> rows = new ArrayList<FlowRow>();
    private FlowRow currentRow;

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The rows are cleared on each pass so that repeated measure passes do not stack up old
        // rows.
        rows.clear();
        currentRow = null;
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // Row width excludes horizontal padding, while the reported width is the full spec size
        // whatever the spec mode.
        int width = widthSize - getPaddingLeft() - getPaddingRight();

        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View view = getChildAt(i);
            measureChild(view, widthMeasureSpec, heightMeasureSpec);
            if (currentRow == null) {
                currentRow = new FlowRow(width);
                rows.add(currentRow);
                currentRow.addView(view);
            } else {
                if (currentRow.canAddView(view)) {
                    currentRow.addView(view);
                } else {
                    currentRow = new FlowRow(width);
                    rows.add(currentRow);
                    currentRow.addView(view);
                }
            }
        }
        //代表测量高度(包括上下间距)
        int height = getPaddingTop();
        for (FlowRow row : rows) {
            height += row.rowHeight;
            height += verticalSpacing;//加上间距
        }
        // Bottom padding is not added, but an extra 2dp is. Example at density 3: rows 40px and
        // 30px, top padding 0, spacing 15px, gives 0+40+15+30+15 = 100, plus 6px = 106.
        setMeasuredDimension(widthSize, height + DisplayUtils.dpToPx(getContext(), 2.0F));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int top = getPaddingTop();
        int left = getPaddingLeft();
        for (FlowRow row : rows) {
            row.layoutViews(left, top);
            top += row.rowHeight;
            top += verticalSpacing;
        }
    }

    /**
     * This writes the static cap, so it changes every FlowLayout and takes effect on the next
     * measure pass.
     */
    public void setNum(int num) {
        FlowRow.maxItemsPerRow = num;
    }

    /**
     * A FlowRow is one line of views, tracking the width they use and the tallest height among
     * them.
     */
    public static class FlowRow {

        static int maxItemsPerRow = 4;
        private int maxWidth;
        private int usedWidth;
        /**
         * This spacing is in raw pixels, unlike verticalSpacing, which is converted from dp.
         */
        private int horizontalSpacing = 10;//横向间距
        public List<View> views = new ArrayList<>();
        private int rowHeight;
        /**
         * This counts canAddView calls on this row, not views held.
         */
        int count = 0;

        public FlowRow(int width) {
            maxWidth = width;
        }

        public void addView(View view) {
            int w = view.getMeasuredWidth();
            int h = view.getMeasuredHeight();
            usedWidth += w;
            if (views.size() > 0) {
                usedWidth += horizontalSpacing;
            }
            rowHeight = rowHeight > h ? rowHeight : h;
            views.add(view);
        }

        /**
         * The first view goes in through addView alone, so with a cap of 4 the calls for views 2,
         * 3 and 4 raise count to 1, 2 and 3, and view 5 hits 4 and is refused: a row holds at most
         * 4. The width test example: maxWidth 300, usedWidth 200, spacing 10 accepts views up to
         * 90px wide.
         */
        public boolean canAddView(View view) {
            boolean flag = false;
            count++;
            if (views.size() == 0) {
                flag = true;
            } else {
                if (count == maxItemsPerRow) {
                    flag = false;
                    count = 0;
                } else {
                    int w = view.getMeasuredWidth();
                    flag = w <= maxWidth - usedWidth - horizontalSpacing;
                }
            }
            return flag;
        }

        public void layoutViews(int left, int top) {
            // Every row holds at least one view, so this never divides by zero. Example: maxWidth
            // 300, usedWidth 250, 2 views gives a delta of 25 each.
            int delta = (maxWidth - usedWidth) / views.size();
            int tempLeft = left;
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                int widthSpec = MeasureSpec.makeMeasureSpec(width + delta, MeasureSpec.EXACTLY);
                // Rows with fewer than 3 views widen each view by up to 50px, never more than its
                // share of the spare width.
                if (views.size() < 3) {
                    //利用剩余空间
                    width += Math.max(0, Math.min(50, delta));
                    widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

                }
                int heightSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
                // Views are re-measured EXACTLY so that their measured width matches the stretched
                // width used for layout.
                view.measure(widthSpec, heightSpec);
                int right = tempLeft + view.getMeasuredWidth();
                int bottom = top + height;
                view.layout(tempLeft, top, right, bottom);
                tempLeft = right + horizontalSpacing;//为每个tag间加间隔
            }
        }
    }
}
