package net.talsatix.consignor.utils;

import java.io.File;

/**
 * File sizes in a chosen unit.
 */
public class FileSizeUtils {
    public static final int SIZETYPE_B = 1;
    public static final int SIZETYPE_KB = 2;
    public static final int SIZETYPE_MB = 3;
    public static final int SIZETYPE_GB = 4;

    /**
     * The size of the file at path in bytes (1), KB (2), MB (3) or GB (4); 0 for a missing file.
     */
    public static double getFormattedSize(String path, int sizeType) {
        double size = new File(path).length();
        switch (sizeType) {
            case SIZETYPE_KB:
                return size / 1024;
            case SIZETYPE_MB:
                return size / (1024 * 1024);
            case SIZETYPE_GB:
                return size / (1024 * 1024 * 1024);
            default:
                return size;
        }
    }
}
