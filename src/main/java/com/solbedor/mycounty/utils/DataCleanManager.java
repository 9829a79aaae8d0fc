/*
 * Measures and empties the app's cache directories: the internal one always, and the external one
 * only while external storage is mounted. Sizes are summed recursively in bytes and formatted with
 * a unit. Clearing removes the contents but leaves the top directory in place.
 */
package com.solbedor.mycounty.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class DataCleanManager {
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes what the directory holds; the directory itself stays.
     */
    private static void deleteDir(File dir) {
        // getExternalCacheDir can be null, and listFiles returns null for a plain file or an
        // unreadable path, so both cases stop here.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // Emptying the subdirectory first lets delete() remove it, because File.delete
                // only removes empty directories.
                deleteDir(file);
            }
            file.delete();
        }
    }

    private static long getFolderSize(File file) {
        File[] files = file == null ? null : file.listFiles();
        if (files == null) {
            // A plain file has no listing, so its own length is the size.
            return file == null ? 0 : file.length();
        }
        long size = 0;
        for (File f : files) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 1536 bytes gives "1.50KB"; under 1 KB gives "0K".
     */
    private static String getFormatSize(double size) {
        String[] units = {"KB", "MB", "GB", "TB"};
        double value = size / 1024;
        if (value < 1) {
            return "0K";
        }
        int i = 0;
        // Divides by 1024 per step and stops at TB: 5,242,880 bytes gives 5120 KB, then 5.00MB.
        while (value >= 1024 && i < units.length - 1) {
            value /= 1024;
            i++;
        }
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + units[i];
    }
}
