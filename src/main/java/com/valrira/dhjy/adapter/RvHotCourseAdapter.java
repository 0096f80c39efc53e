/*
 * Shows hot courses as cards in a RecyclerView and opens a course screen when a card is tapped.
 * onCreateViewHolder inflates hot_course_item, and the holder binds its views and installs one
 * click listener. onBindViewHolder fills the views from the bean at that position and then stores
 * the bean in the holder. The listener reads that stored bean at click time, so a tap acts on the
 * item last bound to the row. Free and paid courses take separate paths both when drawing and when
 * tapping.
 */
package com.valrira.dhjy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.SyncCourseDetailActivity;
import com.valrira.dhjy.activity.VideoDetailActivity;
import com.valrira.dhjy.activity.VideoFullActivity;
import com.valrira.dhjy.bean.SubjectData;
import com.valrira.dhjy.utils.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RvHotCourseAdapter extends BaseRvAdapter<SubjectData.HotsBean, RvHotCourseAdapter.ViewHolder> {
    public RvHotCourseAdapter(Context context, List<SubjectData.HotsBean> list) {
        super(context);
        addALL(list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.HotsBean bean = mList.get(position);
        //免费
        if (bean.isFree()) {
            // Free courses hide the price block and show the getImg picture with the getIslearning
            // count.
            holder.llPriceContainer.setVisibility(View.GONE);
            mImageManager.loadUrlImage(bean.getImg(), holder.ivCourse);
            holder.tvHaveSee.setText(String.valueOf(bean.getIslearning()));
        } else {
            // Paid courses show the price block, the getPic_url picture and the buyer count.
            holder.llPriceContainer.setVisibility(View.VISIBLE);
            mImageManager.loadUrlImage(bean.getPic_url(), holder.ivCourse);
            //是否完结
            if (Integer.parseInt(bean.getVideos()) < Integer.parseInt(bean.getTotal_videos())) {
                // Both counts go through parseInt, so each must be a numeric string or it throws;
                // the serialized tag shows while videos is below total_videos, e.g. 8 of 12, and
                // hides at 12 of 12.
                holder.tvSerialized.setVisibility(View.VISIBLE);
            } else {
                holder.tvSerialized.setVisibility(View.GONE);
            }
            holder.tvHaveSee.setText(String.valueOf(bean.getBuyers()));
            holder.tvNowPrice.setText(bean.getPrice());
            holder.tvOldPrice.setText(bean.getYprice());
            // The strike line is set to the old-price container's width as
            // StringUtils.getViewWidth reports it, plus 2, e.g. 60 becomes 62.
            holder.tvOldPriceLine.setWidth(StringUtils.getViewWidth(holder.llYpriceContainer) + 2);
            //是否购买过
            holder.tvHaveBuy.setVisibility(bean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.tvCourseTitle.setText(bean.getTitle());

        // Stores the bean that the click listener reads; without this call a tap would act on
        // whatever bean the row held before.
        holder.bindBean(holder, bean);
    }

    @Override
    public RvHotCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载xml
        View v = LayoutInflater.from(mContext).inflate(R.layout.hot_course_item, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Not static, so the click listener can use the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        public TextView tvHaveSee;
        @BindView(R.id.ll_price_container)
        public LinearLayout llPriceContainer;
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        public TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        public LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        public TextView tvOldPriceLine;

        /**
         * Current item for this row, written by bindBean on every bind and read by the click
         * listener.
         */
        public SubjectData.HotsBean hotsBean;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            initClickListener();
        }

        public void bindBean(RvHotCourseAdapter.ViewHolder holder, SubjectData.HotsBean hotsBean) {
            holder.setBean(hotsBean);
        }

        private void setBean(SubjectData.HotsBean hotsBean) {
            this.hotsBean = hotsBean;
        }

        /**
         * Both branches log the same analytics event before starting an Activity.
         */
        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //免费走免费跳转逻辑
                    if (hotsBean.isFree()) {
                        MobclickAgent.onEvent(mContext, "mycourse_item_mid");
                        Intent intent = new Intent(mContext,
                                VideoFullActivity.class);
                        Bundle bundle = new Bundle();

                        // Free items open VideoFullActivity with pl_id, the id as shareId, the
                        // title and the getImg picture as picUrl.
                        bundle.putString("pl_id", hotsBean.getPl_id());
                        bundle.putString("shareId", hotsBean.getId());
                        bundle.putString("title", hotsBean.getTitle());
                        bundle.putString("picUrl", hotsBean.getImg());
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    } else {
                        //添加友盟点击事件
                        MobclickAgent.onEvent(mContext, "mycourse_item_mid");
                        // Paid items with mid "7" open SyncCourseDetailActivity and all others
                        // VideoDetailActivity; both receive cid and subject_id.
                        Intent intent;
                        //若为同步课堂
                        if (hotsBean.getMid().equals("7")) {
                            intent = new Intent(mContext, SyncCourseDetailActivity.class);
                        } else {
                            intent = new Intent(mContext, VideoDetailActivity.class);
                        }
                        intent.putExtra("cid", hotsBean.getId());
                        // The result returns to the hosting Activity with request code 5007, and
                        // mContext must be an Activity or the cast throws ClassCastException.
                        intent.putExtra("subject_id", hotsBean.getSid());
                        ((Activity) mContext).startActivityForResult(intent, 5007);
                    }
                }
            });
        }
    }
}
