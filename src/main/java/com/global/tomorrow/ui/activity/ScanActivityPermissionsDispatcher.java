/*
 * Gates ScanActivity's showAll behind the camera permission. showAllWithCheck runs it at once when
 * the permission is granted, hands the activity a rationale request when the system asks for an
 * explanation, and otherwise asks the system directly. The activity's permission result must be
 * routed through onRequestPermissionsResult, which matches the shared request code.
 */
package com.global.tomorrow.ui.activity;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * The type Scan activity permissions dispatcher.
 */
final class ScanActivityPermissionsDispatcher {
	
	private static final String[] PERMISSION_SHOWALL = new String[]{
			"android.permission.CAMERA"};
	
	/**
	 * Shared by the direct request and the rationale's proceed path, so onRequestPermissionsResult
	 * recognises both.
	 */
	private static final int REQUEST_SHOWALL = 3;
	
	private ScanActivityPermissionsDispatcher() {
	}
	
	/**
	 * Show all with check.
	 *
	 * @param target the target
	 */
	static void showAllWithCheck(ScanActivity target) {
		if (PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
			target.showAll();
		} else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
			target.showRationaleForAnyOne(new ShowAllPermissionRequest(target));
		} else {
			ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
		}
	}
	
	/**
	 * On request permissions result.
	 *
	 * @param target       the target
	 * @param requestCode  the request code
	 * @param grantResults the grant results
	 */
	static void onRequestPermissionsResult(ScanActivity target, int requestCode, int[] grantResults) {
		switch (requestCode) {
			case REQUEST_SHOWALL:
				// For apps targeting below API 23 the grant results cannot be relied on, so the
				// permission is rechecked and nothing runs if it is absent.
				if (PermissionUtils.getTargetSdkVersion(target) < 23 && !PermissionUtils.hasSelfPermissions(target, PERMISSION_SHOWALL)) {
					return;
				}
				if (PermissionUtils.verifyPermissions(grantResults)) {
					target.showAll();
				} else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_SHOWALL)) {
					target.onAnyOneNeverAskAgain();
				}
				break;
		}
	}
	
	private static final class ShowAllPermissionRequest implements PermissionRequest {
		
		/**
		 * Held weakly so a pending rationale does not keep a destroyed activity alive; proceed
		 * then does nothing.
		 */
		private final WeakReference<ScanActivity> weakTarget;
		
		private ShowAllPermissionRequest(ScanActivity target) {
			this.weakTarget = new WeakReference<>(target);
		}
		
		@Override
		public void proceed() {
			ScanActivity target = weakTarget.get();
			if (target == null) return;
			ActivityCompat.requestPermissions(target, PERMISSION_SHOWALL, REQUEST_SHOWALL);
		}
		
		@Override
		public void cancel() {
		}
	}
}
