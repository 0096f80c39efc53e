/*
 * Checks whether a package is installed by asking PackageManager for its ApplicationInfo.
 * NameNotFoundException means it is not installed.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * 已安装应用
 */
public class ApkUtils {

    /**
     * @return 包名为 packageName 的应用是否已安装
     */
    public static boolean checkApkExist(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra data; only whether the lookup throws matters.
            context.getPackageManager().getApplicationInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
