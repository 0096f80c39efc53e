/*
 * Shows ChapterVideoBean.HomeworkBean entries as cards with a square picture, AI points and
 * creation time. Each bind sizes the picture from the screen width, loads pic_url through the
 * shared ImageManager and fills the texts. Only the comment view is clickable, and a tap on it
 * opens WorksDetailActivity for that homework.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.WorksDetailActivity;
import com.valrira.dhjy.bean.ChapterVideoBean;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.ImageManager;

import java.util.List;

public class RvSyncVideoHomeworkAdapter extends BaseRvAdapter<ChapterVideoBean.HomeworkBean, RvSyncVideoHomeworkAdapter.ViewHolder> {
    public RvSyncVideoHomeworkAdapter(Context context, List<ChapterVideoBean.HomeworkBean> mList) {
        super(context, mList);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ChapterVideoBean.HomeworkBean homework = mList.get(position);
        int screenWidth = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getWidth();//设置图片显示的大小
        ViewGroup.LayoutParams params = holder.ivPic.getLayoutParams();
        // 60 - 20 makes 40 dp, so each side is half the screen minus 40 dp. For example, on a
        // 1080-px-wide screen where dp2px returns 120 px, each side is 540 - 120 = 420 px. Both
        // sides use this formula, so the picture stays square.
        params.width = screenWidth / 2 - DensityUtil.dp2px(mContext, 60 - 20);
        params.height = screenWidth / 2 - DensityUtil.dp2px(mContext, 60 - 20);
        holder.ivPic.setLayoutParams(params);
        ImageManager.getInstance().loadUrlImageWithGlide(homework.getPic_url(), holder.ivPic);
        holder.tvPoints.setText(homework.getAi_points());
        holder.tvCreateTime.setText(homework.getCreate_time());
        // The listener sits on tvComment, not on itemView, so tapping elsewhere on the row opens
        // nothing.
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转到作品详情
                Intent intent = new Intent(mContext, WorksDetailActivity.class);
                // The id is parsed as a decimal int, and a value that does not parse throws
                // NumberFormatException at tap time. The screen receives the result as an int
                // under "cp_id".
                intent.putExtra("cp_id", Integer.parseInt(homework.getId()));
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate(R.layout.item_rv_sync_video_homework, parent, false);
        return new ViewHolder(v);
    }

    /**
     * This holder is not static, so each instance keeps a reference to this adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_pic)
        public ImageView ivPic;
        @BindView(R.id.tv_points)
        public TextView tvPoints;
        @BindView(R.id.tv_create_time)
        public TextView tvCreateTime;
        @BindView(R.id.tv_comment)
        public TextView tvComment;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
