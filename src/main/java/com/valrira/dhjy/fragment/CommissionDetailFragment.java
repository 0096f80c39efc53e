/*
 * Lists one kind of commission record, chosen by an int type that is fixed when the fragment is
 * created. initHolder attaches an adapter built for that type with no rows. initData then requests
 * the matching list from the server and hands it to the adapter. The loading window covers the
 * request and closes on success or error.
 */
package com.valrira.dhjy.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.CommissionDetailRvAdapter;
import com.valrira.dhjy.baseclass.BaseFragment;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.BrokerageBean;
import com.valrira.dhjy.callback.HttpCallback;

import java.util.List;

import retrofit2.Call;

public class CommissionDetailFragment extends BaseFragment {

    public final static int TYPE_TOTAL = 0;       //佣金明细
    public final static int TYPE_WITHDRAWAL = 1;  //提现明细
    public final static int TYPE_FREEZE = 2;      //冻结明细
    /**
     * Restored from the arguments in onCreate, so the value survives when the fragment is
     * recreated without getInstance; it defaults to 0, which is TYPE_TOTAL.
     */
    private int type;

    @BindView(R.id.rv_list)
    public RecyclerView rvList;
    private CommissionDetailRvAdapter adapter;

    /**
     * Sets type on the instance and in the arguments, and initHolder and initData both read it. It should be
     * TYPE_TOTAL, TYPE_WITHDRAWAL or TYPE_FREEZE, and it is sent to the server unchanged.
     */
    public static CommissionDetailFragment getInstance(int type) {
        CommissionDetailFragment mFragment = new CommissionDetailFragment();
        mFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        mFragment.setArguments(args);
        return mFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the fallback, so a fragment whose arguments lack "type"
            // keeps the type it already had.
            type = getArguments().getInt("type", type);
        }
    }

    @Override
    public View getLayoutView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_commission_detail, container, false);
    }

    @Override
    public void initHolder(View rootView) {
        // Starts with a null list; rows appear only after loadBrokerageList succeeds.
        adapter = new CommissionDetailRvAdapter(mContext,null,type);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
    }

    @Override
    public void initData() {

        loadBrokerageList();

    }

    private void loadBrokerageList() {

        showLoadWindow("加载中...");
        mAPIService.getBrokerageList(type).enqueue(new HttpCallback<BaseResponse<List<BrokerageBean>>>() {
            @Override
            public void onError(int errorCode, String msg) {
                // This callback only closes the loading window; the list keeps whatever rows it
                // had.
                hideLoadWindow();
            }

            @Override
            public void onSuccess(Call<BaseResponse<List<BrokerageBean>>> call, BaseResponse<List<BrokerageBean>> response) {
                List<BrokerageBean> data = response.getData();
                // A null list leaves the adapter's rows as they were instead of clearing them.
                if (data != null) {
                    adapter.upData(data);
                }
                hideLoadWindow();
            }
        });

    }

    @Override
    public void bindListener() {

    }
}
