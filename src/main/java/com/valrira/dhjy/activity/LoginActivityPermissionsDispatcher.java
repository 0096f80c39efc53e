/*
 * Gates the activity's phone-state work behind the READ_PHONE_STATE runtime permission. The
 * activity calls onPhoneStateGrantedWithPermissionCheck, which does one of three things: it runs
 * onPhoneStateGranted at once, gives the activity a rationale request to resolve, or asks the
 * system using request code 2. The activity must pass its permission results to
 * onRequestPermissionsResult. That method matches the code and routes to the granted, denied or
 * never-ask-again callback.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class LoginActivityPermissionsDispatcher {
    private static final String[] PERMISSION_READ_PHONE_STATE = new String[] {"android.permission.READ_PHONE_STATE"};
    /**
     * The direct request and proceed() both use this code, and onRequestPermissionsResult ignores
     * every other code, so changing the value in only one place would leave results unrouted.
     */
    private static final int REQUEST_READ_PHONE_STATE = 2;

    private LoginActivityPermissionsDispatcher() {
    }

    public static String[] getPermissionReadPhoneState() {
        return PERMISSION_READ_PHONE_STATE;
    }

    public static void onPhoneStateGrantedWithPermissionCheck(LoginActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_READ_PHONE_STATE)) {
            target.onPhoneStateGranted();
        } else {
            // On the rationale path no system dialog opens yet. The activity shows its
            // explanation, then calls proceed to ask or cancel to get the denied callback.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READ_PHONE_STATE)) {
                target.onPhoneStateRationale(new LoginActivityPermissionsDispatcher.InitSDKPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_READ_PHONE_STATE, REQUEST_READ_PHONE_STATE);
            }
        }
    }

    public static void onRequestPermissionsResult(LoginActivity target, int requestCode, int[] grantResults) {
        if (requestCode == REQUEST_READ_PHONE_STATE) {
            // Pre-M targets report grants in the result array unreliably, so re-check the permission directly
            if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_READ_PHONE_STATE)) {
                target.onPhoneStateDenied();
                return;
            }

            // This branch is reached either on API 23 and later targets, or on older targets once
            // the direct check has found the permission held.
            if (PermissionUtils.verifyPermissions(grantResults)) {
                target.onPhoneStateGranted();
            } else {
                // If the request was refused and no rationale is due, the system will not show the
                // dialog again, so this is reported as never-ask-again rather than a plain denial.
                if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_READ_PHONE_STATE)) {
                    target.onPhoneStateNeverAskAgain();
                } else {
                    target.onPhoneStateDenied();
                }
            }
        }
    }

    public static final class InitSDKPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale request does not keep a finished activity alive. Once
         * it is collected, proceed and cancel do nothing.
         */
        private final WeakReference<LoginActivity> weakTarget;

        private InitSDKPermissionRequest(LoginActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            LoginActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, LoginActivityPermissionsDispatcher.getPermissionReadPhoneState(), REQUEST_READ_PHONE_STATE);
        }

        @Override
        public void cancel() {
            LoginActivity target = this.weakTarget.get();
            if(target == null) {
                return;
            }
            target.onPhoneStateDenied();
        }
    }
}
