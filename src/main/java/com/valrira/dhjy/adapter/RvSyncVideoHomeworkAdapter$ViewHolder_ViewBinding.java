/*
 * Attaches the picture, points, creation-time and comment views of one homework row to
 * RvSyncVideoHomeworkAdapter.ViewHolder, and unbind drops them again. If any of the four ids is
 * missing from the layout or belongs to another view type, the constructor throws. unbind may run
 * only once, after which the holder holds no views.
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

public class RvSyncVideoHomeworkAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RvSyncVideoHomeworkAdapter.ViewHolder target;

  @UiThread
  public RvSyncVideoHomeworkAdapter$ViewHolder_ViewBinding(RvSyncVideoHomeworkAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'ivPic'", ImageView.class);
    target.tvPoints = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tvPoints'", TextView.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvSyncVideoHomeworkAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvPoints = null;
    target.tvCreateTime = null;
    target.tvComment = null;
  }
}
