package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.Evtezo.CandyFaceFilters.R;
import com.elverix.face.stretch.FaceLandmarks;
import com.elverix.face.stretch.JNILibCurve;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeupActivityTest {

    @Test
    public void lipstickIsPaintedOnTheMouthAndSavedOnDone() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Bitmap photo = BitmapFactory.decodeStream(getClass().getResourceAsStream("/astronaut_face.png"));
        File source = new File(app.getCacheDir(), "face.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File destination = new File(app.getCacheDir(), "made.png");
        Intent intent = new Intent(app, MakeupActivity.class)
                .putExtra("source", source.getPath()).putExtra("destination", destination.getPath());
        MakeupActivity activity = Robolectric.buildActivity(MakeupActivity.class, intent).setup().get();

        ((TabLayout) activity.findViewById(R.id.tlCosmetics)).getTabAt(MakeupActivity.LIPSTICK).select();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView options = activity.findViewById(R.id.rvOptions);
        options.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.ib_done).performClick();

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(destination.getPath(), shadow.getResultIntent().getStringExtra("PATH"));
        Bitmap saved = BitmapFactory.decodeFile(destination.getPath());
        FaceLandmarks face = JNILibCurve.getInstance().getLandmarks();
        PointF mouth = new PointF((face.landmark5.x + face.landmark11.x) / 2, (face.landmark5.y + face.landmark11.y) / 2);
        assertTrue(difference(photo, saved, mouth) > 60);
        assertTrue(difference(photo, saved, new PointF(mouth.x, face.landmark4.y)) < 20);
    }

    private static int difference(Bitmap a, Bitmap b, PointF at) {
        int p = a.getPixel((int) at.x, (int) at.y), q = b.getPixel((int) at.x, (int) at.y);
        return Math.abs(Color.red(p) - Color.red(q)) + Math.abs(Color.green(p) - Color.green(q))
                + Math.abs(Color.blue(p) - Color.blue(q));
    }
}
