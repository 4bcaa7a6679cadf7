/*
 * Draws a round progress ring: a full background circle in one color, with an arc in another color
 * laid over it in the same square box. Both are stroked with one shared rounded paint. onMeasure
 * sizes the box from the view's measured size. The setters store angles, colors or stroke width
 * and request a redraw, and onDraw reads that shared state on each pass. Progress is given on a 0
 * to 1000 scale and turned into a sweep in degrees.
 */
package galberex.insurance.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆形进度条
 */
public class CircleProgressBar extends View {

    private float strokeWidth;   //  线的宽度，px
    private float                density;  //  屏幕像素密度
    private int                  progressColor;
    private int                  backColor;
    private float                startAngle;
    private float                sweepAngle;
    private Paint paint;
    private RectF                arcRect;

    public CircleProgressBar(Context context) {
        this(context, null);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressBar(Context context, @Nullable AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Holds one dp in pixels; the stroke width here and in setStrokeWidth is scaled by it, so
        // 3 means 3dp.
        density = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources()
                .getDisplayMetrics());
        strokeWidth = density * 3;
        progressColor = Color.BLUE;
        backColor = Color.CYAN;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(progressColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Angles are in degrees clockwise from the three o'clock position, so -90 puts the arc's
        // start at the top.
        startAngle = -90;
        sweepAngle = -90;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The box is a square on the shorter side, shrunk by one stroke width and centered,
        // because the stroke is drawn centered on the arc. For example, 100x100 px with a 6 px
        // stroke gives side 94 and a box from 3 to 97, so the 3 px half-stroke just reaches the
        // edges.
        float length = Math.min(width, height) - strokeWidth;
        float left = (width - length) / 2;  //  左侧向内缩进长度，考虑了画笔的宽度
        float top = (height - length) / 2;
        arcRect = new RectF(left, top, left + length, top + length);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shared paint's color is switched for each arc, so setColor and setBackColor only
        // need to store the value.
        paint.setColor(backColor);
        canvas.drawArc(arcRect, 0, 360, false, paint);
        paint.setColor(progressColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);
    }

    /**
     * 设置当前进度（0-1000）
     */
    public void setProgress(int progress) {
        setSweepAngle(progress * 360.0f / 1000);
    }

    /**
     * 设置当前进度（0-1000），并让圆弧终点固定在顶部
     */
    public void setProgressAndRotate(int progress) {
        // Moves the start so that start plus sweep always lands on the top, with the arc growing
        // backwards from there. For example, 250 gives a sweep of 90 and a start of -90 + 750*0.36
        // = 180, ending at 270, which is the top.
        setSweepAngle(progress * 360.0f / 1000);
        setStartAngle(-90 + (1000 - progress) * 360.0f / 1000);
    }

    /**
     * 设置进度颜色
     */
    public void setColor(int color) {
        this.progressColor = color;
        postInvalidate();
    }

    /**
     * 设置背景颜色
     */
    public void setBackColor(int color) {
        this.backColor = color;
        postInvalidate();
    }


    /**
     * 设置圈画笔的宽度，单位是dp
     */
    public void setStrokeWidth(int width) {
        float oldWidth = this.strokeWidth;
        this.strokeWidth = width * density;
        paint.setStrokeWidth(strokeWidth);
        if (arcRect != null) {
            // Keep the box shortened by one stroke width, as onMeasure does.
            float delta = (strokeWidth - oldWidth) / 2;
            // Going from a 6 px to a 10 px stroke gives delta 2: each side moves in by 2 and the
            // box side drops by 4, which is the amount the stroke grew.
            arcRect.inset(delta, delta);
        }
        postInvalidate();
    }

    public void setStartAngle(float startAngle) {
        this.startAngle = startAngle;
        postInvalidate();
    }

    public void setSweepAngle(float sweepAngle) {
        this.sweepAngle = sweepAngle;
        postInvalidate();
    }

}
