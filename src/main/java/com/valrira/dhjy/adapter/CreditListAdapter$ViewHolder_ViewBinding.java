/*
 * Fills CreditListAdapter.ViewHolder's label and value fields from a row view by id, and clears
 * them again in unbind. The holder's ButterKnife.bind call reaches this class through its name.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class CreditListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CreditListAdapter.ViewHolder target;

  @UiThread
  public CreditListAdapter$ViewHolder_ViewBinding(CreditListAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the field in the message.
    target.tvCreditLabel = Utils.findRequiredViewAsType(source, R.id.tv_credit_label, "field 'tvCreditLabel'", TextView.class);
    target.tvCreditValue = Utils.findRequiredViewAsType(source, R.id.tv_credit_value, "field 'tvCreditValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreditListAdapter.ViewHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCreditLabel = null;
    target.tvCreditValue = null;
  }
}
