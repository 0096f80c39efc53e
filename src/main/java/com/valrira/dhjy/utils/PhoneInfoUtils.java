/*
 * Answers two questions. Is the screen in the large size class or above? What is the app's version
 * name, with an empty string as the fallback?
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

/**
 * 设备与应用信息
 */
public class PhoneInfoUtils {

    /** 平板：屏幕尺寸为 large 或更大 */
    public static boolean isPad(Context context) {
        // The mask keeps only the size bits of screenLayout, so LARGE and XLARGE pass and SMALL or
        // NORMAL fail.
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /** 应用的版本名，取不到时为 "" */
    public static String getAppVersionName(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
