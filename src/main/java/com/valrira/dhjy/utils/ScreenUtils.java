/*
 * Reads the display size in pixels from the context's resources and makes the status bar of an
 * activity transparent through StatusBarCompat.
 */
package com.valrira.dhjy.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;

import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;

/**
 * 屏幕相关
 */
public class ScreenUtils {

    /**
     * Taken from the resources' current display metrics, so it follows the current configuration.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 状态栏透明，内容延伸到状态栏下面
     */
    public static void setWindowStatusBarTrasparent(Activity activity) {
        StatusBarCompat.setStatusBarColor(activity, Color.TRANSPARENT);
    }
}
