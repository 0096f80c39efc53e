/*
 * Binds the six view fields of PassWordSettingActivity to their layout views by id and clears them
 * again on unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches any given root view. Each lookup passes a field description that the
 * library uses in its error message when a view is missing or has the wrong type.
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

public class PassWordSettingActivity_ViewBinding implements Unbinder {
  private PassWordSettingActivity target;

  @UiThread
  public PassWordSettingActivity_ViewBinding(PassWordSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordSettingActivity_ViewBinding(PassWordSettingActivity target, View source) {
    this.target = target;

    target.tvPhoneNum = Utils.findRequiredViewAsType(source, R.id.tv_phone_num, "field 'tvPhoneNum'", TextView.class);
    target.etVerificationCode = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
    target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etSurePassword = Utils.findRequiredViewAsType(source, R.id.et_sure_password, "field 'etSurePassword'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordSettingActivity target = this.target;
    // target is cleared before the fields, so unbind works only once and any later call throws
    // instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPhoneNum = null;
    target.etVerificationCode = null;
    target.tvSendCaptcha = null;
    target.etNewPassword = null;
    target.etSurePassword = null;
    target.btnSure = null;
  }
}
