/*
 * Shows a given camera's preview, rotated 90 degrees, in a SurfaceView whose height follows the
 * aspect ratio from the measured width. When the surface is created it picks the supported preview
 * size closest to that ratio and starts the preview. When the surface is destroyed it stops and
 * releases the camera and removes itself from its parent, so an instance serves one camera for one
 * surface lifetime.
 */
package com.valrira.dhjy.view.camera;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import java.io.IOException;
import java.util.List;

/**
 * 相机预览：按给定宽高比铺满宽度，选最接近该比例的预览尺寸；画面销毁时释放相机
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private final Camera camera;
    private final AspectRatio ratio;
    /**
     * Set once the camera has been released. It stops a later surfaceCreated or surfaceDestroyed
     * from touching or releasing the camera again.
     */
    private boolean released;

    public CameraPreview(Activity activity, Camera camera, AspectRatio ratio) {
        super(activity);
        this.camera = camera;
        this.ratio = ratio;
        camera.setDisplayOrientation(90);
        getHolder().addCallback(this);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // The height spec is ignored: with a 3:4 ratio and width 1080 the view asks for a height
        // of 1440.
        setMeasuredDimension(width, ratio.heightFor(width));
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (released) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            if (sizes != null) {
                for (Camera.Size size : sizes) {
                    // 竖屏显示时相机的长边是高
                    if (best == null || ratio.distance(size.height, size.width) < ratio.distance(best.height, best.width)) {
                        // Only a strictly smaller distance replaces best, so on a tie the earlier
                        // size in the supported list wins.
                        best = size;
                    }
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            // A failure to set parameters, attach the surface or start the preview is only
            // printed, and the view stays blank.
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /** 离开页面时画面销毁：停止预览、释放相机并移走这个预览，回到页面时页面会重新打开相机 */
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (!released) {
            released = true;
            camera.stopPreview();
            camera.release();
            // The removal is posted so it runs after this surface callback returns, rather than
            // changing the view tree during it.
            post(new Runnable() {
                @Override
                public void run() {
                    if (getParent() instanceof ViewGroup) {
                        ((ViewGroup) getParent()).removeView(CameraPreview.this);
                    }
                }
            });
        }
    }
}
