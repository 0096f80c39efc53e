/*
 * Starts AiCameraActivity's camera only once all three runtime permissions are held: camera, read
 * storage and write storage. The check method does one of three things: it calls
 * onCameraPermissionGranted at once, shows the activity's rationale dialog with a request object,
 * or asks the system directly. The activity must pass its permission results to
 * onRequestPermissionsResult, which matches the same request code and then starts the camera or
 * shows the denied dialog.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Starts AiCameraActivity's camera only after the camera and storage permissions are granted.
 */
public final class AiCameraActivityPermissionsDispatcher {
    private static final int REQUEST_ONCAMERAPERMISSIONGRANTED = 0;

    private static final String[] PERMISSION_ONCAMERAPERMISSIONGRANTED = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private AiCameraActivityPermissionsDispatcher() {
    }

    public static void onCameraPermissionGrantedWithPermissionCheck(AiCameraActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_ONCAMERAPERMISSIONGRANTED)) {
            target.onCameraPermissionGranted();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONCAMERAPERMISSIONGRANTED)) {
            // The rationale dialog gets a request object. Its proceed asks the system for the
            // permissions, and its cancel does nothing.
            target.showRationaleDialog(new AiCameraActivityOnCameraPermissionGrantedPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_ONCAMERAPERMISSIONGRANTED, REQUEST_ONCAMERAPERMISSIONGRANTED);
        }
    }

    /**
     * Results for any other request code are ignored. If a permission is refused while a rationale
     * could still be shown, nothing happens, and the user can try again later. The denied dialog
     * appears only when no rationale should be shown.
     */
    public static void onRequestPermissionsResult(AiCameraActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONCAMERAPERMISSIONGRANTED:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onCameraPermissionGranted();
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_ONCAMERAPERMISSIONGRANTED)) {
                    target.showPermissionDeniedDialog();
                }
                break;
            default:
                break;
        }
    }

    private static final class AiCameraActivityOnCameraPermissionGrantedPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a rationale dialog left open does not keep a finished activity
         * alive. proceed does nothing once the activity has been collected.
         */
        private final WeakReference<AiCameraActivity> weakTarget;

        private AiCameraActivityOnCameraPermissionGrantedPermissionRequest(AiCameraActivity target) {
            this.weakTarget = new WeakReference<AiCameraActivity>(target);
        }

        @Override
        public void proceed() {
            AiCameraActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_ONCAMERAPERMISSIONGRANTED, REQUEST_ONCAMERAPERMISSIONGRANTED);
        }

        /**
         * Declining the rationale leaves the camera unstarted, and no dialog or callback follows.
         */
        @Override
        public void cancel() {
        }
    }
}
