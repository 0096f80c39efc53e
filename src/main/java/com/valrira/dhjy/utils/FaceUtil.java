/*
 * Builds an emoji keyboard for an EditText inside the given ViewPager; the constructor makes every
 * page and indicator dot up front. Each page is a seven-column GridView holding up to 20
 * consecutive code points plus a delete key. Its click listener either inserts the chosen text at
 * the cursor or sends a delete key event. The pager adapter only attaches and detaches those
 * prebuilt grids.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.valrira.dhjy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The emoji panel of a comment box: pages of emoji in the pager, one dot per page in the dots
 * container. Tapping an emoji types it into the box; the last key of each page deletes.
 */
public class FaceUtil {
    private static final int FIRST_EMOJI = 0x1F600;
    private static final int EMOJI_COUNT = 80;
    private static final int PER_PAGE = 20;
    private static final String DELETE = "\u232B";

    public FaceUtil(final EditText editText, Context context, ViewPager viewPager, LinearLayout dotsContainer) {
        final List<View> pages = new ArrayList<>();
        // With 80 code points and 20 per page, the loop makes four pages starting at 0, 20, 40 and
        // 60. Each page has 21 keys, so three rows of seven.
        for (int start = 0; start < EMOJI_COUNT; start += PER_PAGE) {
            final List<String> keys = new ArrayList<>();
            for (int i = start; i < Math.min(start + PER_PAGE, EMOJI_COUNT); i++) {
                // These code points lie above the basic plane, so toChars yields a surrogate pair
                // and each key is a two-char string.
                keys.add(new String(Character.toChars(FIRST_EMOJI + i)));
            }
            keys.add(DELETE);
            GridView grid = new GridView(context);
            grid.setNumColumns(7);
            grid.setGravity(Gravity.CENTER);
            grid.setAdapter(new ArrayAdapter<>(context, R.layout.item_face, keys));
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    String key = keys.get(position);
                    if (DELETE.equals(key)) {
                        // A DEL key-down event lets the EditText's own key handling remove the
                        // text before the cursor.
                        editText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    } else {
                        // Text goes in at the selection start; when a range is selected, the key
                        // is inserted before the range rather than replacing it.
                        editText.getText().insert(editText.getSelectionStart(), key);
                    }
                }
            });
            pages.add(grid);

            View dot = new View(context);
            int size = DensityUtil.dip2px(context, 6);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 2, 0, size / 2, 0);
            dot.setLayoutParams(params);
            dot.setBackgroundResource(R.drawable.selector_face_dot);
            // Only the first page's dot starts selected.
            dot.setSelected(start == 0);
            dotsContainer.addView(dot);
        }
        viewPager.setAdapter(new PagerAdapter() {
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
                // Pages are the same prebuilt views, so instantiateItem reuses them and
                // destroyItem only detaches them.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }
}
