package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.robolectric.Shadows.shadowOf;

/** What the screen tests share: their pictures, starting a screen as the editor does, and touches. */
class Photos {

    static Bitmap face() {
        return BitmapFactory.decodeStream(Photos.class.getResourceAsStream("/astronaut_face.png"));
    }

    /** A skin-coloured picture with a dark disc: no face in it. */
    static Bitmap noFace() {
        Bitmap plain = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(200, 180, 160));
        Paint paint = new Paint();
        paint.setColor(Color.rgb(90, 60, 40));
        new Canvas(plain).drawCircle(80, 80, 40, paint);
        return plain;
    }

    static File destination() {
        return new File(RuntimeEnvironment.getApplication().getCacheDir(), "result.png");
    }

    /**
     * Starts the screen with "source" (the picture, saved) and "destination" (not there yet), as
     * the editor does; results are saved as PNG, so they read back exactly.
     */
    static <T extends Activity> T start(Class<T> screen, Bitmap picture) throws IOException {
        Context app = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putInt("image_format", Bitmap.CompressFormat.PNG.ordinal()).commit();
        File source = new File(app.getCacheDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        destination().delete();
        Intent intent = new Intent(app, screen).putExtra("source", source.getPath())
                .putExtra("destination", destination().getPath());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A copy of the picture shown: the screens recycle theirs. */
    static Bitmap shown(View imageView) {
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) imageView).getDrawable()).getBitmap();
        return bitmap.copy(bitmap.getConfig(), false);
    }

    /** A finger put down at (x, y), moved along to each next pair and lifted at the last. */
    static void touch(View view, float... xy) {
        int last = xy.length - 2;
        for (int i = 0; i <= last; i += 2) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, xy[i], xy[i + 1], 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, xy[last], xy[last + 1], 0));
        idle();
    }

    /** Summed channel difference of the two pictures at (x, y). */
    static int difference(Bitmap a, Bitmap b, int x, int y) {
        int p = a.getPixel(x, y), q = b.getPixel(x, y);
        return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                + Math.abs(Color.blue(p) - Color.blue(q));
    }
}
