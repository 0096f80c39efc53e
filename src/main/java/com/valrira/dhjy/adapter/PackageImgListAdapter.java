/*
 * Feeds a list of images to an AdapterView, inflating one row per image and sizing its ImageView
 * to the width and height stored with that image. Each row view keeps its ViewHolder in its tag,
 * so reused rows skip the view lookup. upData swaps in a new list and asks the list view to
 * redraw. recycleBitmap frees every bitmap and drops the list, after which getCount reports zero
 * until upData supplies a new list.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.PackageDetailActivity;

import java.util.List;

public class PackageImgListAdapter extends BaseAdapter {
    private Context context;
    private List<PackageDetailActivity.ImageData> imageList;

    public PackageImgListAdapter(Context context, List<PackageDetailActivity.ImageData> imageList) {
        this.context = context;
        this.imageList = imageList;
    }

    @Override
    public int getCount() {
        // A null list, whether at the start or after recycleBitmap, gives zero rows, so getItem
        // and getView are not asked for anything.
        return this.imageList == null ? 0 : this.imageList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.imageList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.package_img_adapter_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PackageDetailActivity.ImageData imageData = imageList.get(position);
        // The sizes are written into the ImageView's existing layout params. For example, an image
        // stored as 300 by 200 gives a 300 by 200 pixel view.
        holder.ivDisplay.getLayoutParams().width = imageData.getImageWidth();
        holder.ivDisplay.getLayoutParams().height = imageData.getImageHeight();
        holder.ivDisplay.setImageBitmap(imageData.getBitmap());
        return convertView;
    }

    static public class ViewHolder {

        @BindView(R.id.iv_display)
        public ImageView ivDisplay;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }


    }

    public void recycleBitmap() {
        if (imageList != null) {
            Bitmap bitmap;
            for (PackageDetailActivity.ImageData imageData : imageList) {
                bitmap = imageData.getBitmap();
                // Recycling frees each bitmap's pixel memory, and the bitmap cannot be drawn
                // afterwards. That is why the list is dropped right after.
                bitmap.recycle();
            }
            imageList = null;
        }
        // This runs even when the list was already null.
        System.gc();
    }

    //刷新数据
    public void upData(List<PackageDetailActivity.ImageData> imageData) {
        // The caller's list is kept by reference, not copied.
        this.imageList = imageData;
        notifyDataSetChanged();
    }
}
