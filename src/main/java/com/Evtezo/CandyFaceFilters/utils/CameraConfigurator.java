package com.Evtezo.CandyFaceFilters.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.WindowManager;

/**
 * Window settings for the camera screen.
 */
public class CameraConfigurator {

    /**
     * Hides the status bar so the preview can use the whole screen.
     */
    public static void configureFullscreen(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    /**
     * Width and height in pixels that the app may use on the display.
     */
    public static Point getScreenSize(Activity activity) {
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        return size;
    }
}
