/*
 * Pull-to-refresh header that paints a primary-color background, a row of seven accent dots while
 * pulled, a radar disc and ring with a rotating translucent sweep while refreshing, and a
 * shrinking accent circle once refreshing finishes. The refresh layout drives it through onMoving,
 * onReleased, onFinish and onStateChanged, which set fields directly or start animators whose
 * WaveAnimatorListener writes one field each and invalidates. dispatchDraw only reads those
 * fields, so every visual change is a field update followed by a redraw. The Paint and Path are
 * shared across draw steps, so each step sets the color and style it needs.
 */
package net.talsatix.consignor.view;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.scwang.smartrefresh.layout.R;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.internal.InternalAbstract;

public class BezierRadarHeader extends InternalAbstract implements RefreshHeader {
    protected Paint paint;
    protected Path path;

    /**
     * pullPercent is the latest drag percent from onMoving, above 1 once pulled past the header
     * height; dotRadius is the largest dot radius, 7dp in pixels.
     */
    protected float pullPercent, dotRadius;
    /**
     * Radar disc radius at scale 1, 20dp in pixels; ringWidth is the gap from the disc to the
     * outer ring, 7dp.
     */
    protected float baseRadius;
    protected float ringWidth;

    protected int primaryColor;
    protected int accentColor;
    protected int headerHeight;

    /**
     * Record whether a color came from XML or a setter; setPrimaryColors applies theme colors only
     * while these are false.
     */
    protected boolean primaryColorSet;
    protected boolean accentColorSet;

    /**
     * Overscroll beyond the header height times 1.9 while dragging, then driven by the release
     * bounce animator.
     */
    protected int waveOffset;
    /**
     * Opacity multiplier from 0 to 1 for the dots; drawRadarWaves draws nothing while it is 0.
     */
    protected float waveAlpha;

    /**
     * Radius of the finishing circle, animated from 20dp to 0 by onFinish; 0 hides it.
     */
    protected float circleRadius;
    protected RectF arcRect;
    /**
     * Degrees of the radar sweep, 0 to 360, advanced by the endless refresh animator.
     */
    protected int sweepAngle;
    /**
     * Multiplier from 0 to 1 on the radar disc and ring radii, grown after release.
     */
    protected float scale;

    /**
     * True from the first drag move until release; while true onMoving keeps updating and the
     * bounce animator cancels itself.
     */
    protected boolean pulling;
    /**
     * Running animation set from onReleased; while it is non-null drawRadarCircle draws the radar.
     */
    protected Animator animator;
    protected boolean enableLoading;
    /**
     * Horizontal drag offset, -1 while horizontal drag is off or not yet reported.
     */
    protected int layoutOffset;

