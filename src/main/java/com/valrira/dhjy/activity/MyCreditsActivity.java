/*
 * Shows the user's credit total, earned and spent amounts and a per-category breakdown, loading
 * them on start and again on each pull-to-refresh. loadCredits fills two parallel lists, values
 * and labels, that the adapter receives, then tells the adapter to redraw. initData sets the list
 * adapter, so it needs the views already bound, and initView registers this activity as the
 * refresh listener so onRefresh drives the reload. The two image buttons open the lottery and
 * store screens.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.CreditListAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.MyCreditsBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.ScreenUtils;
import com.valrira.dhjy.view.TopBar;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class MyCreditsActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener{
    @BindView(R.id.tv_my_credits)
    public TextView tvMyCredits;
    @BindView(R.id.iv_luck_draw)
    public ImageView ivLuckDraw;
    @BindView(R.id.iv_credit_store)
    public ImageView ivCreditStore;
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_add_credits)
    public TextView tvAddCredits;
    @BindView(R.id.tv_consume_credits)
    public TextView tvConsumeCredits;
    @BindView(R.id.ll_my_credit)
    public LinearLayout llMyCredit;
    @BindView(R.id.tv_get_credit)
    public TextView tvGetCredit;
    @BindView(R.id.tv_consume_credit)
    public TextView tvConsumeCredit;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;
    @BindView(R.id.can_content_view)
    public ListView creditListView;
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;
    private int page = 0;
    private CreditListAdapter adapter;
    /**
     * values and labels are parallel: entry i of values is the amount shown beside label i, so
     * they are always added in pairs.
     */
    private List<Integer> values;
    private List<String> labels;

    @Override
    public int getLayoutId() {
        // Sets the transparent status bar as a side effect before the layout id is returned.
        ScreenUtils.setWindowStatusBarTrasparent(this);
        return R.layout.activity_my_credits;
    }


    @Override
    public void initData() {
        values = new ArrayList<>();
        labels = new ArrayList<>();
        adapter = new CreditListAdapter(this,values,labels);
        creditListView.setAdapter(adapter);
        loadCredits();
    }

    private void loadCredits() {

        mAPIService.getMyCreditsData().enqueue(new HttpCallback<BaseResponse<MyCreditsBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<MyCreditsBean>> call, BaseResponse<MyCreditsBean> response) {
                // Both lists are emptied before any field is read, so a refresh replaces rather
                // than appends the breakdown.
                values.clear();
                labels.clear();
                MyCreditsBean creditsBean = response.getData();

                tvMyCredits.setText(String.valueOf(creditsBean.getTotal()));
                tvAddCredits.setText(String.valueOf(creditsBean.getGet()));
                tvConsumeCredits.setText(String.valueOf(creditsBean.getExpend()));

                int task = creditsBean.getTask();
                int question = creditsBean.getQuestion();
                int lottery = creditsBean.getLottery();
                int refund = creditsBean.getRefund();
                int exercises = creditsBean.getExercises();
                int dolottery = creditsBean.getDolottery();
                int redeem = creditsBean.getRedeem();
                // The string array must have at least seven entries, indexed 0 to 6 in the same
                // order as the seven checks below.
                String[] arr = getResources().getStringArray(R.array.arrCreditStatus);

                // A category is listed only when its amount is non-zero; e.g. task 5, redeem 3 and
                // every other amount 0 give values [5, 3] with labels arr[0] and arr[6], in that
                // fixed order.
                if (task!=0){
                    values.add(task);
                    labels.add(arr[0]);
                }

                if (question!=0){
                    values.add(question);
                    labels.add(arr[1]);
                }

                if (lottery!=0){
                    values.add(lottery);
                    labels.add(arr[2]);
                }
                if (refund!=0){
                    values.add(refund);
                    labels.add(arr[3]);
                }
                if (exercises!=0){
                    values.add(exercises);
                    labels.add(arr[4]);
                }
                if (dolottery!=0){
                    values.add(dolottery);
                    labels.add(arr[5]);
                }
                if (redeem!=0){
                    values.add(redeem);
                    labels.add(arr[6]);
                }
                adapter.notifyData(values,labels);

                // On success the refresh indicator is closed a second later, whereas an error
                // closes it at once and keeps the old figures and list.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        crlRefresh.refreshComplete();
                    }
                }, 1000);
            }

            @Override
            public void onError(int code, String error) {
                crlRefresh.refreshComplete();
            }
        });
    }

    @Override
    public void initView() {
        crlRefresh.setOnRefreshListener(this);
    }

    @Override
    public void bindListener() {
        // Opens the lottery screen; the store button below does the same for the credit store.
        ivLuckDraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CreditsLotteryActivity.class);
                startActivity(intent);
            }
        });
        ivCreditStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mContext,CreditsStoreActivity.class);
                startActivity(intent);
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void onRefresh() {
        loadCredits();
    }
}
