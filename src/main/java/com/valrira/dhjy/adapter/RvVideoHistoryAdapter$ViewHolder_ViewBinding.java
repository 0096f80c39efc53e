/*
 * Binds the cover image, progress, title and last-played views of a history row to the holder's
 * fields, and nulls them in unbind. Each view is found by id and cast to the type of its field.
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

public class RvVideoHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind nulls it, so a second unbind throws IllegalStateException.
   */
  private RvVideoHistoryAdapter.ViewHolder target;

  @UiThread
  public RvVideoHistoryAdapter$ViewHolder_ViewBinding(RvVideoHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws with the field name in its message if the row layout lacks the id or holds another
    // view type.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvVideoHistoryAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tvPosition = null;
    target.tvTitle = null;
    target.tvTime = null;
  }
}
