/*
 * Inflates a back, title and right-text layout into itself and fills it from the TopBar styleable
 * attributes in the constructor. Clicking the back text finishes the hosting Activity. The right
 * text is hidden when its attribute is empty, and callers reach the title and right views through
 * the getters and setRightOnClickListener.
 */
package com.valrira.dhjy.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * 标题栏：左侧返回（关闭所在页面），中间标题，右侧文字按钮。
 * 布局属性：titleText 标题，rightText 右侧文字（为空时隐藏），showBack 是否显示返回（默认显示）。
 */
public class TopBar extends RelativeLayout {

    private final TextView tvTitle;
    private final TextView tvRight;

    public TopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_topbar, this, true);
        TextView tvBack = (TextView) findViewById(R.id.tv_topbar_back);
        tvTitle = (TextView) findViewById(R.id.tv_topbar_title);
        tvRight = (TextView) findViewById(R.id.tv_topbar_right);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TopBar);
        tvTitle.setText(a.getString(R.styleable.TopBar_titleText));
        String right = a.getString(R.styleable.TopBar_rightText);
        boolean showBack = a.getBoolean(R.styleable.TopBar_showBack, true);
        // Every attribute is read out before recycle, because the TypedArray must not be used
        // after it is recycled.
        a.recycle();

        tvRight.setText(right);
        // Visibility is set only here, so text set later through getTv_right stays invisible if
        // the attribute was empty.
        tvRight.setVisibility(TextUtils.isEmpty(right) ? GONE : VISIBLE);
        tvBack.setVisibility(showBack ? VISIBLE : GONE);
        tvBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the view's context is not an Activity, the back click does nothing.
                if (getContext() instanceof Activity) {
                    ((Activity) getContext()).finish();
                }
            }
        });
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    public TextView getTv_title() {
        return tvTitle;
    }

    public TextView getTv_right() {
        return tvRight;
    }

    public void setRightOnClickListener(OnClickListener listener) {
        tvRight.setOnClickListener(listener);
    }
}
