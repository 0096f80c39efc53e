package com.valrira.dhjy.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A row of an AbsRecyclerViewAdapter, with a short way to find its child views.
 */
public class ClickableViewHolder extends RecyclerView.ViewHolder {

    public ClickableViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T $(int id) {
        return (T) itemView.findViewById(id);
    }
}
