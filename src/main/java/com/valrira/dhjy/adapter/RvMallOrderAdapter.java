/*
 * Lists mall orders and lets the user pay for unpaid ones or see the shipping state of paid ones.
 * onBindViewHolder fills each row from the order at its position, picks the unpaid or paid block
 * by the status string, and attaches fresh click listeners that capture that order. The screen
 * supplies two optional callbacks through setters: one for taps on a row and one for loading more
 * when the last row is bound. Either callback may stay unset, and then that action does nothing.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.SkuOrderActivity;
import com.valrira.dhjy.bean.MallOrdersBean;

import java.util.List;

/**
 * 商城--订单界面
 */
public class RvMallOrderAdapter extends BaseRvAdapter<MallOrdersBean.OrdersBean, RvMallOrderAdapter.ViewHolder> {
    /**
     * Optional; called for more data whenever the final position is bound.
     */
    private LoadMoreListener loadMoreListener;
    /**
     * Optional; receives the order of a tapped row.
     */
    private OnItemClickListener onItemClickListener;
    public RvMallOrderAdapter(Context context, List<MallOrdersBean.OrdersBean> mList) {
        super(context, mList);
    }

    public void setLoadMoreListener(LoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //数据
        final MallOrdersBean.OrdersBean order = mList.get(position);
        // Order id and creation time are shown after fixed labels, e.g. orderid "1001" becomes
        // 订单号:1001.
        holder.tvOrderid.setText(String.format("订单号:%s", order.getOrderid()));
        holder.tvCreattime.setText(String.format("下单时间:%s", order.getCreate_time()));
        // Glide shows img_holder_rect while the cover loads and when loading fails.
        Glide.with(mContext)
                .load(order.getProduct_cover())
                .placeholder(R.drawable.img_holder_rect)
                .error(R.drawable.img_holder_rect)
                .into(holder.ivCover);
        holder.tvProductTitle.setText(order.getProduct_title());
        holder.tvSkuTitle.setText(order.getSku_title());

        //状态--待支付
        switch (order.getStatus()) {
            // Status is compared as a string, so getStatus must not be null; "1" shows the unpaid
            // block with the amount after ￥, e.g. money 19.9 gives ￥19.9.
            case "1":
                holder.rlHavePay.setVisibility(View.GONE);
                holder.rlNotPay.setVisibility(View.VISIBLE);
                holder.tvPrice.setText("￥" + order.getMoney());
                //点击支付
                holder.tvPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //跳转支付页面
                        Intent intent = new Intent(mContext, SkuOrderActivity.class);
                        // The pay button passes the order's id, not its orderid, as order_id to
                        // SkuOrderActivity.
                        intent.putExtra("order_id", order.getId());
                        mContext.startActivity(intent);
                    }
                });
                break;
            //状态--待发货
            case "2":
            // Statuses "2" and "3" share this branch: paid block, 待发货 as status and 暂无 as
            // logistics.
            case "3":
                holder.rlNotPay.setVisibility(View.GONE);
                holder.rlHavePay.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("待发货");
                holder.tvLogistics.setText("暂无");
                break;
            //状态--已发货
            case "4":
                holder.rlNotPay.setVisibility(View.GONE);
                holder.rlHavePay.setVisibility(View.VISIBLE);
                holder.tvStatus.setText("已发货");
                MallOrdersBean.OrdersBean.LogisticsBean logistics = order.getLogistics();
                // Without logistics data the row shows 暂无; otherwise company and number joined by
                // two spaces, e.g. X and 123 give X  123.
                if (logistics == null) {
                    holder.tvLogistics.setText("暂无");
                } else {
                    holder.tvLogistics.setText(logistics.getCompany() + "  " + logistics.getNumber());
                }
                break;
        }

        //条目点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so a listener set after binding still works for
                // rows already shown.
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(order);
                }
            }
        });

        //加载更多
        if (position == getItemCount()-1) {
            // Runs on each bind of the last position, so scrolling back to the end can call
            // loadMore again; the listener has to cope with repeated calls.
            if (loadMoreListener != null) {
                loadMoreListener.loadMore();
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        //a.加载条目的布局
        View view = mInflater.inflate(R.layout.item_mall_order, viewGroup, false);
        return new ViewHolder(view);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_orderid)
        public TextView tvOrderid;
        @BindView(R.id.tv_creattime)
        public TextView tvCreattime;
        @BindView(R.id.tv_product_title)
        public TextView tvProductTitle;
        @BindView(R.id.tv_sku_title)
        public TextView tvSkuTitle;
        @BindView(R.id.tv_logistics)
        public TextView tvLogistics;
        @BindView(R.id.tv_status)
        public TextView tvStatus;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_pay)
        public TextView tvPay;
        @BindView(R.id.iv_cover)
        public ImageView ivCover;
        @BindView(R.id.rl_not_pay)
        public RelativeLayout rlNotPay;
        @BindView(R.id.rl_have_pay)
        public RelativeLayout rlHavePay;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback for row taps, given the order bound to that row.
     */
    public interface OnItemClickListener {
        void onItemClick(MallOrdersBean.OrdersBean bean);
    }

    /**
     * Callback invoked when the last row is bound.
     */
    public interface LoadMoreListener {
        void loadMore();
    }
}
