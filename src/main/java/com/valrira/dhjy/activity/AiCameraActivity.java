/*
 * Runs a camera screen that takes a photo, or loads a sample image, saves it as a JPEG and uploads
 * it, then opens WorksDetailActivity for the id the server returns. On every resume
 * PermissionsDispatcher checks camera and storage permissions and, once they are granted,
 * startCamera opens the camera and adds the preview and overlay views. A capture stops the preview
 * and shows the scan line and loading overlay; the upload first fetches a CSRF token, then posts
 * the compressed image as a multipart form through a separately built Retrofit client. Success and
 * failure both restore the bottom bar and hide the overlays, and on failure restoreAfterFailure
 * also restarts the preview.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.valrira.dhjy.R;
import com.valrira.dhjy.baseclass.BaseActivity;
import com.valrira.dhjy.baseclass.BaseResponse;
import com.valrira.dhjy.bean.AiUploadPhotoBean;
import com.valrira.dhjy.bean.CsrfTokenBean;
import com.valrira.dhjy.callback.HttpCallback;
import com.valrira.dhjy.common.ConstantData;
import com.valrira.dhjy.net.APIService;
import com.valrira.dhjy.net.RetrofitBuilder;
import com.valrira.dhjy.net.TokenStore;
import com.valrira.dhjy.utils.DensityUtil;
import com.valrira.dhjy.utils.FileUtils;
import com.valrira.dhjy.utils.ImageManager;
import com.valrira.dhjy.utils.ToastUtils;
import com.valrira.dhjy.utils.dialog.MyDailogBuilder;
import com.valrira.dhjy.view.camera.AspectRatio;
import com.valrira.dhjy.view.camera.BitmapUtils;
import com.valrira.dhjy.view.camera.CameraPreview;
import com.valrira.dhjy.view.camera.OverCameraView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * PermissionsDispatcher generates AiCameraActivityPermissionsDispatcher from this annotation, and
 * that class routes permission results to the annotated methods below.
 */
@RuntimePermissions
public class AiCameraActivity extends BaseActivity {

    @BindView(R.id.camera_preview_layout)
    public FrameLayout mPreviewLayout;
    @BindView(R.id.img_scan)
    public ImageView imgScan;
    @BindView(R.id.img_simple)
    public ImageView imgSimple;
    @BindView(R.id.rl_simple)
    public RelativeLayout rlSimple;
    @BindView(R.id.img_loading)
    public ImageView imgLoading;
    @BindView(R.id.rl_loading)
    public RelativeLayout rlLoading;
    @BindView(R.id.ll_bottom)
    public LinearLayout llBottom;

