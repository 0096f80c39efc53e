/*
 * Two callbacks, each handed the wheel that started or stopped scrolling.
 */
package com.valrira.dhjy.view;

/**
 * 滚轮开始、停止滚动的回调
 */
public interface OnWheelScrollListener {

    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
