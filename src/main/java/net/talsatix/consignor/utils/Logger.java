/*
 * Forwards messages to android.util.Log at debug, info, warn or error level, using either the
 * fixed tag or one the caller gives, and declares Logged, a marker that classes keep at run time.
 */
package net.talsatix.consignor.utils;

import android.util.Log;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The app's log, written through android.util.Log; calls without a tag use TAG.
 */
public class Logger {
    private static final String TAG = "consignor";

    /**
     * Marks a screen class whose life cycle is logged.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    public @interface Logged {
    }

    /**
     * log and debug behave the same: both write at debug level.
     */
    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    /**
     * warn has only a tagged form, so there is no overload that falls back to TAG.
     */
    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }
}