    private OverCameraView overCameraView;
    /**
     * Null until startCamera runs; takePicture and restoreAfterFailure both check it, so tapping
     * before permission is granted does nothing.
     */
    private Camera camera;
    private CameraPreview cameraPreview;
    /**
     * Read once when the activity is constructed; the same directory receives both the raw capture
     * and the compressed upload copy.
     */
    private String imageDir = FileUtils.getImageFileDir();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ai_camera;
    }

    @Override
    public void initView() {
        // 匀速扫描
        final float startPosition = imgScan.getTranslationY();
        int scanHight = DensityUtil.dp2px(mContext, 396);
        // Three keyframes move the scan line down by scanHight and back up, so each 3000 ms cycle
        // is one full sweep, and it repeats indefinitely.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(imgScan, "translationY", startPosition, scanHight + startPosition, startPosition);
        objectAnimator.setInterpolator(new LinearInterpolator());
        objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
        objectAnimator.setDuration(3000);
        objectAnimator.start();

        // 转圈
        ObjectAnimator animator = ObjectAnimator.ofFloat(imgLoading, "rotation", 360.0F);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(2000);
        animator.start();
    }

    @Override
    public void bindListener() {

    }

    @Override
    public void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The check runs on every resume, so returning to this screen can call startCamera again,
        // which is why that method guards against reopening.
        AiCameraActivityPermissionsDispatcher.onCameraPermissionGrantedWithPermissionCheck(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the generated dispatcher so it can call
        // onCameraPermissionGranted or showPermissionDeniedDialog.
        AiCameraActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnClick(R.id.img_take_photo)
    public void onclick(View view) {
        if (view.getId() == R.id.img_take_photo) {
            takePicture();
        }
    }

    /**
     * Called only when all three permissions are held.
     */
    @NeedsPermission({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onCameraPermissionGranted() {
        startCamera();
    }

    @OnShowRationale({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showRationaleDialog(final PermissionRequest request) {
        new MyDailogBuilder(mContext)
                .setTitle("温馨提示")
                .setContent("开启摄像头及读写图片权限，允许拍摄照片并读写")
                .addConfirmBtn("开启", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        // proceed re-issues the system permission prompt; cancel in the other
                        // button ends the request without opening the camera.
                        request.proceed();
                        dialog.dismiss();
                    }
                }).addCancelBtn("拒绝", new MyDailogBuilder.OnCancelListener() {
            @Override
            public void cancelBtnOnClick(AlertDialog dialog) {
                request.cancel();
                dialog.dismiss();
            }
        }).create().show();
    }


    @OnNeverAskAgain({Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showPermissionDeniedDialog() {
        new MyDailogBuilder(mContext)
                .setTitle("温馨提示")
                .setContent("相机及读写图片权限被拒绝，请前往设置页面手动开启权限。")
                .addConfirmBtn("去开启", new MyDailogBuilder.OnConfirmListener() {
                    @Override
                    public void confirmBtnOnClick(AlertDialog dialog) {
                        // Builds a package URI for this app so the settings screen opens directly
                        // on its permission details.
                        Uri uri = Uri.parse("package:" + mContext.getPackageName());
                        Intent localIntent = new Intent(
                                "android.settings.APPLICATION_DETAILS_SETTINGS", uri);
                        startActivity(localIntent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    private void startCamera() {
        // The preview releases the camera and leaves the layout when its surface is destroyed. While
        // it is still shown, this screen holds the camera and opening it again would throw.
        if (cameraPreview != null && cameraPreview.getParent() != null) {
            return;
        }
        // Camera id 0 is opened directly; Camera.open throws a RuntimeException if another client
        // already holds that camera.
        camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        // 对焦模式确定
        if (parameters.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        camera.setParameters(parameters);
        // The preview receives the opened camera and is laid out at a 3:4 aspect ratio.
        cameraPreview = new CameraPreview(this, camera, AspectRatio.of(3, 4));
        overCameraView = new OverCameraView(this);

        // The preview is added before the overlay so the overlay draws on top of it.
        mPreviewLayout.addView(cameraPreview);
        mPreviewLayout.addView(overCameraView);

    }

    private void takePicture() {
        if (camera == null) {
            return;
        }
        // Only the JPEG callback is supplied; the shutter, raw and postview callbacks are null.
        camera.takePicture(null, null, null, (Camera.PictureCallback) (data, camera) -> onPictureTaken(data, camera));
    }

    private void onPictureTaken(byte[] data, Camera camera){
        //执行拍照回调
        this.camera.stopPreview();
        imgScan.setVisibility(View.VISIBLE);
        rlLoading.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);

        File capturedFile = saveImage(data);
        if (capturedFile == null) {
            restoreAfterFailure("图片保存失败");
            return;
        }
        // Type "0" marks a captured photo; the sample flow sends "1".
        uploadPhoto(capturedFile, "0");
    }

    private File saveImage(byte[] imageData) {
        File appDir = new File(imageDir);
        File imageFile = null;
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Names have one-second resolution, so two saves within the same second share a name and
        // the later one overwrites the earlier file.
        SimpleDateFormat timeFormatter = new SimpleDateFormat(
                "yyyyMMdd_HHmmss");
        String fileName = "IMG_" + timeFormatter.format(new Date())
                + ".jpg";
        imageFile = new File(appDir.getAbsolutePath() + File.separator
                + fileName);

        FileOutputStream fos = null;

        // Write errors are printed and null is returned in place of the File.
        try {
            try {
                fos = new FileOutputStream(imageFile);
                fos.write(imageData);
            } catch (Exception e) {
                e.printStackTrace();
                imageFile = null;
            }
        } finally {
            try {
                // This runs only if the stream was opened and written. It decodes the saved file,
                // passes it through BitmapUtils with rotation 0 and writes it back to the same path.
                if (fos != null) {
                    fos.close();
                }
                if (imageFile != null) {
                    Bitmap bitmap=BitmapUtils.rotateBitmap(0,
                            BitmapFactory.decodeFile(appDir.getAbsolutePath() + File.separator
                                    + fileName));    //设置拍照后图片旋转回来
                    BitmapUtils.saveBitmap(bitmap,appDir.getAbsolutePath() + File.separator
                            +fileName);
                }
            } catch (IOException e) {
                e.printStackTrace();
                // A failed close, decode or re-save also makes the method return null.
                imageFile = null;
            }
        }
        return imageFile;
    }

    private void  uploadPhoto(final File capturedFile, final String type) {
        mAPIService.getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                // The file actually uploaded is the compressed copy written into imageDir, not the
                // raw capture.
                File file = ImageManager.getInstance().compressImageToFile(true, imageDir ,capturedFile.getPath() );
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The image is sent in the form field "hdw" under the compressed file's name.
                MultipartBody.Part body = MultipartBody.Part.createFormData("hdw", file.getName(), requestFile);

                //点化评测
                RequestBody charsPart = RequestBody.create(MediaType.parse("text/plain"), "点化评测");
                // 根基类型
                RequestBody flagPart = RequestBody.create(MediaType.parse("text/plain"), type);
                //access_token
                RequestBody tokenPart = RequestBody.create(MediaType.parse("text/plain"), TokenStore.getTokenStore().getToken());
                // csrf_token
                RequestBody csrfTokenPart = RequestBody.create(MediaType.parse("text/plain"), response.getData().getCsrf_token());
                // vid
                String vid = getIntent().getStringExtra("vid");

                // A missing "vid" extra is sent as an empty string rather than omitted.
                RequestBody vidPart = RequestBody.create(MediaType.parse("text/plain"), vid == null ? "" : vid);
                // The upload uses its own Retrofit client with a fixed base URL and a log
                // interceptor, not the shared mAPIService.
                Retrofit retrofit = new RetrofitBuilder()
                        .addLogInterceptor()
                        .addConverterFactory(GsonConverterFactory.create())
                        .baseUrl("https://api.example/")
                        .build();
                APIService apiService = retrofit.create(APIService.class);
                Call uploadCall = apiService.postAiPhoto(charsPart, flagPart, tokenPart, csrfTokenPart, body, vidPart);
                uploadCall.enqueue(new HttpCallback<BaseResponse<AiUploadPhotoBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<AiUploadPhotoBean>> call, BaseResponse<AiUploadPhotoBean> response) {
                        Intent intent = new Intent(mContext, WorksDetailActivity.class);
                        // The returned cp_id is passed to the detail screen, and the UI is reset
                        // afterwards so it is ready when the user comes back.
                        intent.putExtra("cp_id", response.getData().getCp_id());
                        startActivity(intent);
                        imgScan.setVisibility(View.GONE);
                        rlLoading.setVisibility(View.GONE);
                        llBottom.setVisibility(View.VISIBLE);
                        rlSimple.setVisibility(View.GONE);
                    }

                    @Override
                    public void onError(int resultCode, String msg) {
                        restoreAfterFailure(msg);
                    }
                });
            }

            @Override
            public void onError(int resultCode, String msg) {
                // A failed token request takes the same recovery path as a failed upload.
                restoreAfterFailure(msg);
            }
        });
    }

    /**
     * Shared recovery for save, token and upload failures: shows the message, restarts the preview
     * if a camera is open, and resets the overlays, including the sample panel.
     */
    private void restoreAfterFailure(String msg) {
        ToastUtils.showToast(mContext, msg, Toast.LENGTH_SHORT);
        // The camera can still be null here when the sample flow runs before permissions were
        // granted.
        if (camera != null) {
            camera.startPreview();
        }
        imgScan.setVisibility(View.GONE);
        rlLoading.setVisibility(View.GONE);
        llBottom.setVisibility(View.VISIBLE);
        rlSimple.setVisibility(View.GONE);
    }

    @OnClick(R.id.txt_extract_paper)
    public void openPaper() {
        startActivity(new Intent(mContext, PaperActivity.class));
    }

    @OnClick(R.id.txt_setting)
    public void setting() {
        startActivity(new Intent(mContext, AiSttingActivity.class));
    }

    @OnClick(R.id.txt_my_worksCenter)
    public void toMyWorks() {
        startActivity(new Intent(mContext, MyWorksActivity.class));
    }

    @OnClick(R.id.txt_simple)
    public void sample() {
        // The sample flow shows the loading overlay but leaves the live preview running.
        rlLoading.setVisibility(View.VISIBLE);
        llBottom.setVisibility(View.GONE);

        Glide.with(mContext)
                .load(ConstantData.assetsAddress("https://static.example/") + "hand_writing/tpl/demo.png")
                .asBitmap()
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                        imgSimple.setImageBitmap(resource);
                        rlSimple.setVisibility(View.VISIBLE);
                        imgScan.setVisibility(View.VISIBLE);

                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // The downloaded bitmap is re-encoded as JPEG at quality 100 so saveImage
                        // writes JPEG bytes just as it does for a camera capture.
                        resource.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                        byte[] bytes = baos.toByteArray();
                        File capturedFile = saveImage(bytes);
                        if (capturedFile == null) {
                            restoreAfterFailure("图片保存失败");
                            return;
                        }
                        // Type "1" marks the upload as the sample image.
                        uploadPhoto(capturedFile,"1");
                    }
                });
    }
}
