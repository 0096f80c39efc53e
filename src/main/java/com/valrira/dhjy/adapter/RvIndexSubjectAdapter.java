/*
 * Lists subjects, each row showing a remote icon and the subject name. onCreateViewHolder inflates
 * item_rv_index_subject, and onBindViewHolder picks the icon URL that matches the screen density,
 * loads it through mImageManager and sets the name.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.IndexSubjectStudyData;
import com.valrira.dhjy.utils.DensityUtil;

import java.util.List;

public class RvIndexSubjectAdapter extends BaseRvAdapter<IndexSubjectStudyData.SubjectBean, RvIndexSubjectAdapter.ViewHolder> {
    public RvIndexSubjectAdapter(Context context, List<IndexSubjectStudyData.SubjectBean> list) {
        super(context, list);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IndexSubjectStudyData.SubjectBean subjectBean = mList.get(position);
        // Values of 3 and above pick the 3x icon. Values below 3 use the 2x icon.
        if (DensityUtil.getDensity(mContext) >= 3) {
            // Both URL choices load into the same ImageView, so only the image source changes with
            // density and the rest of the row stays the same.
            mImageManager.loadUrlImage(subjectBean.getIcon3x(), holder.iconSubject);
        } else {
            mImageManager.loadUrlImage(subjectBean.getIcon2x(), holder.iconSubject);
        }
        holder.tvSubject.setText(subjectBean.getSubject());
    }

    @Override
    public RvIndexSubjectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目布局
        View v = mInflater.inflate(R.layout.item_rv_index_subject, parent, false);
        return new ViewHolder(v);
    }

    /**
     * Static, as it uses nothing from the adapter; ButterKnife fills both fields in the
     * constructor.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_subject)
        public ImageView iconSubject;
        @BindView(R.id.tv_subject)
        public TextView tvSubject;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
