// Stand-in for Play services' availability check (GoogleApiAvailability): the host has no Play services
// to miss, so every check reports success (0) and no error is resolvable.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class c_2 {
    private static final c_2 instance = new c_2();

    public static c_2 a() {
        return instance;
    }

    public int a(Context context) {
        return 0;
    }

    /** Whether the user can resolve the error with the given code. */
    public boolean a(int code) {
        return false;
    }

    public Dialog a(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity).setMessage("Error " + code).create();
    }
}
