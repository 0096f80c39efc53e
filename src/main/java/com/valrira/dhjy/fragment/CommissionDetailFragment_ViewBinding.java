/*
 * Assigns CommissionDetailFragment's RecyclerView field from the inflated layout and clears it on
 * unbind, which throws if it is called a second time.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class CommissionDetailFragment_ViewBinding implements Unbinder {
  private CommissionDetailFragment target;

  @UiThread
  public CommissionDetailFragment_ViewBinding(CommissionDetailFragment target, View source) {
    this.target = target;

    // Throws if rv_list is missing from the layout or is not a RecyclerView.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommissionDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
