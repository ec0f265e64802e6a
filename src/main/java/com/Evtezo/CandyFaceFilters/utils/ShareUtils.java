/*
 * Builds and starts a share of one picture file. imageIntent turns the path into a content URI
 * from the app's FileProvider, whose authority is the package name plus ".provider". It grants the
 * receiver read access and aims the intent at packageName when one is given. shareImageTo starts
 * that intent. isInstalled reports whether a package is present on the device.
 */
package com.Evtezo.CandyFaceFilters.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Sends a saved picture to another app.
 */
public class ShareUtils {

    public static boolean isInstalled(Context context, String packageName) {
        try {
            // The returned info is not used: only whether the call throws matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static void shareImageTo(Activity activity, String path, String packageName) {
        // startActivity throws ActivityNotFoundException when no installed app handles the intent,
        // for example when packageName names an app that is absent.
        activity.startActivity(imageIntent(activity, path, packageName));
    }

    /**
     * ACTION_SEND of the picture at path through the app's FileProvider, aimed at packageName
     * when that is not null.
     */
    static Intent imageIntent(Context context, String path, String packageName) {
        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to serve.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Without this flag the receiving app could not open the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (packageName != null)
            intent.setPackage(packageName);
        return intent;
    }
}
