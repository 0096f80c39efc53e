package com.valrira.dhjy.utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

/**
 * Switches the fragment shown in one container by tabs: the i-th clickable view shows the i-th
 * fragment class, made on its first use and then hidden and shown again. The selected tab's view
 * is marked selected, the others not.
 */
public class FragmentSwitchTool implements View.OnClickListener {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private View[] clickableViews = new View[0];
    private Class<? extends Fragment>[] fragments;
    private Bundle[] bundles;

    public FragmentSwitchTool(FragmentManager fragmentManager, int containerId) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    public void setClickableViews(View... views) {
        clickableViews = views;
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    @SafeVarargs
    public final void setFragments(Class<? extends Fragment>... fragmentClasses) {
        fragments = fragmentClasses;
    }

    /**
     * Arguments for the fragments, by position (null leaves one as it is). A fragment given new
     * arguments is made anew the next time its tab is shown.
     */
    public void setBundles(Bundle... bundles) {
        this.bundles = bundles;
    }

    @Override
    public void onClick(View v) {
        changeTag(v);
    }

    /**
     * Shows the fragment of the given tab view.
     */
    public void changeTag(View tab) {
        int index = -1;
        for (int i = 0; i < clickableViews.length; i++) {
            clickableViews[i].setSelected(clickableViews[i] == tab);
            if (clickableViews[i] == tab) index = i;
        }
        if (index < 0 || fragments == null || index >= fragments.length) return;

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Class<? extends Fragment> type : fragments) {
            Fragment shown = fragmentManager.findFragmentByTag(type.getName());
            if (shown != null && !shown.isHidden()) transaction.hide(shown);
        }
        String tag = fragments[index].getName();
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        Bundle args = bundles != null && index < bundles.length ? bundles[index] : null;
        if (fragment != null && args != null) {
            transaction.remove(fragment);
            fragment = null;
        }
        if (fragment == null) {
            try {
                fragment = fragments[index].newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("cannot make " + tag, e);
            }
            if (args != null) {
                fragment.setArguments(args);
                bundles[index] = null;
            }
            transaction.add(containerId, fragment, tag);
        } else {
            transaction.show(fragment);
        }
        transaction.commitAllowingStateLoss();
    }
}
