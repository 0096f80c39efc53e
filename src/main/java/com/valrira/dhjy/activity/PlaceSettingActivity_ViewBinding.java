/*
 * Assigns PlaceSettingActivity's topbar and listview fields from views found by id, and sets both
 * back to null on unbind. The one-argument constructor searches the activity's window decor view,
 * so the content view must already be set. A second unbind finds target null and throws.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class PlaceSettingActivity_ViewBinding implements Unbinder {
  private PlaceSettingActivity target;

  @UiThread
  public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listview = null;
  }
}
