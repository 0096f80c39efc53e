/*
 * Drives the scan screen under Robolectric: with no camera registered it must toast that no camera
 * was found and stay open, and with one camera it must ignore a blank preview frame and finish
 * with the decoded text once a frame carries a QR code. The after-hook clears the shadow camera
 * list so one test's camera does not carry into the next.
 */
package com.valrira.dhjy.activity;

import android.app.Activity;
import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    private static final int SIZE = 240;

    @After
    public void removeCamera() {
        ShadowCamera.clearCameraInfo();
    }

    @Test
    public void withoutACameraItSaysSoAndStaysOpen() {
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        assertEquals("未检测到摄像头", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A preview frame (NV21) showing the QR code of a card key gives the key back. */
    @Test
    public void aFrameWithAQrCodeReturnsItsText() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = Camera.open();
        Camera.Parameters parameters = camera.getParameters();
        parameters.setPreviewSize(SIZE, SIZE);
        camera.setParameters(parameters);

        // NV21 holds a full-size luminance plane followed by a half-size interleaved chroma plane:
        // 240 × 240 × 3 / 2 = 86400 bytes, of which the first 57600 are luminance. Filling every
        // byte with 0xff gives an all-white frame with nothing to decode, so the screen must stay
        // open.
        byte[] blank = new byte[SIZE * SIZE * 3 / 2];
        Arrays.fill(blank, (byte) 0xff);
        activity.onPreviewFrame(blank, camera);
        assertFalse(activity.isFinishing());

        BitMatrix code = new QRCodeWriter().encode("K7Q2M9X4P1R8T", BarcodeFormat.QR_CODE, SIZE, SIZE);
        byte[] frame = blank.clone();
        // Only the luminance plane is rewritten, one byte per pixel at y * SIZE + x: dark modules
        // become 0 and light ones 0xff. The chroma bytes are left as they were because the decoder
        // reads luminance.
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                frame[y * SIZE + x] = code.get(x, y) ? 0 : (byte) 0xff;
            }
        }
        activity.onPreviewFrame(frame, camera);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("K7Q2M9X4P1R8T", shadowOf(activity).getResultIntent().getStringExtra("ScanResult"));
    }
}
