/*
 * Butter Knife binding that assigns HotCourseListItemFragment's single RecyclerView from
 * rv_hot_course and clears it on unbind.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class HotCourseListItemFragment_ViewBinding implements Unbinder {
  private HotCourseListItemFragment target;

  @UiThread
  public HotCourseListItemFragment_ViewBinding(HotCourseListItemFragment target, View source) {
    this.target = target;

    // Throws when rv_hot_course is missing or is not a RecyclerView.
    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourseListItemFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotCourse = null;
  }
}
