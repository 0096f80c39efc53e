/*
 * Rebuilds one centred white line per winner on each setData() call. It flips through them every 2
 * s with the up-scroll animations, and only when there is more than one line.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.LotteryBean;

import java.util.List;

/**
 * 中奖名单：每条一行，自动向上轮播
 */
public class LotteryAutoScrollView extends ViewFlipper {

    public LotteryAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 2000 ms per winner line.
        setFlipInterval(2000);
        setInAnimation(context, R.anim.anim_lottery_in);
        setOutAnimation(context, R.anim.anim_lottery_out);
    }

    public void setData(List<LotteryBean.LotlistBean> lotlist) {
        stopFlipping();
        removeAllViews();
        if (lotlist == null) {
            return;
        }
        for (LotteryBean.LotlistBean item : lotlist) {
            TextView line = new TextView(getContext());
            line.setGravity(Gravity.CENTER);
            line.setTextColor(Color.WHITE);
            // Each line is built from the item's nick and prize name; a null value shows as the
            // text "null".
            line.setText("恭喜 " + item.getNick() + " 抽中了 " + item.getName());
            addView(line);
        }
        // A null list leaves the view empty, and one entry stays still.
        if (lotlist.size() > 1) {
            startFlipping();
        }
    }
}
