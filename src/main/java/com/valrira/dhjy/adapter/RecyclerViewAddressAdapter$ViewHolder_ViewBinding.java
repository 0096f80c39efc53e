/*
 * Butter Knife binding for the address row holder. The constructor looks up the five TextViews by
 * id in the row view and stores them in the holder's fields, and unbind clears them again.
 * findRequiredViewAsType throws if a view is missing or of the wrong type, using the quoted field
 * name in its message.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RecyclerViewAddressAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAddressAdapter.ViewHolder target;

  @UiThread
  public RecyclerViewAddressAdapter$ViewHolder_ViewBinding(RecyclerViewAddressAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDefault = Utils.findRequiredViewAsType(source, R.id.tv_default, "field 'tvDefault'", TextView.class);
    target.tvEdit = Utils.findRequiredViewAsType(source, R.id.tv_edit, "field 'tvEdit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerViewAddressAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws; target is cleared before the fields so
    // that this holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPhone = null;
    target.tvAddress = null;
    target.tvDefault = null;
    target.tvEdit = null;
  }
}
