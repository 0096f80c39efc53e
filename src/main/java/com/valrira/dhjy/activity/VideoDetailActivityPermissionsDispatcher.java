/*
 * Runs the download only once both storage permissions are held, and asks for them when they are
 * not. If they are already held, downloadVideo2 runs at once. Otherwise its arguments are saved in
 * a pending request, and either the activity's rationale is shown or the system dialog opens. The
 * activity must pass its permission results to onRequestPermissionsResult, which runs the saved
 * download when every permission was granted and then clears it.
 */
package com.valrira.dhjy.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Asks for the storage permissions before a download; the download's arguments wait in the
 * pending request until the user answers.
 */
final class VideoDetailActivityPermissionsDispatcher {
  private static final int REQUEST_DOWNLOADVIDEO2 = 0;

  private static final String[] PERMISSION_DOWNLOADVIDEO2 = new String[] {"android.permission.READ_EXTERNAL_STORAGE","android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * A single static slot: a new request made before the answer arrives replaces the earlier
   * arguments.
   */
  private static GrantableRequest PENDING_DOWNLOADVIDEO2;

  private VideoDetailActivityPermissionsDispatcher() {
  }

  static void downloadVideo2WithPermissionCheck(VideoDetailActivity target, int status,
      boolean isNovel) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_DOWNLOADVIDEO2)) {
      target.downloadVideo2(status, isNovel);
    } else {
      PENDING_DOWNLOADVIDEO2 = new VideoDetailActivityDownloadVideo2PermissionRequest(target, status, isNovel);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADVIDEO2)) {
        // The rationale receives the pending request; its proceed opens the system dialog with the
        // same request code.
        target.showStorageRationale(PENDING_DOWNLOADVIDEO2);
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADVIDEO2, REQUEST_DOWNLOADVIDEO2);
      }
    }
  }

  static void onRequestPermissionsResult(VideoDetailActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_DOWNLOADVIDEO2:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        if (PENDING_DOWNLOADVIDEO2 != null) {
          PENDING_DOWNLOADVIDEO2.grant();
        }
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_DOWNLOADVIDEO2)) {
        target.showStoragePermissionDenied();
      }
      // Cleared on any outcome, so a later result for this code cannot rerun an old download.
      PENDING_DOWNLOADVIDEO2 = null;
      break;
      default:
      break;
    }
  }

  private static final class VideoDetailActivityDownloadVideo2PermissionRequest implements GrantableRequest {
    /**
     * Held weakly so a pending request does not keep a closed activity alive; proceed and grant do
     * nothing once it is gone.
     */
    private final WeakReference<VideoDetailActivity> weakTarget;

    private final int status;

    private final boolean isNovel;

    private VideoDetailActivityDownloadVideo2PermissionRequest(VideoDetailActivity target,
        int status, boolean isNovel) {
      this.weakTarget = new WeakReference<VideoDetailActivity>(target);
      this.status = status;
      this.isNovel = isNovel;
    }

    @Override
    public void proceed() {
      VideoDetailActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_DOWNLOADVIDEO2, REQUEST_DOWNLOADVIDEO2);
    }

    @Override
    public void cancel() {
    }

    @Override
    public void grant() {
      VideoDetailActivity target = weakTarget.get();
      if (target == null) return;
      target.downloadVideo2(status, isNovel);
    }
  }
}
