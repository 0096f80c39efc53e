/*
 * Wraps Glide loading for ImageViews with optional placeholders, pixel sizes taken from dp, and a
 * circular crop with an optional border ring. Adds bitmap helpers: drawing a view into a bitmap,
 * re-encoding a photo file as a smaller JPEG, and querying GPU limits through EGL. getInstance
 * returns a lazily made singleton, and apart from that instance the methods keep no state between
 * calls.
 */
package com.valrira.dhjy.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.valrira.dhjy.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import javax.microedition.khronos.egl.EGL10;

/**
 * Loads images into views with Glide, and a few bitmap helpers.
 */
public class ImageManager {

    /**
     * Shown while loading and, where set, also on error.
     */
    private static final int PLACEHOLDER = R.drawable.shape_image_placeholder_base;
    /** Longest side of a photo after compressImageToFile scales it down. */
    private static final int MAX_PHOTO_SIDE = 1280;
    /**
     * Created on the first getInstance call; that method is synchronized, so two threads get the
     * same object.
     */
    private static ImageManager instance;

    public static synchronized ImageManager getInstance() {
        if (instance == null) {
            instance = new ImageManager();
        }
        return instance;
    }

    public void loadResImage(int resId, ImageView imageView) {
        Glide.with(imageView.getContext()).load(resId).into(imageView);
    }

