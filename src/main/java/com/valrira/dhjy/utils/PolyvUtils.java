package com.valrira.dhjy.utils;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Small view helpers.
 */
public class PolyvUtils {

    /**
     * Hides the soft keyboard that the given field opened.
     */
    public static void closeKeybord(EditText editText, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Whether a touch falls outside view v, so that the keyboard (or panel) v belongs to should
     * close.
     */
    public static boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v == null) {
            return false;
        }
        int[] location = {0, 0};
        v.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        return !(event.getX() > left && event.getX() < left + v.getWidth()
                && event.getY() > top && event.getY() < top + v.getHeight());
    }
}
