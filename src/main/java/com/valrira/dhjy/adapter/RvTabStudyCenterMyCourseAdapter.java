/*
 * Lists the user's courses as image-and-title cards, each opening VideoDetailActivity for its
 * course. Bind loads the image, sets the title and gives only the first card a left margin, then
 * stores the course in the holder. The click listener is set once when the holder is created and
 * reads that stored course, so a reused holder always opens the course it currently shows.
 */
package com.valrira.dhjy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.valrira.dhjy.activity.VideoDetailActivity;
import com.valrira.dhjy.bean.MyChapterBean;
import com.valrira.dhjy.utils.DensityUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 学习中心-我的课程
 */

public class RvTabStudyCenterMyCourseAdapter extends BaseRvAdapter<MyChapterBean.CourseBean, RvTabStudyCenterMyCourseAdapter.ViewHolder> {


    public RvTabStudyCenterMyCourseAdapter(Context mContext, List<MyChapterBean.CourseBean> mList) {
        super(mContext, mList);
        addALL(mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MyChapterBean.CourseBean course = mList.get(position);
        mImageManager.loadUrlImage(course.getImg(), holder.ivCourse);
        holder.tvCourse.setText(course.getTitle());
        // 第一个item有左边的距离,其余没有
        if (position == 0) {
            // The 4 dp margin is converted to pixels for the screen's density.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(DensityUtil.dp2px(mContext, 4), 0, 0, 0);
            holder.itemView.setLayoutParams(linearParams);
        } else {
            // Other positions get fresh zero-margin params, because a recycled holder may still
            // carry the first card's margin.
            LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            linearParams.setMargins(0, 0, 0, 0);
            holder.itemView.setLayoutParams(linearParams);
        }
        // Must run on every bind: the click listener reads this course, and a holder never bound
        // still holds null.
        holder.setCourse(course);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_rv_studycenter_mysourse, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Not static, so the listener can use the adapter's mContext.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Course currently shown by this holder, replaced on each bind.
         */
        public MyChapterBean.CourseBean course;

        @BindView(R.id.item_rv_studycenter_mycourse_tv)
        public TextView tvCourse;
        @BindView(R.id.item_rv_studycenter_mycourse_iv)
        public ImageView ivCourse;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Registered once per holder, after ButterKnife has filled the views.
            bindClickListener();
        }

       private void setCourse(MyChapterBean.CourseBean course){
           this.course=course;
       }
        private void bindClickListener() {

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Records an analytics event before opening the course details.
                    MobclickAgent.onEvent(mContext,"mycourse_item_mid");
                    Intent intent = new Intent(mContext, VideoDetailActivity.class);
                    // The details screen receives the course, subject and module ids under cid,
                    // subject_id and module_id. It is started for a result with request code 5007,
                    // so mContext must be an Activity; any other Context makes the cast throw
                    // ClassCastException.
                    intent.putExtra("cid", course.getCid());
                    intent.putExtra("subject_id", course.getSid());
                    intent.putExtra("module_id",course.getMid());
                    ((Activity) mContext).startActivityForResult(intent, 5007);
                }
            });

        }
    }


}
