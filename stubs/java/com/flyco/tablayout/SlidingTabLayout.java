// Stand-in for the FlycoTabLayout library, which no registry serves. A scrolling row of tab titles
// joined to a ViewPager: tapping a tab shows its page, swiping to a page selects its tab, and a bar
// under the selected tab marks it. The titles follow the pager adapter's changes.
package com.flyco.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class SlidingTabLayout extends HorizontalScrollView {
    private static final int SELECTED_COLOR = 0xFF1E88E5;
    private static final int UNSELECTED_COLOR = 0xFF666666;

    private final LinearLayout tabs;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private ViewPager viewPager;
    private PagerAdapter observedAdapter;
    private String[] titles;
    private int currentTab;

    private final DataSetObserver adapterObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            buildTabs();
        }
    };

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Colours, text size and the 2dp indicator are fixed here, and attrs only reaches
        // HorizontalScrollView; the library instead styles the tabs from its own layout
        // attributes.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        tabs = new LinearLayout(context);
        addView(tabs, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        indicatorPaint.setColor(SELECTED_COLOR);
    }

    /** Tabs titled by the pager adapter's page titles. */
    public void setViewPager(ViewPager vp) {
        // A pager without an adapter gives an empty tab row here, unlike the library, which throws
        // IllegalStateException when the pager or its adapter is null.
        titles = null;
        bind(vp);
    }

    /** Makes the pager show the fragments, one page per title in the same order. */
    public void setViewPager(ViewPager vp, String[] titles, FragmentActivity fa, final ArrayList<Fragment> fragments) {
        // Titles are not checked here: null falls back to the adapter's page titles and an empty
        // array gives no tabs, while the library throws IllegalStateException for null or empty
        // titles.
        vp.setAdapter(new FragmentPagerAdapter(fa.getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        this.titles = titles;
        bind(vp);
    }

    public void setCurrentTab(int currentTab) {
        if (viewPager != null) viewPager.setCurrentItem(currentTab);
        selectTab(currentTab);
    }

    private void bind(ViewPager vp) {
        if (viewPager != null) viewPager.removeOnPageChangeListener(pageListener);
        if (observedAdapter != null) observedAdapter.unregisterDataSetObserver(adapterObserver);
        viewPager = vp;
        observedAdapter = vp.getAdapter();
        if (observedAdapter != null) observedAdapter.registerDataSetObserver(adapterObserver);
        vp.addOnPageChangeListener(pageListener);
        buildTabs();
    }

    private void buildTabs() {
        tabs.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int count = titles != null ? titles.length : adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            CharSequence title = titles != null ? titles[i] : adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(dp(12), 0, dp(12), 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    viewPager.setCurrentItem(position);
                    selectTab(position);
                }
            });
            tabs.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        selectTab(viewPager.getCurrentItem());
    }

    private void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(i == position ? SELECTED_COLOR : UNSELECTED_COLOR);
        }
        final View tab = tabs.getChildAt(position);
        if (tab != null) {
            // Bring the selected tab into the middle once it is laid out.
            post(new Runnable() {
                @Override
                public void run() {
                    smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
                }
            });
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabs.getChildAt(currentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
