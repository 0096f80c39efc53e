/*
 * Binds QuestionStoreActivity's topbar and gvCourseType fields to the views with those ids and
 * nulls them on unbind. Both lookups throw if the view is absent or of the wrong class, and unbind
 * throws if called a second time.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class QuestionStoreActivity_ViewBinding implements Unbinder {
  private QuestionStoreActivity target;

  @UiThread
  public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target) {
    // Searches from the decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionStoreActivity_ViewBinding(QuestionStoreActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.gvCourseType = Utils.findRequiredViewAsType(source, R.id.gv_course_type, "field 'gvCourseType'", GridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionStoreActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.gvCourseType = null;
  }
}
