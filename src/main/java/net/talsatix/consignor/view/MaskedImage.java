/*
 * ImageView base class that draws its drawable through a mask supplied by the subclass. onDraw
 * paints the drawable into an offscreen layer, then draws the mask bitmap with DST_IN, so only
 * drawable pixels under opaque mask pixels remain. The mask is built once by createMask and reused
 * until it is recycled.
 */
package net.talsatix.consignor.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Xfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

public abstract class MaskedImage extends ImageView {
	private static final Xfermode xfermode= new PorterDuffXfermode(PorterDuff.Mode.DST_IN);
	private Paint paint;
	private Bitmap maskBitmap;

	
	public MaskedImage(Context context) {
		super(context);
	}
	
	public MaskedImage(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public MaskedImage(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	


	@Override
	protected void onDraw(Canvas canvas) {
		Drawable drawable = this.getDrawable();
		if (drawable == null) {
			return;
		}

		int i = -1;
		try {
			if (paint == null){
				paint = new Paint();
				paint.setFilterBitmap(false);
				paint.setXfermode(xfermode);
			}
			
			// saveLayer returns the count that restoreToCount needs; i stays -1 until it succeeds,
			// so the catch block only restores a layer that exists.
			i=canvas.saveLayer(0,0, getWidth(), getHeight(), null, Canvas.MATRIX_SAVE_FLAG | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
			
			// The drawable is stretched to the view's full size, ignoring scaleType.
			drawable.setBounds(0,0,getWidth(), getHeight());
			drawable.draw(canvas);
			
			if (maskBitmap == null || maskBitmap.isRecycled())
				maskBitmap = createMask();
			
			canvas.drawBitmap(maskBitmap, 0, 0, paint);
			canvas.restoreToCount(i);
		} catch (Exception e) {
			Log.e("MaskedImage", "Failed to draw masked image", e);
			if (i >= 0) {
				canvas.restoreToCount(i);
			}
		}
	}
	
	/**
	 * The result is drawn unscaled at the top-left corner, so a bitmap of the view's size covers
	 * it exactly.
	 */
	abstract public Bitmap createMask();
}
