/*
 * Shows two child pages, a VideoOrbitFragment and a TestOrbitFragment, in a view pager linked to a
 * tab strip, with a back icon that closes the host activity. The login callback only records a
 * flag. The reload happens later in onHiddenChanged, which refreshes both children when the
 * fragment is shown again while logged in. The status bar is tinted with the theme colour during
 * view setup and again each time the fragment becomes visible.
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
import com.valrira.dhjy.adapter.BaseFmPagerAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.observable.LoginStateObserver;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TabLayout.TabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 学习路径
 */
public class LearningPathFragment extends BaseFragment implements LoginStateObserver {
    @BindView(R.id.tl_statistics)
    public TabLayout tlStatistics;
    @BindView(R.id.vp_statistics)
    public ViewPager vpStatistics;
    @BindView(R.id.itv_left)
    public IconTextView itvBack;

    /**
     * Page order is index 0 for the video page and index 1 for the test page, and the titles in
     * arr_orbit_titles are matched to them by position. initData appends without clearing this
     * list, so each extra call would add two more pages.
     */
    private List<Fragment> fragments=new ArrayList<>();
    private VideoOrbitFragment videoOrbitFragment;
    private TestOrbitFragment testOrbitFragment;
    /**
     * Starts false, so no child reload happens until the observer reports a login.
     */
    private boolean loggedIn=false;

    @Override
    public void bindListener() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the whole host activity rather than popping back within it.
                getActivity().finish();
            }
        });
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_orbit,container,false);
    }

    @Override
    public void initData() {
        videoOrbitFragment=new VideoOrbitFragment();
        testOrbitFragment=new TestOrbitFragment();
        fragments.add(videoOrbitFragment);
        fragments.add(testOrbitFragment);
        // The child fragment manager is used because the pages are nested inside this fragment,
        // not in the activity.
        BaseFmPagerAdapter adapter=new BaseFmPagerAdapter(getChildFragmentManager(),fragments,getResources().getStringArray(R.array.arr_orbit_titles));
        // The pager gets its adapter before the tab layout is linked to it on the next lines.
        vpStatistics.setAdapter(adapter);
        tlStatistics.setIndicatorAutoFitText(true);
        tlStatistics.setupWithViewPager(vpStatistics);
    }

    @Override
    public void initHolder(View view) {
        //改变标题栏
        StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
    }

    @Override
    public void onLoginStateChanged(boolean isLogin) {
        // Only stores the flag; nothing reloads until the fragment is next shown.
        loggedIn= isLogin;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Both conditions must hold, so no reload happens while hidden or logged out. The null
        // checks cover a call that arrives before initData has created the children, and detached
        // children are skipped.
        if (loggedIn&&!hidden){
            if (videoOrbitFragment!=null&&!videoOrbitFragment.isDetached()) {
                videoOrbitFragment.loadData(false);
            }
            if (testOrbitFragment!=null&&!testOrbitFragment.isDetached()){
                testOrbitFragment.loadData(false);
            }
        }
        // Runs whether or not the user is logged in, so each show restores the theme colour.
        if (!hidden){
            //改变标题栏
            StatusBarCompat.setStatusBarColor(getActivity(), ContextCompat.getColor(mContext, R.color.theme_color));
        }
    }
}
