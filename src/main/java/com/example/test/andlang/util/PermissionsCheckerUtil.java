/*
 * Checks runtime permissions through ContextCompat, so the same call works on every API level.
 */
package com.example.test.andlang.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

public class PermissionsCheckerUtil {

    /** Whether any of the permissions is not granted. */
    public static boolean lacksPermissions(Context context, String... permissions) {
        // Stops at the first permission not granted; with no permissions passed it returns false.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return true;
            }
        }
        return false;
    }
}
