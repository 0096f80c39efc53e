/*
 * Binds the old, new and confirm password fields and the confirm button of PassWordSetting by id,
 * and clears them on unbind. The single-argument constructor uses the activity window's decor view
 * as the root; the other accepts any root that holds these ids.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class PassWordSetting_ViewBinding implements Unbinder {
  private PassWordSetting target;

  @UiThread
  public PassWordSetting_ViewBinding(PassWordSetting target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassWordSetting_ViewBinding(PassWordSetting target, View source) {
    this.target = target;

    target.editOldpassword = Utils.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'editOldpassword'", EditText.class);
    target.editNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_newpassword, "field 'editNewpassword'", EditText.class);
    target.editSurepassword = Utils.findRequiredViewAsType(source, R.id.edit_surepassword, "field 'editSurepassword'", EditText.class);
    target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassWordSetting target = this.target;
    // A second unbind finds target already null and throws, so the fields are cleared exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editOldpassword = null;
    target.editNewpassword = null;
    target.editSurepassword = null;
    target.btnSure = null;
  }
}
