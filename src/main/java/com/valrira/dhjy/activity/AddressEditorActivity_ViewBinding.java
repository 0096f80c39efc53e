/*
 * Looks up sixteen views in the activity's view tree by resource id and stores each one in a field
 * of AddressEditorActivity, then sets those same fields back to null on unbind. Each lookup is
 * required and typed, so a missing id or a view of the wrong class makes the constructor throw
 * rather than leave a field null. The binding keeps its target only between construction and the
 * first unbind.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

public class AddressEditorActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; a null value marks the binding as already released.
   */
  private AddressEditorActivity target;

  @UiThread
  public AddressEditorActivity_ViewBinding(AddressEditorActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressEditorActivity_ViewBinding(AddressEditorActivity target, View source) {
    // The target is stored first so that unbind can later clear exactly the fields assigned below.
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.layoutPhone = Utils.findRequiredViewAsType(source, R.id.layout_phone, "field 'layoutPhone'", RelativeLayout.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.tvPlaceValue = Utils.findRequiredViewAsType(source, R.id.tv_place_value, "field 'tvPlaceValue'", TextView.class);
    target.iconToright = Utils.findRequiredViewAsType(source, R.id.icon_toright, "field 'iconToright'", IconTextView.class);
    target.layoutArea = Utils.findRequiredViewAsType(source, R.id.layout_area, "field 'layoutArea'", RelativeLayout.class);
    target.editPlace = Utils.findRequiredViewAsType(source, R.id.edit_place, "field 'editPlace'", EditText.class);
    target.layoutAddress = Utils.findRequiredViewAsType(source, R.id.layout_address, "field 'layoutAddress'", RelativeLayout.class);
    target.iconCheck = Utils.findRequiredViewAsType(source, R.id.icon_check, "field 'iconCheck'", IconTextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btn_delete, "field 'btnDelete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressEditorActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds the
    // activity once this method returns.
    this.target = null;

    // Clears the same sixteen fields the constructor assigned, in the same order, so the activity
    // keeps no view references after unbind.
    target.topbar = null;
    target.tvName = null;
    target.editName = null;
    target.layoutName = null;
    target.tvPhone = null;
    target.editPhone = null;
    target.layoutPhone = null;
    target.tvPlace = null;
    target.tvPlaceValue = null;
    target.iconToright = null;
    target.layoutArea = null;
    target.editPlace = null;
    target.layoutAddress = null;
    target.iconCheck = null;
    target.btnSubmit = null;
    target.btnDelete = null;
  }
}
