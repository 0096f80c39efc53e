/*
 * Binds CourseListItemFragment's one RecyclerView field to the view with id rv_module_course when
 * constructed, and clears it on unbind, which may run only once.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class CourseListItemFragment_ViewBinding implements Unbinder {
  private CourseListItemFragment target;

  @UiThread
  public CourseListItemFragment_ViewBinding(CourseListItemFragment target, View source) {
    this.target = target;

    target.rvModuleCourse = Utils.findRequiredViewAsType(source, R.id.rv_module_course, "field 'rvModuleCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseListItemFragment target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvModuleCourse = null;
  }
}
