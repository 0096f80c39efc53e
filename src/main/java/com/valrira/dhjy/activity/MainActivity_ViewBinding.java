/*
 * Fills MainActivity's BindView fields from its layout and clears them in unbind. The one-argument
 * constructor searches the window's decor view, while the two-argument form searches the given
 * root. Each lookup fails if the id is absent, and the LinearLayout fields also fail if the view
 * has a different type.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.llHost = Utils.findRequiredViewAsType(source, R.id.ll_host, "field 'llHost'", LinearLayout.class);
    target.llMyWorks = Utils.findRequiredViewAsType(source, R.id.ll_my_works, "field 'llMyWorks'", LinearLayout.class);
    target.llOrbit = Utils.findRequiredViewAsType(source, R.id.ll_orbit, "field 'llOrbit'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.viewRead = Utils.findRequiredView(source, R.id.view_read, "field 'viewRead'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHost = null;
    target.llMyWorks = null;
    target.llOrbit = null;
    target.llMine = null;
    target.viewRead = null;
  }
}
