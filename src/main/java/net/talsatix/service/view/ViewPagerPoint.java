/*
 * Listens to the ViewPager given to attachViewPager and keeps two values: current, the page
 * position modulo count, and offset, the fraction dragged toward the next page. onDraw centres
 * count back dots and draws one fore dot over them at current + offset steps. count is passed in
 * rather than read from the pager, so a pager with more pages than dots maps onto them by the
 * modulo. Width and height are measured from count, dot width and gap.
 */
package net.talsatix.service.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The dots under a pager, one per page, the current one drawn in the fore colour. With animation
 * on, the fore dot slides along as the page is dragged; off, it jumps when the page settles.
 * Style 0 draws round dots, any other style short bars.
 */
public class ViewPagerPoint extends View implements ViewPager.OnPageChangeListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int style;
    private int foreColor = Color.WHITE;
    private int backColor = Color.GRAY;
    /**
     * Gap between dots in pixels, 5 dp by default; radius is 3 dp by default.
     */
    private float distance;
    private float radius;
    private boolean animation = true;
    private ViewPager viewPager;
    /**
     * Number of dots; when it is zero, nothing is drawn and page events are ignored.
     */
    private int count;
    private int current;
    /**
     * Fraction from 0 to 1 of the drag from current toward the next dot, used only with animation
     * on.
     */
    private float offset;

    public ViewPagerPoint(Context context) {
        this(context, null);
    }

    public ViewPagerPoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3 * density;
        distance = 5 * density;
    }

    public void setStyle(int style) {
        this.style = style;
        invalidate();
    }

    public void setForePointColor(int color) {
        foreColor = color;
        invalidate();
    }

    public void setBackPointColor(int color) {
        backColor = color;
        invalidate();
    }

    /**
     * The gap between two dots, in dp.
     */
    public void setPointDistance(float dp) {
        distance = dp * getResources().getDisplayMetrics().density;
        requestLayout();
    }

    public void setAnimation(boolean animation) {
        this.animation = animation;
    }

    public void attachViewPager(ViewPager pager, int count) {
        // Detaches from the previous pager so only one pager drives the dots.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        this.count = count;
        // A pager starting beyond the last dot shows the last dot, e.g. page 7 with 5 dots shows
        // dot 4.
        current = count > 0 ? Math.min(pager.getCurrentItem(), count - 1) : 0;
        offset = 0;
        pager.addOnPageChangeListener(this);
        requestLayout();
        invalidate();
    }

    private float pointWidth() {
        // Bars are twice as wide as circles, e.g. with a 3 dp radius a circle is 6 dp and a bar 12
        // dp.
        return style == 0 ? radius * 2 : radius * 4;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // E.g. 4 circles at density 2 (radius 6 px, gap 10 px): 4 × 12 + 3 × 10 = 78 px, plus
        // padding.
        int width = (int) (count * pointWidth() + Math.max(0, count - 1) * distance) + getPaddingLeft() + getPaddingRight();
        // The height fits a circle's diameter; bars are half of that, centred.
        int height = (int) (radius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (count <= 0) {
            return;
        }
        float w = pointWidth();
        float step = w + distance;
        float total = count * w + (count - 1) * distance;
        // Centres the row within the actual width, which can differ from the measured one.
        float left = (getWidth() - total) / 2;
        float cy = getHeight() / 2f;
        paint.setColor(backColor);
        for (int i = 0; i < count; i++) {
            drawPoint(canvas, left + i * step, cy, w);
        }
        paint.setColor(foreColor);
        // Fractional positions put the fore dot between two back dots, e.g. current 1 with offset
        // 0.5 draws it halfway to dot 2.
        float position = animation ? current + offset : current;
        drawPoint(canvas, left + position * step, cy, w);
    }

    private void drawPoint(Canvas canvas, float x, float cy, float w) {
        if (style == 0) {
            canvas.drawCircle(x + radius, cy, radius, paint);
        } else {
            // A bar is radius tall with corners of half that, which rounds its ends fully.
            canvas.drawRoundRect(new RectF(x, cy - radius / 2, x + w, cy + radius / 2), radius / 2, radius / 2, paint);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (animation && count > 0) {
            current = position % count;
            // On the last dot the offset is dropped, so the fore dot stays there rather than
            // sliding past the end of the row while the next page maps back to dot 0.
            offset = current == count - 1 ? 0 : positionOffset;
            invalidate();
        }
    }

    @Override
    public void onPageSelected(int position) {
        if (count > 0) {
            // With animation off, this is the only place the fore dot moves, and it jumps there
            // once the page is selected.
            current = position % count;
            offset = 0;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
