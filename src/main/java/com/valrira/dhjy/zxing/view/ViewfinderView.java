/*
 * Viewfinder overlay for scanning. While no result bitmap is set, each draw reads the camera
 * framing rectangle and schedules a redraw of only that area 100 ms later, which keeps a refresh
 * loop running. drawResultBitmap stores a bitmap and drawViewfinder clears it, both triggering a
 * redraw. Candidate points given to addPossibleResultPoint are collected in a set.
 */
package com.valrira.dhjy.zxing.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.valrira.dhjy.zxing.camera.CameraManager;
import com.google.zxing.ResultPoint;

import java.util.Collection;
import java.util.HashSet;

/**
 * 控制二维码扫描相关界面的类
 * CameraManager.get().getFramingRect() 得到扫描区域的尺寸，并定时刷新该区域
 */
public final class ViewfinderView extends View {


  private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
  private static final long ANIMATION_DELAY_MS = 100L;

  private static final int MAX_ALPHA = 255; // 不透明

  private Collection<ResultPoint> possibleResultPoints;
  private Collection<ResultPoint> lastPossibleResultPoints;

  private int scannerAlphaIndex = 0;

  private Bitmap resultBitmap;

  // This constructor is used when the class is built from an XML resource.
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    possibleResultPoints = new HashSet<>(5);
  }

  public void addPossibleResultPoint(ResultPoint point) {
    possibleResultPoints.add(point);
  }

  /**
   * 显示 bitmap
   */
  public void drawResultBitmap(Bitmap bitmap) {
    resultBitmap = bitmap;
    invalidate();
  }

  /**
   * 清除结果图并重绘取景框
   */
  public void drawViewfinder() {
    resultBitmap = null;
    invalidate();
  }

  @Override
  public void onDraw(Canvas canvas) {
    Rect frame = CameraManager.get().getFramingRect();
    // Without a framing rectangle nothing is scheduled, so the loop stops until something else
    // invalidates the view.
    if (frame == null) {
      return;
    }
    // Once a result bitmap is set the delayed redraw is not rescheduled, so the periodic refresh
    // ends; drawViewfinder clears the bitmap and invalidates, which starts it again.
    if (resultBitmap == null) {
      // postInvalidateDelayed 延时刷新ViewfinderView内扫描框的局部区域
      postInvalidateDelayed(ANIMATION_DELAY_MS,
              frame.left,  // 左
              frame.top,   // 上
              frame.right, // 右
              frame.bottom);// 下
    }
  }
}
