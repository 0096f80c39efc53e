/*
 * Lists the user's saved delivery addresses from the gift-address request and, when opened with
 * type "order", lets a tap return the chosen address to the caller. initView must build
 * addressList and the adapter before initData's request completes and before bindListener attaches
 * the item listener, because both use them. The list is fetched again on every restart so that
 * addresses added in the editor screen appear on return.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.RecyclerViewAddressAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AddressForGiftBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 我的地址
 */
public class MyAddressActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.recyclerview_address)
    public RecyclerView recyclerviewAddress;
    @BindView(R.id.btn_add)
    public Button btnAdd;
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    /**
     * Same list instance the adapter was built with, so it is only cleared and refilled, never
     * replaced, before the adapter is notified.
     */
    private List<AddressForGiftBean> addressList;
    private RecyclerViewAddressAdapter adapter;
    /**
     * Mode read from the launching extras; it defaults to empty so the equals check in the item
     * listener never sees null.
     */
    private String type = "" ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_myaddress;
    }

    @Override
    public void initData() {
        loadAddresses();
    }

    /**
     * Fetches the address list; a null or empty result shows the blank layout and leaves the list
     * empty, otherwise the list is replaced by the response. The load window is hidden on both
     * outcomes, but an error leaves the old list and blank state as they were.
     */
    private void loadAddresses() {
        mAPIService.getGiftAddressForCredits().enqueue(new HttpCallback<BaseResponse<List<AddressForGiftBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<AddressForGiftBean>>> call, BaseResponse<List<AddressForGiftBean>> response) {
                hideLoadWindow();
                List<AddressForGiftBean> addresses = response.getData();
                addressList.clear();
                if (addresses==null || addresses.size()==0) {
                    layoutBlank.setVisibility(View.VISIBLE);
                }else {
                    layoutBlank.setVisibility(View.GONE);
                    addressList.addAll(addresses);
                }
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onError(int code, String error) {
                hideLoadWindow();
            }
        });
    }

    @Override
    public void initView() {

        addressList=new ArrayList<>();
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            type = bundle.getString("type", "");
        }
        adapter = new RecyclerViewAddressAdapter(this,addressList);
        recyclerviewAddress.setAdapter(adapter);
        recyclerviewAddress.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void bindListener() {
        btnAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(MyAddressActivity.this, AddressEditorActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","add");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        // Only in "order" mode does a tap do anything: it packs the address into extras, sets
        // result code 20 and closes; in any other mode taps are ignored.
        adapter.setOnItemClickListener(new RecyclerViewAddressAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (type.equals("order")){
                    AddressForGiftBean bean = addressList.get(position);
                    // Joins province, city, area and street with single spaces, e.g. province P,
                    // city C, area A and street 12 Road give "P C A 12 Road".
                    String address = bean.getProvince().getName()
                            +" " + bean.getCity().getName()
                            +" " + bean.getArea().getName()
                            +" " + bean.getAddress();

                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putString("addressId",bean.getId());
                    bundle.putString("name",bean.getRealname());
                    bundle.putString("phone",bean.getMobile());
                    bundle.putString("address",address);
                    // The result key is "defalut" exactly as written; the receiving screen must
                    // read that same key.
                    bundle.putInt("defalut",bean.getDefaultX());
                    intent.putExtras(bundle);
                    setResult(20,intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onRestart() {
        super.onRestart();
        //更新收货地址
        loadAddresses();
    }
}
