/*
 * Connects WithdrawalRecordActivity to its layout. The constructor looks up the record list and
 * the back arrow in the given view tree, stores the list in the activity's rvRecord field and
 * routes clicks on the arrow to back(). unbind reverses this and may be called only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class WithdrawalRecordActivity_ViewBinding implements Unbinder {
  private WithdrawalRecordActivity target;

  private View viewImgBack;

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(WithdrawalRecordActivity target) {
    // With no explicit root, the activity's window decor view is searched, so both ids must be
    // present in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalRecordActivity_ViewBinding(final WithdrawalRecordActivity target,
      View source) {
    this.target = target;

    View view;
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'back'");
    viewImgBack = view;
    // The debouncing listener passes each accepted click straight to the activity's back method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawalRecordActivity target = this.target;
    // A second unbind finds target already null and throws, so the clearing below never runs
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRecord = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
