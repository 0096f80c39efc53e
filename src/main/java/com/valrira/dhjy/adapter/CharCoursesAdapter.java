/*
 * Lists the other courses linked to a character, each row showing a cover loaded through
 * ImageManager and a title. Tapping a row opens SyncCourseDetailActivity when the course's mid is
 * "7" and VideoDetailActivity otherwise, passing the course id as "cid".
 */
package com.valrira.dhjy.adapter;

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
import com.valrira.dhjy.bean.WordDetailBean;

import java.util.List;

/**
 * The other courses that teach a character; tapping one opens its detail (a sync course's for
 * module "7").
 */
public class CharCoursesAdapter extends BaseRvAdapter<WordDetailBean.CourseRelsBean, CharCoursesAdapter.ViewHolder> {

    public CharCoursesAdapter(Context context, List<WordDetailBean.CourseRelsBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(mInflater.inflate(R.layout.item_char_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // final so the click listener can capture the course. The listener is replaced on every
        // bind, so a recycled row opens the course it now shows.
        final WordDetailBean.CourseRelsBean course = mList.get(position);
        mImageManager.loadUrlImage(course.getPic_url(), holder.ivCourse);
        holder.tvTitle.setText(course.getTitle());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        "7".equals(course.getMid()) ? SyncCourseDetailActivity.class : VideoDetailActivity.class);
                intent.putExtra("cid", course.getId());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Caches the cover and title views so binding does not search the row each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView ivCourse;
        final TextView tvTitle;

        ViewHolder(View itemView) {
            super(itemView);
            ivCourse = (ImageView) itemView.findViewById(R.id.iv_char_course);
            tvTitle = (TextView) itemView.findViewById(R.id.tv_char_course_title);
        }
    }
}
