// Stand-in for the play services availability check: services count as available here. It stays a
// stand-in because the real class reports the services as missing off a device, which would switch
// face detection off.
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability instance = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return instance;
    }

    /** Availability code: 0 = available. */
    public int isGooglePlayServicesAvailable(Context context) {
        return 0;
    }

    /** Whether the user can fix the problem behind the code: no, there is nothing to install. */
    public boolean isUserResolvableError(int code) {
        return false;
    }

    /** A dialog that reports the code. */
    public Dialog getErrorDialog(Activity activity, int code, int requestCode) {
        return new AlertDialog.Builder(activity)
                .setMessage("Services unavailable (code " + code + ")")
                .create();
    }
}
