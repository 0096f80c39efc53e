/*
 * Extends the support-library TabLayout with one switch, which maps text-fit indicator width onto
 * the inverse of the library's full-width indicator flag.
 */
package com.valrira.dhjy.view.TabLayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 标签栏：指示条可随标签文字宽度
 */
public class TabLayout extends android.support.design.widget.TabLayout {

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** true：指示条与文字同宽；false：占满整个标签 */
    public void setIndicatorAutoFitText(boolean autoFitText) {
        setTabIndicatorFullWidth(!autoFitText);
    }
}
