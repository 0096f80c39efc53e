/*
 * Shows a shop screen with two GoodsListFragment pages in a ViewPager under a SlidingTabLayout,
 * with titles written into the code. The pages and titles are built in initHolder and handed to
 * the tab layout together. The status bar is tinted with the theme colour when the layout is
 * inflated and again whenever the fragment is shown.
 */
package com.valrira.dhjy.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * @Description 商城
 */
public class MallFragment extends BaseFragment {

    @BindView(R.id.stl)
    public SlidingTabLayout stl;
    @BindView(R.id.vp)
    public ViewPager vp;

    @Override
    public void bindListener() {

    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
        return inflater.inflate(R.layout.fragment_mall,container,false);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initHolder(View view) {


        // Titles are paired with this list by position, so index 0 is the all-goods page and index
        // 1 the special-price page.
        ArrayList<Fragment> fs = new ArrayList<>();

        fs.add(GoodsListFragment.getInstance(0));  //全部商品
        fs.add(GoodsListFragment.getInstance(1));  //特价


        String[] titles = {"全部商品", "特价"};


        //新建适配器
        stl.setViewPager(vp, titles, getActivity(),fs);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {//隐藏时调用
        // Only the shown case is handled; hiding leaves the colour as it is.
        if (!hidden){
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
        }
    }
}
