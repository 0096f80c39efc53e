/*
 * Connects a RvSearchSuggestAdapter.ViewHolder to its item layout. The constructor looks up the
 * R.id.title view under source and stores it in the holder's title field. unbind drops that
 * reference and the holder itself, and it works only once.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvSearchSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSearchSuggestAdapter.ViewHolder target;

  @UiThread
  public RvSearchSuggestAdapter$ViewHolder_ViewBinding(RvSearchSuggestAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSearchSuggestAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
