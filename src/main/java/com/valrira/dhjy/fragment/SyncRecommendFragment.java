/*
 * Lists textbooks in a two-column vertical grid. initHolder creates the adapter from whatever list
 * loadData has already stored. After that, each loadData call pushes its new list into that
 * adapter. Before initHolder runs, loadData only stores the list.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvSyncRecommendAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.bean.ChapterDetailBean;

import java.util.List;

public class SyncRecommendFragment extends BaseFragment {

    @BindView(R.id.rv_textbook)
    public RecyclerView rvTextbook;

    private RvSyncRecommendAdapter adapter;
    private List<ChapterDetailBean.TextbookBean> textbooks;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sync_recommend, container, false);
    }

    @Override
    public void initHolder(View view) {

        // With two columns, five textbooks fill three rows, and the last row holds one item.
        rvTextbook.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.VERTICAL, false));
        adapter = new RvSyncRecommendAdapter(mContext, textbooks);
        rvTextbook.setAdapter(adapter);

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

    }

    public void loadData(List<ChapterDetailBean.TextbookBean> textbooks) {
        this.textbooks = textbooks;
        // adapter stays null until initHolder runs. An early list is therefore kept in textbooks
        // and passed to the adapter constructor later.
        if (adapter != null) {
            adapter.upData(textbooks);
        }
    }
}
