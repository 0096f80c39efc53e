/*
 * Shows a pull-to-refresh list of orders fetched with mAPIService.getGiftHistoryData, filtered by
 * an optional start date, end date and result state. Tapping the top bar's right text opens a side
 * dialog. In it, year, month and day wheels fill the start or end date, and two buttons choose
 * between state "1" and "2". Confirming copies those choices into the startTime, endTime and state
 * fields and reloads; pull-to-refresh reloads with whatever those fields hold, while the first
 * load sends empty strings. Every successful response replaces the contents of the orders list the
 * adapter shares, and tapping a row opens ExchangeDetailActivity with that row's id.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.dhjy.R;
import com.valrira.dhjy.adapter.ListViewCriditsOrderAdapter;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.GiftHistoryBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.DateUtils;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.view.NumericWheelAdapter;
import com.valrira.dhjy.view.OnWheelScrollListener;
import com.valrira.dhjy.view.TopBar;
import com.valrira.dhjy.view.WheelView;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import retrofit2.Call;

public class ExchangeHistoryActivity extends BaseActivity implements CanRefreshLayout.OnRefreshListener{
    @BindView(R.id.topbar)
    public TopBar topbar;//标题栏
    /**
     * Created on the first openSortDialog call and reused afterwards, so later openings show the
     * same dialog instance again.
     */
    private AlertDialog dialog;
    @BindView(R.id.can_refresh_header)
    public CjktRefreshView canRefreshHeader;//可定制刷新头
    @BindView(R.id.can_content_view)
    public ListView mListView;//可刷新列表
    @BindView(R.id.can_refresh_footer)
    public RotateRefreshView canRefreshFooter;//刷新加载尾
    @BindView(R.id.crl_refresh)
    public CanRefreshLayout crlRefresh;//刷新加载框架
    @BindView(R.id.tv_blank)
    public TextView tvBlank;
    @BindView(R.id.layout_blank)
    public FrameLayout layoutBlank;
    /**
     * Assigned only inside openSortDialog; scrollListener and updateDayWheel read them, so neither
     * can run before the dialog has been opened once.
     */
    private WheelView yearWheel;
    private WheelView monthWheel;
    private WheelView dayWheel;

    /**
     * Stays 0 until a start or end label is tapped, and btnDateSure ignores any value other than 1
     * or 2.
     */
    private int pickTarget = 0;//1 选择起始时间, 2 选择结束时间
    /**
     * Turned into state "1" when true and "2" when false when the filter is confirmed.
     */
    private boolean success = true;//成功还是失败
    /**
     * Last confirmed filter values, reused by onRefresh. They stay empty, like the first request's
     * arguments, until a filter is confirmed.
     */
    private String startTime = "";
    private String endTime = "";
    private String state = "";

    /**
     * Created once in initView and handed to the adapter; fetchHistory empties and refills this
     * same list, so the adapter has to be notified after each change.
     */
    private List<CriditsOrder> orders;
    private ListViewCriditsOrderAdapter adapter;

    /**
     * Row model the adapter receives, copied field by field from each GiftHistoryBean with state
     * parsed to an int. Being an inner class, each instance holds a reference to the activity.
     */
    public class CriditsOrder {
        public String id;
        public int state;
        public String total;
        public String quantity;
        public String create_time;
        public String express_id;
        public String express_no;
        public String title;
        public String image_small;
        public String pid;

    }
    /**
     * Attached to all three wheels. Whenever any of them stops scrolling, the day wheel is rebuilt
     * for the selected year and month; for example, year item 4 and month item 1 give 2012-02 and
     * 29 days.
     */
    public OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
        @Override
        public void onScrollingFinished(WheelView wheel) {
            int n_year = yearWheel.getCurrentItem() + 2008;//年
            int n_month = monthWheel.getCurrentItem() + 1;//月
            updateDayWheel(n_year, n_month);
        }
        @Override
        public void onScrollingStarted( WheelView wheel ) {
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_exchange_history;
    }

    @Override
    public void initView() {

        // Pull-to-refresh gestures are routed to onRefresh.
        crlRefresh.setOnRefreshListener(this);
        orders=new ArrayList<>();
        adapter=new ListViewCriditsOrderAdapter(this,orders);
        mListView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // First load with isRefresh false and empty dates and state, the same values the unset
        // filter fields hold.
        fetchHistory(false, "", "", "");
    }

    @Override
    public void bindListener() {
        topbar.getTv_right().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openSortDialog();
            }
        });
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The click position indexes straight into orders, the list whose rows the adapter
                // shows in the same order.
                String id = orders.get(i).id;
                Intent intent = new Intent(ExchangeHistoryActivity.this, ExchangeDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    @Override
    public void onResume() {
        // 友盟页面统计 开始
        MobclickAgent.onPageStart("ExchangeHistoryScreen");
        super.onResume();

    }

    /**
     * Ends page timing under the same name onResume started it with, so the two calls pair up.
     */
    @Override
    public void onPause() {
        // 友盟页面统计 结束
        MobclickAgent.onPageEnd("ExchangeHistoryScreen");
        super.onPause();

    }

    /**
     * 弹出筛选对话框
     */
    private void openSortDialog() {

        //弹出对话框
        if(dialog==null){
            dialog = new android.app.AlertDialog.Builder(ExchangeHistoryActivity.this).create();
        }
        // show() comes before the window changes because AlertDialog builds its own content the
        // first time it is shown; setContentView afterwards replaces that content with the filter
        // layout.
        dialog.show();
        //获取dialog的window
        Window window = dialog.getWindow();
        //指定window时dialog动画
        window.setWindowAnimations(R.style.dialog_style);
        //指定window时dialog主要内容布局
        window.setContentView(R.layout.alertdailog_criditsstore_recordsort);
        getWindowManager().getDefaultDisplay();
        //获取dialog的布局参数
        WindowManager.LayoutParams p = window.getAttributes();
        // 250dp wide, full height and right gravity make the dialog a panel along the right edge
        // of the screen.
        p.width=DensityUtil.dip2px(this,250);
        p.height= WindowManager.LayoutParams.MATCH_PARENT;

        window.setAttributes(p);
        window.setGravity(Gravity.RIGHT);

        final Calendar c = Calendar.getInstance();
        final int curYear=c.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to get 1 to 12; the wheels then open on
        // today's date.
        final int curMonth=c.get(Calendar.MONTH)+1;
        final int curDate=c.get(Calendar.DATE);

        final LinearLayout layoutDatePick= (LinearLayout) window.findViewById(R.id.layout_datepick);

        final TextView tvStartTime= (TextView) window.findViewById(R.id.tv_starttime);
        final TextView tvEndTime= (TextView) window.findViewById(R.id.tv_endtime);
        yearWheel = (WheelView) window.findViewById(R.id.wheel_year);
        monthWheel= (WheelView) window.findViewById(R.id.wheel_month);
        dayWheel= (WheelView) window.findViewById(R.id.wheel_day);
        // The year wheel covers 2008 to the current year. Item index is the year minus 2008, the
        // same offset used in scrollListener and btnDateSure.
        yearWheel.setViewAdapter(new NumericWheelAdapter(this,2008,curYear));
        yearWheel.setCurrentItem(curYear-2008);
        yearWheel.setCyclic(true);
        yearWheel.addScrollingListener(scrollListener);

        monthWheel.setViewAdapter(new NumericWheelAdapter(this, 1, 12));
        monthWheel.setCurrentItem(curMonth-1);
        monthWheel.setCyclic(true);
        monthWheel.addScrollingListener(scrollListener);

        // The day count follows the current month, for example 30 in April, and "%02d" pads the
        // labels to two digits.
        dayWheel.setViewAdapter(new NumericWheelAdapter(this , 1, getDaysInMonth(curYear , curMonth),"%02d"));
        dayWheel.setCurrentItem(curDate-1);
        dayWheel.setCyclic(true);
        dayWheel.addScrollingListener(scrollListener);

        tvStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both date labels share one picker; pickTarget records which label the next
                // btnDateSure press fills.
                layoutDatePick.setVisibility(View.VISIBLE);
                pickTarget=1;
            }
        });
        tvEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutDatePick.setVisibility(View.VISIBLE);
                pickTarget=2;
            }
        });
        final RelativeLayout btnSuccess= (RelativeLayout) window.findViewById(R.id.btn_success);
        final RelativeLayout btnUnsuccess= (RelativeLayout) window.findViewById(R.id.btn_unsuccess);
        final View tagSuccess= window.findViewById(R.id.tag_success);
        final View tagUnsuccess= window.findViewById(R.id.tag_unsuccess);
        btnSuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two result buttons act as a radio pair: each marks itself selected, resets
                // the other, and records the choice in success.
                btnSuccess.setBackgroundResource(R.drawable.bg_exchange_result_yes);
                tagSuccess.setVisibility(View.VISIBLE);

                btnUnsuccess.setBackgroundResource(R.drawable.bg_exchange_result_no);
                tagUnsuccess.setVisibility(View.GONE);
                success=true;
            }
        });
        btnUnsuccess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                btnSuccess.setBackgroundResource(R.drawable.bg_exchange_result_no);
                tagSuccess.setVisibility(View.GONE);

                btnUnsuccess.setBackgroundResource(R.drawable.bg_exchange_result_yes);
                tagUnsuccess.setVisibility(View.VISIBLE);
                success=false;
            }
        });
        Button btnDateSure= (Button) window.findViewById(R.id.btn_datesure);
        btnDateSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Month and day are zero padded from item indexes: month item 2 gives "03" and
                // item 10 gives "11". With year item 9 and day item 4 the date reads "2017-03-05".
                String month=monthWheel.getCurrentItem()+1>=10?monthWheel.getCurrentItem()+1+"":"0"+ (monthWheel.getCurrentItem()+1);
                String day=dayWheel.getCurrentItem()+1>=10?dayWheel.getCurrentItem()+1+"":"0"+ (dayWheel.getCurrentItem()+1);
                String pickedDate=yearWheel.getCurrentItem()+2008+"-"+month+"-"+day;
                // If pickTarget is still 0, neither case runs and the picker stays visible.
                switch (pickTarget){
                    case 1:
                        tvStartTime.setText(pickedDate);
                        tvStartTime.setTextColor(0xff333333);
                        layoutDatePick.setVisibility(View.GONE);
                        break;
                    case 2:
                        tvEndTime.setText(pickedDate);
                        tvEndTime.setTextColor(0xff333333);
                        layoutDatePick.setVisibility(View.GONE);
                        break;
                }
            }
        });
        Button btnDateCancel= (Button) window.findViewById(R.id.btn_datecancel);
        btnDateCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                layoutDatePick.setVisibility(View.GONE);
            }
        });

        Button btnConfirm= (Button) window.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A label still showing its placeholder text means no date was picked for it, so
                // the earlier field value is kept.
                if(!tvStartTime.getText().toString().equals("起始时间"))
                    startTime=tvStartTime.getText().toString();
                if(!tvEndTime.getText().toString().equals("结束时间"))
                    endTime=tvEndTime.getText().toString();

                // The order check runs only when both labels hold picked dates. It compares the
                // day timestamps DateUtils derives from the "yyyy-MM-dd" strings, and returning
                // early leaves the dialog open with nothing fetched.
                if(!tvStartTime.getText().toString().equals("起始时间") && !tvEndTime.getText().toString().equals("结束时间")){
                    if(DateUtils.getTimeStampDay(startTime)>DateUtils.getTimeStampDay(endTime)){
                        Toast.makeText(ExchangeHistoryActivity.this,"结束时间不能比开始时间早",Toast.LENGTH_SHORT).show();
                        return;
                    }
                }

                // The dialog is dismissed right after the request is queued, before any response
                // arrives.
                state=success?"1":"2";
                fetchHistory(false, startTime, endTime, state);
                dialog.dismiss();
            }
        });
    }

    private void updateDayWheel(int n_year , int n_month){
        dayWheel.setViewAdapter(new NumericWheelAdapter(this , 1, getDaysInMonth(n_year , n_month),"%02d"));
    }

    /**
     * Takes month as 1 to 12. Months 1, 3, 5, 7, 8, 10 and 12 give 31. February gives 29 when the
     * year divides by 4 and 28 otherwise. Every other value gives 30.
     */
    private int getDaysInMonth(int year , int month){
        boolean isLeapYear = (year % 4 == 0);
        if(month == 1 || month == 3 || month == 5|| month==10 || month == 12 || month == 7 || month == 8){
            return 31;
        }
        else if(month == 2){
            if(isLeapYear){
                return 29;
            }else{
                return 28;
            }
        }
        else{
            return 30;
        }
    }

    /**
     * Queues the request asynchronously, and isRefresh is not read. Both callbacks call
     * refreshComplete, so the refresh header stops whether the call succeeds or fails.
     */
    private void fetchHistory(boolean isRefresh,String startTime,String endTime,String state){
        mAPIService.getGiftHistoryData(startTime,endTime,state)
                .enqueue(new HttpCallback<BaseResponse<List<GiftHistoryBean>>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<List<GiftHistoryBean>>> call, BaseResponse<List<GiftHistoryBean>> response) {
                        List<GiftHistoryBean> data = response.getData();
                        // Clears the list shared with the adapter, so old rows disappear even when
                        // data is null.
                        orders.removeAll(orders);
                        // A null data list shows the blank layout over an empty list; a non-null
                        // list, even an empty one, hides it.
                        if(data!=null) {
                            layoutBlank.setVisibility(View.GONE);
                            for (int i=0;i<data.size();i++){
                                GiftHistoryBean bean=data.get(i);
                                CriditsOrder item = new ExchangeHistoryActivity.CriditsOrder();
                                item.id = bean.getId();
                                // Integer.parseInt throws NumberFormatException if the state
                                // string is null or not a decimal integer.
                                item.state = Integer.parseInt(bean.getState());
                                item.total = bean.getTotal();
                                item.quantity = bean.getQuantity();
                                item.create_time = bean.getCreate_time();
                                item.express_id = bean.getExpress_id();
                                item.express_no = bean.getExpress_no();
                                item.title = bean.getTitle();
                                item.image_small = bean.getImage_small();
                                item.pid = bean.getPid();
                                orders.add(item);

                            }
                        }else
                            layoutBlank.setVisibility(View.VISIBLE);

                        // The adapter holds this same list, so it only redraws once notified.
                        adapter.notifyDataSetChanged();
                        crlRefresh.refreshComplete();
                    }

                    @Override
                    public void onError(int status, String statusInfo) {
                        // On error, orders and the blank layout are left as they were.
                        crlRefresh.refreshComplete();
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Repeats the last confirmed filters; passing isRefresh true has no effect on the request.
        fetchHistory(true, startTime, endTime, state);
    }
}
