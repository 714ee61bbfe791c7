package com.fenbevia.bestreadingforteacher.Common.Permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * 权限检测器：screens ask it on resume whether any of their runtime permissions is still missing.
 */
public class PermissionsChecker {

    private final Context mContext;

    public PermissionsChecker(Context context) {
        // Only the application context is held, so a checker kept by a screen does not keep the
        // activity alive.
        mContext = context.getApplicationContext();
    }

    //判断权限集合中是否有未授予的权限
    public boolean lacksPermissions(String... permissions) {
        // An empty list means nothing is missing.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(mContext, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
