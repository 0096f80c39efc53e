// Stand-in for the ConvenientBanner library, which no registry serves. A ViewPager of pages made by
// the Holders of a CBViewHolderCreator, one per data item, that turns by itself every few seconds
// (endlessly when it can loop), with a row of indicator dots and a listener told the tapped page.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner<T> extends RelativeLayout {
    /**
     * This stub offers only CENTER_HORIZONTAL, while the ConvenientBanner library also has
     * ALIGN_PARENT_LEFT and ALIGN_PARENT_RIGHT.
     */
    public enum PageIndicatorAlign {
        CENTER_HORIZONTAL
    }

    /** How many rounds of the data an endless banner holds; it starts in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<ImageView> dots = new ArrayList<>();
    private CBViewHolderCreator creator;
    private List<T> data = new ArrayList<>();
    private OnItemClickListener onItemClickListener;
    private int[] indicatorIds;
    private boolean canLoop = true;
    private boolean turning;
    private long turnDelay;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = viewPager.getAdapter();
            if (!turning || adapter == null || data.size() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next >= adapter.getCount()) {
                viewPager.setCurrentItem(firstItem(), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            postDelayed(this, turnDelay);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.bottomMargin = dp(8);
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelectedDot();
            }
        });
    }

    public ConvenientBanner<T> setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        creator = holderCreator;
        data = datas == null ? new ArrayList<T>() : datas;
        viewPager.setAdapter(new BannerAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        buildDots();
        return this;
    }

    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (creator != null) setPages(creator, data);
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        indicator.setVisibility(visible ? VISIBLE : GONE);
        return this;
    }

    /** Dot images: [0] for the other pages, [1] for the page shown. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        indicatorIds = pageIndicatorIds;
        buildDots();
        return this;
    }

    /**
     * This stub ignores the align argument and always centres the dots horizontally, whereas the
     * library sets the alignment named by the value it is given.
     */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.addRule(CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner<T> startTurning(long autoTurningTime) {
        removeCallbacks(turn);
        turning = true;
        turnDelay = autoTurningTime;
        postDelayed(turn, turnDelay);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turn);
    }

    public boolean isTurning() {
        return turning;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger on the banner holds it still; it goes on turning once let go.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && turning) {
            removeCallbacks(turn);
            postDelayed(turn, turnDelay);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (turning) {
            removeCallbacks(turn);
            postDelayed(turn, turnDelay);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private boolean looping() {
        return canLoop && data.size() > 1;
    }

    /** The first page of the data, in the middle of an endless banner. */
    private int firstItem() {
        if (!looping()) return 0;
        int middle = data.size() * LOOP_ROUNDS / 2;
        return middle - middle % data.size();
    }

    private void buildDots() {
        indicator.removeAllViews();
        dots.clear();
        if (indicatorIds == null || indicatorIds.length < 2) return;
        for (int i = 0; i < data.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = params.rightMargin = dp(4);
            indicator.addView(dot, params);
            dots.add(dot);
        }
        showSelectedDot();
    }

    private void showSelectedDot() {
        if (dots.isEmpty()) return;
        int selected = viewPager.getCurrentItem() % data.size();
        for (int i = 0; i < dots.size(); i++) {
            dots.get(i).setImageResource(indicatorIds[i == selected ? 1 : 0]);
        }
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return looping() ? data.size() * LOOP_ROUNDS : data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int index = position % data.size();
            Holder<T> holder = creator.createHolder();
            View page = holder.createView(getContext());
            holder.UpdateUI(getContext(), index, data.get(index));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) onItemClickListener.onItemClick(index);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
