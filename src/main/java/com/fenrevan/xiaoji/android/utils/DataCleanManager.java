/*
 * Adds up, and deletes, the files under the app's internal and external cache directories.
 * getFolderSize walks directories recursively and counts a null or missing directory as 0 bytes.
 * getFormatSize turns the byte total into short text with a unit.
 */
package com.fenrevan.xiaoji.android.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    public static String getTotalCacheSize(Context context) throws Exception {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        deleteDir(context.getExternalCacheDir());
    }

    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    //删除目录里的内容，保留目录本身
    private static void deleteDir(File dir) {
        // A null directory, or one where listFiles returns null, is left untouched. listFiles also
        // returns null for a plain file, which stops the recursion at files.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteDir(child);
            // Children are emptied first because File.delete fails on a directory that still has
            // entries.
            child.delete();
        }
    }

    private static String getFormatSize(double size) {
        String[] units = {"B", "KB", "MB", "GB"};
        int unit = 0;
        // Divides by 1024 until the value is below 1024 or the unit is GB. For example, 1536 bytes
        // becomes "1.50KB", while 800 bytes stays whole as "800B".
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return unit == 0 ? (long) size + units[0] : String.format(Locale.CHINA, "%.2f%s", size, units[unit]);
    }
}
