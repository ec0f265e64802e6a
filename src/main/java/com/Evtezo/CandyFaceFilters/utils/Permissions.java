package com.Evtezo.CandyFaceFilters.utils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

/**
 * Checks a permission and, when it is missing, asks for it. The answer comes to the activity's
 * onRequestPermissionsResult with the request code of that permission.
 */
public class Permissions {
    public static final int REQUEST_WRITE = 101;
    public static final int REQUEST_READ = 102;
    public static final int REQUEST_CAMERA = 103;
    private static Permissions instance;

    public static Permissions getInstance() {
        if (instance == null)
            instance = new Permissions();
        return instance;
    }

    public boolean checkWritePermission(Activity activity) {
        return check(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_WRITE);
    }

    public boolean checkReadPermission(Activity activity) {
        return check(activity, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_READ);
    }

    public boolean checkCameraPermission(Activity activity) {
        return check(activity, Manifest.permission.CAMERA, REQUEST_CAMERA);
    }

    /**
     * True when held; otherwise requests it and returns false.
     */
    private boolean check(Activity activity, String permission, int requestCode) {
        if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED)
            return true;
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
        return false;
    }
}
