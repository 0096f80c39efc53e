/*
 * Shows a vertical list of ads fetched from the API and opens WebDisActivity with an ad's link
 * when a row is tapped. The adapter and the click handler both read the one dataList instance, so
 * the fetch only appends to that list and notifies the adapter. A placeholder layout is shown when
 * the response carries no data, and a loading window covers the screen until the request succeeds
 * or fails.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvAdsAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AdsData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.listener.OnRecylerViewItemClickListener;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class AdsActivity extends BaseActivity {

    @BindView(R.id.rv_ads)
    public RecyclerView rvAds;
    @BindView(R.id.tv_no_ads)
    public TextView tvNoAds;
    @BindView(R.id.rl_no_ads)
    public RelativeLayout rlNoAds;
    @BindView(R.id.activity_ads)
    public FrameLayout activityAds;

    /**
     * The adapter is built on this same list instance, so positions reported by the RecyclerView
     * index straight into it.
     */
    private List<AdsData.DataBean> dataList = new ArrayList<>();
    private RvAdsAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_ads;
    }

    @Override
    public void initView() {
        rvAds.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter gets the list itself, not a copy, which is why initData only has to append
        // and call notifyDataSetChanged.
        adapter = new RvAdsAdapter(mContext, dataList);
        rvAds.setAdapter(adapter);
    }

    @Override
    public void bindListener() {
        rvAds.addOnItemTouchListener(new OnRecylerViewItemClickListener(rvAds) {
            @Override
            public void onItemClick(RecyclerView.ViewHolder viewHolder) {
                // Maps the tapped holder back to its item through the adapter position, relying on
                // dataList and the adapter holding the same contents.
                AdsData.DataBean dataBean = dataList.get(viewHolder.getAdapterPosition());
                Intent intent = new Intent(mContext, WebDisActivity.class);
                Bundle bundle = new Bundle();
                // The ad's link travels to the web screen under the key "jump_url".
                bundle.putString("jump_url", dataBean.getLinkurl());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        showLoadWindow("正在加载...");
        mAPIService.getAdsData().enqueue(new HttpCallback<BaseResponse<List<AdsData.DataBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AdsData.DataBean>>> call,
                                  BaseResponse<List<AdsData.DataBean>> response) {
                // Only a null payload shows the empty placeholder; an empty but non-null list
                // hides it and leaves the list blank.
                if (response.getData() != null) {
                    rlNoAds.setVisibility(View.GONE);
                    // Items are appended to whatever the list already holds, so the adapter must
                    // be notified afterwards to redraw.
                    dataList.addAll(response.getData());
                    adapter.notifyDataSetChanged();
                } else {
                    rlNoAds.setVisibility(View.VISIBLE);
                }
                // The loading window is closed on both the data and no-data branches.
                hideLoadWindow();
            }

            @Override
            public void onError(int resultCode, String msg) {
                // On failure the loading window closes and the server's message is shown in a
                // short toast.
                hideLoadWindow();
                Toast.makeText(AdsActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
