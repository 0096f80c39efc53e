/*
 * Lists the user's shop orders page by page inside a pull-to-refresh layout. initView creates an
 * empty adapter whose load-more hook raises page and calls loadOrders, and initData loads page 1.
 * loadOrders requests the current page, replacing the rows on page 1 and appending on later pages.
 * It ends the refresh animation whether the call succeeds or fails.
 */
package com.valrira.dhjy.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RvMallOrderAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MallOrdersBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

public class MallOrderActivity extends BaseActivity {

    @BindView(R.id.can_content_view)
    public RecyclerView rvOrders;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;

    /**
     * Page requested by the next loadOrders; starts at 1 and is raised before each load-more.
     */
    private int page = 1;
    private RvMallOrderAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_mall_order;
    }

    @Override
    public void bindListener() {
    }

    @Override
    public void initData() {
        loadOrders();
    }

    private void loadOrders() {
        mAPIService.getMallOrders(page).enqueue(new HttpCallback<BaseResponse<MallOrdersBean>>() {
            @Override
            public void onError(int error_code, String message) {
                // Step back so the next load-more asks for the page that failed.
                if(page>1){
                    page--;
                }
                crlRefresh.refreshComplete();
            }

            @Override
            public void onSuccess(Call<BaseResponse<MallOrdersBean>> call, BaseResponse<MallOrdersBean> response) {
                List<MallOrdersBean.OrdersBean> list = response.getData().getOrders();
                if(list!=null&&list.size()>0){
                    // Only page 1 clears, so later pages append; an empty or null list leaves the
                    // shown rows as they were, even on page 1.
                    if(page==1){
                        adapter.clearAll();
                    }
                    adapter.addALL(list);
                    adapter.notifyDataSetChanged();
                }
                // Runs on every success, even an empty page. onError completes it on failure.
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void initView() {
        rvOrders.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL,false));
        // Starts with no data; rows arrive only through addALL in loadOrders.
        adapter = new RvMallOrderAdapter(mContext,null);
        rvOrders.setAdapter(adapter);
        adapter.setLoadMoreListener(new RvMallOrderAdapter.LoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request; onError lowers it again on failure, for example 3
                // back to 2.
                page++;
                loadOrders();
            }
        });
    }
}
