/*
 * RecyclerView adapter for the home page's free courses. Each row loads the course image through
 * the shared ImageManager and shows the title, and the row list, inflater and image loader come
 * from BaseRvAdapter.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.HostDataBean;

import java.util.List;

/**
 * The home page's free courses: a cover and a title each.
 */
public class RecycleTasteCourseAdapter extends BaseRvAdapter<HostDataBean.FreesBean, RecycleTasteCourseAdapter.ViewHolder> {

    public RecycleTasteCourseAdapter(Context context, List<HostDataBean.FreesBean> list) {
        super(context, list);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row is inflated from the course layout without attaching it to the parent, as
        // RecyclerView requires.
        return new ViewHolder(mInflater.inflate(R.layout.item_taste_course, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostDataBean.FreesBean course = mList.get(position);
        // The image is set on every bind, so a recycled row never keeps the previous course's
        // cover.
        mImageManager.loadUrlImage(course.getImg(), holder.ivCourse);
        holder.tvCourseTitle.setText(course.getTitle());
    }

    /**
     * Looks up the cover and title views once per row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivCourse;
        public TextView tvCourseTitle;

        public ViewHolder(View view) {
            super(view);
            ivCourse = view.findViewById(R.id.iv_course);
            tvCourseTitle = view.findViewById(R.id.tv_course_title);
        }
    }
}
