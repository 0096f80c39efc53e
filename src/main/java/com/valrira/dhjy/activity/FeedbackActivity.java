/*
 * Shows the first page of up to 20 of the user's feedback entries in a shared list layout. A
 * top-right action opens the submit screen for a result. When that screen returns RESULT_OK,
 * initData runs again to reload the list. A load error only shows a toast and leaves the list as
 * it was.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvMineRowAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.FeedbackBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * 意见反馈：我提过的反馈和客服的回复；右上角去写新的反馈，回来后刷新
 */
public class FeedbackActivity extends BaseActivity {

    /**
     * Matched in onActivityResult to tell the submit screen's result apart from any other.
     */
    private static final int REQUEST_SUBMIT = 1;

    private TopBar topbar;
    private TextView tvEmpty;
    private RvMineRowAdapter<FeedbackBean.ListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        topbar = findViewById(R.id.topbar);
        topbar.setTitle("意见反馈");
        topbar.getTv_right().setText("我要反馈");
        topbar.getTv_right().setVisibility(View.VISIBLE);
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<FeedbackBean.ListBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, FeedbackBean.ListBean feedback) {
                holder.tvTitle.setText(feedback.getContent());
                // Once there is a reply, it replaces the creation time in the second line.
                holder.tvDesc.setText(TextUtils.isEmpty(feedback.getReply()) ? feedback.getCreate_time() : "回复：" + feedback.getReply());
                // The right column only marks whether images are attached; it is blank when the
                // images string is null or empty.
                holder.tvRight.setText(TextUtils.isEmpty(feedback.getImages()) ? "" : "有图");
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mAPIService.getFeedback(1, 20).enqueue(new HttpCallback<BaseResponse<FeedbackBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FeedbackBean>> call, BaseResponse<FeedbackBean> response) {
                adapter.upData(response.getData().getList());
                // Checked after the update, so the empty text follows the new count.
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
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(mContext, SubmitFeedActivity.class), REQUEST_SUBMIT);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or any other result leaves the list unchanged.
        if (requestCode == REQUEST_SUBMIT && resultCode == RESULT_OK) {
            initData();
        }
    }
}
