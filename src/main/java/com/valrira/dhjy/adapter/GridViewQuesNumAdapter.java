/*
 * Fills a grid with one cell per question-bank subject, showing the subject's name and its
 * question count with "题" after it.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.MyQuestionSubjectData;

import java.util.List;

/**
 * 题库学科格子：学科名和题目数
 */
public class GridViewQuesNumAdapter extends BaseAdapter {

    private final Context context;
    private final List<MyQuestionSubjectData> subjects;

    /**
     * Keeps the caller's list itself rather than a copy, so the list must not be null, and changes
     * to it show only after notifyDataSetChanged.
     */
    public GridViewQuesNumAdapter(Context context, List<MyQuestionSubjectData> subjects) {
        this.context = context;
        this.subjects = subjects;
    }

    @Override
    public int getCount() {
        return subjects.size();
    }

    @Override
    public Object getItem(int position) {
        return subjects.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow a subject when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a cell only when the grid has none to recycle.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_gridview_ques_num, parent, false);
        }
        // A subject with num 12 shows "12题".
        MyQuestionSubjectData subject = subjects.get(position);
        ((TextView) convertView.findViewById(R.id.tv_subject)).setText(subject.getName());
        ((TextView) convertView.findViewById(R.id.tv_num)).setText(subject.getNum() + "题");
        return convertView;
    }
}
