/*
 * Draws the outline of a rectangle in a given colour over a cleared, transparent canvas, from
 * position, size and colour fixed at construction. Each onDraw first wipes the canvas with a CLEAR
 * transfer mode, then draws the four edges as 2-pixel lines.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.view.View;

public class DrawCaptureRect extends View {
	private int color;

	private int left;
	private int top;
	private int rectWidth;
	private int rectHeight;

	/**
	 * Values are in this view's pixel coordinates; for example left 100, top 50, width 200 and
	 * height 100 give corners at (100,50) and (300,150).
	 */
	public DrawCaptureRect(Context context, int left, int top, int rectWidth, int rectHeight, int color) {
		super(context);
		this.color = color;
		this.left = left;
		this.top = top;
		this.rectWidth = rectWidth;
		this.rectHeight = rectHeight;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Paint paint = new Paint();
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
		// Clearing first erases whatever was drawn before, so only the outline stays visible over
		// views beneath.
		canvas.drawPaint(paint);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

		Paint linePaint = new Paint();
		linePaint.setColor(color);
		linePaint.setStyle(Paint.Style.FILL);
		linePaint.setStrokeWidth(2);
		// Draws the top, right, left and bottom edges in that order, all with the same paint.
		canvas.drawLine(left, top, left + rectWidth, top, linePaint);
		canvas.drawLine(left + rectWidth, top, left + rectWidth, top + rectHeight, linePaint);
		canvas.drawLine(left, top, left, top + rectHeight, linePaint);
		canvas.drawLine(left, top + rectHeight, left + rectWidth, top + rectHeight, linePaint);

		super.onDraw(canvas);
	}
}
