/*
 * Pager adapter over a fixed list of fragments and a parallel titles array, where page i shows
 * fragments.get(i) under titles[i]. The page count comes from the fragment list, so titles needs
 * at least as many entries.
 */
package com.valrira.dhjy.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 一组页面和它们的标题（按下标对应）
 */
public class BaseFmPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> fragments;
    private final String[] titles;

    public BaseFmPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A shorter titles array throws ArrayIndexOutOfBoundsException for the pages past its end.
        return titles[position];
    }
}
