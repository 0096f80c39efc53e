package com.valrira.dhjy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.VideoWatchTimeBean;
import com.valrira.dhjy.callback.HttpCallback;

import retrofit2.Call;

/**
 * 学习路径的“视频轨迹”页：近一周/近一月看了多少个视频、看了多久
 */
public class VideoOrbitFragment extends BaseFragment {

    private TextView tvTimeChoose;
    private TextView tvOrbitCount;
    private TextView tvOrbitDetail;
    private boolean monthly;

    @Override
    public View getLayourView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit_page, container, false);
    }

    @Override
    public void initHolder(View view) {
        tvTimeChoose = view.findViewById(R.id.tv_time_choose);
        tvOrbitCount = view.findViewById(R.id.tv_orbit_count);
        tvOrbitDetail = view.findViewById(R.id.tv_orbit_detail);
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
    }

    /** 重新取数据；showLoading 为 true 时显示加载框 */
    public void loadData(boolean showLoading) {
        if (tvTimeChoose == null) {
            return;
        }
        tvTimeChoose.setText(monthly ? "近一月" : "近一周");
        if (showLoading) {
            showLoadWindow("加载中...");
        }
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
}