    public BezierRadarHeader(Context context) {
        this(context, null);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BezierRadarHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.layoutOffset = -1;
        this.enableLoading = false;
        this.arcRect = new RectF(0.0f, 0.0f, 0.0f, 0.0f);
        this.sweepAngle = 0;
        this.scale = 0.0f;
        this.baseRadius = 0.0f;
        this.ringWidth = 0.0f;
        this.mSpinnerStyle = com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale;
        final com.scwang.smartrefresh.layout.util.DensityUtil dp = new com.scwang.smartrefresh.layout.util.DensityUtil();
        this.path = new Path();
        (this.paint = new Paint()).setAntiAlias(true);
        this.dotRadius = dp.dip2px(7.0f);
        this.baseRadius = (float)dp.dip2px(20.0f);
        this.ringWidth = (float)dp.dip2px(7.0f);
        this.paint.setStrokeWidth((float)dp.dip2px(3.0f));
        this.setMinimumHeight(dp.dip2px(100.0f));
        // In the layout editor no refresh runs, so a fully scaled radar with a 270 degree sweep is
        // set up for preview.
        if (this.isInEditMode()) {
            this.headerHeight = 1000;
            this.scale = 1.0f;
            this.sweepAngle = 270;
        }
        else {
            this.scale = 0.0f;
        }
        final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.BezierRadarHeader);
        // Attribute indexes: 0 is the accent color, 1 enables loading, 2 is the primary color.
        this.enableLoading = ta.getBoolean(1, this.enableLoading);
        this.setAccentColor(ta.getColor(0, -1));
        this.setPrimaryColor(ta.getColor(2, -14540254));
        // The setters above set both flags to true, so these lines overwrite them with whether the
        // XML actually supplied a value.
        this.accentColorSet = ta.hasValue(0);
        this.primaryColorSet = ta.hasValue(2);
        ta.recycle();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the refresh set and drops it, so the radar stops drawing and the endless sweep does
        // not keep running after detach.
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator.end();
            this.animator = null;
        }
    }

    @Override
    protected void dispatchDraw(final Canvas canvas) {
        // Layers are painted back to front: background, dots, radar, finishing circle, then child
        // views on top.
        final int width = this.getWidth();
        final int height = this.getHeight();
        this.drawWaveBackground(canvas, width);
        this.drawRadarWaves(canvas, width, height);
        this.drawRadarCircle(canvas, width, height);
        this.drawCenterCircle(canvas, width, height);
        super.dispatchDraw(canvas);
    }

    protected void drawWaveBackground(final Canvas canvas, final int width) {
        // From the origin after reset, the three lines plus the implicit close form a rectangle
        // over the whole view, filled with the primary color.
        this.path.reset();
        this.path.lineTo(0.0f, (float)this.getHeight());
        this.path.lineTo((float)width, (float)this.getHeight());
        this.path.lineTo((float)width, 0.0f);
        this.paint.setColor(this.primaryColor);
        canvas.drawPath(this.path, this.paint);
    }

    protected void drawRadarWaves(final Canvas canvas, final int width, final int height) {
        if (this.waveAlpha > 0.0f) {
            this.paint.setColor(this.accentColor);
            // View height in dp; it sizes and fades the dots so they grow in as the header opens.
            final float maxHeight = com.scwang.smartrefresh.layout.util.DensityUtil.px2dp(height);
            final int count = 7;
            final float waveWidth = (float)(width / count);
            float k = 0.0f;
            // Past full pull the spacing grows more slowly: for a 700px width (slots of 100px) and
            // pullPercent 2, space is 200 minus 50, so 150px; at 1 or below it is waveWidth times
            // pullPercent.
            if (this.pullPercent > 1.0f) {
                k = (this.pullPercent - 1.0f) * waveWidth / this.pullPercent;
            }
            final float space = waveWidth * this.pullPercent - k;
            float k2 = 0.0f;
            if (this.pullPercent > 1.0f) {
                // Likewise the dots rise above mid-height: pullPercent 2 gives offsetY of 0.75 of
                // the height, drawn at 0.375 of the height.
                k2 = (this.pullPercent - 1.0f) * height / 2.0f / this.pullPercent;
            }
            final float offsetY = height - k2;
            for (int i = 0; i < count; ++i) {
                // horizontal slot of the dot relative to the middle one
                final float position = i + 1.0f - 4.0f;
                // Opacity falls off from the centre: position 0 gives 255 and position 3 either
                // side about 36, then waveAlpha and a height factor approaching 1 for taller
                // headers scale it.
                final float alpha = (1.0f - Math.abs(position) / 7.0f * 2.0f) * 255.0f;
                this.paint.setAlpha((int)(this.waveAlpha * alpha * (1.0 - 1.0 / Math.pow(maxHeight / 800.0 + 1.0, 15.0))));
                // Radius approaches dotRadius as the header opens: at 90dp height it is 0.9 of
                // dotRadius.
                final float radius = this.dotRadius * (1.0f - 1.0f / (maxHeight / 10.0f + 1.0f));
                canvas.drawCircle(width / 2 - radius / 2.0f + position * space, offsetY / 2.0f, radius, this.paint);
            }
            this.paint.setAlpha(255);
        }
    }

    protected void drawRadarCircle(final Canvas canvas, final int width, final int height) {
        // Drawn only while the refresh set exists or in the layout editor; onFinish clears the
        // set, which hides the radar.
        if (this.animator != null || this.isInEditMode()) {
            final float baseCircleRadius = this.baseRadius * this.scale;
            final float spaceRadius = this.ringWidth * this.scale;
            this.paint.setColor(this.accentColor);
            this.paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle((float)(width / 2), (float)(height / 2), baseCircleRadius, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle((float)(width / 2), (float)(height / 2), spaceRadius + baseCircleRadius, this.paint);
            final float xArc = (float)(width / 2);
            final float yArc = (float)(height / 2);
            // Primary color with its alpha replaced by 0x55, so the sweep is a translucent
            // overlay.
            this.paint.setColor(this.primaryColor & 0xFFFFFF | 0x55000000);
            this.paint.setStyle(Paint.Style.FILL);
            this.arcRect.set(xArc - baseCircleRadius, yArc - baseCircleRadius, xArc + baseCircleRadius, yArc + baseCircleRadius);
            // Angle 270 is the top of the circle; the filled wedge grows clockwise with
            // sweepAngle, and the second arc traces the ring.
            canvas.drawArc(this.arcRect, 270.0f, (float)this.sweepAngle, true, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.arcRect.set(xArc - baseCircleRadius - spaceRadius, yArc - baseCircleRadius - spaceRadius, xArc + baseCircleRadius + spaceRadius, yArc + baseCircleRadius + spaceRadius);
            canvas.drawArc(this.arcRect, 270.0f, (float)this.sweepAngle, false, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
        }
    }

    protected void drawCenterCircle(final Canvas canvas, final int width, final int height) {
        // Positive only while the shrink animation from onFinish runs.
        if (this.circleRadius > 0.0f) {
            this.paint.setColor(this.accentColor);
            canvas.drawCircle((float)(width / 2), (float)(height / 2), this.circleRadius, this.paint);
        }
    }

    @Override
    public void onMoving(final boolean isDragging, final float percent, final int offset, final int headerHeight, final int extendHeight) {
        // After release pulling is false, so moves the layout makes while settling are ignored
        // until the user drags again.
        if (isDragging || this.pulling) {
            this.pulling = true;
            this.headerHeight = Math.min(headerHeight, offset);
            // Example: headerHeight 100 and offset 150 keep headerHeight at 100 and give
            // waveOffset of 50 times 1.9, so 95.
            this.waveOffset = (int)(Math.max(0, offset - headerHeight) * 1.9f);
            this.pullPercent = percent;
        }
    }

    @Override
    public void onReleased(@NonNull final RefreshLayout refreshLayout, final int headerHeight, final int offsetHeight) {
        this.headerHeight = headerHeight;
        this.pulling = false;
        // The sweep repeats forever at 720ms per turn, so the set never ends by itself; onFinish
        // or detaching ends it.
        final ValueAnimator refresh = ValueAnimator.ofInt(0, 360);
        refresh.setDuration(720L);
        refresh.setRepeatCount(-1);
        refresh.setInterpolator(new AccelerateDecelerateInterpolator());
        refresh.addUpdateListener(new WaveAnimatorListener((byte)4));
        final DecelerateInterpolator di = new DecelerateInterpolator();
        final ValueAnimator waveFadeOut = ValueAnimator.ofFloat(1.0f, 0.0f);
        waveFadeOut.setInterpolator(di);
        waveFadeOut.addUpdateListener(new WaveAnimatorListener((byte)2));
        final ValueAnimator waveFadeIn = ValueAnimator.ofFloat(0.0f, 1.0f);
        waveFadeIn.setInterpolator(di);
        waveFadeIn.addUpdateListener(new WaveAnimatorListener((byte)0));
        final AnimatorSet meditation = new AnimatorSet();
        // Dots fade out, then the radar grows from scale 0 to 1, then the sweep spins; the two
        // fades run for the default animator duration.
        meditation.playSequentially(new Animator[] { waveFadeOut, waveFadeIn, refresh });
        meditation.start();
        // Damped bounce from the release overscroll: waveOffset 95 gives 95, 0, -76, 0, -38, 0,
        // each halved by the listener.
        final ValueAnimator heightAnim = ValueAnimator.ofInt(new int[] { this.waveOffset, 0, -(int)(this.waveOffset * 0.8f), 0, -(int)(this.waveOffset * 0.4f), 0 });
        heightAnim.addUpdateListener(new WaveAnimatorListener((byte)1));
        heightAnim.setInterpolator(di);
        heightAnim.setDuration(800L);
        heightAnim.start();
        // Only the sequence is stored; the bounce runs to its end or cancels itself on a new drag.
        this.animator = meditation;
    }

    @Override
    public int onFinish(@NonNull final RefreshLayout refreshLayout, final boolean success) {
        // Stopping the set and clearing animator hides the radar on the next draw.
        if (this.animator != null) {
            this.animator.removeAllListeners();
            this.animator.end();
            this.animator = null;
        }
        this.getWidth();
        this.getHeight();
        // The finishing circle shrinks from 20dp to 0; the returned 400 matches this duration.
        final ValueAnimator resetAnim = ValueAnimator.ofFloat((float)new com.scwang.smartrefresh.layout.util.DensityUtil().dip2px(20.0f), 0.0f);
        resetAnim.setDuration(400L);
        resetAnim.addUpdateListener(new WaveAnimatorListener((byte)3));
        resetAnim.start();
        return 400;
    }

    @Override
    public void onStateChanged(@NonNull final RefreshLayout refreshLayout, @NonNull final com.scwang.smartrefresh.layout.constant.RefreshState oldState,
            @NonNull final com.scwang.smartrefresh.layout.constant.RefreshState newState) {
        // At the start of a pull the dots become visible again and the radar and finishing circle
        // are hidden; other states keep the current values.
        switch (newState) {
            case None:
            case PullDownToRefresh: {
                this.waveAlpha = 1.0f;
                this.scale = 0.0f;
                this.circleRadius = 0.0f;
                break;
            }
        }
    }

    @Deprecated
    @Override
    public void setPrimaryColors(@ColorInt final int... colors) {
        // Theme colors apply only where no color was set explicitly; the setter marks the flag, so
        // it is cleared again to let later theme calls still apply.
        if (colors.length > 0 && !this.primaryColorSet) {
            this.setPrimaryColor(colors[0]);
            this.primaryColorSet = false;
        }
        if (colors.length > 1 && !this.accentColorSet) {
            this.setAccentColor(colors[1]);
            this.accentColorSet = false;
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return this.enableLoading;
    }

    @Override
    public void onHorizontalDrag(final float percent, final int offset, final int height) {
        this.layoutOffset = offset;
        // postInvalidateOnAnimation needs API 16; older devices call invalidate instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            this.postInvalidateOnAnimation();
        }
        else {
            this.invalidate();
        }
    }

    public BezierRadarHeader setPrimaryColor(@ColorInt final int color) {
        this.primaryColor = color;
        this.primaryColorSet = true;
        return this;
    }

    public BezierRadarHeader setAccentColor(@ColorInt final int color) {
        this.accentColor = color;
        this.accentColorSet = true;
        return this;
    }

    public BezierRadarHeader setPrimaryColorRes(@ColorRes final int resId) {
        this.setPrimaryColor(android.support.v4.content.ContextCompat.getColor(this.getContext(), resId));
        return this;
    }

    public BezierRadarHeader setEnableLoading(final boolean enable) {
        this.enableLoading = enable;
        if (!enable) {
            this.layoutOffset = -1;
        }
        return this;
    }

    /**
     * Writes the animated value into the field selected by {@code type} and redraws.
     */
    protected class WaveAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
        /**
         * Selects the field to write: 0 scale, 1 waveOffset, 2 waveAlpha, 3 circleRadius, 4
         * sweepAngle.
         */
        byte type;

        WaveAnimatorListener(final byte type) {
            this.type = type;
        }

        @Override
        public void onAnimationUpdate(final ValueAnimator animation) {
            if (this.type == 0) {
                BezierRadarHeader.this.scale = (float) animation.getAnimatedValue();
            } else if (1 == this.type) {
                // A new drag stops the bounce so it does not overwrite the waveOffset that
                // onMoving sets.
                if (BezierRadarHeader.this.pulling) {
                    animation.cancel();
                    return;
                }
                // Halved by integer division, so -76 becomes -38.
                BezierRadarHeader.this.waveOffset = (int)animation.getAnimatedValue() / 2;
            } else if (2 == this.type) {
                BezierRadarHeader.this.waveAlpha = (float)animation.getAnimatedValue();
            } else if (3 == this.type) {
                BezierRadarHeader.this.circleRadius = (float)animation.getAnimatedValue();
            } else if (4 == this.type) {
                BezierRadarHeader.this.sweepAngle = (int)animation.getAnimatedValue();
            }
            BezierRadarHeader.this.invalidate();
        }
    }
}
