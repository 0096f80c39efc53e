/*
 * Points SyncRecommendFragment's grid field at the view found by id under a root view, and nulls
 * it on unbind.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class SyncRecommendFragment_ViewBinding implements Unbinder {
  private SyncRecommendFragment target;

  @UiThread
  public SyncRecommendFragment_ViewBinding(SyncRecommendFragment target, View source) {
    this.target = target;

    // Throws if rv_textbook is missing or is not a RecyclerView, naming the field in the message.
    target.rvTextbook = Utils.findRequiredViewAsType(source, R.id.rv_textbook, "field 'rvTextbook'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncRecommendFragment target = this.target;
    // A repeat unbind throws, since target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTextbook = null;
  }
}
