/*
 * Binds each chapter of a module to a row and opens its detail page on tap. The page class depends
 * on the chapter's mid, and the chapter and subject ids travel as extras. The page is started for
 * a result through the adapter's context.
 */
package com.valrira.dhjy.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.SyncCourseDetailActivity;
import com.valrira.dhjy.activity.VideoDetailActivity;
import com.valrira.dhjy.bean.SubjectData;

import java.util.List;

/**
 * 一个课程模块下的章节：封面、标题、价格
 */
public class RvModuleCourseAdapter extends BaseRvAdapter<SubjectData.ModulesBean.ChaptersBean, RvModuleCourseAdapter.ViewHolder> {

    public RvModuleCourseAdapter(Context context, List<SubjectData.ModulesBean.ChaptersBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_module_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SubjectData.ModulesBean.ChaptersBean chapter = mList.get(position);
        mImageManager.loadUrlImage(chapter.getImg(), holder.ivCourseImg);
        holder.tvCourseTitle.setText(chapter.getTitle());
        // The price is shown with a yen sign: price "30" shows "¥30".
        holder.tvCourseInfo.setText("¥" + chapter.getPrice());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // As RvHotCourseAdapter opens a paid course: a sync course has its own page.
                Intent intent = new Intent(mContext, "7".equals(chapter.getMid()) ? SyncCourseDetailActivity.class : VideoDetailActivity.class);
                // Examples: mid "7" gives SyncCourseDetailActivity, while mid "3" or null gives
                // VideoDetailActivity, and both receive cid and subject_id. mContext must be an
                // Activity, because it is cast to one to start the page. The result comes back to
                // that Activity's onActivityResult with request code 5007.
                intent.putExtra("cid", chapter.getId());
                intent.putExtra("subject_id", chapter.getSid());
                ((Activity) mContext).startActivityForResult(intent, 5007);
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourseImg;
        public TextView tvCourseTitle;
        public TextView tvCourseInfo;

        public ViewHolder(View view) {
            super(view);
            ivCourseImg = view.findViewById(R.id.iv_course_img);
            tvCourseTitle = view.findViewById(R.id.tv_course_title);
            tvCourseInfo = view.findViewById(R.id.tv_course_info);
        }
    }
}
