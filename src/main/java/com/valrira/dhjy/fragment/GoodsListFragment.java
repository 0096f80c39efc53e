/*
 * Shows a two-column grid of goods for one category type and pages through the server list. The
 * type comes in through getInstance, which puts it both in the field and in the argument bundle,
 * and loadGoodsList reads it again from the arguments before every request. Pull-to-refresh resets
 * page to 1 and the adapter's load-more callback raises it; both then call loadGoodsList. Its
 * callback replaces the list on page 1, appends on later pages, and steps page back on error.
 * Tapping an item opens the detail screen with that item's id.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.MallGoodsDetailActivity;
import com.valrira.dhjy.adapter.RvGoodsListAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.GoodsListBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

public class GoodsListFragment extends BaseFragment {
    /**
     * Page number sent with each request, starting at 1. Refresh, load-more and the response
     * callback all share it, and the callback uses page == 1 to decide whether to clear the grid
     * first.
     */
    private  int page=1;
    /**
     * Category sent to getGoodsList. It is 0 until getInstance or the "type" argument sets it.
     */
    private  int type=0;
    private RvGoodsListAdapter adapter;
    @BindView(R.id.can_content_view)
    public RecyclerView rvList;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_goods_list,container,false);
    }

    @Override
    public void initData() {
        loadGoodsList();
    }

    @Override
    public void bindListener() {
        crlRefresh.setOnRefreshListener(new CanRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page=1;
                loadGoodsList();
            }
        });
    }

    @Override
    public void initHolder(View view) {
        // The adapter starts with no list; items arrive only through addALL after a successful
        // load.
        adapter=new RvGoodsListAdapter(mContext,null);
        adapter.setOnItemClickListener(new RvGoodsListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(GoodsListBean.DataBean data) {
                Intent toDetail=new Intent(mContext, MallGoodsDetailActivity.class);
                // The detail activity receives the item id under the "id" extra.
                toDetail.putExtra("id",data.getId());
                mContext.startActivity(toDetail);
            }
        });
        adapter.setLoadMoreListener(new RvGoodsListAdapter.LoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request is sent. If the request fails, onError lowers it again
                // so the next load-more asks for the same page: a failed page 3 leaves page at 2,
                // and the next scroll requests 3 again.
                page++;
                loadGoodsList();
            }
        });
        rvList.setLayoutManager(new GridLayoutManager(mContext,2, GridLayoutManager.VERTICAL,false));

        rvList.setAdapter(adapter);
    }

    private void loadGoodsList()
    {
        // The argument wins, and the field is only the fallback when the bundle has no "type".
        // Reading it here also recovers the type after the fragment is recreated from its saved
        // arguments, when the field would be back to 0.
        if (getArguments() != null) type = getArguments().getInt("type", type);
        mAPIService.getGoodsList(type,page).enqueue(new HttpCallback<BaseResponse<GoodsListBean>>() {
            @Override
            public void onError(int status, String msg) {
                // Page 1 is never lowered, so page stays at least 1.
                if (page > 1) page--;
                // Stops the refresh indicator on failure as well, so the spinner does not stay on
                // screen.
                crlRefresh.refreshComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse<GoodsListBean>> call, BaseResponse<GoodsListBean> response) {
                List<GoodsListBean.DataBean> datas=response.getData().getData();
                // A non-empty page replaces the contents when it is page 1 and is appended when it
                // is a later page.
                if(datas!=null && datas.size()>0) {
                    if (page == 1) adapter.clearAll();
                    adapter.addALL(datas);
                    adapter.notifyDataSetChanged();
                } else if (page == 1) {
                    adapter.clearAll();
                    adapter.notifyDataSetChanged();
                }
                crlRefresh.refreshComplete();
            }
        });

    }
    /**
     * Writes the tag both to the field and to the "type" argument; the bundle copy survives when
     * the fragment is recreated.
     */
    public static Fragment getInstance(int tag)
    {
        GoodsListFragment goodsListFragment=new GoodsListFragment();
        goodsListFragment.type=tag;
        Bundle args=new Bundle();
        args.putInt("type",tag);
        goodsListFragment.setArguments(args);
        return goodsListFragment;
    }
}
