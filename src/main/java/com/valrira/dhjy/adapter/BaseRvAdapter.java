/*
 * Holds what the RecyclerView adapters built on it share: a context, the row list, an inflater,
 * the ImageManager singleton and an item-click listener. Subclasses create and bind their holders
 * and read mList directly. addALL and clearAll change the list without telling the view; upData
 * and addAllAndUpdata redraw afterwards.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.valrira.dhjy.utils.ImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's RecyclerView adapters over a list of T. The list may be null (no rows).
 */
public abstract class BaseRvAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected List<T> mList;
    protected LayoutInflater mInflater;
    protected ImageManager mImageManager;
    /**
     * Only stored here; a subclass decides whether and when to call it.
     */
    protected OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClickListner(View view, int position);
    }

    public BaseRvAdapter(Context context) {
        // With no list, getItemCount reports 0 until addALL creates one.
        this(context, null);
    }

    public BaseRvAdapter(Context context, List<T> list) {
        mContext = context;
        mList = list;
        mInflater = LayoutInflater.from(context);
        mImageManager = ImageManager.getInstance();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public List<T> getData() {
        return mList;
    }

    /**
     * Appends the items (a null list adds nothing); the caller notifies.
     */
    public void addALL(List<T> list) {
        if (list == null) {
            return;
        }
        // The list is created on the first append, so a null list is never touched.
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // mList is the same object the caller passed in, so appending also grows the caller's
        // list.
        mList.addAll(list);
    }

    public void clearAll() {
        if (mList != null) {
            // Nothing is redrawn; the caller must notify.
            mList.clear();
        }
    }

    /**
     * Replaces the items and redraws.
     */
    public void upData(List<T> list) {
        // The reference is stored as given, and a null list shows no rows.
        mList = list;
        notifyDataSetChanged();
    }

    /**
     * Appends and then redraws every row; a paging screen calls this once per page.
     */
    public void addAllAndUpdata(List<T> list) {
        addALL(list);
        notifyDataSetChanged();
    }
}
