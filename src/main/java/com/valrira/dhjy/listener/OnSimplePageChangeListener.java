/*
 * All three callbacks do nothing, so a subclass overrides only the ones it needs.
 */
package com.valrira.dhjy.listener;

import android.support.v4.view.ViewPager;

/**
 * 空实现的 OnPageChangeListener，只覆写需要的方法
 */
public class OnSimplePageChangeListener implements ViewPager.OnPageChangeListener {

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
