/*
 * Lets the user change the avatar and the nickname, and reports each saved change back to the page
 * that opened this one. The avatar path runs from the picker result in onActivityResult through
 * uploadAvatar, which first uploads the image and then sets the returned URL on the profile. The
 * nickname path is a single request from the save button. Both paths store their value in
 * newAvatar or newNick only after the server accepts it, then call returnChanges, which builds the
 * result from both fields.
 */
package com.valrira.dhjy.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ImageUploadData;
import com.valrira.dhjy.bean.PersonalBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.FileUtils;
import com.valrira.dhjy.utils.cache.CacheUtils;

import java.io.IOException;

import retrofit2.Call;

/**
 * 个人资料：换头像（从相册选图上传）和改昵称。返回给“我的”页：只换了头像 5024，只改了昵称 5025，
 * 两个都改了 5026，extras 为 avatar、nick
 */
public class UserSettingActivity extends BaseActivity {

    /**
     * Request code for the image picker; onActivityResult acts only on results that carry this
     * code.
     */
    private static final int REQUEST_PICK = 1;

    private ImageView ivAvatar;
    private EditText etNick;
    /**
     * Both stay null until the matching save succeeds; returnChanges reads them to pick the result
     * code, so an unchanged value stays null in the returned extras.
     */
    private String newAvatar;
    private String newNick;

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_setting;
    }

    @Override
    public void initView() {
        ivAvatar = findViewById(R.id.iv_avatar);
        etNick = findViewById(R.id.et_nick);
    }

    @Override
    public void initData() {
        // Fills the form from the cached user; when nothing is cached, the nickname box and avatar
        // keep what the layout gives them.
        PersonalBean user = (PersonalBean) CacheUtils.getObject(mContext, "USER_DATA");
        if (user != null) {
            etNick.setText(user.getNick());
            mImageManager.loadCircleImageWithBorder(user.getAvatar(), ivAvatar, Color.WHITE);
        }
    }

    @Override
    public void bindListener() {
        findViewById(R.id.rl_avatar).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, REQUEST_PICK);
            }
        });
        findViewById(R.id.tv_save_nick).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The length check runs on the trimmed text, so " a " becomes "a", length 1, and
                // is rejected before any request is sent.
                final String nick = etNick.getText().toString().trim();
                if (nick.length() < 2) {
                    Toast.makeText(mContext, "昵称至少2个字", Toast.LENGTH_SHORT).show();
                    return;
                }
                mAPIService.postUpdateProfile(nick, "nick").enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        // Recorded only on success, so a failed save leaves any earlier accepted
                        // nickname in the result.
                        newNick = nick;
                        Toast.makeText(mContext, "昵称已修改", Toast.LENGTH_SHORT).show();
                        returnChanges();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a content URI is ignored.
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                uploadAvatar(data);
            } catch (IOException e) {
                // showLoadWindow has already run when imagePart throws, so the window must be
                // hidden here or it would stay on screen.
                hideLoadWindow();
                Toast.makeText(mContext, "无法读取图片", Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void uploadAvatar(Intent data) throws IOException {
        // Shown before the image part is built; every exit path below, success or either error,
        // hides it again.
        showLoadWindow("正在上传...");
        mAPIService.postImageUpload(1, FileUtils.imagePart(mContext, data.getData())).enqueue(new HttpCallback<BaseResponse<ImageUploadData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<ImageUploadData>> call, BaseResponse<ImageUploadData> response) {
                // The upload only returns a URL; the profile avatar changes with the second
                // request, and newAvatar is set only after that one succeeds.
                final String url = response.getData().getUrl();
                mAPIService.postProfileAvatar("url", url).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                        hideLoadWindow();
                        newAvatar = url;
                        mImageManager.loadCircleImageWithBorder(url, ivAvatar, Color.WHITE);
                        returnChanges();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        hideLoadWindow();
                        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** 把改过的头像、昵称交给打开本页的“我的”页 */
    private void returnChanges() {
        // Called after every successful change, so each call replaces the previous result, and
        // nothing here finishes the page. Example: saving the avatar first gives 5024 because
        // newNick is empty; a later nickname save sees both set and gives 5026.
        Intent intent = new Intent();
        intent.putExtra("avatar", newAvatar);
        intent.putExtra("nick", newNick);
        int code = TextUtils.isEmpty(newNick) ? 5024 : TextUtils.isEmpty(newAvatar) ? 5025 : 5026;
        setResult(code, intent);
    }
}
