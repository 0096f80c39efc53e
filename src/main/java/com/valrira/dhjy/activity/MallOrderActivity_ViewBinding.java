/*
 * Binds MallOrderActivity's order list and refresh layout by id, and unbind nulls both fields.
 * Either constructor can be used, the first searching the activity's window decor view. A second
 * unbind throws IllegalStateException because the stored target is cleared first.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;

public class MallOrderActivity_ViewBinding implements Unbinder {
  private MallOrderActivity target;

  @UiThread
  public MallOrderActivity_ViewBinding(MallOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallOrderActivity_ViewBinding(MallOrderActivity target, View source) {
    this.target = target;

    // The list is looked up under the can_content_view id, whose name does not match the field
    // name.
    target.rvOrders = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvOrders'", RecyclerView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields is what lets a repeat call hit the check above.
    this.target = null;

    target.rvOrders = null;
    target.crlRefresh = null;
  }
}
