package com.Evtezo.CandyFaceFilters.permissions;

/**
 * The outcome of PermissionManager.requestPermissions.
 */
public interface PermissionCallback {
    void onGranted();

    void onDenied(String permission);
}
