/*
 * Routes the feedback screen's camera and photo-picking actions through Android runtime permission
 * checks. Each *WithPermissionCheck method runs the action directly if it is already allowed,
 * shows a rationale, or asks the system. The system's answer comes back through
 * onRequestPermissionsResult, which maps request code 6 to the camera and 7 to the photo picker.
 * The two nested request objects let the rationale UI resume a request later without keeping the
 * activity alive.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class SubmitFeedActivityPermissionsDispatcher
{
    /**
     * The camera set also includes both storage permissions, so opening the camera needs all three
     * to be granted.
     */
    private static final String[] cameraPermissions = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code 6 must match the case 6 branch in onRequestPermissionsResult and the code used
     * in CameraPermissionPermissionRequest.proceed(), or the answer is lost.
     */
    private static final int cameraRequestCode = 6;
    private static final String[] storagePermissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    private static final int photoRequestCode = 7;

    private SubmitFeedActivityPermissionsDispatcher() {
    }

    public static String[] getCameraPermissions() {
        return cameraPermissions;
    }

    public static String[] getStoragePermissions() {
        return storagePermissions;
    }

    /**
     * Has three outcomes: open the camera now, hand the activity a request object to show a
     * rationale, or ask the system directly. The last two finish later in
     * onRequestPermissionsResult.
     */
    public static void cameraWithPermissionCheck(SubmitFeedActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
            target.showCameraRationale(new SubmitFeedActivityPermissionsDispatcher.CameraPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, cameraPermissions, 6);
        }
    }

    public static void onRequestPermissionsResult(SubmitFeedActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
        case 6:
            // Below target SDK 23 the runtime grant flow does not apply. If the permissions are
            // still missing in that case, the callback returns without calling any handler.
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, cameraPermissions)) {
                return;
            }

            // openCamera runs only when every entry in grantResults is a grant. A partial grant
            // counts as a denial.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.openCamera();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, cameraPermissions)) {
                target.onCameraNeverAskAgain();
            }
            break;
        case 7:
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
                return;
            }

            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.choosePhoto();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
                target.onPhotoNeverAskAgain();
            }
            break;
        // Request codes other than 6 and 7 belong to other requests and are ignored.
        default:
        }
    }

    /**
     * Mirrors the camera check, using only the storage permissions and request code 7.
     */
    public static void choosePhotoWithPermissionCheck(SubmitFeedActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, storagePermissions)) {
            target.choosePhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, storagePermissions)) {
            target.showPhotoRationale(new SubmitFeedActivityPermissionsDispatcher.PhotoPermissionPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, storagePermissions, 7);
        }
    }

    /**
     * Holds the activity weakly, so a rationale dialog that keeps this object does not keep a
     * finished activity in memory.
     */
    public static final class CameraPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<SubmitFeedActivity> weakTarget;

        private CameraPermissionPermissionRequest(SubmitFeedActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.weakTarget.get();
            // If the activity has already been collected, proceed() does nothing and no request is
            // made.
            if (target != null) {
                ActivityCompat.requestPermissions(target, SubmitFeedActivityPermissionsDispatcher.getCameraPermissions(), 6);
            }

        }

        @Override
        public void cancel() {
        }
    }

    public static final class PhotoPermissionPermissionRequest implements PermissionRequest {
        private final WeakReference<SubmitFeedActivity> weakTarget;

        private PhotoPermissionPermissionRequest(SubmitFeedActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SubmitFeedActivity target = this.weakTarget.get();
            if (target != null) {
                ActivityCompat.requestPermissions(target, SubmitFeedActivityPermissionsDispatcher.getStoragePermissions(), 7);
            }

        }

        @Override
        public void cancel() {
        }
    }
}
