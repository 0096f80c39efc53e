/*
 * Inflates its row layout into itself. It fills the title and description from the titleText and
 * describeText attributes, and only the description can be changed later.
 */
package com.valrira.dhjy.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valrira.dhjy.R;

/**
 * 设置页的一行：左边标题，右边说明文字和箭头；标题和说明来自布局属性 titleText、describeText
 */
public class PersonalItemView extends RelativeLayout {

    private final TextView tvDescribe;

    public PersonalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Passing this with attachToRoot true puts the row's views directly under this
        // RelativeLayout, which findViewById then searches.
        LayoutInflater.from(context).inflate(R.layout.view_personal_item, this, true);
        TextView tvTitle = (TextView) findViewById(R.id.tv_piv_title);
        tvDescribe = (TextView) findViewById(R.id.tv_piv_describe);
        // The TypedArray must be recycled after reading; a missing attribute yields null, which
        // leaves that text empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.PersonalItemView);
        tvTitle.setText(a.getString(R.styleable.PersonalItemView_titleText));
        tvDescribe.setText(a.getString(R.styleable.PersonalItemView_describeText));
        a.recycle();
        // Makes the row clickable and show its pressed state even before a click listener is set.
        setClickable(true);
    }

    public void setTvDescribe(String describe) {
        tvDescribe.setText(describe);
    }
}
