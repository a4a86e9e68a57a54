/*
 * Checks and requests the camera and external-storage permissions before the activity takes a
 * photo. showAllWithCheck calls showAll at once if both are held, hands a ShowAllPermissionRequest
 * to the activity when a rationale is due, and otherwise asks the system. The system's answer
 * returns through onRequestPermissionsResult.
 */
package com.global.tomorrow.ui.activity;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class SellerApplyActivityPermissionsDispatcher {
  private static final String[] PERMISSION_SHOWALL = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

  /**
   * Permission request codes come back through onRequestPermissionsResult, not onActivityResult,
   * so 5 does not clash with the gallery logo code.
   */
  private static final int REQUEST_SHOWALL = 5;

  private SellerApplyActivityPermissionsDispatcher() {
  }

  static void showAllWithCheck(SellerApplyActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
      target.showAll();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
      target.showRationaleForAnyOne(new ShowAllPermissionRequest(target));
    } else {
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
    }
  }

  static void onRequestPermissionsResult(SellerApplyActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWALL:
        // Below target SDK 23, a result that leaves the permissions still missing is dropped
        // without any callback.
        if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
          break;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showAll();
        } else {
          // A denial with no rationale to show means the user chose not to be asked again.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
            target.onAnyOneNeverAskAgain();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class ShowAllPermissionRequest implements PermissionRequest {
    /**
     * A weak reference so that a pending request does not keep a finished activity alive; proceed
     * does nothing once the activity is gone.
     */
    private final WeakReference<SellerApplyActivity> weakTarget;

    private ShowAllPermissionRequest(SellerApplyActivity target) {
      this.weakTarget = new WeakReference<SellerApplyActivity>(target);
    }

    @Override
    public void proceed() {
      SellerApplyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
    }

    @Override
    public void cancel() {
    }
  }
}
