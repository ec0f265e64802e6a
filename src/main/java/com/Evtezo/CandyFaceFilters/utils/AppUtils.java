package com.Evtezo.CandyFaceFilters.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.Evtezo.CandyFaceFilters.R;

import java.util.Random;

/**
 * Screen measures, sharing and the keyboard.
 */
public class AppUtils {
    private static AppUtils instance;
    private final Random random = new Random();
    /**
     * Display density used by dpToPx, read from the context that initialised the helper; 0 until
     * then. scale is kept as set; nothing in the app reads it back yet.
     */
    private float density;
    private float scale = 1f;

    public static AppUtils getInstance() {
        if (instance == null)
            instance = new AppUtils();
        return instance;
    }

    public void initialize(Context context) {
        density = context.getResources().getDisplayMetrics().density;
    }

    public void init(Context context) {
        initialize(context);
    }

    public void setScale(Context context, float scale) {
        initialize(context);
        this.scale = scale;
    }

    public int dpToPx(Context context, float dp) {
        if (density == 0)
            initialize(context);
        return Math.round(dp * density);
    }

    public DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /**
     * Height of the navigation bar under the app: the display's real height less the height
     * the app may use.
     */
    public int getBottomInset(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        return Math.max(0, real.y - usable.y);
    }

    /**
     * Both ends included.
     */
    public int randomBetween(int min, int max) {
        return min + random.nextInt(max - min + 1);
    }

    /**
     * Shares the picture at path with the app packageName, or through the chooser when it is
     * null.
     */
    public void shareImage(Context context, String path, String packageName) {
        Intent intent = ShareUtils.imageIntent(context, path, packageName);
        if (packageName == null)
            intent = Intent.createChooser(intent, null);
        if (!(context instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public void shareToFacebook(Context context, String path, FrameLayout layout) {
        shareTo(context, path, layout, "com.facebook.katana", R.string.facebook_not_found);
    }

    public void shareToWhatsApp(Context context, String path, FrameLayout layout) {
        shareTo(context, path, layout, "com.whatsapp", R.string.whatsapp_not_found);
    }

    public void shareToInstagram(Context context, String path, FrameLayout layout) {
        shareTo(context, path, layout, "com.instagram.android", R.string.instagram_not_found);
    }

    public void shareToTwitter(Context context, String path, FrameLayout layout) {
        shareTo(context, path, layout, "com.twitter.android", R.string.twitter_not_found);
    }

    /**
     * Without a saved picture the layout is captured into the temp file first.
     */
    private void shareTo(Context context, String path, FrameLayout layout, String packageName, int notFound) {
        if (path == null) {
            Bitmap bitmap = BitmapLoader.getInstance().captureBitmap(layout);
            if (bitmap == null)
                return;
            path = BitmapLoader.getInstance().saveBitmap(bitmap, StoragePaths.pathOf(context, FileHelper.tempFile()));
            if (path == null)
                return;
        }
        try {
            shareImage(context, path, packageName);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, notFound, Toast.LENGTH_LONG).show();
        }
    }

    public void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
