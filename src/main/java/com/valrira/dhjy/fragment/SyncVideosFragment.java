/*
 * Shows one chapter outline: its title framed by middle dots, and a vertical list of its sections,
 * with haveBuy passed to the list adapter. loadData stores both values and calls initData.
 * initData builds the views only when an outline is set and the views are bound.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvSyncVideosAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.bean.ChapterDetailBean;

public class SyncVideosFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.rv_videos)
    public RecyclerView rvVideos;

    private ChapterDetailBean.OutlineBean outline;
    private String haveBuy;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sync_videos, container, false);
    }

    @Override
    public void initHolder(View view) {

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

        // Both checks are needed. SyncListFragment calls loadData on new pages before they have
        // views, so tvTitle is still null at that point.
        if (outline != null && tvTitle != null) {
            // A title of "Unit 1" is shown as "·  Unit 1  ·", with two spaces on each side.
            tvTitle.setText("\u00b7" + "  " + outline.getTitle() + "  " + "\u00b7");

            rvVideos.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // Each initData call sets a new layout manager and a new adapter, replacing the
            // earlier ones.
            rvVideos.setAdapter(new RvSyncVideosAdapter(mContext, outline.getSections(), haveBuy));
        }
    }

    public void loadData(ChapterDetailBean.OutlineBean outline, String haveBuy) {
        this.outline = outline;
        this.haveBuy = haveBuy;
        initData();
    }
}
