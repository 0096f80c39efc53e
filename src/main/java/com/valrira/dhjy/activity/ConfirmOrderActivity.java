/*
 * Shows an order fetched by its id and pays it with the account's coins. initData reads the "id"
 * and "type" extras and loads the order. onRestart loads it again, so returning from the top-up
 * page shows fresh figures. The pay button does nothing until an order has loaded.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.OrderInfoBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

/**
 * 确认课程订单并用点化币支付；余额不足时去充值。
 * 支付成功后返回结果码：从网页（type=web）打开时为 30，否则为 5019。
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * 点化币余额不足
     */
    private static final int CODE_COINS_NOT_ENOUGH = 42001;

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.lv_confirmorder)
    public ListView lvConfirmorder;
    @BindView(R.id.tv_submitOrder)
    public TextView tvSubmitOrder;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_priceTotal)
    public TextView tvPriceTotal;
    @BindView(R.id.rl_bottomBar)
    public RelativeLayout rlBottomBar;

    /**
     * Sent with both the load and the pay request.
     */
    private String orderId;
    /**
     * Used only to choose the result code after a successful payment.
     */
    private String type;
    /**
     * Null until the first successful load. A failed reload keeps the order loaded earlier.
     */
    private OrderInfoBean order;

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        orderId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");
        loadOrder();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Runs each time the page comes back from an activity that covered it, such as
        // PayActivity.
        loadOrder();
    }

    @Override
    public void bindListener() {
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before the first load succeeds are ignored.
                if (order != null) {
                    payOrder();
                }
            }
        });
    }

    private void loadOrder() {
        showLoadWindow("加载中...");
        mAPIService.getOrderInfo(orderId).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call, BaseResponse<OrderInfoBean> response) {
                hideLoadWindow();
                order = response.getData();
                List<Map<String, String>> rows = new ArrayList<>();
                // Each item becomes one two-line row, with the title above and the price plus the
                // coin unit below.
                for (OrderInfoBean.ItemsBean item : order.getItems()) {
                    Map<String, String> row = new HashMap<>();
                    row.put("title", item.getTitle());
                    row.put("price", item.getPrice() + "点化币");
                    rows.add(row);
                }
                lvConfirmorder.setAdapter(new SimpleAdapter(mContext, rows, android.R.layout.simple_list_item_2,
                        new String[]{"title", "price"}, new int[]{android.R.id.text1, android.R.id.text2}));
                // The count is the number of item rows, while the total shown comes from the
                // order's own price rather than a sum of the item prices.
                tvPriceTotal.setText("共" + rows.size() + "项，合计：");
                tvPrice.setText(order.getPrice() + "点化币");
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void payOrder() {
        showLoadWindow("正在支付...");
        mAPIService.postPayOrder(orderId, 1, "").enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoadWindow();
                Toast.makeText(mContext, response.getMsg(), Toast.LENGTH_SHORT).show();
                // The code depends only on type: "web" gives 30, and any other value, including a
                // missing extra, gives 5019.
                setResult("web".equals(type) ? 30 : 5019);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                if (code == CODE_COINS_NOT_ENOUGH) {
                    Intent intent = new Intent(mContext, PayActivity.class);
                    // The top-up amount is the price minus the coins held; for example, a price of
                    // 120 with 80 coins asks PayActivity for 40. The order stays on screen and is
                    // reloaded by onRestart when the user returns.
                    intent.putExtra("payMoney", order.getPrice() - order.getCoins());
                    startActivity(intent);
                }
            }
        });
    }
}
