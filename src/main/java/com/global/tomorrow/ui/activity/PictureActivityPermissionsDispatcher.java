/*
 * Runs PictureActivity.showAll only once WRITE_EXTERNAL_STORAGE is granted. showAllWithCheck calls
 * showAll at once if the permission is held. If not, it either asks the activity to show a
 * rationale carrying a PermissionRequest, or requests the permission directly with code 0. The
 * activity must forward its permission results to onRequestPermissionsResult here, which then
 * calls showAll, deniedAnyOne or onAnyOneNeverAskAgain.
 */
package com.global.tomorrow.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PictureActivityPermissionsDispatcher {
  /**
   * Results for any other request code are ignored by onRequestPermissionsResult.
   */
  private static final int REQUEST_SHOWALL = 0;
  private static final String[] PERMISSION_SHOWALL = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

  private PictureActivityPermissionsDispatcher() {
  }

  static void showAllWithCheck(PictureActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
      target.showAll();
    } else {
      // The rationale path is taken when the user has denied before without choosing never ask
      // again. The activity then calls proceed or cancel on the request it receives.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
        target.showRationaleForAnyOne(new ShowAllPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
      }
    }
  }

  static void onRequestPermissionsResult(PictureActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWALL:
        // Below target SDK 23 there are no runtime grants, so the current permission state decides
        // instead of grantResults, and a missing permission counts as a denial.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
          target.deniedAnyOne();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showAll();
        } else {
          // After a denial, an absent rationale flag means the user chose never ask again;
          // otherwise it is a plain denial.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
            target.onAnyOneNeverAskAgain();
          } else {
            target.deniedAnyOne();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ShowAllPermissionRequest implements PermissionRequest {
    /**
     * A weak reference keeps a pending rationale request from holding the activity alive; if the
     * activity is gone, proceed and cancel do nothing.
     */
    private final WeakReference<PictureActivity> weakTarget;

    private ShowAllPermissionRequest(PictureActivity target) {
      this.weakTarget = new WeakReference<PictureActivity>(target);
    }

    @Override
    public void proceed() {
      PictureActivity target = weakTarget.get();
      if (target == null) return;
      // The same code is reused, so the result returns through onRequestPermissionsResult like a
      // direct request.
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
    }

    @Override
    public void cancel() {
      PictureActivity target = weakTarget.get();
      if (target == null) return;
      target.deniedAnyOne();
    }
  }
}
