package net.talsatix.consignor.utils;

/**
 * Null-safe string tests.
 */
public class StringUtils {
    /**
     * Null, empty and whitespace-only strings are blank.
     */
    public static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    public static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
