/*
 * Shows a drawable through an image matrix that first fits and centres it, then lets one finger
 * drag it and two fingers pinch it between the fitted size and four times that. fitImage resets
 * the matrix whenever the layout size or drawable changes. On each move, onTouchEvent rebuilds the
 * matrix from savedMatrix, clamps the scale, pulls the image back with fixTranslation and pushes
 * it to the view. After each change, updateEdges refreshes the public edge flags, which with
 * canPagerScroll let an enclosing pager decide who owns a horizontal swipe.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

/**
 * Image that fits the view and can be pinch-zoomed (up to 4x) and dragged. It records whether the
 * zoomed image touches its left or right edge, so a pager knows when to take the swipe.
 */
public class TouchImageView extends ImageView {

    /**
     * Upper zoom limit as a multiple of fitScale, not of the drawable's own size.
     */
    private static final float MAX_SCALE = 4f;

    /**
     * Both start true, so a pager may take swipes before any fit or gesture has happened.
     */
    public boolean atLeftEdge = true;
    public boolean atRightEdge = true;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    /**
     * Scale at which the whole drawable fits the view; it is also the lower zoom limit.
     */
    private float fitScale = 1f;
    /**
     * Finger distance when the pinch began; each move's distance is divided by it.
     */
    private float oldDist = 1f;
    private int mode; // 0 none, 1 drag, 2 zoom

    public TouchImageView(Context context) {
        this(context, null);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // MATRIX scale type makes ImageView draw with setImageMatrix instead of its own scaling,
        // which the rest of the class relies on.
        setScaleType(ScaleType.MATRIX);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a size or position change refits, so ordinary relayouts keep the user's zoom.
        if (changed) {
            fitImage();
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // ImageView's constructor may set a drawable before this class's fields exist.
        if (matrix != null) {
            fitImage();
        }
    }

    private void fitImage() {
        Drawable d = getDrawable();
        // Without a measured view, or a drawable with a positive intrinsic size, no scale can be
        // computed, so the old matrix stays.
        if (d == null || getWidth() == 0 || getHeight() == 0 || d.getIntrinsicWidth() <= 0 || d.getIntrinsicHeight() <= 0) {
            return;
        }
        // The smaller ratio makes the whole image fit: a 2000x1000 image in a 1080x1920 view gives
        // min(0.54, 1.92) = 0.54, so it shows at 1080x540.
        fitScale = Math.min((float) getWidth() / d.getIntrinsicWidth(), (float) getHeight() / d.getIntrinsicHeight());
        matrix.reset();
        matrix.postScale(fitScale, fitScale);
        // Centres the scaled image; for the example above the shift is (0, 690).
        matrix.postTranslate((getWidth() - d.getIntrinsicWidth() * fitScale) / 2,
                (getHeight() - d.getIntrinsicHeight() * fitScale) / 2);
        setImageMatrix(matrix);
        updateEdges();
    }

    /**
     * True while the image is shown at its fitted size, so every swipe belongs to the pager.
     */
    public boolean canPagerScroll() {
        // The 1% margin absorbs float rounding after a pinch back to the fitted size.
        return getCurrentScale() <= fitScale * 1.01f;
    }

    private float getCurrentScale() {
        float[] values = new float[9];
        matrix.getValues(values);
        // MSCALE_X alone gives the zoom because every scale this class applies is uniform.
        return values[Matrix.MSCALE_X];
    }

    private RectF getImageRect() {
        Drawable d = getDrawable();
        // With no drawable the rect is empty, placed at the matrix's translation.
        RectF rect = new RectF(0, 0, d == null ? 0 : d.getIntrinsicWidth(), d == null ? 0 : d.getIntrinsicHeight());
        matrix.mapRect(rect);
        return rect;
    }

    /**
     * Keeps the image inside the view where it is larger than the view, centred where smaller.
     */
    private void fixTranslation() {
        RectF rect = getImageRect();
        float dx = 0;
        float dy = 0;
        // Per axis, a smaller image is centred and a larger one is shifted only when it leaves a
        // gap at an edge. For a 2160-wide rect starting at 200 in a 1080-wide view, dx = -200
        // closes the left gap.
        if (rect.width() <= getWidth()) {
            dx = (getWidth() - rect.width()) / 2 - rect.left;
        } else if (rect.left > 0) {
            dx = -rect.left;
        } else if (rect.right < getWidth()) {
            dx = getWidth() - rect.right;
        }
        if (rect.height() <= getHeight()) {
            dy = (getHeight() - rect.height()) / 2 - rect.top;
        } else if (rect.top > 0) {
            dy = -rect.top;
        } else if (rect.bottom < getHeight()) {
            dy = getHeight() - rect.bottom;
        }
        matrix.postTranslate(dx, dy);
    }

    private void updateEdges() {
        RectF rect = getImageRect();
        // One pixel of slack counts an image that is off by rounding as touching the edge.
        atLeftEdge = rect.left >= -1;
        atRightEdge = rect.right <= getWidth() + 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // ACTION_MASK strips the pointer index so that second-finger events match the POINTER
        // cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                // These hold the gesture's starting matrix and point; each move is applied to them
                // rather than added to the previous move.
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                oldDist = spacing(event);
                // Fingers under 10 pixels apart are ignored for zoom, which keeps the later
                // newDist / oldDist ratio from blowing up.
                if (oldDist > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = 2;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == 1) {
                    // Starting from savedMatrix makes the translation the total offset since the
                    // finger went down.
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == 2 && event.getPointerCount() > 1) {
                    float newDist = spacing(event);
                    if (newDist > 10f) {
                        matrix.set(savedMatrix);
                        float scale = newDist / oldDist;
                        float[] values = new float[9];
                        savedMatrix.getValues(values);
                        float target = values[Matrix.MSCALE_X] * scale;
                        // Clamps the resulting scale. With a saved scale of 0.54, fitScale 0.54
                        // and a ratio of 5, the target 2.7 exceeds 2.16, so scale becomes 4 and
                        // the result is 2.16.
                        if (target < fitScale) {
                            scale = fitScale / values[Matrix.MSCALE_X];
                        } else if (target > fitScale * MAX_SCALE) {
                            scale = fitScale * MAX_SCALE / values[Matrix.MSCALE_X];
                        }
                        // Scaling about the starting midpoint keeps the spot between the fingers
                        // in place.
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                // This runs for every move, including in mode 0, so the image is clamped back into
                // the view after any change.
                fixTranslation();
                setImageMatrix(matrix);
                updateEdges();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                // Lifting either finger ends drag and zoom; the remaining finger does nothing
                // until a new ACTION_DOWN.
                mode = 0;
                break;
        }
        // Consuming every event makes the view receive the rest of the gesture.
        return true;
    }

    private float spacing(MotionEvent event) {
        // Uses pointers 0 and 1 only; callers reach it only when at least two pointers exist.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(x * x + y * y);
    }
}
