/*
 * Binds CardRechargeActivity's view fields for ButterKnife. The constructors look up each id under
 * a root view and store the cast view in the matching field, and unbind sets those fields back to
 * null.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

public class CardRechargeActivity_ViewBinding implements Unbinder {
  private CardRechargeActivity target;

  @UiThread
  public CardRechargeActivity_ViewBinding(CardRechargeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set when this
    // is constructed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CardRechargeActivity_ViewBinding(CardRechargeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent from the
    // layout or the view is not of the expected class.
    target.iconBack = Utils.findRequiredViewAsType(source, R.id.icon_back, "field 'iconBack'", IconTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.btnPay = Utils.findRequiredViewAsType(source, R.id.btn_pay, "field 'btnPay'", Button.class);
    target.tvScan = Utils.findRequiredViewAsType(source, R.id.tv_scan, "field 'tvScan'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CardRechargeActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.editPassword = null;
    target.btnPay = null;
    target.tvScan = null;
  }
}
