/*
 * Looks up the six views of the order-confirmation layout and stores them in
 * ConfirmOrderActivity's fields. No clicks are bound, so unbind only clears the target and nulls
 * those fields.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  private ConfirmOrderActivity target;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Lookups start from the window's decor view, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or has another type, with the field name in the message;
    // a failure part way leaves the earlier fields already set.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.lvConfirmorder = Utils.findRequiredViewAsType(source, R.id.lv_confirmorder, "field 'lvConfirmorder'", ListView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submitOrder, "field 'tvSubmitOrder'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_priceTotal, "field 'tvPriceTotal'", TextView.class);
    target.rlBottomBar = Utils.findRequiredViewAsType(source, R.id.rl_bottomBar, "field 'rlBottomBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target before the fields means a second call finds null and throws.
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.lvConfirmorder = null;
    target.tvSubmitOrder = null;
    target.tvPrice = null;
    target.tvPriceTotal = null;
    target.rlBottomBar = null;
  }
}
