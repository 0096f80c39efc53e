/*
 * Gives the image directory path and wraps an image's bytes as a multipart request part.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.net.Uri;

import com.valrira.dhjy.application.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 文件目录与图片上传
 */
public class FileUtils {

    /** 拍照评测的图片目录：应用自己的外部图片目录，没有外部存储时用内部目录 */
    public static String getImageFileDir() {
        Context context = MyApplication.getInstance();
        File dir = context.getExternalFilesDir("images");
        // getExternalFilesDir returns null when external storage is unavailable, so the app's
        // internal files directory is used instead.
        if (dir == null) {
            dir = new File(context.getFilesDir(), "images");
        }
        return dir.getAbsolutePath();
    }

    /** 一张图片作为 image_upload 的文件部分（键里带上文件名） */
    public static Map<String, RequestBody> imagePart(Context context, Uri uri) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The whole image is read into memory. try-with-resources closes the stream even when
        // reading throws.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("无法读取图片");
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        }
        Map<String, RequestBody> parts = new HashMap<>();
        // The key closes the part name's quote and adds a filename. A multipart header built as
        // name="key" therefore also carries filename image.jpg.
        parts.put("file\"; filename=\"image.jpg", RequestBody.create(MediaType.parse("image/*"), out.toByteArray()));
        return parts;
    }
}
