/*
 * Base activity that, on each resume while isNeedCheck is true, requests in one call whichever of
 * the listed location, storage and phone-state permissions are not yet granted. If the user denies
 * any of them, a dialog that cannot be cancelled offers the app's system settings page, and checks
 * stop for this activity instance. Subclasses can replace needPermissions or clear isNeedCheck to
 * change or skip the check.
 */
package com.ixbero.shihua.activity.helper;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 进入页面时检查定位、存储和电话权限，缺少的一并申请；被拒绝时提示去设置中打开
 */
public class CheckPermissionsActivity extends AppCompatActivity {
    private static final int PERMISSON_REQUESTCODE = 0;

    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE
    };

    /**
     * 为 false 时本页不再检查，如启动页和已拒绝过一次之后
     */
    protected boolean isNeedCheck = true;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on each resume, so returning from the settings page checks again unless a denial
        // has already turned checks off.
        if (isNeedCheck) {
            checkPermissions(needPermissions);
        }
    }

    private void checkPermissions(String... permissions) {
        // Only missing permissions are requested; if all are granted, nothing is shown.
        List<String> denied = new ArrayList<>();
        for (String perm : permissions) {
            if (ContextCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                denied.add(perm);
            }
        }
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), PERMISSON_REQUESTCODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSON_REQUESTCODE) {
            return;
        }
        // An empty grantResults, as when the request is interrupted, shows nothing and leaves
        // checking on.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                showMissingPermissionDialog();
                // Turned off after the first denial because the permission prompt itself pauses
                // and resumes the activity; without this, the next resume would ask again in a
                // loop.
                isNeedCheck = false;
                return;
            }
        }
    }

    private void showMissingPermissionDialog() {
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("当前应用缺少必要权限，部分功能无法使用。请点击\"设置\"-\"权限\"打开所需权限。")
                .setNegativeButton("取消", null)
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package URI opens this app's own details page in system settings.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .setCancelable(false)
                .show();
    }
}
