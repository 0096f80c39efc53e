/*
 * Shows search suggestions in a RecyclerView, one row per SearchActivity.BindData entry,
 * displaying only its title. onCreateViewHolder inflates item_search_suggest, and the ViewHolder
 * binds its title view through ButterKnife. onBindViewHolder then fills that view from the item at
 * the given position of the inherited mList.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.SearchActivity;

import java.util.List;

public class RvSearchSuggestAdapter extends BaseRvAdapter<SearchActivity.BindData, RvSearchSuggestAdapter.ViewHolder> {
    public RvSearchSuggestAdapter(Context context, List<SearchActivity.BindData> mList) {
        super(context, mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SearchActivity.BindData item = mList.get(position);
        holder.title.setText(item.getTitle());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed without attaching, so the root of item_search_suggest keeps its XML
        // layout size.
        View v = mInflater.inflate(R.layout.item_search_suggest, parent, false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title)
        public TextView title;

        public ViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the @BindView title field from view here, so title is set
            // before onBindViewHolder first uses it.
            ButterKnife.bind(this, view);
        }
    }
}
