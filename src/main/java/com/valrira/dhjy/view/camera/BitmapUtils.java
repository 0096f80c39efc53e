/*
 * Rotates a photo with a matrix and writes a bitmap to a file path as JPEG. Both methods return
 * without doing any work when the bitmap is null.
 */
package com.valrira.dhjy.view.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 拍照图片的旋转与保存
 */
public class BitmapUtils {

    /** 按角度旋转照片；角度为 0 或照片为空时原样返回 */
    public static Bitmap rotateBitmap(int degrees, Bitmap bitmap) {
        // Any multiple of 360, including -360, counts as no rotation, and the same instance is
        // returned.
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** 以 JPEG 写到 path；照片为空时不写 */
    public static void saveBitmap(Bitmap bitmap, String path) throws IOException {
        if (bitmap == null) {
            return;
        }
        try (FileOutputStream out = new FileOutputStream(path)) {
            // Quality 100 is the top JPEG setting. Try-with-resources closes the stream even if
            // compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
    }
}
