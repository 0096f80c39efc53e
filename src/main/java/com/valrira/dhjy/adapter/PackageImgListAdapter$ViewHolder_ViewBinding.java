/*
 * Binds the ivDisplay field of a PackageImgListAdapter.ViewHolder to the required ImageView with
 * id iv_display in a row view, and releases it again in unbind.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class PackageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PackageImgListAdapter.ViewHolder target;

  @UiThread
  public PackageImgListAdapter$ViewHolder_ViewBinding(PackageImgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageImgListAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so each binding can be released only once and a
    // second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
  }
}
