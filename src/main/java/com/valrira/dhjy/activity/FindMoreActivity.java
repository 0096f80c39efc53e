/*
 * Fetches the app list for the "android" platform once. Each entry shows its icon, name,
 * description and a fixed 查看 label, and a tap opens a web page for that entry. The click handler
 * reads the adapter's own data by position, so it always matches the last successful load.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.BaseRvAdapter;
import com.valrira.dhjy.adapter.RvMineRowAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.FindMoreAppBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * 发现更多应用：应用列表，点一项在网页里打开它的介绍
 */
public class FindMoreActivity extends BaseActivity {

    private TextView tvEmpty;
    private RecyclerView rvList;
    private RvMineRowAdapter<FindMoreAppBean.AppBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("发现更多");
        tvEmpty = findViewById(R.id.tv_empty);
        rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<FindMoreAppBean.AppBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, FindMoreAppBean.AppBean app) {
                // The row image is switched on here because the app icon goes into it.
                holder.ivRow.setVisibility(View.VISIBLE);
                mImageManager.loadUrlImage(app.getIcon(), holder.ivRow);
                holder.tvTitle.setText(app.getName());
                holder.tvDesc.setText(app.getDesc());
                holder.tvRight.setText("查看");
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        mAPIService.getFindMoreAppData("android").enqueue(new HttpCallback<BaseResponse<FindMoreAppBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<FindMoreAppBean>> call, BaseResponse<FindMoreAppBean> response) {
                adapter.upData(response.getData().getList());
                tvEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onError(int code, String msg) {
                // After a failure the list has nothing to show, so the empty text appears along
                // with the message.
                tvEmpty.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
        adapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListner(View view, int position) {
                Intent intent = new Intent(mContext, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // The entry's url travels in the "jump_url" extra.
                bundle.putString("jump_url", adapter.getData().get(position).getUrl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
}
