/*
 * Wraps one private SharedPreferences file, named by a string resource, in static getters and
 * putters for strings, booleans and longs. Each call reopens the file through BaseUtils' context,
 * so setContext must run first; writes use commit(), which blocks until stored, and its result is
 * ignored.
 */
package net.talsatix.consignor.utils;

import android.content.Context;
import android.content.SharedPreferences;

import net.talsatix.consignor.R;

public class SharedPrefs extends BaseUtils {
    private static SharedPreferences getPrefs() {
        return context.getSharedPreferences(ResourceUtils.getString(R.string.sp_name), Context.MODE_PRIVATE);
    }

    public static String getString(String s) {
        return getString(s, "");
    }

    public static String getString(String s, String defValue) {
        return getPrefs().getString(s, defValue);
    }

    public static void putString(String s, String value) {
        getPrefs().edit().putString(s, value).commit();
    }

    public static boolean getBoolean(String s, boolean defValue) {
        return getPrefs().getBoolean(s, defValue);
    }

    public static void putBoolean(String s, boolean value) {
        getPrefs().edit().putBoolean(s, value).commit();
    }

    public static long getLong(String s) {
        return getLong(s, 0L);
    }

    public static long getLong(String s, long defValue) {
        return getPrefs().getLong(s, defValue);
    }

    public static void putLong(String s, long value) {
        getPrefs().edit().putLong(s, value).commit();
    }
}
