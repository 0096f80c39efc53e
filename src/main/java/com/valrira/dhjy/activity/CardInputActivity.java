/*
 * Recharge screen that reads a card code from a SingleEditTextViewGroup and posts it to the
 * recharge API when the charge button is tapped. onCreate inflates the layout, stores the three
 * views in fields and wires the back and charge buttons. The charge listener passes the group's
 * text to rechargeWithCard, which checks the length before any network call. On success the
 * activity ends with RESULT_OK. On error the server message is shown and the screen stays open.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.RechargeCardData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.net.RetrofitClient;
import com.valrira.dhjy.zxing.view.SingleEditTextViewGroup;

import retrofit2.Call;

/*充值卡充值界面*/
public class CardInputActivity extends Activity {

    private TextView btnCharge;
    private ImageView btnBack;
    private SingleEditTextViewGroup cardInputView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests a translucent status bar only on KitKat and later, where the flag exists; older
        // devices keep the default bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT)
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        setContentView(R.layout.activity_card_input);
        btnBack = (ImageView) findViewById(R.id.btn_back);
        cardInputView = (SingleEditTextViewGroup) findViewById(R.id.setv);
        btnCharge = (TextView) findViewById(R.id.btn_charge);
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        btnCharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rechargeWithCard(cardInputView.getText());
            }
        });

    }


    private void rechargeWithCard(String card){
        // Only codes that are 13 characters after trimming reach the network, so " 1234567890123 "
        // passes, while null or a 12-character code shows the hint toast instead; the string is
        // posted as entered, without the trim.
        if (card != null&&card.trim().length()==13){
            RetrofitClient.getAPIService().postRechargeCard(card).enqueue(new HttpCallback<BaseResponse<RechargeCardData>>() {
                @Override
                public void onError(int code, String msg) {
                    Toast.makeText(CardInputActivity.this, msg, Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(Call<BaseResponse<RechargeCardData>> call, BaseResponse<RechargeCardData> response) {
                    Toast.makeText(CardInputActivity.this,"充值成功~",Toast.LENGTH_SHORT).show();
                    CardInputActivity.this.setResult(RESULT_OK);
                    CardInputActivity.this.finish();
                }
            });

        }else {
            Toast.makeText(this,"请输入正确的卡密~",Toast.LENGTH_SHORT).show();
        }
    }

}
