/*
 * Connects the views in PaperOrderActivity's layout to the activity's public view fields and
 * clears them again. The one-argument constructor searches the activity window's decor view and
 * delegates to the two-argument one, which assigns every field by resource id. unbind nulls the
 * same fields and works once per binding; a second call throws IllegalStateException.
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

public class PaperOrderActivity_ViewBinding implements Unbinder {
  private PaperOrderActivity target;

  /**
   * Searches the whole window, so the activity's content must already be set when this runs, or
   * the required lookups fail.
   */
  @UiThread
  public PaperOrderActivity_ViewBinding(PaperOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaperOrderActivity_ViewBinding(PaperOrderActivity target, View source) {
    // Keeping the target lets unbind reach the fields and tells it whether the bindings are still
    // live.
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvSpecification = Utils.findRequiredViewAsType(source, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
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
    target.rbAlipay = Utils.findRequiredViewAsType(source, R.id.rb_alipay, "field 'rbAlipay'", RadioButton.class);
    target.rbWechatpay = Utils.findRequiredViewAsType(source, R.id.rb_wechatpay, "field 'rbWechatpay'", RadioButton.class);
  }

  /**
   * Clears target first so that a repeated call fails fast, then nulls each view field so the
   * activity no longer holds its views. The list mirrors the constructor's and must be edited
   * together with it.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaperOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivPic = null;
    target.ivBack = null;
    target.tvSpecification = null;
    target.tvPrice = null;
    target.tvQuantity = null;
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
