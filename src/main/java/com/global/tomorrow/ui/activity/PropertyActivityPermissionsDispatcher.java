/*
 * Runs the camera permission flow for PropertyActivity with PermissionsDispatcher. It checks
 * CAMERA and WRITE_EXTERNAL_STORAGE and asks the system with request code 4 when either is
 * missing. The answer leads to a call to showAll, showRationaleForAnyOne or onAnyOneNeverAskAgain
 * on the activity, which must forward onRequestPermissionsResult here.
 */
package com.global.tomorrow.ui.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PropertyActivityPermissionsDispatcher {
  private static final int REQUEST_SHOWALL = 4;

  private static final String[] PERMISSION_SHOWALL = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private PropertyActivityPermissionsDispatcher() {
  }

  static void showAllWithCheck(PropertyActivity target) {
    // When both permissions are held, this goes straight to showAll. Otherwise, if the system
    // advises a rationale, the activity gets a request object to proceed with; if not, the request
    // is made at once.
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
      target.showAll();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
        target.showRationaleForAnyOne(new ShowAllPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
      }
    }
  }

  static void onRequestPermissionsResult(PropertyActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_SHOWALL:
      // Apps targeting below M get their permissions at install, so if they are still missing the
      // flow stops quietly.
      if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
          return;
        }
        // verifyPermissions needs every entry in grantResults to be granted. A refusal with no
        // rationale advised is treated as "never ask again".
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.showAll();
        } else {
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
     * Held weakly so a pending request does not keep a finished activity alive, and proceed does
     * nothing once the activity is gone.
     */
    private final WeakReference<PropertyActivity> weakTarget;

    private ShowAllPermissionRequest(PropertyActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      PropertyActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
    }

    @Override
    public void cancel() {
    }
  }
}
