/*
 * Study-card recharge screen built on BaseActivity. The card password comes from typing, from a
 * CardPass extra, or from a QR scan, and is posted to the recharge API when pay is tapped. Its
 * view fields are filled by the generated binding, so they must be bound before initView and the
 * other hooks use them. A touch listener on the password field toggles its visibility. The scan
 * path goes through a permission-notice dialog to CaptureActivity and returns through
 * onActivityResult.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.RechargeCardData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.IconTextView;

import java.util.regex.Pattern;

import retrofit2.Call;

public class CardRechargeActivity extends BaseActivity{
    @BindView(R.id.icon_back)
    public IconTextView iconBack;
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_right)
    public TextView tvRight;
    @BindView(R.id.edit_password)
    public EditText editPassword;
    @BindView(R.id.btn_pay)
    public Button btnPay;
    @BindView(R.id.tv_scan)
    public TextView tvScan;

    /**
     * Built lazily on the first scan tap and then reused, so later taps show the same dialog
     * instead of creating another.
     */
    private MyDailogBuilder dialogBuilder;

    private Intent sourceIntent;
    @Override
    public int getLayoutId() {
        return R.layout.activity_cardrecharge;
    }

    @Override
    public void initView() {
        sourceIntent=getIntent();
        tvTitle.setText("学习卡充值");
    }

    @Override
    public void initData() {
        String cardPass = getIntent().getStringExtra("CardPass");
        if (cardPass != null) {
            editPassword.setText(cardPass);
        }
    }


    @Override
    public void bindListener() {
        iconBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an exactly empty field is refused here; any other text, including spaces
                // alone, goes to submitRecharge.
                if (editPassword.getText().toString()==null||editPassword.getText().toString().equals("")){
                    Toast.makeText(CardRechargeActivity.this, "学习卡密码不能为空！", Toast.LENGTH_SHORT).show();
                }else {
                    submitRecharge();
                }
            }
        });
        editPassword.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable, the visibility icon;
                // without it the touch is ignored.
                Drawable drawable=editPassword.getCompoundDrawables()[2];
                if(drawable==null)return  false;
                if(event.getAction()!=MotionEvent.ACTION_UP)return false;
                // A tap counts as on the icon when x lies in the rightmost strip: with width 600,
                // right padding 20 and a 40-wide icon, any x above 540 toggles.
                if(event.getX()>editPassword.getWidth()-editPassword.getPaddingRight()-drawable.getIntrinsicWidth()){
                    // The current type is compared with the bare visible-password variation, the
                    // exact value the else branch sets, so the two branches alternate on each tap.
                    if(editPassword.getInputType()==InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD){
                        editPassword.setInputType(InputType.TYPE_CLASS_TEXT|InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        Drawable draw=mContext.getResources().getDrawable(R.drawable.input_nolook);
                        // setCompoundDrawables draws nothing without bounds, so the new icon takes
                        // the old one's minimum size and the field's layout stays the same.
                        draw.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        editPassword.setCompoundDrawables(null,null,draw,null);
                    }else{
                        editPassword.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        Drawable draw=mContext.getResources().getDrawable(R.drawable.input_look);
                        draw.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());
                        editPassword.setCompoundDrawables(null,null,draw,null);
                    }
                    Editable etText=editPassword.getText();
                    Selection.setSelection(etText,etText.length());
                }
                // Returning false lets the EditText still handle the touch itself, so focus and
                // cursor placement keep working.
                return false;
            }
        });
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showScanDialog();
            }
        });
    }

    private void showScanDialog(){
        if (dialogBuilder==null){
            dialogBuilder= new MyDailogBuilder(mContext)
                    .setTitle("温馨提示")
                    .setContent("需要获取您的摄像头权限来拍摄照片，获取您的存储权限来保存照片")
                    .addConfirmBtn("确认", new MyDailogBuilder.OnConfirmListener() {
                        @Override
                        public void confirmBtnOnClick(AlertDialog dialog) {
                            Intent intent = new Intent(mContext, CaptureActivity.class);
                            intent.putExtra("ScanIsShowHistory",false);
                            // Request code 3 is the value onActivityResult matches to pick up the
                            // scan result; the scanner is told not to show its history.
                            startActivityForResult(intent,3);
                            dialog.dismiss();
                        }
                    })
                    .addCancelBtn("拒绝", new MyDailogBuilder.OnCancelListener() {
                        @Override
                        public void cancelBtnOnClick(AlertDialog dialog) {
                            dialog.dismiss();
                        }
                    })
                    .create();
        }

        dialogBuilder.show();
    }

    private void submitRecharge() {
        mAPIService.postRechargeCard(editPassword.getText().toString()).enqueue(new HttpCallback<BaseResponse<RechargeCardData>>() {
            @Override
            public void onError(int code, String msg) {
                Toast.makeText(CardRechargeActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<RechargeCardData>> call, BaseResponse<RechargeCardData> response) {
                // Reads the coin count granted by the server from the response data for the toast.
                int coins=response.getData().getCoins();
                Toast.makeText(CardRechargeActivity.this, "增加点化币"+coins, Toast.LENGTH_SHORT).show();
                // Result code 1 goes back with the intent that started this screen as its data.
                setResult(1,sourceIntent);
                finish();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==3&&data!=null){
            String scannedCardPassword = data.getStringExtra("ScanResult");
            try {
                // Accepts exactly 13 characters with at least one digit and at least one uppercase
                // letter, so AB12345678901 matches, while ab12345678901 fails for lacking an
                // uppercase letter.
                Pattern pattern = Pattern.compile("^(?=.*[0-9].*)(?=.*[A-Z].*).{13}$");
                if (scannedCardPassword.length()==13&&pattern.matcher(scannedCardPassword).matches()){
                    editPassword.setText(scannedCardPassword);
                }else {
                    Toast.makeText(mContext,"未扫描到充值卡信息", Toast.LENGTH_SHORT).show();
                }
            }catch (Exception e){
                // A missing ScanResult extra yields null, whose length() call throws and lands
                // here, so no toast is shown in that case.
                e.printStackTrace();
            }
        }
    }
}
