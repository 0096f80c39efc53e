/*
 * Collects feedback text, up to three images and an optional QQ number. The photos list drives
 * both the thumbnail row and the full-screen pager, and each change to it goes through showPhotos.
 * Submitting runs a chain: the text is checked, uploaded is cleared, and uploadNext uploads the
 * photos one at a time, using uploaded.size() as the next index. sendFeedback then posts the text
 * with the comma-joined URLs. Camera and album requests go through
 * SubmitFeedActivityPermissionsDispatcher, which receives the permission results forwarded in
 * onRequestPermissionsResult.
 */
package com.valrira.dhjy.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.ImageUploadData;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.FileUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.TopBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.PermissionRequest;
import retrofit2.Call;

/**
 * 写反馈：文字（最多 200 字）、最多 3 张图片（拍照或相册）和 QQ 号；提交时先逐张上传图片，再提交反馈，
 * 成功后返回 RESULT_OK
 */
public class SubmitFeedActivity extends BaseActivity {

    /**
     * The cap is checked both when a result arrives and when the add button is shown or hidden.
     */
    private static final int MAX_PHOTOS = 3;
    /**
     * Request codes tell onActivityResult whether a result came from the camera or the album.
     */
    private static final int REQUEST_CAMERA = 1;
    private static final int REQUEST_ALBUM = 2;

    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.edit_feedback)
    public EditText editFeedback;
    @BindView(R.id.tv_length)
    public TextView tvLength;
    @BindView(R.id.ll_ivs)
    public LinearLayout llIvs;
    @BindView(R.id.iv_add)
    public ImageView ivAdd;
    @BindView(R.id.tv_pic_num)
    public TextView tvPicNum;
    @BindView(R.id.et_qq)
    public EditText etQq;
    @BindView(R.id.vp_photos)
    public ViewPager vpPhotos;
    @BindView(R.id.btn_remove)
    public TextView btnRemove;
    @BindView(R.id.rl_photo)
    public RelativeLayout rlPhoto;

    /**
     * Chosen images in display order, which is also the pager order and the upload order.
     */
    private final List<Uri> photos = new ArrayList<>();
    /**
     * Server URLs gathered during one submit; its size is the index of the next photo to upload.
     */
    private final List<String> uploaded = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_feed;
    }

    @Override
    public void initView() {
        // The full-screen viewer pages over the same photos list.
        vpPhotos.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return photos.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(mContext);
                // Images are loaded from the Uri string, whether it points to album content or a
                // cached camera file.
                mImageManager.loadUrlImage(photos.get(position).toString(), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // POSITION_NONE makes every page rebuild on notifyDataSetChanged, so a removed
                // photo disappears from the pager.
                return POSITION_NONE;
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void bindListener() {
        editFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the current length over 200, for example 15 characters show "15/200".
                tvLength.setText(s.length() + "/200");
            }
        });
        ivAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm button takes a photo and the cancel button opens the album; each
                // closes the dialog before the permission check.
                new MyDailogBuilder(mContext)
                        .setTitle("添加图片")
                        .addConfirmBtn("拍照", new MyDailogBuilder.OnConfirmListener() {
                            @Override
                            public void confirmBtnOnClick(AlertDialog dialog) {
                                dialog.dismiss();
                                SubmitFeedActivityPermissionsDispatcher.cameraWithPermissionCheck(SubmitFeedActivity.this);
                            }
                        })
                        .addCancelBtn("相册", new MyDailogBuilder.OnCancelListener() {
                            @Override
                            public void cancelBtnOnClick(AlertDialog dialog) {
                                dialog.dismiss();
                                SubmitFeedActivityPermissionsDispatcher.choosePhotoWithPermissionCheck(SubmitFeedActivity.this);
                            }
                        })
                        .create().show();
            }
        });
        btnRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the photo on the page currently shown, rebuilds the thumbnails, and
                // closes the viewer in any case.
                if (!photos.isEmpty()) {
                    photos.remove(vpPhotos.getCurrentItem());
                    showPhotos();
                }
                rlPhoto.setVisibility(View.GONE);
            }
        });
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    public void openCamera() {
        // Launched by the dispatcher once permission is granted; the result returns as
        // REQUEST_CAMERA.
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
    }

    /**
     * Called by the dispatcher so the user sees a reason before being asked again.
     */
    public void showCameraRationale(PermissionRequest request) {
        showRationale("拍照需要相机和存储权限", request);
    }

    public void onCameraNeverAskAgain() {
        Toast.makeText(mContext, "相机权限被拒绝，请到设置中开启", Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens any image picker; the chosen content Uri comes back as REQUEST_ALBUM.
     */
    public void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_ALBUM);
    }

    public void showPhotoRationale(PermissionRequest request) {
        showRationale("选择图片需要存储权限", request);
    }

    public void onPhotoNeverAskAgain() {
        Toast.makeText(mContext, "存储权限被拒绝，请到设置中开启", Toast.LENGTH_SHORT).show();
    }

    /**
     * "开启" continues the pending permission request and "拒绝" abandons it.
     */
    private void showRationale(String content, final PermissionRequest request) {
        new MyDailogBuilder(mContext)
                .setTitle("温馨提示")
                .setContent(content)
                .addConfirmBtn("开启", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                })
                .addCancelBtn("拒绝", new MyDailogBuilder.OnCancelListener() {
                    @Override
                    public void cancelBtnOnClick(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                })
                .create().show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher needs these results to call openCamera, choosePhoto or the denial
        // handlers.
        SubmitFeedActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results are ignored, as is any result once three photos are held.
        if (resultCode != RESULT_OK || data == null || photos.size() >= MAX_PHOTOS) {
            return;
        }
        // An album result keeps its content Uri as it is.
        if (requestCode == REQUEST_ALBUM && data.getData() != null) {
            photos.add(data.getData());
        } else if (requestCode == REQUEST_CAMERA && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            // 相机没有指定输出文件时只返回一张缩略图，存成文件再用
            File file = new File(getCacheDir(), "feedback_" + System.currentTimeMillis() + ".jpg");
            // The thumbnail is written as a JPEG at quality 90 to a timestamped file in the cache
            // directory. Try-with-resources closes the stream, and the Uri is added only if
            // writing throws no IOException.
            try (FileOutputStream out = new FileOutputStream(file)) {
                ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                photos.add(Uri.fromFile(file));
            } catch (IOException e) {
                Toast.makeText(mContext, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        }
        // The display is refreshed even when nothing was added.
        showPhotos();
    }

    /** 缩略图排在添加按钮前面，点一张放大看（可删除） */
    private void showPhotos() {
        // Removes every child except the last, which must stay the add button. For example, two
        // thumbnails plus the add button make 3 children, and 2 are removed.
        llIvs.removeViews(0, llIvs.getChildCount() - 1);
        // Thumbnails are 72dp squares with an 8dp gap.
        int size = DensityUtil.dp2px(mContext, 72);
        for (int i = 0; i < photos.size(); i++) {
            // The index is captured per thumbnail so that each one opens its own page.
            final int index = i;
            ImageView imageView = new ImageView(mContext);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.rightMargin = DensityUtil.dp2px(mContext, 8);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            mImageManager.loadUrlImage(photos.get(i).toString(), imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rlPhoto.setVisibility(View.VISIBLE);
                    vpPhotos.setCurrentItem(index);
                }
            });
            // Inserting at i keeps the add button last.
            llIvs.addView(imageView, i);
        }
        // At three photos the add button is hidden; below that it is shown again.
        ivAdd.setVisibility(photos.size() >= MAX_PHOTOS ? View.GONE : View.VISIBLE);
        tvPicNum.setText(photos.size() + "/" + MAX_PHOTOS);
        vpPhotos.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the photo viewer and leaves the screen only when the viewer is hidden.
        if (rlPhoto.getVisibility() == View.VISIBLE) {
            rlPhoto.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    private void submit() {
        // Blank or whitespace-only text is rejected before anything is uploaded.
        if (TextUtils.isEmpty(editFeedback.getText().toString().trim())) {
            Toast.makeText(mContext, "请填写反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        showLoadWindow("提交中...");
        // Clearing means a retry after a failure uploads every photo again from the first.
        uploaded.clear();
        uploadNext();
    }

    /** 逐张上传还没传的图片，都传完后提交反馈 */
    private void uploadNext() {
        // Example: with 2 photos, size 0 uploads photos[0], and its success makes size 1, which
        // uploads photos[1]. Size 2 then equals 2 and sends the feedback; with no photos it sends
        // at once.
        if (uploaded.size() == photos.size()) {
            sendFeedback();
            return;
        }
        try {
            // FileUtils.imagePart may throw IOException while reading the Uri, which ends the
            // chain with a hint.
            mAPIService.postImageUpload(2, FileUtils.imagePart(mContext, photos.get(uploaded.size()))).enqueue(new HttpCallback<BaseResponse<ImageUploadData>>() {
                @Override
                public void onSuccess(Call<BaseResponse<ImageUploadData>> call, BaseResponse<ImageUploadData> response) {
                    uploaded.add(response.getData().getUrl());
                    uploadNext();
                }

                @Override
                public void onError(int code, String msg) {
                    // A failed upload stops the chain; URLs already gathered stay until the next
                    // submit clears them.
                    hideLoadWindow();
                    Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } catch (IOException e) {
            hideLoadWindow();
            Toast.makeText(mContext, "无法读取图片", Toast.LENGTH_SHORT).show();
        }
    }

    private void sendFeedback() {
        String content = editFeedback.getText().toString().trim();
        String qq = etQq.getText().toString().trim();
        if (!qq.isEmpty()) {
            // The QQ number is appended to the content on its own line.
            content = content + "\nQQ：" + qq;
        }
        // The URLs are joined with commas, which gives an empty string when there are no photos.
        mAPIService.postFeedback(content, "app", TextUtils.join(",", uploaded)).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                hideLoadWindow();
                Toast.makeText(mContext, "感谢您的反馈", Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the calling screen that the feedback was accepted.
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                hideLoadWindow();
                Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
