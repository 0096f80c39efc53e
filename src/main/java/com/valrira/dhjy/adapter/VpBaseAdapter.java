/*
 * Pages a ViewPager through a fixed list of ready views. The pager asks getCount for the number of
 * pages. instantiateItem adds the view at a position to the container and returns that same view
 * as the page key, which isViewFromObject matches by identity and destroyItem removes again.
 */
package com.valrira.dhjy.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * A ViewPager adapter over ready-made page views, one page per view.
 */
public class VpBaseAdapter extends PagerAdapter {

    private final List<View> views;

    public VpBaseAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so the pager shows nothing rather than throwing.
        return views == null ? 0 : views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
