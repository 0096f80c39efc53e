/*
 * Lists withdrawal records in a RecyclerView. Each new holder inflates item_wallet_record once and
 * caches its three text views. onBindViewHolder then fills them from the TakeOutBean at that
 * position in the list kept by the base adapter.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.TakeOutBean;

import java.util.List;

/**
 * 提现记录：说明、时间、金额
 */
public class WithdrawalRecordRvAdapter extends BaseRvAdapter<TakeOutBean, WithdrawalRecordRvAdapter.ViewHolder> {

    public WithdrawalRecordRvAdapter(Context context, List<TakeOutBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView while leaving the attaching to it.
        return new ViewHolder(mInflater.inflate(R.layout.item_wallet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TakeOutBean bean = mList.get(position);
        holder.tvDesc.setText(bean.getDesc());
        holder.tvTime.setText(bean.getCreate_time());
        // The amount is shown as the server sent it, with a yuan sign in front; for example money
        // "12.50" is shown as ¥12.50.
        holder.tvMoney.setText("¥" + bean.getMoney());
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
