/*
 * Binds the iconSubject and tvSubject fields of RvIndexSubjectAdapter.ViewHolder to the
 * icon_subject and tv_subject views of a row. The constructor fills both, and unbind sets both
 * back to null.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvIndexSubjectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvIndexSubjectAdapter.ViewHolder target;

  @UiThread
  public RvIndexSubjectAdapter$ViewHolder_ViewBinding(RvIndexSubjectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is absent from source or belongs to another view class.
    target.iconSubject = Utils.findRequiredViewAsType(source, R.id.icon_subject, "field 'iconSubject'", ImageView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvIndexSubjectAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconSubject = null;
    target.tvSubject = null;
  }
}
