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
 * 我的课程订单：待付款（type "0"）与已付款（type "1"）两栏，点击待付款订单去确认支付
 */
public class OrderActivity extends BaseActivity {

    @BindView(R.id.tv_unpaid)
    public TextView tvUnpaid;
    @BindView(R.id.tv_paid)
    public TextView tvPaid;
    @BindView(R.id.lv_orders)
    public ListView lvOrders;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;

    private int type;
    private List<OrderBean> orders = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    public void initView() {
        lvOrders.setEmptyView(tvBlank);
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        type = bundle == null ? 0 : Integer.parseInt(bundle.getString("type", "0"));
        loadOrders();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        loadOrders();
    }

    @Override
    public void bindListener() {
        tvUnpaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 0;
                loadOrders();
            }
        });
        tvPaid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                type = 1;
                loadOrders();
            }
        });
        lvOrders.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

    private void loadOrders() {
        tvUnpaid.setSelected(type == 0);
        tvPaid.setSelected(type == 1);
        mAPIService.getOrder(1, type).enqueue(new HttpCallback<BaseResponse<List<OrderBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<OrderBean>>> call, BaseResponse<List<OrderBean>> response) {
                orders = response.getData();
                List<Map<String, String>> rows = new ArrayList<>();
                for (OrderBean order : orders) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", order.getTitle());
                    row.put("detail", "订单号:" + order.getOrderid() + "  " + order.getPrice() + "点化币  "
                            + ("1".equals(order.getStatus()) ? "待付款" : "已付款"));
                    rows.add(row);
                }
                lvOrders.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "detail"}, new int[]{android.R.id.text1, android.R.id.text2}));
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
