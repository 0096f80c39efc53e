/*
 * ListView adapter for credit exchange orders, grouped by month. A row shows a month header only
 * when its month differs from the row above, so grouping depends on the list already keeping each
 * month's orders together; months that are not adjacent get a header again. Each row also shows
 * the gift image, the quantity as "x" plus the count, the total as the count plus "积分", the time,
 * and "兑换成功" only for state 1.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.ExchangeHistoryActivity;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

/**
 * 兑换记录：按月分组（每月第一条上方显示月份），每行显示礼品、数量、积分、时间和兑换结果
 */
public class ListViewCriditsOrderAdapter extends BaseAdapter {
    private Context context;
    private List<ExchangeHistoryActivity.CriditsOrder> orders;

    public ListViewCriditsOrderAdapter(Context context, List<ExchangeHistoryActivity.CriditsOrder> orders) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
        return orders == null ? 0 : orders.size();
    }

    @Override
    public Object getItem(int position) {
        return orders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /** create_time 形如 "2024-05-01 10:00:00"，取 "2024-05" */
    private static String monthOf(String createTime) {
        // A null value or one shorter than seven characters gives "", so "2024" maps to "".
        return createTime == null || createTime.length() < 7 ? "" : createTime.substring(0, 7);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is built once per inflated row and kept in the tag, so recycled rows skip the
        // lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_cridits_order, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ExchangeHistoryActivity.CriditsOrder order = orders.get(position);
        String month = monthOf(order.create_time);
        // Compares with the previous row only. For months "2024-05", "2024-05", "2024-04", rows 0
        // and 2 show a header and row 1 does not.
        boolean firstOfMonth = position == 0 || !month.equals(monthOf(orders.get(position - 1).create_time));
        holder.tvMonth.setVisibility(firstOfMonth ? View.VISIBLE : View.GONE);
        // Set even when hidden: "2024-05" becomes "2024年05月", and an empty month becomes just "月".
        holder.tvMonth.setText(month.replace("-", "年") + "月");
        ImageManager.getInstance().loadUrlImage(order.image_small, holder.ivGift);
        holder.tvTitle.setText(order.title);
        holder.tvQuantity.setText("x" + order.quantity);
        holder.tvTotal.setText(order.total + "积分");
        holder.tvTime.setText(order.create_time);
        // Any state other than 1, including 0, reads as failed.
        holder.tvState.setText(order.state == 1 ? "兑换成功" : "兑换失败");
        return convertView;
    }

    static public class ViewHolder {
        @BindView(R.id.tv_month)
        public TextView tvMonth;
        @BindView(R.id.iv_gift)
        public ImageView ivGift;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_quantity)
        public TextView tvQuantity;
        @BindView(R.id.tv_total)
        public TextView tvTotal;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_state)
        public TextView tvState;

        public ViewHolder(View view) {
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
