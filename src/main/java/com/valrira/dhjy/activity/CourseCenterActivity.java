/*
 * Lists one subject's courses in tabbed pages and reloads them whenever a textbook version or
 * grade is picked. loadCourses sends the subject, version and grade to the server and rebuilds the
 * pager from the reply. It also replaces the version and grade choice lists when the reply
 * includes them. Two check boxes open a filter panel: at most one is checked at a time, and the
 * panel shows the choices for that box. onResume refreshes the cart count badge each time the page
 * is shown.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ChapterData;
import com.valrira.dhjy.bean.ShopCarCountData;
import com.valrira.dhjy.bean.SubjectData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.fragment.CourseListItemFragment;
import com.valrira.dhjy.fragment.HotCourseListItemFragment;
import com.valrira.dhjy.view.CounterFab;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * The courses of one subject (extra "subject", the subject's id as a String): one tab of hot
 * courses and one per module, filtered by textbook version and grade; the cart button shows how
 * many items the cart holds.
 */
public class CourseCenterActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_version)
    public IconTextView tvVersion;
    @BindView(R.id.tv_grade)
    public IconTextView tvGrade;
    @BindView(R.id.cb_version)
    public CheckBox cbVersion;
    @BindView(R.id.cb_grade)
    public CheckBox cbGrade;
    @BindView(R.id.fl_filter)
    public RelativeLayout flFilter;
    @BindView(R.id.ll_tab_course_type)
    public LinearLayout llTabCourseType;
    @BindView(R.id.tl_couse_type)
    public TabLayout tlCouseType;
    @BindView(R.id.vp_course_choose)
    public ViewPager vpCourseChoose;
    @BindView(R.id.fl_container)
    public FrameLayout flContainer;
    @BindView(R.id.fab_shopcar)
    public CounterFab fabShopcar;
    @BindView(R.id.activity_my_couse_center)
    public RelativeLayout activityMyCouseCenter;

    /**
     * Parsed from the String extra; a missing or non-numeric extra gives 0.
     */
    private int subject;
    /**
     * The version and grade start at 0 and are sent as 0 until the user picks a choice.
     */
    private int version;
    private int grade;
    /**
     * Both lists are empty until the first load, so opening a filter before then shows an empty
     * panel.
     */
    private List<ChapterData.FilterBean> versions = new ArrayList<>();
    private List<ChapterData.FilterBean> grades = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_center;
    }

    @Override
    public void initView() {
        // Tab titles come from the adapter's getPageTitle, so each new adapter set by loadCourses
        // also retitles the tabs.
        tlCouseType.setupWithViewPager(vpCourseChoose);
    }

    @Override
    public void initData() {
        try {
            // For example, "3" gives 3, while null or "abc" throws NumberFormatException and falls
            // back to 0.
            subject = Integer.parseInt(getIntent().getStringExtra("subject"));
        } catch (NumberFormatException e) {
            subject = 0;
        }
        loadCourses();
    }

    @Override
    public void bindListener() {
        cbVersion.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Unchecking the other box first fires its listener, which closes and clears the
                // panel. The call after that reopens the panel with this box's list. In the
                // reverse order the new list would be wiped.
                if (checked) cbGrade.setChecked(false);
                showFilter(checked, versions, true);
            }
        });
        cbGrade.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                if (checked) cbVersion.setChecked(false);
                showFilter(checked, grades, false);
            }
        });
        tvVersion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the label toggles the box, so its listener runs just as it would for a
                // tap on the box itself.
                cbVersion.toggle();
            }
        });
        tvGrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbGrade.toggle();
            }
        });
        flFilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the panel outside its list closes whichever filter is open. Unchecking
                // a box that is already unchecked fires no listener.
                cbVersion.setChecked(false);
                cbGrade.setChecked(false);
            }
        });
        fabShopcar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, ShoppingCartActivity.class));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, for example after leaving the cart. Errors leave the
        // badge as it was.
        mAPIService.getNumShopCar().enqueue(new HttpCallback<BaseResponse<ShopCarCountData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ShopCarCountData>> call, BaseResponse<ShopCarCountData> response) {
                if (response.getData() != null) fabShopcar.setCount(response.getData().getCount());
            }

            @Override
            public void onError(int code, String msg) {
            }
        });
    }

    private void loadCourses() {
        showLoadWindow("正在加载中...");
        mAPIService.getChapterData(subject, version, grade, -1, 0, "android").enqueue(new HttpCallback<BaseResponse<ChapterData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ChapterData>> call, BaseResponse<ChapterData> response) {
                hideLoadWindow();
                ChapterData data = response.getData();
                // A reply without data keeps the current pages and filter lists.
                if (data == null) return;
                if (data.getVersions() != null) versions = data.getVersions();
                if (data.getGrades() != null) grades = data.getGrades();
                List<Fragment> pages = new ArrayList<>();
                List<String> titles = new ArrayList<>();
                // The hot tab is added only when that list is non-empty, which shifts the module
                // pages. With hot courses and two modules, the modules sit at positions 1 and 2;
                // without hot courses, at 0 and 1.
                if (data.getHots() != null && !data.getHots().isEmpty()) {
                    HotCourseListItemFragment hot = new HotCourseListItemFragment();
                    hot.setData(data.getHots());
                    pages.add(hot);
                    titles.add("热门");
                }
                if (data.getModules() != null) {
                    for (SubjectData.ModulesBean module : data.getModules()) {
                        CourseListItemFragment page = new CourseListItemFragment();
                        page.setData(module);
                        pages.add(page);
                        titles.add(module.getTitle());
                    }
                }
                // A new adapter is built on every load, so no page from the previous filter stays
                // in the pager.
                vpCourseChoose.setAdapter(new PagerAdapter(getSupportFragmentManager(), pages, titles));
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Opens (or closes) the list of versions or grades; a choice filters the courses by it.
     */
    private void showFilter(boolean open, List<ChapterData.FilterBean> choices, final boolean isVersion) {
        // The panel is cleared first so it never holds two lists, and closing it also removes the
        // old list.
        flFilter.removeAllViews();
        flFilter.setVisibility(open ? View.VISIBLE : View.GONE);
        if (!open) return;
        LinearLayout column = new LinearLayout(mContext);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setBackgroundResource(android.R.color.white);
        for (final ChapterData.FilterBean choice : choices) {
            TextView item = (TextView) getLayoutInflater().inflate(R.layout.item_course_filter, column, false);
            item.setText(choice.getName());
            // Marks the current choice; for example, if grade is 7, the choice whose id is 7 is
            // shown as selected.
            item.setSelected(choice.getId() == (isVersion ? version : grade));
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isVersion) {
                        // The choice's id becomes the filter and its name goes on the label.
                        // Unchecking the box closes the panel through the box's listener, and
                        // loadCourses then fetches the filtered courses.
                        version = choice.getId();
                        tvVersion.setText(choice.getName());
                        cbVersion.setChecked(false);
                    } else {
                        grade = choice.getId();
                        tvGrade.setText(choice.getName());
                        cbGrade.setChecked(false);
                    }
                    loadCourses();
                }
            });
            column.addView(item);
        }
        flFilter.addView(column, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    /**
     * The course pages; made anew for each filter, so no page of an older one stays.
     */
    private static class PagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> pages;
        private final List<String> titles;

        /**
         * Both lists are kept by reference and read by position, so page i goes with title i and
         * the two lists must be the same length.
         */
        PagerAdapter(FragmentManager fm, List<Fragment> pages, List<String> titles) {
            super(fm);
            this.pages = pages;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            return pages.get(position);
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }
}
