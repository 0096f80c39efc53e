/*
 * Binds the feedback-submission screen's views into the fields of SubmitFeedActivity and clears
 * them on unbind(). It covers the top bar, the feedback text and length counter, the image row and
 * add button, the contact field, and the photo pager overlay with its remove control. Each view is
 * found by resource id under a root view and cast to the field's type. Construction must follow
 * layout inflation, and unbind() may be called once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.valrira.dhjy.view.TopBar;

public class SubmitFeedActivity_ViewBinding implements Unbinder
{
    private SubmitFeedActivity target;

    @UiThread
    public SubmitFeedActivity_ViewBinding(SubmitFeedActivity target) {
        // Searches from the window's decor view, which holds views only once the activity's
        // content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubmitFeedActivity_ViewBinding(SubmitFeedActivity target, View source) {
        this.target = target;

        // Throws if the id is absent from the layout or the view cannot be cast to TopBar. The
        // same holds for each lookup below, with its own class.
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.editFeedback = Utils.findRequiredViewAsType(source, R.id.edit_feedback, "field 'editFeedback'", EditText.class);
        target.tvLength = Utils.findRequiredViewAsType(source, R.id.tv_length, "field 'tvLength'", TextView.class);
        target.llIvs = Utils.findRequiredViewAsType(source, R.id.ll_ivs, "field 'llIvs'", LinearLayout.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        target.tvPicNum = Utils.findRequiredViewAsType(source, R.id.tv_pic_num, "field 'tvPicNum'", TextView.class);
        target.etQq = Utils.findRequiredViewAsType(source, R.id.et_qq, "field 'etQq'", EditText.class);
        target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vp_photos, "field 'vpPhotos'", ViewPager.class);
        // btnRemove is bound as a TextView, so the layout's view with this id only has to be a
        // TextView or a subclass of it.
        target.btnRemove = Utils.findRequiredViewAsType(source, R.id.btn_remove, "field 'btnRemove'", TextView.class);
        target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubmitFeedActivity target = this.target;
        // A second unbind() throws instead of repeating the nulling.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.editFeedback = null;
        target.tvLength = null;
        target.llIvs = null;
        target.ivAdd = null;
        target.tvPicNum = null;
        target.etQq = null;
        target.vpPhotos = null;
        target.btnRemove = null;
        target.rlPhoto = null;
    }
}
