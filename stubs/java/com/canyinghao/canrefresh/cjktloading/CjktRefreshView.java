// Stand-in for the app's loading header of the CanRefresh library, which no registry serves: a
// text line that shows the state of the pull.
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefresh;

public class CjktRefreshView extends TextView implements CanRefresh {
    public CjktRefreshView(Context context) {
        this(context, null);
    }

    public CjktRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, getResources().getDisplayMetrics());
        setPadding(pad, pad, pad, pad);
        setTextColor(0xFF666666);
        onStateChanged(STATE_IDLE, true);
    }

    @Override
    public void onStateChanged(int state, boolean isHeader) {
        setText(CanRefresh.label(state, isHeader));
    }
}
