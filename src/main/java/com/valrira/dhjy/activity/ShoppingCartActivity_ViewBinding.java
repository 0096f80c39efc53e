/*
 * Looks up the shopping cart screen's views by resource id and stores them in the fields of a
 * ShoppingCartActivity, then clears those fields again on unbind. One constructor takes the
 * activity alone and searches its window's decor view, while the other searches a root view the
 * caller supplies. unbind must follow binding exactly once, because a second call finds the target
 * already cleared and throws.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; null afterwards is the marker that the bindings
   * are cleared.
   */
  private ShoppingCartActivity target;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searches the whole window's decor view, so the activity must already have set its content
    // layout or every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or, for the typed form, the
    // view has another class; the quoted field name appears in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    // This is the only untyped lookup, so the field receives a plain View.
    target.textViewShoppingcartLine2 = Utils.findRequiredView(source, R.id.textView_shoppingcart_line2, "field 'textViewShoppingcartLine2'");
    target.ivSelectall = Utils.findRequiredViewAsType(source, R.id.iv_selectall, "field 'ivSelectall'", ImageView.class);
    target.tvSelectall = Utils.findRequiredViewAsType(source, R.id.tv_selectall, "field 'tvSelectall'", TextView.class);
    target.relativelayoutShoppingcartSelectAll = Utils.findRequiredViewAsType(source, R.id.relativelayout_shoppingcart_selectAll, "field 'relativelayoutShoppingcartSelectAll'", RelativeLayout.class);
    target.tvAccounts = Utils.findRequiredViewAsType(source, R.id.tv_accounts, "field 'tvAccounts'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    target.relativelayoutShoppingcartBottomBar = Utils.findRequiredViewAsType(source, R.id.relativelayout_shoppingcart_bottomBar, "field 'relativelayoutShoppingcartBottomBar'", RelativeLayout.class);
    target.rvActivityShoppingcart = Utils.findRequiredViewAsType(source, R.id.rv_activity_shoppingcart, "field 'rvActivityShoppingcart'", RecyclerView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.frameLayoutShoppingcartNoCourse = Utils.findRequiredViewAsType(source, R.id.frameLayout_shoppingcart_noCourse, "field 'frameLayoutShoppingcartNoCourse'", FrameLayout.class);
    target.activityMshopingCart = Utils.findRequiredViewAsType(source, R.id.activity_mshoping_cart, "field 'activityMshopingCart'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Reading and then nulling the target before touching any field makes a repeated unbind throw
    // here rather than do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the views be collected even if the activity object
    // outlives its layout.
    target.topbar = null;
    target.textViewShoppingcartLine2 = null;
    target.ivSelectall = null;
    target.tvSelectall = null;
    target.relativelayoutShoppingcartSelectAll = null;
    target.tvAccounts = null;
    target.tvPrice = null;
    target.tvDelete = null;
    target.relativelayoutShoppingcartBottomBar = null;
    target.rvActivityShoppingcart = null;
    target.tvBlank = null;
    target.frameLayoutShoppingcartNoCourse = null;
    target.activityMshopingCart = null;
  }
}
