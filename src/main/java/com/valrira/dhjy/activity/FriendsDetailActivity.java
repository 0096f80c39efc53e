/*
 * Lists one level of invited friends, chosen by the indirect extra. Each row shows the avatar,
 * nickname, phone and creation time. The list loads once, and its rows have no click action.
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
import com.valrira.dhjy.bean.InviterBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.List;

import retrofit2.Call;

/**
 * 邀请的好友：extra indirect 为 0 时是我直接邀请的，为 1 时是好友再邀请的
 */
public class FriendsDetailActivity extends BaseActivity {

    private TextView tvEmpty;
    private RvMineRowAdapter<InviterBean> adapter;
    private int indirect;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        // Read here because initData sends it to the server, so this must run before initData. A
        // missing extra gives 0, the direct list.
        indirect = getIntent().getIntExtra("indirect", 0);
        ((TopBar) findViewById(R.id.topbar)).setTitle(indirect == 1 ? "间接邀请的好友" : "直接邀请的好友");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<InviterBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, InviterBean friend) {
                holder.ivRow.setVisibility(View.VISIBLE);
                mImageManager.loadCircleImage(friend.getAvatar(), holder.ivRow);
                holder.tvTitle.setText(friend.getNick());
                holder.tvDesc.setText(friend.getPhone());
                holder.tvRight.setText(friend.getCreate_time());
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mAPIService.getInviterList(indirect).enqueue(new HttpCallback<BaseResponse<List<InviterBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<InviterBean>>> call, BaseResponse<List<InviterBean>> response) {
                // The response data is the list itself, with no page object around it.
                adapter.upData(response.getData());
                tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the list has nothing to show, so the empty text appears with the
                // message.
                tvEmpty.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Rows are display-only, so there is nothing to bind.
     */
    @Override
    public void bindListener() {
    }
}
