/*
 * Snapshots a view by rebuilding its drawing cache and copying it, returning null when no cache
 * could be built.
 */
package net.talsatix.consignor.utils;

import android.graphics.Bitmap;
import android.view.View;

public class ViewBitmapUtils {
    public static Bitmap captureView(View v) {
        v.destroyDrawingCache();
        v.measure(0, 0);
        v.setDrawingCacheEnabled(true);
        Bitmap oldBitmap = v.getDrawingCache(true);
        if (oldBitmap == null) {
            return null;
        } else {
            // The copy stays valid after the cache is destroyed below.
            Bitmap bitmap = Bitmap.createBitmap(oldBitmap);
            v.destroyDrawingCache();
            return bitmap;
        }
    }
}
