// Stand-in for the play services availability check: services count as available here.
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

    /** Availability code: 0 = available. */
    public int a(Context context) {
        return 0;
    }

    /** Whether the user can fix the problem behind the code: no, there is nothing to install. */
    public boolean a(int code) {
        return false;
    }

    /** A dialog that reports the code. */
    public Dialog a(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Services unavailable (code " + code + ")")
                .create();
    }
}
