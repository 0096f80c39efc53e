/*
 * Shows one row per chapter section: a 1-based index, the section title and a nested four-column
 * grid of that section's videos. Each bind builds a new grid layout manager and a new
 * RvSyncVideosItemAdapater for the row. It hands that adapter the section's video list and the
 * same accessType this adapter was given, so the tile visibility and click rules live only in the
 * inner adapter.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.ChapterDetailBean;

import java.util.List;

/**
 * 章节视频
 */

public class RvSyncVideosAdapter extends BaseRvAdapter<ChapterDetailBean.OutlineBean.SectionsBean,RvSyncVideosAdapter.ViewHolder>{
    /**
     * Access code passed unchanged to every inner video adapter.
     */
    private String accessType;

    public RvSyncVideosAdapter(Context mContext, List<ChapterDetailBean.OutlineBean.SectionsBean> mList,String accessType) {
        super(mContext, mList);
        this.accessType=accessType;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ChapterDetailBean.OutlineBean.SectionsBean sectionsBean = mList.get(position);
        // Row numbers start at one, so position 0 shows "1" and position 4 shows "5".
        String stringIndex = String.valueOf(position + 1);
        holder.tvIndex.setText(stringIndex);
        holder.tvTitle.setText(sectionsBean.getTitle());
        // 同步视频
        // 设置Rv排列方式-四列
        holder.rvVideos.setLayoutManager(new GridLayoutManager(mContext,4,GridLayoutManager.VERTICAL,false));
        // A new inner adapter is attached on every bind, so a recycled row never keeps the
        // previous section's videos.
        RvSyncVideosItemAdapater itemAdapater = new RvSyncVideosItemAdapater(mContext,sectionsBean.getVideos(),accessType);
        holder.rvVideos.setAdapter(itemAdapater);

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_sync_videos,parent,false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        public TextView tvIndex;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.rv_videos)
        public RecyclerView rvVideos;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