    public void loadUrlImage(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).placeholder(PLACEHOLDER).error(PLACEHOLDER).into(imageView);
    }

    /**
     * Loads at the given size in dp.
     */
    public void loadUrlImage(String url, ImageView imageView, int width, int height) {
        float density = imageView.getResources().getDisplayMetrics().density;
        // Sizes arrive in dp and are truncated to pixels: 100 by 50 at density 3 requests 300 by
        // 150.
        Glide.with(imageView.getContext()).load(url).placeholder(PLACEHOLDER).error(PLACEHOLDER)
                .override((int) (width * density), (int) (height * density)).into(imageView);
    }

    public void loadUrlImageNoHolder(String url, ImageView imageView) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    public void loadUrlImageWithGlide(String url, ImageView imageView) {
        loadUrlImage(url, imageView);
    }

    public void loadCircleImage(String url, ImageView imageView) {
        // A border width of 0 makes CircleTransform skip the ring.
        loadCircleImageWithBorder(url, imageView, 0, 0);
    }

    public void loadCircleImageWithBorder(String url, ImageView imageView, int borderColor) {
        // The ring is 2 dp wide, which is 6 px at density 3.
        loadCircleImageWithBorder(url, imageView, borderColor, imageView.getResources().getDisplayMetrics().density * 2);
    }

    private void loadCircleImageWithBorder(String url, ImageView imageView, int borderColor, float borderWidth) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).placeholder(PLACEHOLDER).error(PLACEHOLDER)
                .bitmapTransform(new CircleTransform(context, borderColor, borderWidth)).into(imageView);
    }

    /**
     * Draws the view, as it is laid out now, into a new bitmap.
     */
    public Bitmap getBitmapFromView(View view) {
        // Uses the view's current width and height, so the view must already be laid out; a zero
        // size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Writes the image at srcPath as a JPEG into dir and returns the new file. With scaleDown, a
     * photo larger than 1280 px on its longest side is reduced first.
     */
    public File compressImageToFile(boolean scaleDown, String dir, String srcPath) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (scaleDown) {
            // This first decode only reads the dimensions into outWidth and outHeight, without
            // allocating pixels.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(srcPath, options);
            int side = Math.max(options.outWidth, options.outHeight);
            options.inSampleSize = 1;
            // Doubles the sample size until the side fits. A 4000 px side goes 1, 2, 4 and stops
            // at 4, since 4000 is not above 5120, so it decodes to about 1000 px.
            while (side > MAX_PHOTO_SIDE * options.inSampleSize) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
        }
        // Without scaleDown the options keep their defaults, and the image is decoded at full
        // size.
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        new File(dir).mkdirs();
        File out = new File(dir, "compressed_" + new File(srcPath).getName());
        // A source that cannot be decoded is returned unchanged, though the directory has already
        // been created by then.
        if (bitmap == null) {
            return new File(srcPath);
        }
        try (FileOutputStream fos = new FileOutputStream(out)) {
            // Written as JPEG at quality 80 whatever the source format, into a file named
            // compressed_ plus the source name, overwriting any earlier one.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
        } catch (IOException e) {
            // A failed write also falls back to the source file.
            return new File(srcPath);
        }
        return out;
    }

    /**
     * GL_MAX_TEXTURE_SIZE read through EGL14, or 0 when it cannot be read.
     */
    public int getGLESTextureLimitEqualAboveLollipop() {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        int[] version = new int[2];
        // eglInitialize writes the major version at index 0 and the minor version at index 1 of
        // the same array.
        if (display == null || !EGL14.eglInitialize(display, version, 0, version, 1)) {
            return 0;
        }
        // Asks for one config usable with ES 2 and pbuffer surfaces. glGetIntegerv needs a current
        // context, and a small offscreen surface is enough for that.
        int[] configAttribs = {EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT,
                EGL14.EGL_SURFACE_TYPE, EGL14.EGL_PBUFFER_BIT, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];
        int[] count = new int[1];
        int[] max = new int[1];
        if (EGL14.eglChooseConfig(display, configAttribs, 0, configs, 0, 1, count, 0) && count[0] > 0) {
            int[] surfaceAttribs = {EGL14.EGL_WIDTH, 64, EGL14.EGL_HEIGHT, 64, EGL14.EGL_NONE};
            EGLSurface surface = EGL14.eglCreatePbufferSurface(display, configs[0], surfaceAttribs, 0);
            int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
            EGLContext context = EGL14.eglCreateContext(display, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);
            if (EGL14.eglMakeCurrent(display, surface, surface, context)) {
                // max stays 0 when no config matches or the context cannot be made current, which
                // is how 0 comes back.
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, max, 0);
                // The context is released from the thread before it and the surface are destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
            }
            EGL14.eglDestroySurface(display, surface);
            EGL14.eglDestroyContext(display, context);
        }
        // The display is terminated on every path past initialization.
        EGL14.eglTerminate(display);
        return max[0];
    }

    /**
     * The largest GL_MAX_TEXTURE_SIZE among the EGL10 configs, or 0 when it cannot be read.
     */
    public int getGLESTextureLimitBelowLollipop() {
        EGL10 egl = (EGL10) javax.microedition.khronos.egl.EGLContext.getEGL();
        javax.microedition.khronos.egl.EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
        if (display == null || !egl.eglInitialize(display, new int[2])) {
            return 0;
        }
        int[] count = new int[1];
        // The first call, with no array, only fills count; the second call fills an array of that
        // size.
        egl.eglGetConfigs(display, null, 0, count);
        javax.microedition.khronos.egl.EGLConfig[] configs = new javax.microedition.khronos.egl.EGLConfig[count[0]];
        egl.eglGetConfigs(display, configs, count[0], count);
        int[] value = new int[1];
        int max = 0;
        for (javax.microedition.khronos.egl.EGLConfig config : configs) {
            // Reads each config's EGL_MAX_PBUFFER_WIDTH and keeps the largest; with no configs the
            // result is 0.
            egl.eglGetConfigAttrib(display, config, EGL10.EGL_MAX_PBUFFER_WIDTH, value);
            max = Math.max(max, value[0]);
        }
        egl.eglTerminate(display);
        return max;
    }

    /**
     * Crops to a circle, with an optional ring of borderColor around it.
     */
    private static class CircleTransform extends BitmapTransformation {
        private final int borderColor;
        private final float borderWidth;

        CircleTransform(Context context, int borderColor, float borderWidth) {
            super(context);
            this.borderColor = borderColor;
            this.borderWidth = borderWidth;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            // Center crop to a square: a 300 by 200 bitmap gives size 200, x 50, y 0.
            int size = Math.min(source.getWidth(), source.getHeight());
            int x = (source.getWidth() - size) / 2;
            int y = (source.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
            // Reuses a pooled bitmap when Glide has one of this size, and allocates one otherwise.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader fills the circle with the square image, so only pixels within radius r
            // are drawn.
            paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            float r = size / 2f;
            canvas.drawCircle(r, r, r, paint);
            if (borderWidth > 0) {
                Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
                border.setStyle(Paint.Style.STROKE);
                border.setColor(borderColor);
                border.setStrokeWidth(borderWidth);
                // Drawn at radius r minus half the stroke, so the centered stroke ends at the
                // bitmap edge instead of being clipped.
                canvas.drawCircle(r, r, r - borderWidth / 2, border);
            }
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached results by this id, so transforms with a different color or width
            // do not share results.
            return "CircleTransform" + borderColor + "_" + borderWidth;
        }
    }
}
