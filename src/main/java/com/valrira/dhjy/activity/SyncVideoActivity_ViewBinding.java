/*
 * Binds the course video screen's views into the fields of SyncVideoActivity and clears them on
 * unbind(). These cover the player area with its progress layout and media controller, the title,
 * and the video name and play label. They also cover the type and value switch area, the upload
 * action, and the homework list with its empty-state layout. Each is found by resource id under a
 * root view and cast to the field's type. The binding must be built after the layout is inflated,
 * and unbind() may run only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.utils.MediaController;
import com.valrira.dhjy.view.TopBar;
import com.easefun.polyvsdk.video.PolyvVideoView;

public class SyncVideoActivity_ViewBinding implements Unbinder
{
    /**
     * Non-null only while bound. unbind() uses it both as the activity whose fields it clears and
     * as the marker that clearing has not yet happened.
     */
    private SyncVideoActivity target;

    @UiThread
    public SyncVideoActivity_ViewBinding(SyncVideoActivity target) {
        // Needs the activity's content view to be set already, since every view is looked up
        // beneath the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncVideoActivity_ViewBinding(SyncVideoActivity target, View source) {
        this.target = target;

        target.layoutVideo = Utils.findRequiredViewAsType(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
        // The controller is looked up under the id polyv_player_media_controller but cast to the
        // app's own MediaController class, so the view in the layout must be that class.
        target.mediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvPlay = Utils.findRequiredViewAsType(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
        // Throws if the id is missing or the view is not a PolyvVideoView. Every lookup here fails
        // the same way for its own class.
        target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
        // The field name tb_title is used exactly as written, both here and in the error text.
        target.tb_title = Utils.findRequiredViewAsType(source, R.id.tb_title, "field 'tb_title'", TopBar.class);
        target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
        target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
        target.tvUpload = Utils.findRequiredViewAsType(source, R.id.tv_upload, "field 'tvUpload'", TextView.class);
        // Only the RecyclerView is bound here; no adapter or layout manager is set.
        target.rvHomeworks = Utils.findRequiredViewAsType(source, R.id.rv_homeworks, "field 'rvHomeworks'", RecyclerView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncVideoActivity target = this.target;
        // Calling unbind() a second time throws rather than touching the activity again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears the reference before the fields are nulled, so the binding stops holding the
        // activity.
        this.target = null;

        target.layoutVideo = null;
        target.layoutProgress = null;
        target.mediaController = null;
        target.tvVideoName = null;
        target.tvPlay = null;
        target.videoview = null;
        target.tb_title = null;
        target.layoutChange = null;
        target.tvType = null;
        target.tvValue = null;
        target.tvUpload = null;
        target.rvHomeworks = null;
        target.rlEmpty = null;
    }
}
