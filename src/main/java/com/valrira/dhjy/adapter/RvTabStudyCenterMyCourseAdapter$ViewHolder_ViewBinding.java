/*
 * Binds the course image and title views of a my-course card to the holder's fields, and nulls
 * them again in unbind. The lookup goes by the item_rv_studycenter_mycourse ids and casts each
 * view to its field's type.
 */
package com.valrira.dhjy.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class RvTabStudyCenterMyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a second unbind throws IllegalStateException instead of clearing twice.
   */
  private RvTabStudyCenterMyCourseAdapter.ViewHolder target;

  @UiThread
  public RvTabStudyCenterMyCourseAdapter$ViewHolder_ViewBinding(
      RvTabStudyCenterMyCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws with the field name in its message if the id is missing or the view type differs.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.item_rv_studycenter_mycourse_iv, "field 'ivCourse'", ImageView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.item_rv_studycenter_mycourse_tv, "field 'tvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvTabStudyCenterMyCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvCourse = null;
  }
}
