/*
 * Builds the paths of the app's files under its private files and cache directories, creating each
 * subdirectory on first use, and offers small file helpers. These delete a file, save a bitmap as
 * JPEG, add pictures to the gallery, resolve a picked uri to a path and load a head icon with
 * Glide. The path helpers with no context argument use the one held by BaseUtils. Each per-user
 * path joins a uin with a fixed suffix in the one photo directory, so the same uin and kind always
 * give the same file name.
 */
package net.talsatix.consignor.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import net.talsatix.consignor.R;

/**
 * Where the app keeps its files: the cache (HTTP cache, downloads, compressed pictures), the
 * temporary capture files, the advert picture and the per-user photos taken for verification.
 */
public class StorageDirs extends BaseUtils {

    /**
     * Creates the directory and any missing parents on the first call; the path is returned
     * whether or not creation worked.
     */
    private static String dir(File parent, String name) {
        File dir = new File(parent, name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getPath();
    }

    private static String photoDir() {
        // Kept under the files directory rather than the cache, so these photos are not removed
        // when the system clears cached data.
        return dir(context.getFilesDir(), "photo");
    }

    public static File getInternalCacheDir() {
        return context.getCacheDir();
    }

    public static String getCachePath() {
        return context.getCacheDir().getPath();
    }

    public static String getCacheFolder() {
        return dir(context.getCacheDir(), "image");
    }

    /**
     * Both temporary capture paths use one fixed name each, so a new capture writes over the
     * previous one.
     */
    public static String getPhotoTmpPath() {
        return getCacheFolder() + File.separator + "photo_tmp.jpg";
    }

    public static String getVideoTmpPath() {
        return getCacheFolder() + File.separator + "video_tmp.mp4";
    }

    public static String getAdImagePath(Context context) {
        return dir(context.getFilesDir(), "ad") + File.separator + "ad.jpg";
    }

    /**
     * One fixed file name, so each new picture replaces the previous one.
     */
    public static String getPicTempPath(Context context) {
        return dir(context.getCacheDir(), "share") + File.separator + "share_pic.jpg";
    }

    /**
     * For example, uin "123" gives photo/123_icon_big.jpg under the files directory. A null uin is
     * concatenated as "null".
     */
    public static String getLargePhotoPath(String uin) {
        return photoDir() + File.separator + uin + "_icon_big.jpg";
    }

    public static String getSmallPhotoPath(String uin) {
        return photoDir() + File.separator + uin + "_icon_small.jpg";
    }

    public static String getShipPhotoPath(String uin) {
        return photoDir() + File.separator + uin + "_ship.jpg";
    }

    public static String getIdCardFrontPath(String uin) {
        return photoDir() + File.separator + uin + "_id_front.jpg";
    }

    public static String getIdCardBackPath(String uin) {
        return photoDir() + File.separator + uin + "_id_back.jpg";
    }

    public static String getTradingLicensePath(String uin) {
        return photoDir() + File.separator + uin + "_trading_license.jpg";
    }

    public static String getOrgCodeCertPath(String uin) {
        return photoDir() + File.separator + uin + "_org_code.jpg";
    }

    public static String getTaxRegCertPath(String uin) {
        return photoDir() + File.separator + uin + "_tax_reg.jpg";
    }

    public static String getLtdIdCardPath(String uin) {
        return photoDir() + File.separator + uin + "_ltd_id_card.jpg";
    }

    public static void deleteFile(String path) {
        // A null path is ignored, a missing file is skipped, and the result of delete is not
        // checked.
        if (path == null) {
            return;
        }
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * Writes the bitmap as a JPEG to path and tells whether that worked.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(path);
            // Writes at quality 100 and returns compress's own success flag. The finally block
            // still closes the stream after that value is computed.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            // Opening the stream can throw FileNotFoundException, which is caught here as an
            // IOException.
            e.printStackTrace();
            return false;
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

    public static void saveToGallery(Context context, Bitmap bitmap) {
        String name = "share_" + System.currentTimeMillis();
        // The current time in milliseconds makes the title and description differ from call to
        // call. The uri string that insertImage returns is dropped.
        MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, name);
    }

    /**
     * Makes a file just written visible to the gallery.
     */
    public static void scanMediaFile(Context context, String name, File file) {
        try {
            // Inserting copies the file into the media store. A failure is only printed, and the
            // broadcast below is still sent.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), name, null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The scan broadcast asks the media scanner to index the file at its own path as well.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * The file path behind a picked file or media uri, or null when it has none.
     */
    public static String getPathFromUri(Activity activity, Uri uri) {
        // A file uri already holds the path; any other uri is queried for its DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String path = null;
        // A null cursor or an empty result leaves path null; the cursor is closed whenever one was
        // returned.
        Cursor cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
            cursor.close();
        }
        return path;
    }

    /**
     * Shows a head icon from a url or local path, with the default head while loading or on error.
     */
    public static void loadHeadIcon(Context context, ImageView view, String path) {
        // The default head drawable shows while loading and again when the load fails.
        Glide.with(context).load(path).placeholder(R.drawable.tx).error(R.drawable.tx).into(view);
    }
}
