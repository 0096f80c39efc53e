package com.valrira.dhjy.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动到最后一项时回调 onLoadMore，页码从 1 起每次加一
 */
public abstract class OnRecylerViewScrollEndLessListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;

    public OnRecylerViewScrollEndLessListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        if (last != RecyclerView.NO_POSITION && last >= layoutManager.getItemCount() - 1) {
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
