// Stand-in for the youth Banner library, which no registry serves. Pages of images, one per item
// of setImages, shown through the ImageLoader, turning endlessly by themselves once start() is
// called; a finger on the banner holds it still.
package com.youth.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub draws only the image pages and no page indicator, unlike the library Banner, whose
 * default style also shows a row of circle indicators for the pages.
 */
public class Banner extends FrameLayout {
    /** How many rounds of the images the pager holds; it starts in the middle. */
    private static final int LOOP_ROUNDS = 1000;

    private final ViewPager viewPager;
    private final List<Object> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private boolean started;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!started || images.size() < 2) return;
            int next = viewPager.getCurrentItem() + 1;
            if (next < viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(next, true);
            } else {
                viewPager.setCurrentItem(firstItem(), false);
            }
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public Banner setImages(List<?> imageUrls) {
        images.clear();
        if (imageUrls != null) images.addAll(imageUrls);
        return this;
    }

    public Banner setImageLoader(ImageLoader loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner start() {
        viewPager.setAdapter(new ImageAdapter());
        viewPager.setCurrentItem(firstItem(), false);
        started = true;
        removeCallbacks(turn);
        postDelayed(turn, delayTime);
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(turn);
        } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && started) {
            removeCallbacks(turn);
            postDelayed(turn, delayTime);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (started) {
            removeCallbacks(turn);
            postDelayed(turn, delayTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    /** The first image, in the middle of the pages. */
    private int firstItem() {
        if (images.size() < 2) return 0;
        int middle = images.size() * LOOP_ROUNDS / 2;
        return middle - middle % images.size();
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size() > 1 ? images.size() * LOOP_ROUNDS : images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), images.get(position % images.size()), page);
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
