/*
 * Shows one item for sale, lets the user pick a quantity and places an order for it. initData
 * builds the price formatter and then requests the item. The success callback fills the views and
 * stores the id and unit price that the quantity and buy buttons later read. Add and subtract
 * recompute the total from the stored price. Buy sends the id and quantity, then opens
 * PaperOrderActivity with the returned order id. Each request shows the loading window first and
 * hides it in both callbacks.
 */
package com.valrira.dhjy.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.PaperOrderActivity;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.CommodityBean;
import com.valrira.dhjy.bean.SubmitPaperOrderBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.text.DecimalFormat;

import retrofit2.Call;

public class BuyPaperFragment extends BaseFragment {

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.iv_img)
    public ImageView ivImg;
    @BindView(R.id.tv_price)
    public TextView tvPrice;
    @BindView(R.id.tv_shipping)
    public TextView tvShipping;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_num)
    public TextView tvNum;

    /**
     * Unit price from the last successful load; it stays 0 until then, so tapping add or subtract
     * before loading shows a total of zero.
     */
    private float price;
    private int quantity = 1;
    /**
     * Null until the item loads, and while it is null the buy button does nothing.
     */
    private String commodityId;
    private DecimalFormat df;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_buy_paper, container, false);
    }

    @Override
    public void initHolder(View rootView) {

    }

    @Override
    public void initData() {
        // One or two decimal places, as the unit price shows: 12.5 × 3 prints "37.5", 12 × 1 prints
        // "12.0", and 12.35 × 3 prints "37.05".
        df = new DecimalFormat("0.0#");
        // df must be set before this call, because the success callback formats the total with it.
        loadCommodity();
    }

    private void loadCommodity() {
        showLoadWindow("加载中...");
        mAPIService.getCommodity().enqueue(new HttpCallback<BaseResponse<CommodityBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<CommodityBean>> call, BaseResponse<CommodityBean> response) {
                CommodityBean commodityBean = response.getData();
                commodityId = commodityBean.getId();
                tvTitle.setText(commodityBean.getTitle());
                Glide.with(mContext).load(commodityBean.getImg())
                        .placeholder(R.drawable.img_holder_rect)
                        .error(R.drawable.img_holder_rect)
                        .into(ivImg);
                // Parsed from the server's string. A non-numeric value throws
                // NumberFormatException here, before the description is set or the loading window
                // is hidden.
                price = Float.parseFloat(commodityBean.getPrice());
                tvPrice.setText("¥" + df.format(price * quantity) + "元");
                // Shows the unit price in Float's own string form rather than through df, and
                // shows the shipping threshold as the server sent it.
                tvShipping.setText("单本" + price + "元，满" + commodityBean.getShipping() + "元包邮");
                tvDesc.setText(commodityBean.getDesc());
                hideLoadWindow();
            }
        });
    }

    @OnClick({R.id.tv_add, R.id.tv_sub,R.id.tv_buy})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tv_add:
                quantity += 1;
                tvNum.setText(quantity + "");
                tvPrice.setText("¥" + df.format(price * quantity) + "元");
                break;
            case R.id.tv_sub:
                // Clamps at 1: at quantity 1, subtracting leaves 1 and the total unchanged.
                quantity = Math.max(1, quantity - 1);
                tvNum.setText(quantity + "");
                tvPrice.setText("¥" + df.format(price * quantity) + "元");
                break;
            case R.id.tv_buy:
                if (commodityId != null) {
                    submitOrder();
                }
                break;
        }

    }

    private void submitOrder() {
        showLoadWindow("加载中...");
        // Sends the quantity current at the time of the tap. On error only the loading window
        // closes, and the chosen quantity stays.
        mAPIService.submitPaperOrder(commodityId, quantity).enqueue(
                new HttpCallback<BaseResponse<SubmitPaperOrderBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        hideLoadWindow();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<SubmitPaperOrderBean>> call, BaseResponse<SubmitPaperOrderBean> response) {
                        Intent intent = new Intent(mContext, PaperOrderActivity.class);
                        // PaperOrderActivity receives the new order's id under the key order_id.
                        intent.putExtra("order_id", response.getData().getId());
                        startActivity(intent);
                        hideLoadWindow();
                    }
                }
        );
    }

    @Override
    public void bindListener() {

    }
}
