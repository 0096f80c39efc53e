/*
 * Points SyncIntroduceFragment's title, description and image fields at views found by id under a
 * given root view, and nulls those fields again on unbind. A binding can be unbound only once.
 */
package com.valrira.dhjy.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class SyncIntroduceFragment_ViewBinding implements Unbinder {
  private SyncIntroduceFragment target;

  @UiThread
  public SyncIntroduceFragment_ViewBinding(SyncIntroduceFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type, and the message
    // names the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.ivDesc = Utils.findRequiredViewAsType(source, R.id.iv_desc, "field 'ivDesc'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncIntroduceFragment target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.ivDesc = null;
  }
}
