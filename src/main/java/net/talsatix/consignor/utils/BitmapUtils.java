package net.talsatix.consignor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks picked or captured pictures before they are shown or uploaded.
 */
public class BitmapUtils {
    /** Longest side, in pixels, of a compressed photo. */
    private static final int PHOTO_SIZE = 1280;
    /** Longest side, in pixels, of a small head icon. */
    private static final int ICON_SIZE = 200;
    private static final int QUALITY = 80;

    /**
     * Writes a smaller JPEG copy of the picture at srcPath to dstPath.
     */
    public static void compressImage(String srcPath, String dstPath) {
        Bitmap bitmap = decodeScaled(srcPath, PHOTO_SIZE);
        if (bitmap != null) {
            save(bitmap, dstPath);
        }
    }

    public static void compressInPlace(String path) {
        compressImage(path, path);
    }

    /**
     * Writes a small icon-sized copy of the picture at srcPath to dstPath and returns it, or null
     * when the picture cannot be read.
     */
    public static Bitmap compressToFile(String srcPath, String dstPath) {
        Bitmap bitmap = decodeScaled(srcPath, ICON_SIZE);
        if (bitmap != null) {
            save(bitmap, dstPath);
        }
        return bitmap;
    }

    private static void save(Bitmap bitmap, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, fos);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Decodes the picture with a power-of-two sample size that keeps its longest side at or just
     * above maxSize.
     */
    private static Bitmap decodeScaled(String path, int maxSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longest / (sample * 2) >= maxSize) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
