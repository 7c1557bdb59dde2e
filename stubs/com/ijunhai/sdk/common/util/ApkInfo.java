package com.ijunhai.sdk.common.util;

import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Stand-in for the channel's common utility library, which no registry serves: only the member
 * that the adapter calls.
 */
public final class ApkInfo {

    /**
     * The app's versionName from the PackageManager, or "" when the package can't be read.
     */
    public static String getApkVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }
}
