package com.valrira.dhjy.utils;

import android.content.Context;

/**
 * dp 与 px 的换算
 */
public class DensityUtil {

    public static float getDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** dp 转 px（四舍五入） */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * getDensity(context) + 0.5f);
    }

    /** 同 {@link #dip2px} */
    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }
}
