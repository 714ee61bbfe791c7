/*
 * Asks at run time for the permissions passed in its starting intent and hands the outcome back to
 * the Activity that started it. onResume decides: if anything is missing it shows the system
 * request, otherwise it finishes at once with RESULT_OK. The answer arrives in
 * onRequestPermissionsResult; a full grant finishes, anything else opens a help dialog whose
 * buttons leave with RESULT_CANCELED or open the app's settings page, after which the next
 * onResume checks again. isRequireCheck ties these steps together so each visit asks only once.
 */
package com.fenbevia.bestreadingforteacher.Common.Permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;

/**
 * 权限获取页面: asks for the permissions it is started with. It finishes with RESULT_OK once all are
 * granted; after a refusal it explains why and offers the app's settings page or leaving with
 * RESULT_CANCELED.
 */
public class PermissionsActivity extends Activity {

    /**
     * Intent key under which startActivityForResult stores the permission array and onCreate reads
     * it back.
     */
    private static final String EXTRA_PERMISSIONS = "com.fenbevia.bestreadingforteacher.permission.extra_permission";
    /**
     * onRequestPermissionsResult checks for this code to pick out this screen's own request.
     */
    private static final int PERMISSION_REQUEST_CODE = 0; // 系统权限请求码

    private PermissionsChecker mChecker;
    private String[] mPermissions;
    /**
     * False while the system dialog or the help dialog is open, so onResume does not ask again
     * behind it.
     */
    private boolean isRequireCheck;

    //启动当前权限页面的公开接口
    public static void startActivityForResult(Activity activity, int requestCode, String... permissions) {
        Intent intent = new Intent(activity, PermissionsActivity.class);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        // requestCode is the caller's own and comes back with the result; it is separate from
        // PERMISSION_REQUEST_CODE.
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPermissions = getIntent().getStringArrayExtra(EXTRA_PERMISSIONS);
        if (mPermissions == null) {
            // An empty array lacks nothing, so the first onResume finishes with RESULT_OK.
            mPermissions = new String[0];
        }
        mChecker = new PermissionsChecker(this);
        isRequireCheck = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isRequireCheck) {
            if (mChecker.lacksPermissions(mPermissions)) {
                // Cleared before asking: the system dialog pauses and resumes this Activity, and
                // without this the return would ask a second time.
                isRequireCheck = false;
                ActivityCompat.requestPermissions(this, mPermissions, PERMISSION_REQUEST_CODE);
            } else {
                allPermissionsGranted();
            }
        }
    }

    private void allPermissionsGranted() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE && hasAllPermissionsGranted(grantResults)) {
            isRequireCheck = true;
            allPermissionsGranted();
        } else {
            // Also taken for another request code and for an empty result, which Android gives
            // when the request was interrupted.
            showMissingPermissionDialog();
        }
    }

    private boolean hasAllPermissionsGranted(int[] grantResults) {
        for (int grantResult : grantResults) {
            if (grantResult == PackageManager.PERMISSION_DENIED) {
                return false;
            }
        }
        // An empty result array counts as not granted.
        return grantResults.length > 0;
    }

    //显示缺失权限提示
    private void showMissingPermissionDialog() {
        // Not cancelable, so back cannot dismiss it and one of the two buttons must be chosen.
        new AlertDialog.Builder(this)
                .setTitle("帮助")
                .setMessage("当前应用缺少必要权限。\n\n请点击\"设置\"-\"权限\"，打开所需权限。")
                .setCancelable(false)
                .setNegativeButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResult(RESULT_CANCELED);
                        finish();
                    }
                })
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Checked again in onResume when the user comes back from the settings page.
                        isRequireCheck = true;
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        // The package: URI opens this app's own details page.
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }
                })
                .show();
    }
}
