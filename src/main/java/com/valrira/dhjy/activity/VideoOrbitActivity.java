/*
 * Shows video-watching statistics for the last week or month: totals come from one request, and
 * per-subject charts plus a detail panel come from another. initData sends both requests with the
 * period taken from the monthly flag, so the time label, pull-to-refresh and the first load all go
 * through it. The module list and the name list are rebuilt together in the same order, and the
 * grid adapter shows the name list itself, so a grid position indexes the matching module in
 * showModule.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoLearnInfoBean;
import com.valrira.dhjy.bean.VideoWatchTimeBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.MyGridView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 视频轨迹：近一周或近一月看了多少视频、多长时间，以及按科目分的已看、未看视频
 */
public class VideoOrbitActivity extends BaseActivity {

    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @BindView(R.id.ccv_bg_chart)
    public BarChart ccvBgChart;
    @BindView(R.id.ccv_whatch_time)
    public BarChart ccvWhatchTime;
    @BindView(R.id.tv_time_choose)
    public TextView tvTimeChoose;
    @BindView(R.id.chart_videoCount_Pie)
    public PieChart chartVideoCountPie;
    @BindView(R.id.tv_percent)
    public TextView tvPercent;
    @BindView(R.id.tv_subject)
    public TextView tvSubject;
    @BindView(R.id.tv_watched_video_num)
    public TextView tvWatchedVideoNum;
    @BindView(R.id.tv_not_watched_video_num)
    public TextView tvNotWatchedVideoNum;
    @BindView(R.id.tv_watched_video_time)
    public TextView tvWatchedVideoTime;
    @BindView(R.id.gv_subject)
    public MyGridView gvSubject;
    @BindView(R.id.tv_all_watched_video_num)
    public TextView tvAllWatchedVideoNum;
    @BindView(R.id.tv_all_watched_video_time)
    public TextView tvAllWatchedVideoTime;
    @BindView(R.id.tv_beat_student_percent)
    public TextView tvBeatStudentPercent;
    @BindView(R.id.ll_check_last_study_report)
    public LinearLayout llCheckLastStudyReport;

    /**
     * False at first, so the first load asks for "week"; tapping the time label flips it.
     */
    private boolean monthly;
    private final List<VideoLearnInfoBean.ModulesBean> modules = new ArrayList<>();
    private final List<String> moduleNames = new ArrayList<>();
    private ArrayAdapter<String> subjectAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_orbit;
    }

    @Override
    public void initView() {
        // Built over moduleNames itself, so clearing and refilling that list and then calling
        // notifyDataSetChanged updates the grid.
        subjectAdapter = new ArrayAdapter<>(mContext, R.layout.item_subject_grid, moduleNames);
        gvSubject.setAdapter(subjectAdapter);
    }

    @Override
    public void initData() {
        String pattern = monthly ? "month" : "week";
        tvTimeChoose.setText(monthly ? "近一月" : "近一周");
        // Both requests pass the same first argument 4 and the period string; their callbacks run
        // independently and fill separate parts of the page.
        mAPIService.getVideoWatchTimeData(4, pattern).enqueue(new HttpCallback<BaseResponse<VideoWatchTimeBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoWatchTimeBean>> call, BaseResponse<VideoWatchTimeBean> response) {
                tvAllWatchedVideoNum.setText(String.valueOf(response.getData().getCount()));
                // Divided by 60 before display, so the total is shown in minutes like the chart.
                tvAllWatchedVideoTime.setText(String.valueOf(response.getData().getTimelen() / 60));
                // Only this request ends the refresh animation, and it stops whether or not the
                // learn-info request has returned.
                crlRefresh.refreshComplete();
            }

            @Override
            public void onError(int code, String msg) {
                crlRefresh.refreshComplete();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
        mAPIService.getVideoLearnInfoData(4, pattern).enqueue(new HttpCallback<BaseResponse<VideoLearnInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoLearnInfoBean>> call, BaseResponse<VideoLearnInfoBean> response) {
                VideoLearnInfoBean info = response.getData();
                tvBeatStudentPercent.setText("超过了" + info.getBeat() + "%的同学");
                // Both lists are emptied before refilling, so a reload or period change replaces
                // the entries rather than appending; a null module list leaves them empty.
                modules.clear();
                moduleNames.clear();
                if (info.getModules() != null) {
                    modules.addAll(info.getModules());
                }
                List<Float> minutes = new ArrayList<>();
                List<Float> watched = new ArrayList<>();
                // Names, minutes and watched counts are added in one loop, so index i in every
                // list and chart refers to the same module.
                for (VideoLearnInfoBean.ModulesBean module : modules) {
                    moduleNames.add(module.getName());
                    minutes.add((float) (module.getTimelen() / 60));
                    watched.add((float) module.getWatched());
                }
                subjectAdapter.notifyDataSetChanged();
                // 各科观看时长（分钟）的柱状图画在同一坐标的背景图上；饼图是各科已看视频数的占比
                ccvBgChart.setData(moduleNames, null);
                ccvWhatchTime.setData(moduleNames, minutes);
                chartVideoCountPie.setData(moduleNames, watched);
                // Opens the detail panel on the first subject; with no modules, get(0) in
                // showModule would fail, so the call is skipped.
                if (!modules.isEmpty()) {
                    showModule(0);
                }
            }

            @Override
            public void onError(int code, String msg) {
                // On failure every list, chart and text is emptied, so figures from the previous
                // period are not left on screen.
                modules.clear();
                moduleNames.clear();
                subjectAdapter.notifyDataSetChanged();
                ccvBgChart.setData(moduleNames, null);
                ccvWhatchTime.setData(moduleNames, null);
                chartVideoCountPie.setData(moduleNames, new ArrayList<Float>());
                tvBeatStudentPercent.setText("");
                tvSubject.setText("");
                tvWatchedVideoNum.setText("");
                tvNotWatchedVideoNum.setText("");
                tvWatchedVideoTime.setText("");
                tvPercent.setText("");
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showModule(int position) {
        VideoLearnInfoBean.ModulesBean module = modules.get(position);
        // The percent uses integer division: 3 watched and 5 not watched give a total of 8, and
        // 300 / 8 = 37, shown as "37%". A total of 0 shows 0% instead of dividing by zero.
        int total = module.getWatched() + module.getNot_watched();
        tvSubject.setText(module.getName());
        tvWatchedVideoNum.setText(String.valueOf(module.getWatched()));
        tvNotWatchedVideoNum.setText(String.valueOf(module.getNot_watched()));
        tvWatchedVideoTime.setText(String.valueOf(module.getTimelen() / 60));
        tvPercent.setText((total == 0 ? 0 : 100 * module.getWatched() / total) + "%");
    }

    @Override
    public void bindListener() {
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the period and reloads; initData also updates the label text.
                monthly = !monthly;
                initData();
            }
        });
        crlRefresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        gvSubject.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The grid position is used directly as the index into modules.
                showModule(position);
            }
        });
        llCheckLastStudyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, LearningPathActivity.class));
            }
        });
    }
}
