// Stand-in for the image filter renderer's message helper (org.wysaid.c): shows a toast.
package org.wysaid.c;

import android.content.Context;
import android.widget.Toast;

public class c_2 {

    public static void a(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
