/*
 * ListView adapter over two parallel lists, so that row i shows labels.get(i) next to
 * values.get(i). The count comes from values, so labels must be at least as long. notifyData swaps
 * both lists together and redraws.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;

import java.util.List;

/**
 * 积分明细：每行一个类别名和它的积分，两个列表按下标一一对应
 */
public class CreditListAdapter extends BaseAdapter {
    private Context context;
    private List<Integer> values;
    private List<String> labels;

    public CreditListAdapter(Context context, List<Integer> values, List<String> labels) {
        this.context = context;
        this.values = values;
        this.labels = labels;
    }

    /**
     * Both lists are replaced in one step, so they stay paired by index.
     */
    public void notifyData(List<Integer> values, List<String> labels) {
        this.values = values;
        this.labels = labels;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null values list shows no rows; labels is not checked here.
        return values == null ? 0 : values.size();
    }

    @Override
    public Object getItem(int position) {
        return values.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // The holder is made once per inflated row and stored as the view's tag, so a recycled row
        // reuses its looked-up views.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_credit_list, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvCreditLabel.setText(labels.get(position));
        // String.valueOf matters because setText with an int would be read as a string resource
        // id; a null entry shows as "null".
        holder.tvCreditValue.setText(String.valueOf(values.get(position)));
        return convertView;
    }

    static public class ViewHolder {
        @BindView(R.id.tv_credit_label)
        public TextView tvCreditLabel;
        @BindView(R.id.tv_credit_value)
        public TextView tvCreditValue;

        public ViewHolder(View view) {
            // Fills the @BindView fields through the matching binding class.
            ButterKnife.bind(this, view);
        }
    }
}
