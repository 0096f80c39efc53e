/*
 * Fills each row from an AddressForGiftBean in the caller's list. The list is read directly, so
 * the caller changes it and then notifies the adapter. Butter Knife binds the row's views when a
 * ViewHolder is made.
 */
package com.valrira.dhjy.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.dhjy.R;
import com.valrira.dhjy.activity.AddressEditorActivity;
import com.valrira.dhjy.bean.AddressForGiftBean;

import java.util.List;

/**
 * 收货地址列表：点击一行交给 OnItemClickListener，点“编辑”打开该地址的编辑页
 */
public class RecyclerViewAddressAdapter extends RecyclerView.Adapter<RecyclerViewAddressAdapter.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    private Context context;
    private List<AddressForGiftBean> addresses;
    private OnItemClickListener onItemClickListener;

    public RecyclerViewAddressAdapter(Context context, List<AddressForGiftBean> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return addresses == null ? 0 : addresses.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_address, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final AddressForGiftBean bean = addresses.get(position);
        holder.tvName.setText(bean.getRealname());
        holder.tvPhone.setText(bean.getMobile());
        // Province, city and area must be non-null, as getName() is called on each. With names A,
        // B, C and street D the text is "A B C D".
        holder.tvAddress.setText(bean.getProvince().getName() + " " + bean.getCity().getName()
                + " " + bean.getArea().getName() + " " + bean.getAddress());
        // Only a value of exactly 1 shows the default tag; any other value hides it and frees its
        // space (GONE).
        holder.tvDefault.setVisibility(bean.getDefaultX() == 1 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Read at tap time; it is RecyclerView.NO_POSITION (-1) if the row was removed
                    // after binding.
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition());
                }
            }
        });
        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean is captured at bind time, and each rebind replaces this listener, so it
                // edits the address the row currently shows.
                Intent intent = new Intent(context, AddressEditorActivity.class);
                // The editor receives type "edit" and the address id, and is started from the
                // adapter's context without waiting for a result.
                intent.putExtra("type", "edit");
                intent.putExtra("id", bean.getId());
                context.startActivity(intent);
            }
        });
    }

    static public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        public TextView tvName;
        @BindView(R.id.tv_phone)
        public TextView tvPhone;
        @BindView(R.id.tv_address)
        public TextView tvAddress;
        @BindView(R.id.tv_default)
        public TextView tvDefault;
        @BindView(R.id.tv_edit)
        public TextView tvEdit;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
