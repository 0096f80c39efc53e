/*
 * Binds the study-here marker, the video image and the free badge of one video tile to the
 * holder's fields, and releases them in unbind. Each view is looked up by id and cast to the
 * field's type.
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

public class RvSyncVideosItemAdapater$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, after which a second unbind throws IllegalStateException.
   */
  private RvSyncVideosItemAdapater.ViewHolder target;

  @UiThread
  public RvSyncVideosItemAdapater$ViewHolder_ViewBinding(RvSyncVideosItemAdapater.ViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw, with the field name in its
    // message.
    target.tvStudyHere = Utils.findRequiredViewAsType(source, R.id.tv_syudy_here, "field 'tvStudyHere'", TextView.class);
    target.ivWord = Utils.findRequiredViewAsType(source, R.id.iv_word, "field 'ivWord'", ImageView.class);
    target.ivFree = Utils.findRequiredViewAsType(source, R.id.iv_free, "field 'ivFree'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSyncVideosItemAdapater.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStudyHere = null;
    target.ivWord = null;
    target.ivFree = null;
  }
}
