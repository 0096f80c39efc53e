/*
 * Binds the ten view fields of PayActivity to their layout views by id and sets them back to null
 * on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root. Nine fields are looked up with a type check, so a view
 * of the wrong class fails during binding rather than later. These bindings must exist before
 * PayActivity's listeners and initData use the fields, and unbind must run only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

public class PayActivity_ViewBinding implements Unbinder {
  private PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.iconAlipay = Utils.findRequiredViewAsType(source, R.id.icon_alipay, "field 'iconAlipay'", IconTextView.class);
    target.iconAlipayCheck = Utils.findRequiredViewAsType(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'", IconTextView.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
    target.iconWechatpay = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay, "field 'iconWechatpay'", IconTextView.class);
    target.iconWechatpayCheck = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay_check, "field 'iconWechatpayCheck'", IconTextView.class);
    target.layoutWechatpay = Utils.findRequiredViewAsType(source, R.id.layout_wechatpay, "field 'layoutWechatpay'", RelativeLayout.class);
    target.tvSurepay = Utils.findRequiredViewAsType(source, R.id.tv_surepay, "field 'tvSurepay'", TextView.class);
    target.activityPay = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'activityPay'", FrameLayout.class);
    // The field is a plain View, so findRequiredView is used without a type argument or cast.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // Clearing target first makes any later unbind throw, and it releases this binder's reference
    // to the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymoney = null;
    target.iconAlipay = null;
    target.iconAlipayCheck = null;
    target.layoutAlipay = null;
    target.iconWechatpay = null;
    target.iconWechatpayCheck = null;
    target.layoutWechatpay = null;
    target.tvSurepay = null;
    target.activityPay = null;
    target.line = null;
  }
}
