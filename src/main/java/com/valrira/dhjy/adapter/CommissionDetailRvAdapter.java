/*
 * RecyclerView adapter for commission records. Each row shows description, time and the amount
 * prefixed with "¥". The constructor's type decides whether the status column is shown: only when
 * it equals CommissionDetailFragment.TYPE_TOTAL does each row read "冻结中" for status "2" and "可提现"
 * otherwise.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.BrokerageBean;
import com.valrira.dhjy.fragment.CommissionDetailFragment;

import java.util.List;

/**
 * 佣金明细：说明、时间、金额；“总金额”页另标出每笔是可提现还是冻结中
 */
public class CommissionDetailRvAdapter extends BaseRvAdapter<BrokerageBean, CommissionDetailRvAdapter.ViewHolder> {

    /**
     * Fixed for the adapter's life, so every row makes the same show-or-hide choice.
     */
    private final int type;

    public CommissionDetailRvAdapter(Context context, List<BrokerageBean> list, int type) {
        super(context, list);
        this.type = type;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_wallet_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BrokerageBean bean = mList.get(position);
        holder.tvDesc.setText(bean.getDesc());
        holder.tvTime.setText(bean.getCreate_time());
        holder.tvMoney.setText("¥" + bean.getMoney());
        if (type == CommissionDetailFragment.TYPE_TOTAL) {
            holder.tvStatus.setVisibility(View.VISIBLE);
            // The literal is compared first, so a null or any status other than "2" reads as
            // "可提现".
            holder.tvStatus.setText("2".equals(bean.getStatus()) ? "冻结中" : "可提现");
        } else {
            // For every other type the status column is removed entirely.
            holder.tvStatus.setVisibility(View.GONE);
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDesc;
        public TextView tvTime;
        public TextView tvMoney;
        public TextView tvStatus;

        /**
         * Looks the four text views up once per row view.
         */
        public ViewHolder(View view) {
            super(view);
            tvDesc = view.findViewById(R.id.tv_desc);
            tvTime = view.findViewById(R.id.tv_time);
            tvMoney = view.findViewById(R.id.tv_money);
            tvStatus = view.findViewById(R.id.tv_status);
        }
    }
}
