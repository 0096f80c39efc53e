/*
 * Keeps one process-wide instance, which init must create before get returns non-null; it holds
 * the application context and at most one open camera. openDriver opens the default camera and
 * starts a portrait preview on the given surface. requestPreviewFrame hands only the next frame to
 * a callback, and closeDriver clears that callback and releases the camera. The framing rectangle
 * is worked out from the screen size once and then reused.
 */
package com.valrira.dhjy.zxing.camera;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.Camera;
import android.util.DisplayMetrics;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 扫码用的相机：打开/关闭相机、预览、取一帧，以及屏幕上的扫描框
 */
public final class CameraManager {

    private static CameraManager cameraManager;

    private final Context context;
    private Camera camera;
    private Rect framingRect;

    private CameraManager(Context context) {
        this.context = context;
    }

    public static void init(Context context) {
        if (cameraManager == null) {
            // The application context is kept rather than the caller's context. Calls to init
            // after the first are ignored.
            cameraManager = new CameraManager(context.getApplicationContext());
        }
    }

    public static CameraManager get() {
        return cameraManager;
    }

    /** 设备上有没有相机 */
    public boolean hasCamera() {
        return Camera.getNumberOfCameras() > 0;
    }

    /** 打开相机并把预览画到 holder 上 */
    public void openDriver(SurfaceHolder holder) throws IOException {
        // A repeat call while the camera is open does nothing, so a new holder does not get the
        // preview.
        if (camera == null) {
            camera = Camera.open();
            if (camera == null) {
                // Camera.open returns null when the device has no back-facing camera, and that
                // case becomes an IOException here.
                throw new IOException("no back-facing camera");
            }
            camera.setPreviewDisplay(holder);
            camera.setDisplayOrientation(90);
            camera.startPreview();
        }
    }

    public void closeDriver() {
        if (camera != null) {
            // A pending one-shot callback is cleared before the preview stops and the camera is
            // released.
            camera.setOneShotPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    /** 下一帧预览交给 callback */
    public void requestPreviewFrame(Camera.PreviewCallback callback) {
        if (camera != null) {
            camera.setOneShotPreviewCallback(callback);
        }
    }

    /** 屏幕中间的方形扫描框；相机没打开时为 null */
    public Rect getFramingRect() {
        if (camera == null) {
            return null;
        }
        if (framingRect == null) {
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            // The square's side is five eighths of the shorter screen side, and the square is
            // centred. On a 1080x1920 screen the side is 675, left is 202 and top is 622.
            int size = Math.min(dm.widthPixels, dm.heightPixels) * 5 / 8;
            int left = (dm.widthPixels - size) / 2;
            int top = (dm.heightPixels - size) / 2;
            framingRect = new Rect(left, top, left + size, top + size);
        }
        return framingRect;
    }
}
