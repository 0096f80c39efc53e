/*
 * Shows the user's withdrawal records in a vertical list. The base activity's hooks drive it:
 * getLayoutId supplies the layout and tints the status bar, initView attaches an adapter that
 * starts with no data, and initData requests the record list. The request callback pushes the list
 * into that adapter while a loading window covers the wait. The back arrow simply finishes the
 * activity.
 */
package com.valrira.dhjy.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.WithdrawalRecordRvAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.TakeOutBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.statusbarutil.StatusBarCompat;

import java.util.List;

import retrofit2.Call;

public class WithdrawalRecordActivity extends BaseActivity {

    @BindView(R.id.rv_record)
    public RecyclerView rvRecord;

    private WithdrawalRecordRvAdapter adapter;

    @OnClick(R.id.img_back)
    public void back(){
        finish();
    }

    @Override
    public int getLayoutId() {
        // Tints the status bar white as a side effect of supplying the layout id.
        StatusBarCompat.setStatusBarColor(this, Color.WHITE);
        return R.layout.activity_withdrawal_record;
    }

    @Override
    public void initView() {
        // The adapter starts with a null list, so rows appear only once loadRecords hands it data
        // through upData.
        adapter=new WithdrawalRecordRvAdapter(mContext,null);
        LinearLayoutManager layoutManager=new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        rvRecord.setLayoutManager(layoutManager);
        rvRecord.setAdapter(adapter);
    }

    @Override
    public void initData() {
        loadRecords();
    }

    /**
     * load withdrawal record list
     */
    private void loadRecords(){
        showLoadWindow("加载中...");
        mAPIService.getTakeOutList().enqueue(new HttpCallback<BaseResponse<List<TakeOutBean>>>() {
            @Override
            public void onSuccess(Call<BaseResponse<List<TakeOutBean>>> call, BaseResponse<List<TakeOutBean>> response) {
                List<TakeOutBean> beans=response.getData();
                // A response without data leaves the list as it was instead of passing null to the
                // adapter, and the loading window is closed either way.
                if (beans!=null){
                    adapter.upData(beans);
                }
                hideLoadWindow();
            }

            @Override
            public void onError(int code, String message) {
                // Errors only close the loading window, so a failed request leaves the list empty
                // and shows no message.
                hideLoadWindow();
            }
        });
    }

    @Override
    public void bindListener() {

    }
}
