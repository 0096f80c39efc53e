/*
 * Measures and empties the app's internal cache directory and, when external storage is mounted,
 * the external cache directory too. sizeOf adds up file sizes recursively, and formatSize turns
 * the total into a short label. Clearing walks the same directories with deleteContents, which
 * removes what is inside but keeps the cache directories themselves.
 */
package com.valrira.dhjy.utils.cache;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 缓存大小的统计与清除：应用的内部缓存目录和外部缓存目录
 */
public class CacheManager {

    /** 缓存总大小，如 "0K"、"1.25M" */
    public static String getTotalCacheSize(Context context) throws Exception {
        long size = sizeOf(context.getCacheDir());
        // The external directory counts only while storage is mounted; getExternalCacheDir may
        // still return null, which sizeOf treats as 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += sizeOf(context.getExternalCacheDir());
        }
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    private static long sizeOf(File file) {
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
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            // Subdirectories are emptied before their own delete, because a directory that still
            // has entries is not removed.
            if (child.isDirectory()) {
                deleteContents(child);
            }
            // A failed delete is ignored, so the file stays and the loop goes on.
            child.delete();
        }
    }

    /**
     * Units step by 1024 with at most two decimals. For example, 1310720 bytes is 1280 KB, shown
     * as "1.25M"; anything under 1024 bytes reads "0K".
     */
    static String formatSize(long bytes) {
        double kb = bytes / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        DecimalFormat format = new DecimalFormat("0.##");
        if (kb < 1024) {
            return format.format(kb) + "K";
        }
        double mb = kb / 1024;
        if (mb < 1024) {
            return format.format(mb) + "M";
        }
        return format.format(mb / 1024) + "G";
    }
}
