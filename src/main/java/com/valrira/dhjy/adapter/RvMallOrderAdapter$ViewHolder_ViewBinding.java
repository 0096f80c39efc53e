/*
 * Binds the eleven view fields of RvMallOrderAdapter.ViewHolder to the views of an item_mall_order
 * row, including the two RelativeLayout blocks the adapter switches between. The constructor
 * resolves every id and unbind sets every field back to null.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvMallOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind clears this to mark the bindings as released.
   */
  private RvMallOrderAdapter.ViewHolder target;

  @UiThread
  public RvMallOrderAdapter$ViewHolder_ViewBinding(RvMallOrderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails if the id is missing from source or is not of the stated class, and the
    // quoted text names the field in the message.
    target.tvOrderid = Utils.findRequiredViewAsType(source, R.id.tv_orderid, "field 'tvOrderid'", TextView.class);
    target.tvCreattime = Utils.findRequiredViewAsType(source, R.id.tv_creattime, "field 'tvCreattime'", TextView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvSkuTitle = Utils.findRequiredViewAsType(source, R.id.tv_sku_title, "field 'tvSkuTitle'", TextView.class);
    target.tvLogistics = Utils.findRequiredViewAsType(source, R.id.tv_logistics, "field 'tvLogistics'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay, "field 'tvPay'", TextView.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    // rlNotPay and rlHavePay are both resolved here; the adapter shows one and hides the other for
    // each order.
    target.rlNotPay = Utils.findRequiredViewAsType(source, R.id.rl_not_pay, "field 'rlNotPay'", RelativeLayout.class);
    target.rlHavePay = Utils.findRequiredViewAsType(source, R.id.rl_have_pay, "field 'rlHavePay'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvMallOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderid = null;
    target.tvCreattime = null;
    target.tvProductTitle = null;
    target.tvSkuTitle = null;
    target.tvLogistics = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.tvPay = null;
    target.ivCover = null;
    target.rlNotPay = null;
    target.rlHavePay = null;
  }
}
