/*
 * Turns text into a black and white QR code bitmap with ZXing's QRCodeWriter, and passes dp-to-px
 * conversion on to DensityUtil.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

/**
 * 二维码生成
 */
public class ZXingUtils {

    /** 把文字编成 width×height 像素的黑白二维码图片 */
    public static Bitmap Create2DCode(String content, int width, int height) throws WriterException {
        Map<EncodeHintType, Object> hints = new HashMap<>();
        // UTF-8 lets non-ASCII text be encoded, and MARGIN 1 keeps a quiet zone one module wide.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, width, height, hints);
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Pixels are copied row by row, so (x, y) lands at y * width + x. For example, x=3
                // and y=2 in an image 100 px wide is index 203. Set modules become black and all
                // others white.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /** dp 转 px（四舍五入） */
    public static int dip2px(Context context, int dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
