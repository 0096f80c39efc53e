/*
 * Attaches the cover image, title, price and sales views of one recommended-item row to
 * RvSyncRecommendAdapter.ViewHolder, and releases them in unbind. The holder's fields are usable
 * only between the constructor and the single allowed unbind call. A repeated unbind throws
 * IllegalStateException.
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

public class RvSyncRecommendAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSyncRecommendAdapter.ViewHolder target;

  @UiThread
  public RvSyncRecommendAdapter$ViewHolder_ViewBinding(RvSyncRecommendAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each required view must exist under source with the stated type; otherwise the lookup
    // throws, naming the field.
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvSales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tvSales'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSyncRecommendAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvSales = null;
  }
}
