/*
 * Fills OrderActivity's five view fields with views found by id in a source view, and sets them
 * back to null in unbind. Each lookup is required: a missing id or a view of another class throws
 * when the binding is built, so the layout must match these fields.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.dhjy.R;

public class OrderActivity_ViewBinding implements Unbinder {
  private OrderActivity target;

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target) {
    // Uses the window's decor view as the root, so ids anywhere in the activity's window are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderActivity_ViewBinding(OrderActivity target, View source) {
    this.target = target;

    target.tvUnpaid = Utils.findRequiredViewAsType(source, R.id.tv_unpaid, "field 'tvUnpaid'", TextView.class);
    target.tvPaid = Utils.findRequiredViewAsType(source, R.id.tv_paid, "field 'tvPaid'", TextView.class);
    target.lvOrders = Utils.findRequiredViewAsType(source, R.id.lv_orders, "field 'lvOrders'", ListView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderActivity target = this.target;
    // unbind can run only once. The target is cleared next, so a second call lands here and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same five fields the constructor set, so the activity keeps no view references
    // after unbinding.
    target.tvUnpaid = null;
    target.tvPaid = null;
    target.lvOrders = null;
    target.tvBlank = null;
    target.crlRefresh = null;
  }
}
