/*
 * Routes the READ_PHONE_STATE request for MainActivity. initSdkWithPermissionCheck either runs the
 * granted method at once, hands a rationale request to the activity, or asks the system with
 * request code 3. onRequestPermissionsResult maps the system's answer for that code onto the
 * activity's granted, denied or never-ask-again method. InitSDKPermissionRequest carries a pending
 * request through the rationale step.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

public final class MainActivityPermissionsDispatcher {
  private static final String[] PERMISSIONS = new String[]{"android.permission.READ_PHONE_STATE"};

  private static final int REQUEST_CODE_READ_PHONE_STATE = 3;

  private MainActivityPermissionsDispatcher() {
  }

  public static String[] getPermissions() {
    return PERMISSIONS;
  }

  public static void initSdkWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
      target.initSdkWithPermission();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
        target.showPermissionRationale(new InitSDKPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSIONS, REQUEST_CODE_READ_PHONE_STATE);
      }
    }
  }

  public static void onRequestPermissionsResult(MainActivity target, int requestCode,
      int[] grantResults) {
    // Results with any other request code are ignored.
    switch (requestCode) {
      case REQUEST_CODE_READ_PHONE_STATE:
        // With a target SDK below 23 the grant array is not consulted, and an unheld permission
        // counts as a plain denial.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSIONS)) {
          target.handlePermissionDenied();
        } else {
          if (PermissionUtils.verifyPermissions(grantResults)) {
            target.initSdkWithPermission();
          } else {
            // After a refusal, no rationale usually means the user chose never ask again. If a
            // rationale is still expected, the refusal is an ordinary denial.
            if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSIONS)) {
              target.initSdkWhenNeverAskAgain();
            } else {
              target.handlePermissionDenied();
            }
          }
        }
        break;
    }
  }

  public static final class InitSDKPermissionRequest implements PermissionRequest {
    /**
     * Holding the activity weakly means a pending request does not keep a destroyed activity
     * alive. proceed and cancel do nothing once the activity has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private InitSDKPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, getPermissions(), REQUEST_CODE_READ_PHONE_STATE);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.handlePermissionDenied();
    }
  }
}
