// Stand-in for the classic header/footer of the CanRefresh library, which no registry serves: an
// arrow that turns over once the pull is far enough, and the state in words.
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefresh;

public class RotateRefreshView extends TextView implements CanRefresh {
    public RotateRefreshView(Context context) {
        this(context, null);
    }

    public RotateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setTextColor(0xFF666666);
        onStateChanged(STATE_IDLE, false);
    }

    @Override
    public void onStateChanged(int state, boolean isHeader) {
        // The arrow points the way to pull, and back once letting go would fire.
        String arrow;
        if (state == STATE_WORKING) {
            arrow = "○ ";
        } else if ((state == STATE_RELEASE) == isHeader) {
            arrow = "↑ ";
        } else {
            arrow = "↓ ";
        }
        setText(arrow + CanRefresh.label(state, isHeader));
    }
}
