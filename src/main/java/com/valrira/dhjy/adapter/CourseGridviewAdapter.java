/*
 * Grid adapter for a package's courses. Each cell loads the course image through the ImageManager
 * singleton and shows the title, and a null course list gives an empty grid.
 */
package com.valrira.dhjy.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.PackageDetailBean;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

/**
 * The courses of a package, in a grid: cover and title.
 */
public class CourseGridviewAdapter extends BaseAdapter {
    private final Activity activity;
    private final List<PackageDetailBean.CoursesBean> courses;

    public CourseGridviewAdapter(Activity activity, List<PackageDetailBean.CoursesBean> courses) {
        this.activity = activity;
        this.courses = courses;
    }

    @Override
    public int getCount() {
        // A null list reports no cells, so getItem and getView are not reached with it.
        return courses == null ? 0 : courses.size();
    }

    @Override
    public Object getItem(int position) {
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A cell is inflated only when none is recycled; the image and title are set on every
            // call, so a reused cell shows the current course.
            convertView = LayoutInflater.from(activity).inflate(R.layout.item_package_course, parent, false);
        }
        PackageDetailBean.CoursesBean course = courses.get(position);
        // The image is looked up by id on every call because no holder is kept.
        ImageManager.getInstance().loadUrlImage(course.getImg(), (ImageView) convertView.findViewById(R.id.iv_package_course));
        ((TextView) convertView.findViewById(R.id.tv_package_course_title)).setText(course.getTitle());
        return convertView;
    }
}
