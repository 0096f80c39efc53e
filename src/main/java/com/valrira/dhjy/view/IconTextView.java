/*
 * Behaves exactly as a plain TextView; it only offers the constructor used when inflating from
 * XML.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 显示图标字符的 TextView（图标写在文字中）
 */
public class IconTextView extends TextView {

    public IconTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
