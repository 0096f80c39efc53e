/*
 * Binds the subject-setting screen's views into the fields of SubjectSettingActivity and clears
 * them again later. The constructor looks up each view by its resource id under a root view and
 * stores it, cast to the field's type. unbind() sets every one of those fields back to null. A
 * binding must be built after the layout exists, and unbind() may run only once.
 */
package com.valrira.dhjy.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.dhjy.R;

public class SubjectSettingActivity_ViewBinding implements Unbinder
{
    /**
     * Holds the activity until unbind(). Once it is null, the bindings count as cleared, and a
     * second unbind() throws.
     */
    private SubjectSettingActivity target;

    @UiThread
    public SubjectSettingActivity_ViewBinding(SubjectSettingActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must be
        // set before this runs; otherwise the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubjectSettingActivity_ViewBinding(SubjectSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view is not of
        // the given class. The quoted field text only names the field in that error message.
        target.tvChinese = Utils.findRequiredViewAsType(source, R.id.tv_chinese, "field 'tvChinese'", TextView.class);
        target.tvMath = Utils.findRequiredViewAsType(source, R.id.tv_math, "field 'tvMath'", TextView.class);
        target.tvEnglish = Utils.findRequiredViewAsType(source, R.id.tv_english, "field 'tvEnglish'", TextView.class);
        target.linearlayoutChose1 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose1, "field 'linearlayoutChose1'", LinearLayout.class);
        target.tvPhysics = Utils.findRequiredViewAsType(source, R.id.tv_physics, "field 'tvPhysics'", TextView.class);
        target.tvChemistry = Utils.findRequiredViewAsType(source, R.id.tv_chemistry, "field 'tvChemistry'", TextView.class);
        target.tvHighMath = Utils.findRequiredViewAsType(source, R.id.tv_high_math, "field 'tvHighMath'", TextView.class);
        target.linearlayoutChose2 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose2, "field 'linearlayoutChose2'", LinearLayout.class);
        target.tvPrimaryMathOlympiad = Utils.findRequiredViewAsType(source, R.id.tv_primary_math_olympiad, "field 'tvPrimaryMathOlympiad'", TextView.class);
        target.linearlayoutChose3 = Utils.findRequiredViewAsType(source, R.id.linearlayout_chose3, "field 'linearlayoutChose3'", LinearLayout.class);
        target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubjectSettingActivity target = this.target;
        // Guards against a second unbind(), which would otherwise silently null the fields of an
        // activity that no longer belongs to this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChinese = null;
        target.tvMath = null;
        target.tvEnglish = null;
        target.linearlayoutChose1 = null;
        target.tvPhysics = null;
        target.tvChemistry = null;
        target.tvHighMath = null;
        target.linearlayoutChose2 = null;
        target.tvPrimaryMathOlympiad = null;
        target.linearlayoutChose3 = null;
        target.btnComplete = null;
    }
}
