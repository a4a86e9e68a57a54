/*
 * Guards the camera path of GoodsPublishActivity behind CAMERA and WRITE_EXTERNAL_STORAGE.
 * showAllWithCheck calls showAll at once when both are held. Otherwise it either gives the
 * activity's rationale hook a ShowAllPermissionRequest or asks the system directly. The activity
 * forwards the system's answer to onRequestPermissionsResult, which reacts only to
 * REQUEST_SHOWALL.
 */
package com.global.tomorrow.ui.activity;

import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("all")
final class GoodsPublishActivityPermissionsDispatcher {
    /**
     * The code used in both requestPermissions calls; onRequestPermissionsResult ignores any other
     * code.
     */
    private static final int REQUEST_SHOWALL = 8;

    private static final String[] PERMISSION_SHOWALL = new String[] {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private GoodsPublishActivityPermissionsDispatcher() {
    }

    static void showAllWithCheck(@NonNull GoodsPublishActivity target) {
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

    static void onRequestPermissionsResult(@NonNull GoodsPublishActivity target, int requestCode, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_SHOWALL:
                // If the target SDK is below 23 and the permissions are still missing, it returns
                // without calling either activity method.
                if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
                    return;
                }
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.showAll();
                } else {
                    // A denial with no rationale to show counts as "never ask again".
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
         * Held weakly so that a pending request does not keep the activity alive; proceed does
         * nothing once the activity is gone.
         */
        private final WeakReference<GoodsPublishActivity> weakTarget;

        private ShowAllPermissionRequest(GoodsPublishActivity target) {
            this.weakTarget = new WeakReference<GoodsPublishActivity>(target);
        }

        @Override
        public void proceed() {
            GoodsPublishActivity target = weakTarget.get();
            if (target == null) {
                return;
            }
            ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
        }

        @Override
        public void cancel() {
        }
    }
}
