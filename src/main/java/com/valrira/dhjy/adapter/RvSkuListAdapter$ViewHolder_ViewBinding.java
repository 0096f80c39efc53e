/*
 * Ties RvSkuListAdapter.ViewHolder's tvSku field to the R.id.tv_sku TextView under source and
 * releases it in unbind. The lookup throws if the layout lacks that id or if the view is not a
 * TextView. A second unbind call throws IllegalStateException.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvSkuListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSkuListAdapter.ViewHolder target;

  @UiThread
  public RvSkuListAdapter$ViewHolder_ViewBinding(RvSkuListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSkuListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSku = null;
  }
}
