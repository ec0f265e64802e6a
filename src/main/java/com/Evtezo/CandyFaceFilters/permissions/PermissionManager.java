package com.Evtezo.CandyFaceFilters.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Asks for permissions and tells one waiting callback the outcome. The activity passes its
 * onRequestPermissionsResult on to handleResult.
 */
public class PermissionManager {
    private static final int REQUEST_CODE = 100;
    private static PermissionManager instance;
    private PermissionCallback pending;

    public static PermissionManager getInstance() {
        if (instance == null)
            instance = new PermissionManager();
        return instance;
    }

    /**
     * onGranted at once when every permission is held; otherwise they are requested and the
     * callback waits for handleResult.
     */
    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        boolean held = true;
        for (String permission : permissions)
            held &= ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED;
        if (held) {
            callback.onGranted();
            return;
        }
        pending = callback;
        ActivityCompat.requestPermissions(activity, permissions, REQUEST_CODE);
    }

    /**
     * onGranted when all were granted, else onDenied with the first refused one (the first asked
     * for when the request was cancelled and no results came).
     */
    public void handleResult(String[] permissions, int[] grantResults) {
        PermissionCallback callback = pending;
        if (callback == null)
            return;
        pending = null;
        if (grantResults.length == 0) {
            callback.onDenied(permissions.length > 0 ? permissions[0] : null);
            return;
        }
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                callback.onDenied(permissions[i]);
                return;
            }
        }
        callback.onGranted();
    }
}
