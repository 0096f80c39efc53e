/*
 * Maps a zero-based wheel index onto the inclusive range minValue..maxValue and formats each value
 * as text.
 */
package com.valrira.dhjy.view;

import android.content.Context;

/**
 * 滚轮的数字条目：从 minValue 到 maxValue，可按 format（如 "%02d"）显示
 */
public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;

    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }

    public int getItemsCount() {
        // Both ends are included. For example, 1..12 gives 12 items.
        return maxValue - minValue + 1;
    }

    public String getItemText(int index) {
        int value = minValue + index;
        // Without a format the plain number is used. With "%02d", minValue 1 and index 0 give
        // "01".
        return format == null ? String.valueOf(value) : String.format(format, value);
    }
}
