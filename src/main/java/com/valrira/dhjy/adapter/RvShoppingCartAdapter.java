/*
 * Lists shopping-cart chapters, rendering each ShoppingCartBean.ContentsBean.ChaptersBean as a row
 * with its name, counts, prices and image, and tracks which rows are checked. addALL seeds the
 * per-position isSelect map from selectAll. onBindViewHolder reads that map to set the check
 * icon's selected state, and a tap on a row passes the check icon and the position to the
 * inherited listener. The map is keyed by position, so it has to hold an entry for each position
 * before rows are bound.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.bean.ShoppingCartBean;
import com.valrira.dhjy.utils.StringUtils;

import java.util.List;
import java.util.Map;

public class RvShoppingCartAdapter extends BaseRvAdapter<ShoppingCartBean.ContentsBean.ChaptersBean, RvShoppingCartAdapter.ViewHolder> {
    /**
     * The checked state given to each position whenever addALL runs; because it starts as true,
     * rows start out checked.
     */
    public boolean selectAll=true;
    /**
     * Maps a row position to its checked state. It is public, so code outside the adapter can
     * change it, and onBindViewHolder reads it.
     */
    public Map<Integer,Boolean> isSelect=new ArrayMap<>();

    public RvShoppingCartAdapter(Context context) {
        super(context);
    }


    @Override
    public void addALL(List< ShoppingCartBean.ContentsBean.ChaptersBean> mList) {
        super.addALL(mList);
        // After super.addALL, this.mList is the adapter's list, and each index from 0 to size-1
        // gets selectAll. For example, three items with selectAll true give {0:true, 1:true,
        // 2:true}. A null list leaves the map unchanged.
        if(this.mList!=null) {
            for (int i = 0; i < this.mList.size(); i++) {
                isSelect.put(i, selectAll);
            }
        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        ShoppingCartBean.ContentsBean.ChaptersBean item=mList.get(position);
        // An is_package of 0 gives the name the (课程) suffix and hides the course count. Any other
        // value gives the (套餐) suffix and shows the count; for example, a count of 5 reads 课程:5套.
        if(item.getIs_package()==0){
            holder.tvNameItemShoppingcart.setText(item.getName()+"(课程)");
            holder.tvCourseNum.setVisibility(View.GONE);
        }else{
            holder.tvNameItemShoppingcart.setText(item.getName()+"(套餐)");
            // Visibility is set in both branches because a recycled holder may still carry the
            // state set by the other branch.
            holder.tvCourseNum.setVisibility(View.VISIBLE);
            holder.tvCourseNum.setText("课程:"+item.getCount()+"套");
        }
        holder.tvVideoNum.setText("视频:"+item.getVideos()+"集");
        holder.tvQuestionNum.setText("习题:"+item.getQ_num()+"题");
        holder.tvPrice.setText(item.getPrice()+"点化币");
        holder.tvYprice.setText(item.getYprice()+"");
        // tvYpriceLine is sized to the width StringUtils.getViewWidth returns for tvYprice plus 2
        // pixels, so it follows the text set just above. That text must be set before this line
        // runs.
        holder.tvYpriceLine.setWidth(StringUtils.getViewWidth(holder.tvYprice)+2);
        mImageManager.loadUrlImage(item.getImg(),holder.ivItemShoppingcart);
        // The map value is unboxed, so every bound position needs an entry; addALL supplies one
        // for each item.
        holder.ivShoppingcartSelect.setSelected(isSelect.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position passed is the value captured when this row was bound.
                listener.onItemClickListner(holder.ivShoppingcartSelect,position);
            }
        });
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v=mInflater.inflate(R.layout.item_rv_shoppingcart,parent,false);
        return new ViewHolder(v);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_name_item_shoppingcart)
        public TextView tvNameItemShoppingcart;
        @BindView(R.id.tv_sname_item_shoppingcart)
        public TextView tvSnameItemShoppingcart;
        @BindView(R.id.iv_shoppingcart_select)
        public ImageView ivShoppingcartSelect;
        @BindView(R.id.iv_item_shoppingcart)
        public ImageView ivItemShoppingcart;
        @BindView(R.id.tv_course_num)
        public TextView tvCourseNum;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.rl)
        public RelativeLayout rl;
        @BindView(R.id.tv_question_num)
        public TextView tvQuestionNum;
        @BindView(R.id.tv_price)
        public TextView tvPrice;
        @BindView(R.id.tv_yprice)
        public TextView tvYprice;
        @BindView(R.id.tv_yprice_line)
        public TextView tvYpriceLine;

        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
