/*
 * Points SyncListFragment's tab strip and pager fields at views found by id under a root view, and
 * nulls them on unbind.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SyncListFragment_ViewBinding implements Unbinder {
  private SyncListFragment target;

  @UiThread
  public SyncListFragment_ViewBinding(SyncListFragment target, View source) {
    this.target = target;

    // Both lookups must succeed. A missing id or a wrong view type stops the binding with an
    // exception that names the field.
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncListFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpContent = null;
  }
}
