/*
 * Lists ranking entries with rank, avatar, nickname and credits, the rank being the position plus
 * four. A row whose user_id equals the id given through setCurrentUserId gets a bordered
 * background and two lines showing the points to its neighbours in the list. Every other row is
 * reset to a white background with those lines hidden. The constructor passes no list, so the
 * entries reach mList through the base adapter.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.VideoRankBean;

/**
 * 视频排行榜-全部视频排名的适配器
 */

public class RvViedoRankAdapter extends BaseRvAdapter<VideoRankBean.RankBean,RvViedoRankAdapter.MyViewHolder> {

    /**
     * Null until setCurrentUserId is called, and while it is null no row is marked.
     */
    private String currentUserId;
    public RvViedoRankAdapter(Context mContext ) {
        super(mContext);
    }

    /**
     * Affects only rows bound afterwards; rows already on screen keep their look until they are
     * rebound.
     */
    public void setCurrentUserId(String currentUserId){
        this.currentUserId=currentUserId;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        VideoRankBean.RankBean rankBean = mList.get( position );

        String showCredits = rankBean.getCredits();
        SpannableString spannable = new SpannableString(showCredits);
        // 用激情值数字大一点
        spannable.setSpan(new AbsoluteSizeSpan(15 , true ), 0, showCredits.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The whole credits string is bold and 15 in size; the true flag makes that 15 dip, so it
        // scales with screen density.
        spannable.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, showCredits.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvItemViewrankCredits.setText( spannable );

        holder.tvItemViewrankNick.setText( rankBean.getNick() );
        // Position 0 shows rank 4 and position 1 shows rank 5.
        holder.tvRank.setText( String.valueOf( position+4 ) );
        // 将头像变成圆形的
        mImageManager.loadCircleImage( rankBean.getAvatar(),holder.imItemViewrankAvatar );
        // 如果排行榜的内容是自己,以下的显示
        // 距离上一名差多少颗坚果~拉开下一名 多少坚果
        if(currentUserId!=null&&currentUserId.equals( rankBean.getUser_id() )){

            // The bordered background is set through post, so it runs from the view's message
            // queue after this bind returns.
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(mContext.getResources().getDrawable(R.drawable.shape_boder_videorank));
                }
            });
            // At either end of the list the missing neighbour's gap stays hidden.
            int creditsMe = Integer.parseInt( rankBean.getCredits() );
            // Credits must parse as int, or Integer.parseInt throws NumberFormatException.
            int creditsBeforeMe = position > 0 ? Integer.parseInt( mList.get( position-1 ).getCredits() ) : creditsMe;
            int creditsAfterMe = position+1 < mList.size() ? Integer.parseInt(mList.get( position+1 ).getCredits() ) : creditsMe;

            // Example: with 120 above and 90 below a user at 100, gapLast is 20 and gapNext is 10.
            int gapLast=creditsBeforeMe-creditsMe;
            int gapNext=creditsMe-creditsAfterMe;

            // Both texts are set even when the visibility lines below hide one of them.
            holder.tvItemViewrankGaplast.setText( String.format("距离上一名还差 %d分",gapLast) );
            holder.tvItemViewrankGapnest.setText( String.format("拉开下一名 %d分",gapNext) );
            holder.tvItemViewrankGaplast.setVisibility( position > 0 ? View.VISIBLE : View.GONE );
            holder.tvItemViewrankGapnest.setVisibility( position+1 < mList.size() ? View.VISIBLE : View.GONE );
        }else{
            // A reused row of the user's own loses its mark.
            holder.rlItemVideorank.setBackgroundColor( Color.WHITE );
            holder.tvItemViewrankGaplast.setVisibility( View.GONE );
            holder.tvItemViewrankGapnest.setVisibility( View.GONE );
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = mInflater.inflate( R.layout.item_rv_vidiorank,parent,false);
        return new MyViewHolder(v);
    }

    /**
     * Static, since it holds only views and needs nothing from the adapter.
     */
    public static class MyViewHolder  extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rank)
        public TextView tvRank;
        @BindView(R.id.im_item_viewrank_avatar)
        public ImageView imItemViewrankAvatar;
        @BindView(R.id.tv_item_viewrank_nick)
        public TextView tvItemViewrankNick;
        @BindView(R.id.tv_item_viewrank_gaplast)
        public TextView tvItemViewrankGaplast;
        @BindView(R.id.tv_item_viewrank_credits)
        public TextView tvItemViewrankCredits;
        @BindView(R.id.tv_item_viewrank_gapnest)
        public TextView tvItemViewrankGapnest;
        @BindView(R.id.rl_item_videorank)
        public RelativeLayout rlItemVideorank;


        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
