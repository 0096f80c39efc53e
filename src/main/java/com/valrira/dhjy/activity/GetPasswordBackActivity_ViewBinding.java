/*
 * Connects the password-recovery screen's five views to the matching fields of
 * GetPasswordBackActivity and releases them again. The one-argument constructor searches the
 * activity's window decor view, and the other accepts any root. Utils.findRequiredViewAsType
 * resolves each id and checks its class, so binding fails at once if the layout lacks one of them.
 * unbind nulls the same five fields.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.VerificationBoxView;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind reads null here as already cleared and throws
   * IllegalStateException.
   */
  private GetPasswordBackActivity target;

  @UiThread
  public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.vbVerification = Utils.findRequiredViewAsType(source, R.id.vb_verification, "field 'vbVerification'", VerificationBoxView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPasswordBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.tvPhoneNumber = null;
    target.vbVerification = null;
    target.tvNextStep = null;
    target.btnSendsms = null;
  }
}
