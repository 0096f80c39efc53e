/*
 * Serves a ViewPager whose pages are prepared RecyclerViews, with a tab title for each. Each
 * RecyclerView is also its page's key object, so isViewFromObject compares by identity and
 * destroyItem casts the key back to a View to take it out of the container.
 */
package com.valrira.dhjy.adapter;

import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 排行榜的页面：每页一个列表，标题给标签栏
 */
public class VpRankAdapter extends PagerAdapter {

    private final List<RecyclerView> pages;
    private final String[] titles;

    public VpRankAdapter(List<RecyclerView> pages, String[] titles) {
        this.pages = pages;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View page = pages.get(position);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // titles is indexed by the same position as pages, so it needs at least as many entries as
        // there are pages or this throws ArrayIndexOutOfBoundsException.
        return titles[position];
    }
}
