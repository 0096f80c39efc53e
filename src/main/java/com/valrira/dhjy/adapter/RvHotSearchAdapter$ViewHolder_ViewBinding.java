/*
 * Binds the single tvBtn field of RvHotSearchAdapter.ViewHolder to the tv_btn view of a row, and
 * unbind clears it once.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvHotSearchAdapter.ViewHolder target;

  @UiThread
  public RvHotSearchAdapter$ViewHolder_ViewBinding(RvHotSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Fails if tv_btn is missing from source or is not a TextView.
    target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvHotSearchAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBtn = null;
  }
}
