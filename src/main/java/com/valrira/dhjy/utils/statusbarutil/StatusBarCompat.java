/*
 * Every call rewrites the same three decor flags from scratch. A page switching between a
 * transparent and an opaque color therefore does not keep fullscreen layout or dark icons from an
 * earlier call.
 */
package com.valrira.dhjy.utils.statusbarutil;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 设置状态栏颜色。完全透明（alpha 为 0）时内容延伸到状态栏下面，由页面自己留出状态栏高度；
 * 浅色时状态栏图标改为深色（6.0 起）。5.0 以下不处理。
 */
public class StatusBarCompat {

    public static void setStatusBarColor(Activity activity, int color) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);

        View decor = window.getDecorView();
        // Clears the three flags this method manages and keeps all other system UI flags as they
        // were.
        int flags = decor.getSystemUiVisibility()
                & ~(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        if (Color.alpha(color) == 0) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && isLight(color)) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Weighted luminance test, scaled by 1000. White gives 255 × (299 + 587 + 114) = 255000,
        // above 186000, so it counts as light. Mid-grey 128 gives 128000, so it counts as dark.
        return Color.red(color) * 299 + Color.green(color) * 587 + Color.blue(color) * 114 > 186000;
    }
}
