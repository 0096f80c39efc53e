/*
 * Shows one image that Glide loads from a URL given through setData. The URL has to be set before
 * initData runs, because that is where the load starts; a later setData does not reload the image.
 */
package com.valrira.dhjy.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseFragment;

public class ImageFragment extends BaseFragment {
    private String imageUrl;

    @BindView(R.id.img)
    public ImageView img;
    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_image,container,false);
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {
        // Loads into img using whatever imageUrl holds at this point.
        Glide.with(mContext)
            .load(imageUrl)
            .into(img);
    }

    @Override
    public void initHolder(View view) {

    }
    public void setData(String url)
    {
        this.imageUrl=url;
    }
}
