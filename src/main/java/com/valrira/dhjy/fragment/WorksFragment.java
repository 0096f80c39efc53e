/*
 * Shows two paged lists of works in one two-column grid: tab 0 uses getWorksSquare, and tab 1 uses
 * getWorksRecognition. load(which, page) records the tab, marks the matching tab label as
 * selected, and requests that page; an answer arriving after the user has switched to the other
 * tab is dropped. page holds the last page that brought rows, and reaching the end of the grid
 * asks for page + 1 of the current tab. Showing the fragment again reloads page 1, and tapping a
 * work opens WorksDetailActivity with that work's id.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.WorksDetailActivity;
import com.valrira.dhjy.adapter.BaseRvAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.WorksBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewScrollEndLessListener;

import java.util.List;

import retrofit2.Call;

/**
 * 首页的“作品”页：作品广场（分享到广场的作品，新的在前）和校园达人（得分最高的作品）两个列表，
 * 滑到底加载下一页，点一个作品看评测详情。参数 needSelect 为 true 时打开参数 subject 指定的列表（0 广场，1 达人）
 */
public class WorksFragment extends BaseFragment {

    private TextView tvTabSquare;
    private TextView tvTabHonour;
    private TextView tvEmpty;
    private WorksAdapter adapter;
    /**
     * 0 is the square and 1 is the honour list; it is set from the arguments, by the tab clicks,
     * and by every call to load.
     */
    private int tab;
    /**
     * The last page that brought rows for the current tab; a page-1 load resets it.
     */
    private int page = 1;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_works, container, false);
    }

    @Override
    public void initHolder(View view) {
        tvTabSquare = view.findViewById(R.id.tv_tab_square);
        tvTabHonour = view.findViewById(R.id.tv_tab_honour);
        tvEmpty = view.findViewById(R.id.tv_empty);
        RecyclerView rvWorks = view.findViewById(R.id.rv_works);
        rvWorks.setLayoutManager(new GridLayoutManager(mContext, 2));
        adapter = new WorksAdapter();
        rvWorks.setAdapter(adapter);
        // The cast works because GridLayoutManager is a LinearLayoutManager.
        rvWorks.addOnScrollListener(new OnRecylerViewScrollEndLessListener((GridLayoutManager) rvWorks.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                // Uses the fragment's own page rather than the listener's counter, so an empty
                // page is asked for again instead of being skipped.
                load(tab, page + 1);
            }
        });
        Bundle args = getArguments();
        if (args != null && args.getBoolean("needSelect", false)) {
            // Any subject other than 1 gives tab 0, and without needSelect the tab stays at 0.
            tab = args.getInt("subject", 0) == 1 ? 1 : 0;
        }
    }

    @Override
    public void initData() {
        load(tab, 1);
    }

    private void load(final int which, final int page) {
        // The tab is recorded before the request is sent, so the callback can tell whether the
        // user has since switched tabs.
        tab = which;
        tvTabSquare.setSelected(which == 0);
        tvTabHonour.setSelected(which == 1);
        Call<BaseResponse<List<WorksBean>>> call = which == 0 ? mAPIService.getWorksSquare(page) : mAPIService.getWorksRecognition(page);
        call.enqueue(new HttpCallback<BaseResponse<List<WorksBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<WorksBean>>> call, BaseResponse<List<WorksBean>> response) {
                // For example, if the user taps the honour tab while a square page is loading, the
                // square answer arrives with which 0 and tab 1, and it is ignored.
                if (which != tab) {
                    return;
                }
                // Page 1 clears the grid, so switching tabs or reloading replaces the old rows.
                if (page == 1) {
                    adapter.clearAll();
                }
                // An empty later page does not advance page, so the next scroll requests that page
                // again.
                if (page == 1 || !response.getData().isEmpty()) {
                    WorksFragment.this.page = page;
                }
                adapter.addAllAndUpdata(response.getData());
                // The empty hint depends on the total row count after the new rows are added, not
                // on the size of this page.
                tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
        tvTabSquare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(0, 1);
            }
        });
        tvTabHonour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(1, 1);
            }
        });
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListner(View view, int position) {
                Intent intent = new Intent(mContext, WorksDetailActivity.class);
                // The id is a String parsed to an int for the "cp_id" extra; a non-numeric id
                // makes parseInt throw NumberFormatException.
                intent.putExtra("cp_id", Integer.parseInt(adapter.getData().get(position).getId()));
                startActivity(intent);
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The adapter check skips calls that come before initHolder. Each time the fragment is
        // shown again, the current tab restarts from page 1.
        if (!hidden && adapter != null) {
            load(tab, 1);
        }
    }

    /**
     * Draws one work per grid cell. It uses the base adapter's list, inflater, image loader and
     * click listener, and the click listener is set in bindListener.
     */
    private class WorksAdapter extends BaseRvAdapter<WorksBean, WorksAdapter.Holder> {

        WorksAdapter() {
            super(WorksFragment.this.mContext);
        }

        @Override
        public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new Holder(mInflater.inflate(R.layout.item_works, parent, false));
        }

        @Override
        public void onBindViewHolder(final Holder holder, int position) {
            WorksBean works = mList.get(position);
            mImageManager.loadUrlImage(works.getPic_url(), holder.ivWorks);
            holder.tvChars.setText(works.getChars());
            // The author's name followed by the like count.
            holder.tvName.setText(works.getName() + "  赞" + works.getPraise_amount());
            holder.tvScore.setText(works.getAi_points() + "分");
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not when the row was bound, so
                    // it follows rows that have moved since binding.
                    listener.onItemClickListner(v, holder.getAdapterPosition());
                }
            });
        }

        /**
         * Holds the four child views, looked up once when the row is created.
         */
        class Holder extends RecyclerView.ViewHolder {
            final ImageView ivWorks;
            final TextView tvChars;
            final TextView tvName;
            final TextView tvScore;

            Holder(View view) {
                super(view);
                ivWorks = view.findViewById(R.id.iv_works);
                tvChars = view.findViewById(R.id.tv_works_chars);
                tvName = view.findViewById(R.id.tv_works_name);
                tvScore = view.findViewById(R.id.tv_works_score);
            }
        }
    }
}
