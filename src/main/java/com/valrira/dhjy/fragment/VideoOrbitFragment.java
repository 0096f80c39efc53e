/*
 * Shows the same week or month toggle and totals as the practice page, plus a watch-history list
 * added below the page's own views. loadData reloads history from page 1 and also requests the
 * watch-time totals; the two requests are independent, and only the totals request hides the
 * loading window. Scrolling to the end asks loadHistory for historyPage + 1. historyPage moves
 * only when page 1 loads or a later page brings rows, so after an empty or failed page the next
 * scroll asks for that same page again.
 */
package com.valrira.dhjy.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvVideoHistoryAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoHistoryData;
import com.valrira.dhjy.bean.VideoWatchTimeBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewScrollEndLessListener;

import java.util.List;

import retrofit2.Call;

/**
 * 学习路径的“视频轨迹”页：近一周/近一月看了多少个视频、看了多久，下面是观看记录（新的在前，滑到底加载下一页）
 */
public class VideoOrbitFragment extends BaseFragment {

    private TextView tvTimeChoose;
    private TextView tvOrbitCount;
    private TextView tvOrbitDetail;
    private boolean monthly;
    private RecyclerView rvHistory;
    private RvVideoHistoryAdapter historyAdapter;
    /**
     * The highest history page that has been loaded; pages are counted from 1.
     */
    private int historyPage = 1;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit_page, container, false);
    }

    @Override
    public void initHolder(View view) {
        tvTimeChoose = view.findViewById(R.id.tv_time_choose);
        tvOrbitCount = view.findViewById(R.id.tv_orbit_count);
        tvOrbitDetail = view.findViewById(R.id.tv_orbit_detail);
        // Built in code and appended to the root view, which must be a ViewGroup or the cast in
        // the next step throws.
        rvHistory = new RecyclerView(mContext);
        rvHistory.setLayoutManager(new LinearLayoutManager(mContext));
        historyAdapter = new RvVideoHistoryAdapter(mContext, null);
        rvHistory.setAdapter(historyAdapter);
        ((ViewGroup) view).addView(rvHistory);
    }

    @Override
    public void initData() {
        loadData(true);
    }

    @Override
    public void bindListener() {
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monthly = !monthly;
                loadData(true);
            }
        });
        // The listener's currentPage is ignored. Paging follows historyPage, which moves only when
        // a page actually brings rows, whereas the listener's own counter rises on every trigger.
        rvHistory.addOnScrollListener(new OnRecylerViewScrollEndLessListener((LinearLayoutManager) rvHistory.getLayoutManager()) {
            @Override
            public void onLoadMore(int currentPage) {
                // For example, with pages 1 and 2 loaded, historyPage is 2, so page 3 is
                // requested.
                loadHistory(historyPage + 1);
            }
        });
    }

    /** 重新取数据；showLoading 为 true 时显示加载框 */
    public void loadData(boolean showLoading) {
        // Returns early when the views do not exist yet, because loadData is public and may be
        // called before initHolder.
        if (tvTimeChoose == null) {
            return;
        }
        tvTimeChoose.setText(monthly ? "近一月" : "近一周");
        if (showLoading) {
            showLoadWindow("加载中...");
        }
        // History is restarted on each period change, although the history request itself takes no
        // period.
        loadHistory(1);
        mAPIService.getVideoWatchTimeData(4, monthly ? "month" : "week").enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
                VideoWatchTimeBean data = response.getData();
                tvOrbitCount.setText("观看视频 " + data.getCount() + " 个");
                tvOrbitDetail.setText("观看时长 " + data.getTimelen() / 60 + " 分钟");
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 观看记录的第 page 页；第 1 页换掉原来的列表 */
    private void loadHistory(final int page) {
        mAPIService.getVideoHistory(4, page).enqueue(new HttpCallback<BaseResponse<List<VideoHistoryData>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<VideoHistoryData>>> call, BaseResponse<List<VideoHistoryData>> response) {
                // Page 1 clears the list, so a reload replaces the old rows instead of adding to
                // them.
                if (page == 1) {
                    historyAdapter.clearAll();
                }
                // For example, if page 3 comes back empty, historyPage stays at 2 and the next
                // end-of-list scroll asks for page 3 again.
                if (page == 1 || !response.getData().isEmpty()) {
                    historyPage = page;
                }
                historyAdapter.addAllAndUpdata(response.getData());
            }

            @Override
            public void onError(int code, String msg) {
                // A failed page leaves historyPage unchanged, so the same page is requested again
                // on the next trigger.
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
