/*
 * Binds the course detail screen's tab strip, page container and purchase bar views into the
 * public @BindView fields of SyncCourseDetailActivity. The constructor looks each view up by
 * resource id under a root view. unbind() clears all six fields and then refuses a second call.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;
import com.flyco.tablayout.SlidingTabLayout;

public class SyncCourseDetailActivity_ViewBinding implements Unbinder
{
    private SyncCourseDetailActivity target;

    @UiThread
    public SyncCourseDetailActivity_ViewBinding(SyncCourseDetailActivity target) {
        // Uses the decor view as the root, so this must run after the activity's content view is
        // in place.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SyncCourseDetailActivity_ViewBinding(SyncCourseDetailActivity target, View source) {
        this.target = target;

        // Throws if the tab strip is missing or is not a SlidingTabLayout. Each later lookup is
        // checked the same way against its own class.
        target.stlTab = Utils.findRequiredViewAsType(source, R.id.stl_tab, "field 'stlTab'", SlidingTabLayout.class);
        target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
        target.rlBuy = Utils.findRequiredViewAsType(source, R.id.rl_buy, "field 'rlBuy'", RelativeLayout.class);
        target.tvBuy = Utils.findRequiredViewAsType(source, R.id.tv_buy, "field 'tvBuy'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvYprice = Utils.findRequiredViewAsType(source, R.id.tv_yprice, "field 'tvYprice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SyncCourseDetailActivity target = this.target;
        // Only the first unbind() clears the fields; later calls throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlTab = null;
        target.vpContent = null;
        target.rlBuy = null;
        target.tvBuy = null;
        target.tvPrice = null;
        target.tvYprice = null;
    }
}
