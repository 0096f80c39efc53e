/*
 * Connects LearningPathFragment's three public view fields to the views with matching ids in a
 * given layout, and clears them again on unbind. Each lookup is required and type-checked, so the
 * layout must contain all three ids. unbind may run once, after which the fields are null.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TabLayout.TabLayout;

public class LearningPathFragment_ViewBinding implements Unbinder {
  private LearningPathFragment target;

  @UiThread
  public LearningPathFragment_ViewBinding(LearningPathFragment target, View source) {
    this.target = target;

    target.tlStatistics = Utils.findRequiredViewAsType(source, R.id.tl_statistics, "field 'tlStatistics'", TabLayout.class);
    target.vpStatistics = Utils.findRequiredViewAsType(source, R.id.vp_statistics, "field 'vpStatistics'", ViewPager.class);
    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_left, "field 'itvBack'", IconTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LearningPathFragment target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlStatistics = null;
    target.vpStatistics = null;
    target.itvBack = null;
  }
}
