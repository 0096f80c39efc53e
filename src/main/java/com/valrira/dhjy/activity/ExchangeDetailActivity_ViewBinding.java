/*
 * Binds the detail screen's ten views into its fields and clears them again. The one-argument
 * constructor looks them up under the window's decor view, and the two-argument one under any root
 * it is given. Each lookup throws if the id is missing or the view has another type, and the
 * message names the field. unbind may run at most once, and afterwards every bound field is null.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class ExchangeDetailActivity_ViewBinding implements Unbinder {
  /**
   * Kept only so that unbind can reach the fields. It is null once unbind has run, which is how a
   * second call is detected.
   */
  private ExchangeDetailActivity target;

  @UiThread
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExchangeDetailActivity_ViewBinding(ExchangeDetailActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvExpress = Utils.findRequiredViewAsType(source, R.id.tv_express, "field 'tvExpress'", TextView.class);
    target.tvReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvReceiver'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExchangeDetailActivity target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivGift = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvTotal = null;
    target.tvState = null;
    target.tvTime = null;
    target.tvExpress = null;
    target.tvReceiver = null;
    target.tvAddress = null;
  }
}
