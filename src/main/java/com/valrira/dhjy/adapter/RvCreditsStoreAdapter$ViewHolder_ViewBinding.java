/*
 * Butter Knife binding for the gift cell holder. It looks up the image and two text views by id in
 * the cell view and stores them in the holder; unbind nulls them. A missing view or a wrong type
 * makes findRequiredViewAsType throw, naming the field.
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

public class RvCreditsStoreAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvCreditsStoreAdapter.ViewHolder target;

  @UiThread
  public RvCreditsStoreAdapter$ViewHolder_ViewBinding(RvCreditsStoreAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ivGift = Utils.findRequiredViewAsType(source, R.id.iv_gift, "field 'ivGift'", ImageView.class);
    target.tvGiftTitle = Utils.findRequiredViewAsType(source, R.id.tv_gift_title, "field 'tvGiftTitle'", TextView.class);
    target.tvGiftCredits = Utils.findRequiredViewAsType(source, R.id.tv_gift_credits, "field 'tvGiftCredits'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvCreditsStoreAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice: target is nulled first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGift = null;
    target.tvGiftTitle = null;
    target.tvGiftCredits = null;
  }
}
