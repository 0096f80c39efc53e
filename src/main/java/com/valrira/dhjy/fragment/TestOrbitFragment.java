/*
 * Shows practice totals for the last week or the last month: how many questions were done, how
 * many were right, and the time spent. A click on the period label flips monthly and calls
 * loadData again. loadData updates the label, can show a loading window, and requests
 * getModuleDoQuestionData with "month" or "week". Both the success and the error paths hide that
 * window.
 */
package com.valrira.dhjy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ModuleDoQuestionBean;
import com.valrira.dhjy.callback.HttpCallback;

import retrofit2.Call;

/**
 * 学习路径的“练习轨迹”页：近一周/近一月做了多少题、答对多少、用时
 */
public class TestOrbitFragment extends BaseFragment {

    private TextView tvTimeChoose;
    private TextView tvOrbitCount;
    private TextView tvOrbitDetail;
    /**
     * false means the last week, which is the period shown first.
     */
    private boolean monthly;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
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
        // The first load shows the loading window.
        loadData(true);
    }

    @Override
    public void bindListener() {
        tvTimeChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped before the reload, so loadData picks up the new period and
                // relabels the button.
                monthly = !monthly;
                loadData(true);
            }
        });
    }

    /** 重新取数据；showLoading 为 true 时显示加载框 */
    public void loadData(boolean showLoading) {
        // loadData is public; if it is called before initHolder has found the views, it does
        // nothing instead of failing on null views.
        if (tvTimeChoose == null) {
            return;
        }
        tvTimeChoose.setText(monthly ? "近一月" : "近一周");
        if (showLoading) {
            showLoadWindow("加载中...");
        }
        mAPIService.getModuleDoQuestionData(4, monthly ? "month" : "week").enqueue(new HttpCallback<BaseResponse<ModuleDoQuestionBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ModuleDoQuestionBean>> call, BaseResponse<ModuleDoQuestionBean> response) {
                ModuleDoQuestionBean data = response.getData();
                tvOrbitCount.setText("做题 " + data.getCount() + " 道，答对 " + data.getRight() + " 道");
                // The label is in minutes, so the value is divided by 60; for example, 3600
                // becomes 60.
                tvOrbitDetail.setText("练习用时 " + data.getTimelen() / 60 + " 分钟");
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String msg) {
                // The window is hidden before the toast, so a failed request does not leave it on
                // screen.
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
