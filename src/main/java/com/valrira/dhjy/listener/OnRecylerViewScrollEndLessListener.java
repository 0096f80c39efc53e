package com.valrira.dhjy.listener;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * 列表滚动到最后一项时回调 onLoadMore，页码从 1 起每次加一
 */
public abstract class OnRecylerViewScrollEndLessListener extends RecyclerView.OnScrollListener {

    private final LinearLayoutManager layoutManager;
    private int currentPage = 1;
    private boolean loading = false;
    private int previousTotal = 0;

    public OnRecylerViewScrollEndLessListener(LinearLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        int last = layoutManager.findLastVisibleItemPosition();
        int total = layoutManager.getItemCount();
        // A load ends once the list has grown; after a failed or empty one, scrolling away from the
        // end and back asks again.
        if (loading && (total != previousTotal || last < total - 1)) {
            loading = false;
        }
        if (!loading && last != RecyclerView.NO_POSITION && last >= total - 1) {
            loading = true;
            previousTotal = total;
            onLoadMore(++currentPage);
        }
    }

    public abstract void onLoadMore(int currentPage);
}
