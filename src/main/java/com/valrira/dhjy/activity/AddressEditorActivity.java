/*
 * Adds, edits or deletes a shipping address, taking its mode from the "type" extra ("add" or
 * "edit") and the address ID from "id". In edit mode, initView fetches the address and fills the
 * fields, the region text and the province, city and area IDs. The region can be replaced by
 * picking one in PlaceSettingActivity, whose result writes the same state. Submit validates the
 * inputs and posts them with the default flag to an add or edit path, while delete posts to a
 * remove path after confirmation; each successful request finishes the activity.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AdressData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.CheckInputUtils;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.ShowTipWindow;
import com.valrira.dhjy.view.IconTextView;
import com.valrira.dhjy.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import retrofit2.Call;

public class AddressEditorActivity extends BaseActivity {

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.tv_name)
    public TextView tvName;
    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.layout_name)
    public RelativeLayout layoutName;
    @BindView(R.id.tv_phone)
    public TextView tvPhone;
    @BindView(R.id.edit_phone)
    public EditText editPhone;
    @BindView(R.id.layout_phone)
    public RelativeLayout layoutPhone;
    @BindView(R.id.tv_place)
    public TextView tvPlace;
    @BindView(R.id.edit_place)
    public EditText editPlace;
    @BindView(R.id.tv_place_value)
    public TextView tvPlaceValue;
    @BindView(R.id.layout_area)
    public RelativeLayout layoutArea;
    @BindView(R.id.layout_address)
    public RelativeLayout layoutAddress;
    @BindView(R.id.btn_delete)
    public Button btnDelete;
    @BindView(R.id.btn_submit)
    public Button btnSubmit;
    @BindView(R.id.icon_check)
    public IconTextView iconCheck;
    @BindView(R.id.icon_toright)
    public IconTextView iconToright;

    /**
     * Read from the "id" extra; it builds the edit and remove paths.
     */
    private String addressId;
    /**
     * Either "add" or "edit"; it decides the title, the layout and which endpoint saveAddress
     * posts to.
     */
    private String type;

    /**
     * IDs of the chosen region, set by loadAddress or by the PlaceSettingActivity result and sent
     * with each save.
     */
    private String provinceId;
    private String cityId;
    private String areaId;

    /**
     * Starts true, so a new address is submitted as the default unless the user toggles the check
     * icon; edit mode overwrites it from the server.
     */
    private boolean isDefault=true;


    @Override
    public int getLayoutId() {
        return R.layout.activity_address_setting;
    }

    @Override
    public void initView() {
        // Both extras are dereferenced without null checks, so the intent must carry extras and a
        // non-null "type".
        addressId = getIntent().getExtras().getString("id");
        type = getIntent().getExtras().getString("type");

        if (type.equals("add")) {
            topbar.getTv_title().setText("新增收货地址");
            btnDelete.setVisibility(View.GONE);

            // With the delete button gone, the submit button gets fresh params: full width, 50dp
            // tall and pinned to the parent's bottom.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(this,50));
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            btnSubmit.setLayoutParams(params);
        }else if(type.equals("edit")){
            topbar.getTv_title().setText("修改收货地址");
            loadAddress(addressId);
        }

        // Turning off horizontal scrolling and allowing unlimited lines lets a long street address
        // wrap instead of scrolling along one line.
        editPlace.setHorizontallyScrolling(false);
        editPlace.setMaxLines(Integer.MAX_VALUE);
    }

    //加载要修改的地址
    private void loadAddress(String addressId) {
        // The address ID is appended to the path; the same path is the edit endpoint that
        // saveAddress posts to.
        mAPIService.getAdressDataEdit("mobile/credits/edit_address/"+addressId)
                .enqueue(new HttpCallback<BaseResponse<AdressData>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AdressData>> call, BaseResponse<AdressData> response) {

                        AdressData adressData = response.getData();

                        editName.setText(adressData.getRealname());
                        editPhone.setText(adressData.getMobile());
                        editPlace.setText(adressData.getAddress());

                        // The three region names are joined by single spaces, the same format
                        // onActivityResult writes, so the label looks alike from either source.
                        tvPlaceValue.setText(adressData.getProvince_name()+" "+adressData.getCity_name()+" "+adressData.getArea_name());
                        provinceId=adressData.getProvince_id();
                        cityId=adressData.getCity_id();
                        areaId=adressData.getArea_id();

                        // The flag arrives as a string: "1" marks the default address, any other
                        // number such as "0" clears it, and non-numeric text makes parseInt throw.
                        if (Integer.parseInt(adressData.getDefaultX()) == 1) {
                            isDefault=true;
                            iconCheck.setText(R.string.icon_checked_round);
                            iconCheck.setTextColor(0xFF1997EB);
                        } else {
                            isDefault=false;
                            iconCheck.setText(R.string.icon_uncheck_round);
                            iconCheck.setTextColor(0xFF555555);
                        }
                    }

                    // Load failures show the message, and the fields keep whatever they held.
                    @Override
                    public void onError(int errorCode, String message) {
                        Toast.makeText(AddressEditorActivity.this,message,Toast.LENGTH_SHORT).show();
                    }
                });
    }

    //保存修改过的地址
    private void saveAddress(final String actionFlag) {
        String url="";
        if (actionFlag.equals("add")) {
            url="mobile/credits/add_address";
        }else if(actionFlag.equals("edit")){
            url="mobile/credits/edit_address/"+addressId;
        }
        // isDefault is sent as "1" or "0"; the region IDs come from whichever of loadAddress or
        // the picker result ran last.
        mAPIService.postAddress(url,provinceId,cityId,areaId,editPlace.getText().toString(),editName.getText().toString(),
        editPhone.getText().toString(),String.valueOf(isDefault?1:0)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (actionFlag.equals("add")) {
                    Toast.makeText(AddressEditorActivity.this,"增加成功",Toast.LENGTH_SHORT).show();
                }else if(actionFlag.equals("edit")){
                    Toast.makeText(AddressEditorActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                }
                finish();
            }
            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(AddressEditorActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void deleteAddress() {
        // Deletion reuses the address POST call with all seven form fields null, leaving the
        // remove path with the ID to identify the address.
        mAPIService.postAddress("mobile/credits/remove_address/"+addressId,null,null,null,null,null,null,null).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                Toast.makeText(AddressEditorActivity.this,"删除成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int errorCode, String message) {
                Toast.makeText(AddressEditorActivity.this,message,Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void bindListener() {
        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is set to the opposite of the current flag before the flag flips,
                // keeping them in step: true shows the unchecked icon and then becomes false.
                if (isDefault) {
                    iconCheck.setText(R.string.icon_uncheck_round);
                    iconCheck.setTextColor(0xFF555555);
                } else {
                    iconCheck.setText(R.string.icon_checked_round);
                    iconCheck.setTextColor(0xFF1997EB);
                }
                isDefault=!isDefault;
            }
        });

        layoutArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AddressEditorActivity.this, PlaceSettingActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("settype", 2);
                intent.putExtras(bundle);
                // The picker is opened for a result; onActivityResult accepts its reply by result
                // code 5028 alone.
                startActivityForResult(intent, 5014);
            }
        });

        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final AlertDialog dialog=new AlertDialog.Builder(AddressEditorActivity.this).create();
                // The delete request is sent from the confirm button, and the dialog is dismissed
                // right away while the request completes asynchronously.
                ShowTipWindow.showConfirmWindow(dialog, AddressEditorActivity.this, true, "删除地址", "确认删除此地址？", "删除", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteAddress();
                        dialog.dismiss();
                    }
                });
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /** 输入信息正确后再进行请求响应并返回地址 */
                CheckInputUtils ci = CheckInputUtils.getInstance();
                /** 输入结果均正确后，执行以下代码 */
                if (ci.judgephonename(editName.getText().toString(), AddressEditorActivity.this)
                        && ci.judgephonenum(editPhone.getText().toString(), AddressEditorActivity.this)
                        && ci.judgeArea(tvPlaceValue.getText().toString(), AddressEditorActivity.this)
                        && ci.judgeaddress(editPlace.getText().toString(), AddressEditorActivity.this)) {
                    // type doubles as the action flag, so the save goes to the add or edit path
                    // that matches how the screen was opened.
                    saveAddress(type);
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not the request code, so data must carry extras
        // whenever it is 5028.
        if (resultCode == 5028) {
            Bundle extra_data = data.getExtras();
            provinceId=extra_data.getString("province_id");
            cityId=extra_data.getString("city_id");
            areaId=extra_data.getString("area_id");

            String area = extra_data.getString("province_str") + " " + extra_data.getString("city_str") + " " + extra_data.getString("area_str");
            tvPlaceValue.setText(area);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onPause() {
        // Page tracking is paired under one page name: the end is recorded before the superclass
        // pause, and the start before the superclass resume.
        MobclickAgent.onPageEnd("AddressSettingScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("AddressSettingScreen");
        super.onResume();
    }
}
