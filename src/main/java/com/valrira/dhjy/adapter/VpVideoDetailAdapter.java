/*
 * Backs a ViewPager with a fixed list of page views and a parallel titles array that the tab bar
 * reads through getPageTitle. Each view is also its own page key: it is added on instantiateItem
 * and removed on destroyItem. setPageTitle changes a title after setup.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.valrira.dhjy.view.TabLayout.TabLayout;

import java.util.List;

/**
 * The pages under the video (intro, video list, comments) with their tab titles.
 */
public class VpVideoDetailAdapter extends PagerAdapter {
    private final List<View> views;
    private final String[] titles;

    public VpVideoDetailAdapter(List<View> views, String[] titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(views.get(position));
        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    /** Changes the title of page index, on its tab too. */
    public void setPageTitle(Context context, TabLayout tabLayout, int index, String title) {
        // Writing into the shared titles array keeps getPageTitle in step, so a later refresh of
        // the tabs from the adapter shows the new title as well; index must lie within the array.
        titles[index] = title;
        // The tab is looked up by the same index and may be absent, in which case only the stored
        // title changes.
        android.support.design.widget.TabLayout.Tab tab = tabLayout.getTabAt(index);
        if (tab != null) {
            tab.setText(title);
        }
    }
}
