/*
 * Binds LoginActivity's view fields to views in its layout by id, and connects the WeChat image's
 * click to loginByWeChat. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor looks up each required view and casts it to the field's type, failing
 * with an exception that quotes the field description if an id is absent or the type differs.
 * unbind undoes this exactly once: it nulls each bound field, detaches the click listener and
 * forgets the activity. A second call throws.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The only view given a listener. It is kept so unbind can remove that listener after the
   * activity fields are cleared.
   */
  private View viewImgWechat;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view is the root of the whole window, so any id in the content view is reachable.
    // The layout must already be set, or the first lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a wrong view class stops construction with an
    // exception naming the quoted field, so the layout and these fields must change together.
    target.etUrlChange = Utils.findRequiredViewAsType(source, R.id.et_url_change, "field 'etUrlChange'", EditText.class);
    target.tvUrlChange = Utils.findRequiredViewAsType(source, R.id.tv_url_change, "field 'tvUrlChange'", TextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.itvDelete = Utils.findRequiredViewAsType(source, R.id.itv_delete, "field 'itvDelete'", IconTextView.class);
    target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
    // The field name does not match its id here; the send-captcha view is bound to btnSendsms and
    // typed as TextView.
    target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'btnSendsms'", TextView.class);
    target.tvLoginRegister = Utils.findRequiredViewAsType(source, R.id.tv_login_register, "field 'tvLoginRegister'", TextView.class);
    target.llCaptchaLogin = Utils.findRequiredViewAsType(source, R.id.ll_captcha_login, "field 'llCaptchaLogin'", LinearLayout.class);
    target.etSecondPhone = Utils.findRequiredViewAsType(source, R.id.et_second_phone, "field 'etSecondPhone'", EditText.class);
    target.itvSecondDelete = Utils.findRequiredViewAsType(source, R.id.itv_second_delete, "field 'itvSecondDelete'", IconTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
    target.tvLoginType = Utils.findRequiredViewAsType(source, R.id.tv_login_type, "field 'tvLoginType'", TextView.class);
    target.llPasswordLogin = Utils.findRequiredViewAsType(source, R.id.ll_password_login, "field 'llPasswordLogin'", LinearLayout.class);
    target.tvUserAagreement = Utils.findRequiredViewAsType(source, R.id.tv_user_agreement, "field 'tvUserAagreement'", TextView.class);
    target.tvPolice = Utils.findRequiredViewAsType(source, R.id.tv_police_agreement, "field 'tvPolice'", TextView.class);
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tv_login_forget_password, "field 'tvForgetPassword'", TextView.class);
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_user_agreement, "field 'cbAgreement'", CheckBox.class);
    // The description names the method rather than a field, so a missing img_wechat reports which
    // click handler could not be wired.
    view = Utils.findRequiredView(source, R.id.img_wechat, "method 'loginByWeChat'");
    viewImgWechat = view;
    // The debouncing listener drops a click that follows one already handled within the same
    // frame, so a quick double tap starts the WeChat login only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginByWeChat();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Clearing twice is an error, not a no-op, so an extra unbind call shows up immediately.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the check above also rejects any call that arrives while this
    // unbind is still running.
    this.target = null;

    target.etUrlChange = null;
    target.tvUrlChange = null;
    target.etPhone = null;
    target.itvDelete = null;
    target.etCaptcha = null;
    target.btnSendsms = null;
    target.tvLoginRegister = null;
    target.llCaptchaLogin = null;
    target.etSecondPhone = null;
    target.itvSecondDelete = null;
    target.etPassword = null;
    target.tvLogin = null;
    target.tvLoginType = null;
    target.llPasswordLogin = null;
    target.tvUserAagreement = null;
    target.tvPolice = null;
    target.tvForgetPassword = null;
    target.cbAgreement = null;

    // Removing the listener matters because the anonymous listener captures the activity.
    // Otherwise the image view would keep the activity reachable after unbinding.
    viewImgWechat.setOnClickListener(null);
    viewImgWechat = null;
  }
}
