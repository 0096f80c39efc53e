/*
 * Butter Knife binding for HaveAccountBindFragment. The constructor finds the phone field,
 * password field and bind button in the source view and assigns them to the fragment's public
 * fields, and unbind clears all three.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class HaveAccountBindFragment_ViewBinding implements Unbinder {
  private HaveAccountBindFragment target;

  @UiThread
  public HaveAccountBindFragment_ViewBinding(HaveAccountBindFragment target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing or has the wrong type, so a layout without one of
    // these views fails at bind time rather than on the first click.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvBindLogin = Utils.findRequiredViewAsType(source, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveAccountBindFragment target = this.target;
    // Guards against a second unbind, which throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvBindLogin = null;
  }
}
