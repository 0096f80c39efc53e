/*
 * Builds one tab and one pager page for each chapter outline. Each page is a SyncVideosFragment
 * given that outline and the shared haveBuy value. loadData stores the list and calls initData,
 * which builds the page list and the title list. On the first build it creates the adapter and
 * links the tab strip to the pager. On later builds it removes the old child fragments and then
 * gives the new lists to the same adapter.
 */
package com.valrira.dhjy.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.SyncVideosPagerAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.bean.ChapterDetailBean;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SyncListFragment extends BaseFragment {

    @BindView(R.id.stl_tab)
    public SlidingTabLayout stlTab;
    @BindView(R.id.vp_content)
    public ViewPager vpContent;

    private SyncVideosPagerAdapter pagerAdapter;

    private List<ChapterDetailBean.OutlineBean> outlines;
    private String haveBuy;

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_sync_list, container, false);
    }

    @Override
    public void initHolder(View view) {

    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

        // A null list does nothing. An empty list builds zero pages and zero titles.
        if (outlines != null) {

            ArrayList<Fragment> fragments = new ArrayList<>();
            // titles[i] and fragments.get(i) come from the same outline, so three outlines give
            // tabs 0 to 2 over pages 0 to 2.
            String[] titles = new String[outlines.size()];

            for (int i = 0; i < outlines.size(); i++) {

                ChapterDetailBean.OutlineBean outline = outlines.get(i);

                titles[i] = outline.getTitle();

                // Pages are created fresh on every load. loadData runs before a page has views, so
                // each page keeps its outline and haveBuy until its views bind.
                SyncVideosFragment fragment = new SyncVideosFragment();
                fragment.loadData(outline, haveBuy);
                fragments.add(fragment);
            }

            // Only the first non-null load creates the adapter and wires up the pager and tabs.
            // vpContent and stlTab must already be bound at that point.
            if (pagerAdapter == null) {
                pagerAdapter = new SyncVideosPagerAdapter(getChildFragmentManager(), fragments, titles);
                vpContent.setAdapter(pagerAdapter);
                stlTab.setViewPager(vpContent);
            } else {

                /* Fragment复用问题处理 */
                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                for (Fragment fragment : pagerAdapter.getFragments()) {
                    ft.remove(fragment);
                }
                // commitNow applies the removals right away, so the old pages are already gone
                // when update installs the new lists.
                ft.commitNow();

                pagerAdapter.update(fragments, titles);
            }

        }

    }

    /**
     * Replaces both values and rebuilds every page from them.
     */
    public void loadData(List<ChapterDetailBean.OutlineBean> outlines, String haveBuy) {
        this.outlines = outlines;
        this.haveBuy = haveBuy;
        initData();
    }
}
