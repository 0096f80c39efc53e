/*
 * Lists the user's course orders under two tabs, unpaid (type 0) and paid (type 1), with paging
 * through CanRefreshLayout's load-more. Every refresh goes through loadOrders: it marks the
 * selected tab, fetches one page for the current type, and on page 1 replaces the orders list or
 * on later pages appends to it. After each reply it rebuilds the whole ListView adapter from
 * orders and puts back the scroll position. Unpaid orders (status "1") open ConfirmOrderActivity,
 * and onRestart reloads page 1 so the statuses are fresh on return. The view fields are filled by
 * OrderActivity_ViewBinding.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.OrderBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 我的课程订单：待付款（type "0"）与已付款（type "1"）两栏，上拉加载下一页，点击待付款订单去确认支付
 */
public class OrderActivity extends BaseActivity implements CanRefreshLayout.OnLoadMoreListener {

    @BindView(R.id.tv_unpaid)
    public TextView tvUnpaid;
    @BindView(R.id.tv_paid)
    public TextView tvPaid;
    @BindView(R.id.lv_orders)
    public ListView lvOrders;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;

    /**
     * 0 selects the unpaid tab and 1 the paid tab. The same value is sent to the server as the
     * filter.
     */
    private int type;
    /**
     * The last page whose reply was kept. Load-more requests page + 1.
     */
    private int page = 1;
    /**
     * Holds the rows in the same order as the ListView, so a click position indexes straight into
     * it.
     */
    private List<OrderBean> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        lvOrders.setEmptyView(tvBlank);
        crlRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // The extra is a string. With no extras or no "type" key the value is 0, and a non-numeric
        // value throws NumberFormatException.
        type = bundle == null ? 0 : Integer.parseInt(bundle.getString("type", "0"));
        loadOrders(1);
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Reloads from the first page whenever the page comes back, for example from
        // ConfirmOrderActivity, so an order that was just paid leaves the unpaid tab.
        loadOrders(1);
    }

    @Override
    public void onLoadMore() {
        loadOrders(page + 1);
    }

    @Override
    public void bindListener() {
        tvUnpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching tabs restarts at page 1, so the old tab's rows are cleared before the
                // new ones are added.
                type = 0;
                loadOrders(1);
            }
        });
        tvPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                loadOrders(1);
            }
        });
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only orders with status "1", which the rows label "待付款", open confirmation. Taps
                // on other orders do nothing.
                OrderBean order = orders.get(position);
                if ("1".equals(order.getStatus())) {
                    Intent intent = new Intent(mContext, ConfirmOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", order.getId());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
    }

    private void loadOrders(final int page) {
        tvUnpaid.setSelected(type == 0);
        tvPaid.setSelected(type == 1);
        mAPIService.getOrder(page, type).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                // Ends the layout's load-more state on success and on error alike, so another pull
                // can start.
                crlRefresh.loadMoreComplete();
                if (page == 1) {
                    orders.clear();
                }
                // An empty later page leaves page unchanged, so the next pull asks for the same
                // page again.
                if (page == 1 || !response.getData().isEmpty()) {
                    OrderActivity.this.page = page;
                }
                // Read before setAdapter, which returns the list to its top. Example: viewing row
                // 18 when 10 more rows arrive, the selection goes back to 18. A page-1 load goes
                // to 0.
                int shown = lvOrders.getFirstVisiblePosition();
                orders.addAll(response.getData());
                List<Map<String, String>> rows = new ArrayList<>();
                for (OrderBean order : orders) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", order.getTitle());
                    // Example: order number A1, price 30, status "1" gives "订单号:A1  30点化币  待付款".
                    // Any other status shows "已付款".
                    row.put("detail", "订单号:" + order.getOrderid() + "  " + order.getPrice() + "点化币  "
                            + ("1".equals(order.getStatus()) ? "待付款" : "已付款"));
                    rows.add(row);
                }
                lvOrders.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
                lvOrders.setSelection(page == 1 ? 0 : shown);
            }

            @Override
            public void onError(int code, String msg) {
                crlRefresh.loadMoreComplete();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
