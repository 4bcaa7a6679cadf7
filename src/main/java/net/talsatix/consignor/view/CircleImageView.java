/*
 * Shows its image cropped to a circle. The constructor and each image setter convert the current
 * drawable to a bitmap and keep its centred square. onMeasure forces a square size from the
 * parent's limits plus twice the border width. onDraw scales that square to the measured width
 * through a BitmapShader and fills a circle with it. The cropped bitmap and bitmapSize come from
 * updateBitmap, size, diameter and radius come from onMeasure, and onDraw needs both sets.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

/**
 * 圆形头像 ImageView
 */

public class CircleImageView extends ImageView {

    private Paint paint, borderPaint;
    private Bitmap bitmap;
    private int size;
    private Matrix matrix;
    private int bitmapSize;
    private float radius;
    private int diameter;
    private float borderWidth;

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs,
                           int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initPaints();

        updateBitmap();
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        borderPaint.setStyle(Paint.Style.STROKE);

        // borderWidth is still 0 here, so the stroke width starts at 0 until setBorderWidth runs.
        borderPaint.setStrokeWidth(borderWidth);

        matrix = new Matrix();
    }

    private void updateBitmap() {
        Drawable drawable = getDrawable();

        // With no drawable, the previous cropped bitmap, if any, is kept.
        if (drawable == null) {
            return;
        }

        Bitmap bitmap = drawableToBitmap(drawable);

        // Trace: a 400x300 image gives bitmapSize 300 and a crop starting at x 50, y 0, which is
        // the middle 300x300.
        bitmapSize = Math.min(bitmap.getWidth(), bitmap.getHeight());

        // Crop the square (smallest size) from the given image
        this.bitmap = Bitmap.createBitmap(bitmap,
                (bitmap.getWidth() - bitmapSize) / 2,
                (bitmap.getHeight() - bitmapSize) / 2,
                bitmapSize,
                bitmapSize);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // For example, EXACTLY 200 wide and AT_MOST 500 high gives size 200. With borderWidth 2,
        // diameter is (int)(200 + 4.5) = 204 and radius is 100, and onDraw centres the circle at
        // 102.
        size = Math.min(measureSpecSize(widthMeasureSpec),
                measureSpecSize(heightMeasureSpec));

        diameter = (int) (size + (borderWidth * 2 + 0.5));

        int measureSpec = MeasureSpec.makeMeasureSpec(diameter, MeasureSpec.EXACTLY);

        setMeasuredDimension(measureSpec, measureSpec);

        // size / 2 is integer division, so an odd size such as 201 gives radius 100.
        radius = size / 2;
    }

    /**
     * @param measureSpec MeasureSpec.AT_MOST,MeasureSpec.EXACTLY,MeasureSpec.UNSPECIFIED
     * @return int spec size
     */
    private int measureSpecSize(int measureSpec) {
        int mode = MeasureSpec.getMode(measureSpec);
        int size = MeasureSpec.getSize(measureSpec);

        switch (mode) {
            case MeasureSpec.EXACTLY:
                return size;
            case MeasureSpec.AT_MOST:
                // AT_MOST and UNSPECIFIED are capped at 1000 px, so an unconstrained view measures
                // no larger than that before the border is added.
                return Math.min(size, 1000);
            default: // case MeasureSpec.UNSPECIFIED:
                return 1000;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The scale maps the cropped square onto the measured width, for example 204 / 300 = 0.68.
        // CLAMP repeats the edge pixels past the bitmap instead of tiling it.
        float scale = 1f * getMeasuredWidth() / bitmapSize;
        BitmapShader shader = new BitmapShader(bitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);

        int center = diameter / 2;

        canvas.drawCircle(center, center, radius, paint);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);

        updateBitmap();
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);

        updateBitmap();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);

        updateBitmap();
    }

    /**
     * Set the border width of this ImageView.
     *
     * @param width border width in px.
     */
    public void setBorderWidth(float width) {

        // COMPLEX_UNIT_PX returns the value unchanged, so width is taken as pixels. requestLayout
        // is needed because diameter in onMeasure depends on borderWidth.
        borderWidth = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_PX, width,
                getResources().getDisplayMetrics());

        borderPaint.setStrokeWidth(width);

        requestLayout();
        invalidate();
    }

    /**
     * Set the border color of this ImageView.
     *
     * @param color resolved color.
     */
    public void setBorderColor(int color) {
        borderPaint.setColor(color);

        invalidate();
    }

    /**
     * drawable 转 bitmap
     */
    private Bitmap drawableToBitmap(Drawable drawable) {

        int width = drawable.getIntrinsicWidth();
        int height = drawable.getIntrinsicHeight();
        // Non-opaque drawables get ARGB_8888 to keep alpha; opaque ones use RGB_565, at two bytes
        // per pixel instead of four.
        Bitmap.Config config = drawable.getOpacity() != PixelFormat.OPAQUE ?
                Bitmap.Config.ARGB_8888 :
                Bitmap.Config.RGB_565;

        // The bitmap takes the drawable's intrinsic size, so the crop in updateBitmap works on
        // that size rather than on the view's size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, config);
        Canvas canvas = new Canvas(bitmap);

        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.draw(canvas);

        return bitmap;
    }
}
