/*
 * Runs a barcode scan screen. onCreate sets up the toolbar, then asks the permissions dispatcher
 * to check permissions; once they are granted, showAll makes this activity the scanner's result
 * handler and starts the camera. The first decoded text goes back to the caller as the "result"
 * extra with RESULT_OK, and the screen closes. If permission is refused for good, a toast is shown
 * and the screen closes without a result.
 */
package com.global.tomorrow.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.global.tomorrow.R;
import com.global.tomorrow.barcode.ScannerView;
import com.global.tomorrow.utils.ToastUtil;

import permissions.dispatcher.PermissionRequest;

/**
 * 扫码: 取得相机权限后识别, 返回 RESULT_OK 与 "result" (扫到的文字)
 */
public class ScanActivity extends BaseActivity implements ScannerView.ResultHandler {

    Toolbar toolbar;
    ScannerView scannerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        setToolbar(toolbar, R.string.title_scan);
        ScanActivityPermissionsDispatcher.showAllWithCheck(this);
    }

    //已有相机权限
    void showAll() {
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }

    void showRationaleForAnyOne(PermissionRequest request) {
        // Goes straight on to the system permission prompt without showing an explanation first.
        request.proceed();
    }

    void onAnyOneNeverAskAgain() {
        ToastUtil.showShortToast(this, getString(R.string.toast_permission_deny));
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to the dispatcher, which then picks showAll or the denial path.
        ScanActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void handleResult(String text) {
        // Only the first result is used, because finish follows at once.
        setResult(RESULT_OK, new Intent().putExtra("result", text));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The camera is stopped before super so it is released while the view still exists.
        scannerView.stopCamera();
        super.onDestroy();
    }
}
