/*
 * Wires the order screen's views into a SkuOrderActivity's public fields by resource id and nulls
 * them again on unbind. Binding must happen before any of the activity's listeners or network
 * callbacks touch these fields, since they start out null. The two constructors differ only in the
 * root searched: the activity's decor view or a view the caller supplies. A target that has been
 * unbound cannot be unbound again.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class SkuOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; the null state is what unbind checks.
   */
  private SkuOrderActivity target;

  @UiThread
  public SkuOrderActivity_ViewBinding(SkuOrderActivity target) {
    // The decor view covers the whole window, so this form works only after the activity has set
    // its content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SkuOrderActivity_ViewBinding(SkuOrderActivity target, View source) {
    this.target = target;

    // Every lookup here is required and typed: a missing id or a view of another class throws with
    // the field name, so a layout change that drops or retypes a view fails at bind time instead
    // of later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvDecrease = Utils.findRequiredViewAsType(source, R.id.tv_decrease, "field 'tvDecrease'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvPostage = Utils.findRequiredViewAsType(source, R.id.tv_postage, "field 'tvPostage'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvMoney1 = Utils.findRequiredViewAsType(source, R.id.tv_money1, "field 'tvMoney1'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.rlNoAddress = Utils.findRequiredViewAsType(source, R.id.rl_no_address, "field 'rlNoAddress'", RelativeLayout.class);
    target.rlAddress = Utils.findRequiredViewAsType(source, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    target.tvRealname = Utils.findRequiredViewAsType(source, R.id.tv_realname, "field 'tvRealname'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
    // Both payment radio buttons must exist, since the activity reads their checked state to
    // choose the payment route.
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatpay = Utils.findRequiredViewAsType(source, R.id.rb_wechatpay, "field 'rbWechatpay'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkuOrderActivity target = this.target;
    // Clearing the reference before the fields means a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the views; the activity code must not use them after this point.
    target.tvTitle = null;
    target.ivPic = null;
    target.ivBack = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.tvTotal = null;
    target.tvDecrease = null;
    target.tvCoupon = null;
    target.tvPostage = null;
    target.tvMoney = null;
    target.tvMoney1 = null;
    target.etRemark = null;
    target.rlNoAddress = null;
    target.rlAddress = null;
    target.tvRealname = null;
    target.tvMobile = null;
    target.llEdit = null;
    target.tvDefault = null;
    target.tvAddress = null;
    target.tvBuy = null;
    target.rbAlipay = null;
    target.rbWechatpay = null;
  }
}
