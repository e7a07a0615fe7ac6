/*
 * Measures, formats and deletes files and folder trees, each by walking folders recursively.
 */
package com.welvivex.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * File helpers for the cache screens.
 */
public class BaseFileUtil {

    /** Bytes held by a file or, for a folder, by everything in it; 0 when it doesn't exist. */
    public static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles gives null when the folder can't be read, and such a folder counts as 0.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    /** e.g. 512B, 1.50KB, 2.00MB, 1.00GB. */
    public static String formatFileSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        // 1023 gives 1023B. 1048575 is still below 1024 * 1024, so it gives 1048575 / 1024.0,
        // printed as 1024.00KB. DecimalFormat uses the default locale, so the decimal separator
        // may be a comma.
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024L * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }

    /** Deletes a file, or a folder with everything in it. */
    public static void deleteFile(String path) {
        if (path != null) {
            deleteFile(new File(path));
        }
    }

    private static void deleteFile(File file) {
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                for (File child : children) {
                    // Children are deleted first, because File.delete does not remove a folder
                    // that still has entries. Failed deletes are ignored.
                    deleteFile(child);
                }
            }
        }
        file.delete();
    }
}
