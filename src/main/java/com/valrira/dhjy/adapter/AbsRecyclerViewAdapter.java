package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

/**
 * A RecyclerView adapter that is set on the list it is built for and keeps the context its rows
 * are inflated with.
 */
public abstract class AbsRecyclerViewAdapter extends RecyclerView.Adapter<ClickableViewHolder> {
    private final RecyclerView recyclerView;
    private Context context;

    public AbsRecyclerViewAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.recyclerView.setAdapter(this);
    }

    public void bindContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public void onBindViewHolder(ClickableViewHolder holder, int position) {
    }
}
