/*
 * Loads one gift exchange record using the "id" extra and fills all the detail views at once when
 * the reply arrives. The views stay unfilled until then, and an error only shows a toast.
 */
package com.valrira.dhjy.activity;

import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.GiftOrderDetailBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import retrofit2.Call;

/**
 * 一条礼品兑换记录的详情：礼品、数量、积分、兑换结果、物流和收货地址。由兑换记录页带 "id" 打开。
 */
public class ExchangeDetailActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.iv_gift)
    public ImageView ivGift;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_quantity)
    public TextView tvQuantity;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.tv_state)
    public TextView tvState;
    @BindView(R.id.tv_time)
    public TextView tvTime;
    @BindView(R.id.tv_express)
    public TextView tvExpress;
    @BindView(R.id.tv_receiver)
    public TextView tvReceiver;
    @BindView(R.id.tv_address)
    public TextView tvAddress;

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_detail;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        String id = getIntent().getExtras().getString("id");
        // The id is appended to the request path; for example, id "123" gives
        // "mobile/credits/order/123".
        mAPIService.getGiftOrderData("mobile/credits/order/" + id).enqueue(new HttpCallback<BaseResponse<GiftOrderDetailBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<GiftOrderDetailBean>> call, BaseResponse<GiftOrderDetailBean> response) {
                GiftOrderDetailBean order = response.getData();
                // Shows the gift's small image.
                mImageManager.loadUrlImage(order.getImage_small(), ivGift);
                tvTitle.setText(order.getTitle());
                tvQuantity.setText("兑换数量x" + order.getQuantity());
                tvTotal.setText(order.getTotal() + "积分");
                // Only the state "1" counts as success. Any other value, including null, shows the
                // failure text.
                tvState.setText("1".equals(order.getState()) ? "兑换成功" : "兑换失败");
                tvTime.setText(order.getCreate_time());
                // 未发货时没有快递单号
                tvExpress.setText(order.getExpress_no() == null || order.getExpress_no().isEmpty()
                        ? "待发货" : order.getExpress_id() + " " + order.getExpress_no());
                // The receiver's name and phone number are shown on one line, joined by a space.
                tvReceiver.setText(order.getRealname() + " " + order.getMobile());
                tvAddress.setText(order.getAddress());
            }

            @Override
            public void onError(int code, String msg) {
                Toast.makeText(ExchangeDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void bindListener() {
    }
}
