/*
 * Binds each cash-back record to a row of the item_wallet_record layout, filling description, time
 * and amount as plain text from the bean. Rows are display-only; no click handling is set.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.CashBackListBean;

import java.util.ArrayList;

/**
 * 返现明细：说明、时间、金额
 */
public class RvCashBackListAdapter extends BaseRvAdapter<CashBackListBean.ListBean, RvCashBackListAdapter.ViewHolder> {

    public RvCashBackListAdapter(Context context, ArrayList<CashBackListBean.ListBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_wallet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        CashBackListBean.ListBean bean = mList.get(position);
        holder.tvDesc.setText(bean.getDesc());
        // Time is shown as the bean gives it, without formatting.
        holder.tvTime.setText(bean.getCreate_time());
        // The amount is shown with a leading plus: money "5.00" shows as "+5.00", and a null
        // amount shows as "+null" through string concatenation.
        holder.tvMoney.setText("+" + bean.getMoney());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDesc;
        public TextView tvTime;
        public TextView tvMoney;

        public ViewHolder(View view) {
            super(view);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
        }
    }
}
