/*
 * Binds special-course entries to RecyclerView rows that show a picture, title, buyer count,
 * current price and an old price with a line sized to match the old price's width. The first row
 * gets a 16dp left margin and every other row gets none. The enter_school value is read once from
 * the "token" shared preferences when the adapter is built. A value of 1 hides the price block on
 * every bound row.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.HostDataBean;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.StringUtils;
import com.valrira.dhjy.view.RoundImageView;

import java.util.List;

public class RecycleSpecialCourseAdapter extends BaseRvAdapter<HostDataBean.TemaisBean,RecycleSpecialCourseAdapter.ViewHolder> {

    private int enterSchool;

    public RecycleSpecialCourseAdapter(Context context, List<HostDataBean.TemaisBean> list) {
        super(context, list);
        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        enterSchool = sp.getInt("enter_school", 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Margins are set in both branches because holders are recycled. Without this, a holder
        // first used at position 0 would keep its 16dp margin when it moves to another position.
        if(position==0)
        {
            // The item view's existing params are changed in place. The cast holds because
            // onCreateViewHolder inflates the row against the RecyclerView parent.
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(DensityUtil.dip2px(mContext,16),0,0,0);
        }else{
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
            params.setMargins(0,0,0,0);
        }

        HostDataBean.TemaisBean specialCourseDataBean = mList.get(position);

        holder.ivCourse.setRadiusArry(new float[]{3,3,3,3,0,0,0,0});
        mImageManager.loadUrlImage(specialCourseDataBean.getPic_url(), holder.ivCourse);
        holder.tvCourseTitle.setText(specialCourseDataBean.getTitle());
        holder.tvHaveBuy.setText(specialCourseDataBean.getBuyers() + "已购买");
        holder.tvNowPrice.setText("¥" + specialCourseDataBean.getPrice());
        holder.tvOldPrice.setText("¥" + specialCourseDataBean.getYprice());

        // The line is made 2 pixels wider than the old-price width that StringUtils.getViewWidth
        // returns. For example, a width of 48 gives a 50 pixel line.
        holder.tvOldPriceLine.setWidth(StringUtils.getViewWidth(holder.tvOldPrice) + 2);
        // The price block is hidden but never shown again here. Because enterSchool is fixed per
        // adapter, either all rows hide it or none do.
        if (enterSchool == 1) {
            holder.llPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.special_course_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_course)
        public RoundImageView ivCourse;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        public TextView tvOldPrice;
        @BindView(R.id.tv_old_price_line)
        public TextView tvOldPriceLine;
        @BindView(R.id.ll_price)
        public LinearLayout llPrice;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
