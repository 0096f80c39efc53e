/*
 * Looks up the seven views of a hot-course row and assigns them to the matching
 * RecycleHotCourseAdapter.ViewHolder fields. These are a RoundImageView for the picture; text
 * views for the name, video count, exercise count, price and watch count; and the ll_container
 * layout. Every lookup is required, so a row layout that lacks one of these ids, or holds another
 * view type there, makes the constructor fail. unbind can run only once: it releases every field,
 * and a second call throws.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.RoundImageView;

public class RecycleHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecycleHotCourseAdapter.ViewHolder target;

  @UiThread
  public RecycleHotCourseAdapter$ViewHolder_ViewBinding(RecycleHotCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The cast target is the app's RoundImageView, so the layout must use that class at
    // iv_course_pic.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", RoundImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleHotCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvVideoNum = null;
    target.tvExerciseNum = null;
    target.llContainer = null;
    target.tvNowPrice = null;
    target.tvWatchNum = null;
  }
}
