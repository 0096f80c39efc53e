/*
 * Fills the seven views of a ListViewCriditsOrderAdapter.ViewHolder from an order row by id, and
 * clears them in unbind. ButterKnife.bind in the holder's constructor reaches this class through
 * its name. It holds no listeners, so unbind only needs to null the fields.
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

public class ListViewCriditsOrderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListViewCriditsOrderAdapter.ViewHolder target;

  @UiThread
  public ListViewCriditsOrderAdapter$ViewHolder_ViewBinding(ListViewCriditsOrderAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another type, naming the field.
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListViewCriditsOrderAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field is nulled so the holder no longer keeps the row's views.
    target.tvMonth = null;
    target.ivGift = null;
    target.tvTitle = null;
    target.tvQuantity = null;
    target.tvTotal = null;
    target.tvTime = null;
    target.tvState = null;
  }
}
