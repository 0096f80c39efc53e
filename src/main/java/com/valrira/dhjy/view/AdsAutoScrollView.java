/*
 * A ViewFlipper filled by setData() with one single-line TextView per notice. Each view's click
 * handler maps back to its index in the caller's list. Flipping starts only when there is more
 * than one notice to rotate.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.valrira.dhjy.bean.InfomationBean;

import java.util.List;

/**
 * A one-line ticker of notices: shows the titles one after another, 3 s each; a tap on the
 * shown title reports that notice.
 */
public class AdsAutoScrollView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, InfomationBean.DataBeanX.DataBean dataBean);
    }

    private OnItemClickListener listener;

    public AdsAutoScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 3000 ms between titles.
        setFlipInterval(3000);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(final List<InfomationBean.DataBeanX.DataBean> data) {
        // Stops flipping and drops the old views first, so each setData() call fully replaces the
        // previous list. A null list leaves the ticker empty and still.
        stopFlipping();
        removeAllViews();
        if (data == null) return;
        for (int i = 0; i < data.size(); i++) {
            // The index is copied into a final local so each click handler keeps its own position.
            final int position = i;
            TextView title = new TextView(getContext());
            title.setText(data.get(i).getTitle());
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setGravity(Gravity.CENTER_VERTICAL);
            title.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after setData(). The
                    // notice is looked up in the passed list at that moment.
                    if (listener != null) listener.onItemClick(position, data.get(position));
                }
            });
            addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        // With zero or one notice nothing rotates; a single title stays shown.
        if (data.size() > 1) startFlipping();
    }
}
