package net.talsatix.service.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * The menu grid of the Services tab: a fully measured grid with a thin line between its cells.
 */
public class DrawLineGridView extends MeasureGridView {

    private final Paint linePaint = new Paint();

    public DrawLineGridView(Context context) {
        super(context);
        init();
    }

    public DrawLineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawLineGridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor("#e5e5e5"));
        linePaint.setStrokeWidth(1);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int count = getChildCount();
        int columns = getNumColumns();
        if (count == 0 || columns <= 0) {
            return;
        }
        for (int i = 0; i < count; i++) {
            View cell = getChildAt(i);
            // A right edge on every cell but the last of its row, and a bottom edge on every cell
            // above the last row.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
            }
            if (i < count - (count % columns == 0 ? columns : count % columns)) {
                canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
            }
        }
    }
}
