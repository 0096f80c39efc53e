/*
 * Shows a toast with the given text and duration at once; no handle is kept for cancelling it
 * later.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 弹出提示
 */
public class ToastUtils {

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void showToast(Context context, String msg, int duration) {
        Toast.makeText(context, msg, duration).show();
    }
}
