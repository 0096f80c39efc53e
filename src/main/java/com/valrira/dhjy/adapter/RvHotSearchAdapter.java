/*
 * Shows a list of strings as text buttons, one per RecyclerView row. onCreateViewHolder inflates
 * item_rv_hotsearch and the holder binds its tvBtn view; onBindViewHolder puts the string at that
 * position into it.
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

import java.util.List;

public class RvHotSearchAdapter extends BaseRvAdapter<String, RvHotSearchAdapter.ViewHolder>{
    public RvHotSearchAdapter(Context context, List<String> mList) {
        super(context, mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //b.一个item对应一个数据
        String content = mList.get(position);
        // The string is shown as is, and this adapter sets no click handling on the row.
        holder.tvBtn.setText(content);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //a.加载条目的布局
        View view = mInflater.inflate(R.layout.item_rv_hotsearch, viewGroup, false);
        return new ViewHolder(view);
    }

    /**
     * Static, since it needs nothing from the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_btn)
        public TextView tvBtn;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
