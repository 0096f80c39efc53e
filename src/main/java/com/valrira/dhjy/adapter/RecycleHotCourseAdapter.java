/*
 * Binds hot-course entries to RecyclerView rows that show a picture, title, exercise count, video
 * count, price and buyer count. The enter_school value is read once from the "token" shared
 * preferences when the adapter is built. When that value is 1, every bound row hides its price.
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
import com.valrira.dhjy.utils.ImageManager;
import com.valrira.dhjy.view.RoundImageView;

import java.util.List;

public class RecycleHotCourseAdapter extends BaseRvAdapter<HostDataBean.HotsBean,RecycleHotCourseAdapter.ViewHolder> {

    private final int enterSchool;

    public RecycleHotCourseAdapter(Context context, List<HostDataBean.HotsBean> list) {
        super(context, list);

        SharedPreferences sp = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // The value is read only here, so a later change to the preference does not reach this
        // adapter. The default of 0 keeps prices shown.
        enterSchool = sp.getInt("enter_school", 0);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.HotsBean hotDataBean = mList.get(position);
        ImageManager.getInstance().loadUrlImage(hotDataBean.getPic_url(),holder.ivCoursePic,138,93);
        holder.tvCourseName.setText(hotDataBean.getTitle());
        holder.tvExerciseNum.setText(hotDataBean.getQ_num());
        // Both counts arrive as strings and are parsed here. A null or non-numeric value throws
        // NumberFormatException and aborts the bind.
        int videos = Integer.parseInt(hotDataBean.getVideos());
        int totalVideos = Integer.parseInt(hotDataBean.getTotal_videos());
        // The larger count is shown. For example, videos 12 and total_videos 20 shows 20, while 25
        // and 20 shows 25.
        if (totalVideos > videos) {
            videos = totalVideos;
        }
        // Adding "" makes a String, so setText shows the number itself.
        holder.tvVideoNum.setText(videos+"");
        holder.tvNowPrice.setText("¥" + hotDataBean.getPrice());
        holder.tvWatchNum.setText(hotDataBean.getBuyers() + "人已购");
        // The price is hidden but never made visible again here. Because enterSchool is fixed for
        // the adapter's lifetime, either every row hides its price or none does.
        if (enterSchool == 1) {
            holder.tvNowPrice.setVisibility(View.GONE);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.hot_course_item_layout, parent, false);
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course_pic)
        public RoundImageView ivCoursePic;
        @BindView(R.id.tv_course_name)
        public TextView tvCourseName;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_watch_num)
        public TextView tvWatchNum;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
