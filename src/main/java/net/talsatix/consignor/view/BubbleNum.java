package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Red badge with an unread count. With setJustBubble(true) it is only a red dot. A count of zero
 * or less hides it.
 */
public class BubbleNum extends View {

    private final Paint bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int num;
    private boolean justBubble;
    private int pointSizeDp = 4;

    public BubbleNum(Context context) {
        this(context, null);
    }

    public BubbleNum(Context context, AttributeSet attrs) {
        super(context, attrs);
        bubblePaint.setColor(0xFFFF3B30);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        setVisibility(GONE);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setNum(int num) {
        this.num = num;
        setVisibility(num > 0 ? VISIBLE : GONE);
        requestLayout();
        invalidate();
    }

    public void setJustBubble(boolean justBubble) {
        this.justBubble = justBubble;
        requestLayout();
        invalidate();
    }

    /**
     * Radius of the dot, in dp.
     */
    public void setPointSize(int pointSize) {
        this.pointSizeDp = pointSize;
        requestLayout();
        invalidate();
    }

    private String getText() {
        return num > 99 ? "99+" : String.valueOf(num);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height;
        int width;
        if (justBubble) {
            height = width = (int) (dp(pointSizeDp) * 2);
        } else {
            height = (int) dp(16);
            width = Math.max(height, (int) (textPaint.measureText(getText()) + dp(8)));
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        if (justBubble) {
            canvas.drawCircle(w / 2, h / 2, Math.min(w, h) / 2, bubblePaint);
            return;
        }
        float r = h / 2;
        canvas.drawCircle(r, r, r, bubblePaint);
        canvas.drawCircle(w - r, r, r, bubblePaint);
        canvas.drawRect(r, 0, w - r, h, bubblePaint);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(getText(), w / 2, h / 2 - (fm.ascent + fm.descent) / 2, textPaint);
    }
}
