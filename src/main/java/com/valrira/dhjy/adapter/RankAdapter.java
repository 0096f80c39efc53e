/*
 * Shows a ranking list in a RecyclerView. Position 0 is the current user's own entry, and later
 * positions are the loaded rank entries shifted by one. The rank type given at construction picks
 * weekly or overall figures for the user's own row, while list rows always show each entry's own
 * rank and credits. setMyRank supplies the user's entry, and any list row with that user's id gets
 * a bordered background.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.RankBean;
import com.valrira.dhjy.utils.DensityUtil;

public class RankAdapter extends BaseRvAdapter<RankBean.RankDataBean, RankAdapter.RankViewHolder> {
    /**
     * These are the view types. getItemViewType gives TYPE_FIRST to position 0 only.
     */
    public static final int TYPE_FIRST = 0;
    public static final int TYPE_NORMAL = 1;
    /**
     * The rank types reuse the values 0 and 1 of the view types but are a separate choice,
     * compared only against rankType.
     */
    public static final int TYPE_WEEK = 0;
    public static final int TYPE_TOTAL = 1;
    private int rankType = TYPE_WEEK;

    public RankAdapter(Context context, int rankType) {
        super(context);
        this.rankType= rankType;
    }

    @Override
    public int getItemCount() {
        // One extra slot holds the user's own row, even before setMyRank is called. With 5 loaded
        // entries there are 6 positions: 0 for the user, and 1 to 5 for entries 0 to 4.
        return super.getItemCount() + 1;
    }

    private RankBean.MyBean myBean;

    public void setMyRank(RankBean.MyBean myBean) {
        this.myBean = myBean;
    }

    @Override
    public void onBindViewHolder(RankViewHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        switch (itemViewType) {
            case TYPE_FIRST:
                // Without myBean the header row is left as it was inflated.
                if (myBean != null) {
                    //自己的排名显示在首项，并有一条分割线
                    int height = DensityUtil.dip2px(mContext, 70);
                    int margin = DensityUtil.dip2px(mContext, 10);
                    // New layout params give the header a fixed 70dp height and a 10dp gap below
                    // it, and the divider is shown.
                    ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
                    params.bottomMargin = margin;
                    holder.rl.setLayoutParams(params);
                    holder.divider.setVisibility(View.VISIBLE);

                    mImageManager.loadCircleImage(myBean.getAvatar(), holder.ivItemRankAvatar);
                    holder.tvItemRankNick.setText(myBean.getNick());

                    if (rankType == TYPE_WEEK) {
                        // Adding "" turns each value into a String, so setText shows the value
                        // itself.
                        holder.tvRank.setText(myBean.getWeek_rank() + "");
                        holder.tvCredits.setText(myBean.getWeek_credits() + "");
                    } else if (rankType == TYPE_TOTAL) {
                        holder.tvRank.setText(myBean.getRank() + "");
                        holder.tvCredits.setText(myBean.getCredits() + "");
                    }
                }
                break;
            case TYPE_NORMAL:
                // The index is shifted back by one because position 0 is the header, so position 1
                // reads entry 0.
                RankBean.RankDataBean item = getData().get(position - 1);
                mImageManager.loadCircleImage(item.getAvatar(), holder.ivItemRankAvatar);
                holder.tvItemRankNick.setText(item.getNick());
                holder.tvCredits.setText(item.getCredits());
                holder.tvRank.setText(item.getRank() + "");
                if (myBean != null && item.getUser_id().equals(myBean.getUser_id())) {
                    holder.rl.setBackground(mContext.getResources().getDrawable(R.drawable.shape_boder_videorank));
                } else {
                    // Rows that don't match are reset to white, so a recycled row that was
                    // highlighted does not keep its border.
                    holder.rl.setBackgroundColor(Color.WHITE);
                }
                break;
        }
    }

    @Override
    public RankViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout and differ only in how they are bound.
        View view = mInflater.inflate(R.layout.item_rv_rank, parent, false);
        RankViewHolder holder = new RankViewHolder(view);
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_FIRST;
        } else {
            return TYPE_NORMAL;
        }
    }

    /**
     * ButterKnife fills these fields through RankAdapter$RankViewHolder_ViewBinding, which assigns
     * them directly, so they must not be private.
     */
    static public class RankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_item_rank_avatar)
        public ImageView ivItemRankAvatar;
        @BindView(R.id.tv_item_rank_nick)
        public TextView tvItemRankNick;
        @BindView(R.id.tv_rank)
        public TextView tvRank;
        @BindView(R.id.tv_credits)
        public TextView tvCredits;
        @BindView(R.id.tv_jifen)
        public TextView tvJifen;
        @BindView(R.id.rl)
        public RelativeLayout rl;

        @BindView(R.id.divider)
        public View divider;

        public RankViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
