/*
 * Shows commission details as three swipeable pages under a sliding tab strip, one
 * CommissionDetailFragment per category, and closes when the back image is tapped.
 */
package com.valrira.dhjy.activity;

import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.fragment.CommissionDetailFragment;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

/**
 * 佣金列表
 */
public class CommissionDetailActivity extends BaseActivity {
    @BindView(R.id.stl_tab)
    public SlidingTabLayout stlTab;
    @BindView(R.id.vp_detail)
    public ViewPager vpDetail;

    @Override
    public int getLayoutId() {
        // Sets a white status bar as a side effect each time the layout id is requested.
        StatusBarCompat.setStatusBarColor(this,Color.WHITE);
        return R.layout.activity_commission_detail;
    }

    @Override
    public void initView() {

        // Titles pair with fragments by position: index 0 is the total, 1 the withdrawable amount,
        // 2 the frozen amount. Both lists must keep the same order and length.
        String[] mTitles = {"总金额", "可提现", "冻结中"};

        ArrayList<Fragment> mFragments = new ArrayList<>();
        CommissionDetailFragment totalFragment = CommissionDetailFragment.getInstance(CommissionDetailFragment.TYPE_TOTAL);
        CommissionDetailFragment withdrawalFragment = CommissionDetailFragment.getInstance(CommissionDetailFragment.TYPE_WITHDRAWAL);
        CommissionDetailFragment freezeFragment = CommissionDetailFragment.getInstance(CommissionDetailFragment.TYPE_FREEZE);
        mFragments.add(totalFragment);
        mFragments.add(withdrawalFragment);
        mFragments.add(freezeFragment);
        // The tab layout builds the pager's adapter from this activity and the fragment list,
        // which keeps tab selection and page swipes in step.
        stlTab.setViewPager(vpDetail, mTitles, this, mFragments);
    }

    /**
     * Left empty: this screen loads nothing itself.
     */
    @Override
    public void initData() {

    }

    @Override
    public void bindListener() {

    }

    /**
     * Bound by annotation to taps on the back image.
     */
    @OnClick(R.id.img_back)
    public void back() {
        finish();
    }


}
