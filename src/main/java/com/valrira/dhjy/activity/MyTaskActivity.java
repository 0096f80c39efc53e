/*
 * Lists today's daily point tasks and lets the user claim points for the finished ones. initData
 * fetches tasks of type TYPE_DAILY into the adapter and shows the empty hint when no rows come
 * back. Each row's button shows the task's received and complete flags. A tap calls receive, which
 * on success shows the points earned and calls initData again, so the row's new state comes from
 * the server. The adapter is created in initView, so initView must run before initData's reply
 * arrives.
 */
package com.valrira.dhjy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvMineRowAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.TaskAwardBean;
import com.valrira.dhjy.bean.TaskListBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.List;

import retrofit2.Call;

/**
 * 任务中心：今天的积分任务，完成后领取积分
 */
public class MyTaskActivity extends BaseActivity {

    /** 每日任务 */
    private static final int TYPE_DAILY = 1;

    private TextView tvEmpty;
    private RvMineRowAdapter<TaskListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("任务中心");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Example row label: a title "签到" with 5 credits reads "签到  +5积分". Received is checked
        // before complete, so a task that is both complete and received shows "已领取" and stays
        // disabled.
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<TaskListBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, final TaskListBean task) {
                holder.tvTitle.setText(task.getTitle() + "  +" + task.getCredits() + "积分");
                holder.tvDesc.setText(task.getDesc());
                if (task.getReceived() == 1) {
                    holder.tvRight.setText("已领取");
                    holder.tvRight.setEnabled(false);
                } else if (task.getComplete() == 1) {
                    holder.tvRight.setText("领取");
                    holder.tvRight.setEnabled(true);
                } else {
                    holder.tvRight.setText("未完成");
                    holder.tvRight.setEnabled(false);
                }
                // Rows are recycled, so every bind replaces the listener with one that captures
                // the current task. A disabled view does not deliver taps, so only a row showing
                // "领取" reaches receive.
                holder.tvRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        receive(task);
                    }
                });
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showLoadWindow("正在加载...");
        mAPIService.getTaskListData(TYPE_DAILY).enqueue(new HttpCallback<BaseResponse<List<TaskListBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<TaskListBean>>> call, BaseResponse<List<TaskListBean>> response) {
                hideLoadWindow();
                adapter.upData(response.getData());
                // Decided from the adapter's count after the update, not from the response, so it
                // reflects the rows actually held.
                tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // The loading window is closed on failure as well as on success, so it is never
                // left open.
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Claims the points for one task by its id. Only rows whose button is enabled can reach this
     * method.
     */
    private void receive(TaskListBean task) {
        mAPIService.getTaskAward(task.getId()).enqueue(new HttpCallback<BaseResponse<TaskAwardBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<TaskAwardBean>> call, BaseResponse<TaskAwardBean> response) {
                // The toast uses the credits from the award response, not the credits shown in the
                // list.
                Toast.makeText(mContext, "获得" + response.getData().getCredits() + "积分", Toast.LENGTH_SHORT).show();
                // Reloads the whole list instead of patching one row, so the received flag and the
                // button come from fresh server data.
                initData();
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
    }
}
