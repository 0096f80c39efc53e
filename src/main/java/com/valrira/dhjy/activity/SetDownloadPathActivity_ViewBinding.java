/*
 * Finds the top bar and the storage list of SetDownloadPathActivity by id and stores them in its
 * fields, then sets both back to null in unbind; a second unbind throws IllegalStateException
 * because the kept activity reference is already cleared.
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

public class SetDownloadPathActivity_ViewBinding implements Unbinder {
  private SetDownloadPathActivity target;

  @UiThread
  public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target) {
    // Searches the activity's whole window, so its layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.listViewStorage = Utils.findRequiredViewAsType(source, R.id.listView_storage, "field 'listViewStorage'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDownloadPathActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listViewStorage = null;
  }
}
