/*
 * Binds the four views of AdsActivity by resource id into its public fields and clears them again
 * on unbind. The one-argument constructor searches from the activity window's decor view. Every
 * lookup is required, so a missing or mistyped view makes construction throw.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class AdsActivity_ViewBinding implements Unbinder {
  private AdsActivity target;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    // The decor view is the search root, so the activity's layout must be inflated before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    target.rvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
    target.tvNoAds = Utils.findRequiredViewAsType(source, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
    target.rlNoAds = Utils.findRequiredViewAsType(source, R.id.rl_no_ads, "field 'rlNoAds'", RelativeLayout.class);
    target.activityAds = Utils.findRequiredViewAsType(source, R.id.activity_ads, "field 'activityAds'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    // Calling unbind twice throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAds = null;
    target.tvNoAds = null;
    target.rlNoAds = null;
    target.activityAds = null;
  }
}
