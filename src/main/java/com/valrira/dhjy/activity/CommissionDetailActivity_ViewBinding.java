/*
 * Binds the tab strip and pager of CommissionDetailActivity and routes taps on the back image to
 * its back method; unbind undoes both.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.flyco.tablayout.SlidingTabLayout;

public class CommissionDetailActivity_ViewBinding implements Unbinder {
  private CommissionDetailActivity target;

  /**
   * The back image has no field on the activity, so this reference is the only way unbind can
   * reach it to remove the listener.
   */
  private View backView;

  @UiThread
  public CommissionDetailActivity_ViewBinding(CommissionDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommissionDetailActivity_ViewBinding(final CommissionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
    target.vpDetail = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'vpDetail'", ViewPager.class);
    // Only the click is bound here: the view must exist, but it is not stored on the target.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A null target means unbind already ran, and calling it again throws.
    CommissionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stlTab = null;
    target.vpDetail = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
