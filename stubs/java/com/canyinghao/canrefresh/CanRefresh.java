// Stand-in for the CanRefresh library, which no registry serves. What a header or footer view of
// CanRefreshLayout implements: it is told each state of the pull and shows it.
package com.canyinghao.canrefresh;

public interface CanRefresh {
    int STATE_IDLE = 0;
    /** Pulled, not yet far enough to fire. */
    int STATE_PULL = 1;
    /** Pulled far enough: letting go fires the listener. */
    int STATE_RELEASE = 2;
    /** The listener was fired and runs until refreshComplete() / loadMoreComplete(). */
    int STATE_WORKING = 3;

    void onStateChanged(int state, boolean isHeader);

    /** The words a plain header or footer shows for a state. */
    static String label(int state, boolean isHeader) {
        switch (state) {
            case STATE_RELEASE:
                return isHeader ? "释放立即刷新" : "释放立即加载";
            case STATE_WORKING:
                return isHeader ? "正在刷新..." : "正在加载...";
            default:
                return isHeader ? "下拉刷新" : "上拉加载更多";
        }
    }
}
