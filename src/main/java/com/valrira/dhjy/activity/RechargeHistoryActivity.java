/*
 * Lists the user's recharge records in a shared one-row adapter. initView builds the list with a
 * binder that maps each record to a title, a time-and-status line and a coin count. initData then
 * fetches the records and fills the adapter, and the empty label depends on the count after that
 * fill.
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
import com.valrira.dhjy.bean.RecharHistoryBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * 充值记录：学习卡充值和在线充值订单，新的在前
 */
public class RechargeHistoryActivity extends BaseActivity {

    private TextView tvEmpty;
    private RvMineRowAdapter<RecharHistoryBean.ListBean> adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_list;
    }

    @Override
    public void initView() {
        ((TopBar) findViewById(R.id.topbar)).setTitle("充值记录");
        tvEmpty = findViewById(R.id.tv_empty);
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        // Example row: a record with 100 coins shows "+100" on the right, and its create time and
        // status joined by two spaces below the title.
        adapter = new RvMineRowAdapter<>(mContext, new RvMineRowAdapter.Binder<RecharHistoryBean.ListBean>() {
            @Override
            public void bind(RvMineRowAdapter.RowHolder holder, RecharHistoryBean.ListBean record) {
                holder.tvTitle.setText(record.getTitle());
                holder.tvDesc.setText(record.getCreate_time() + "  " + record.getStatus());
                holder.tvRight.setText("+" + record.getCoins());
            }
        });
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Asks for page 1 with up to 50 records and the filter "all"; no further pages are loaded.
        mAPIService.getRecharHistoryInfo(1, 50, "all").enqueue(new HttpCallback<BaseResponse<RecharHistoryBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RecharHistoryBean>> call, BaseResponse<RecharHistoryBean> response) {
                adapter.upData(response.getData().getList());
                // This is checked after upData, so it reflects the new list; a failed request
                // leaves the label as the layout set it.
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
    }
}
