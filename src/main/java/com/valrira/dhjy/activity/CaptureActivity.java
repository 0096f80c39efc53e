/*
 * Scans a QR code from the live camera preview. onCreate sets up the camera manager and a reader
 * that accepts only QR codes and reports candidate points to the viewfinder. onResume checks for a
 * camera and the camera permission, then opens the camera as soon as the preview surface exists.
 * Preview frames are decoded one at a time: a miss requests the next frame, and a hit returns the
 * text to the caller and closes the page. onPause closes the camera, so the whole chain starts
 * again on each resume.
 */
package com.valrira.dhjy.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.valrira.dhjy.R;
import com.valrira.dhjy.zxing.camera.CameraManager;
import com.valrira.dhjy.zxing.view.ViewfinderResultPointCallback;
import com.valrira.dhjy.zxing.view.ViewfinderView;

import java.io.IOException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/*扫码界面：识别到二维码后把内容放在 "ScanResult" 里返回 RESULT_OK*/
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * One reader serves every frame. It is reset after each decode so that no state carries over
     * between frames.
     */
    private final MultiFormatReader reader = new MultiFormatReader();
    private SurfaceView previewView;
    /**
     * True between surfaceCreated and surfaceDestroyed. It decides whether onResume can start the
     * camera at once or must wait for surfaceCreated.
     */
    private boolean hasSurface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before any CameraManager.get() call in onResume or onPause.
        CameraManager.init(getApplication());
        setContentView(R.layout.activity_capture);
        previewView = (SurfaceView) findViewById(R.id.preview_view);
        ViewfinderView viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, Collections.singletonList(BarcodeFormat.QR_CODE));
        // Each possible finder point the reader finds is passed to the viewfinder view.
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new ViewfinderResultPointCallback(viewfinderView));
        reader.setHints(hints);
        findViewById(R.id.tv_capture_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no camera the page stays open and shows only a toast.
        if (!CameraManager.get().hasCamera()) {
            Toast.makeText(this, "未检测到摄像头", Toast.LENGTH_SHORT).show();
            return;
        }
        // Below API 23 permissions are granted at install time, so only newer systems are checked.
        // The permission dialog pauses this page, so onResume runs again when the dialog closes
        // and passes this check if access was granted.
        if (Build.VERSION.SDK_INT >= 23 && checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.CAMERA}, 1);
            return;
        }
        if (hasSurface) {
            startCamera(previewView.getHolder());
        } else {
            // The surface does not exist yet, so surfaceCreated will start the camera once it
            // does.
            previewView.getHolder().addCallback(this);
        }
    }

    /** 拒绝了相机权限就没法扫码，关闭本页 */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // An empty result, as with a cancelled request, counts as a refusal. Only the first entry
        // is checked because only the camera was asked for. A grant needs no action here.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(this, "请允许使用摄像头后再扫码", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    public void onPause() {
        // The camera is released whenever the page leaves the foreground, which also ends the
        // chain of frame requests.
        CameraManager.get().closeDriver();
        super.onPause();
    }

    private void startCamera(SurfaceHolder holder) {
        try {
            CameraManager.get().openDriver(holder);
            CameraManager.get().requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            Toast.makeText(this, "无法打开摄像头", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated surfaceCreated call from opening the camera a second time.
        if (!hasSurface) {
            hasSurface = true;
            startCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    /** 解一帧预览（NV21）；没认出二维码就等下一帧 */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // The frame is read at the camera's current preview size. The luminance source covers the
        // whole frame, with no crop and no mirroring.
        Camera.Size size = camera.getParameters().getPreviewSize();
        PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                0, 0, size.width, size.height, false);
        try {
            Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
            Intent intent = new Intent();
            intent.putExtra("ScanResult", result.getText());
            setResult(RESULT_OK, intent);
            finish();
        } catch (ReaderException e) {
            CameraManager.get().requestPreviewFrame(this);
        } finally {
            // Runs after both a hit and a miss.
            reader.reset();
        }
    }
}
