/*
 * Butter Knife binding for the goods row holder. The constructor finds the cover image, title and
 * price views by id and stores them in the holder; unbind sets them to null.
 * findRequiredViewAsType throws when a view is missing or of another type.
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

public class RvGoodsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvGoodsListAdapter.ViewHolder target;

  @UiThread
  public RvGoodsListAdapter$ViewHolder_ViewBinding(RvGoodsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvGoodsListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCover = null;
    target.tvTitle = null;
    target.tvPrice = null;
  }
}
