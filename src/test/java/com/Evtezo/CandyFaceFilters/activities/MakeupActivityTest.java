/*
 * Drives the makeup screen under Robolectric with the face photo and checks by pixel differences
 * that each cosmetic paints at a point worked out from the face landmarks, and not elsewhere. The
 * test picks a tab and an option through `choose`, then compares the shown picture with an earlier
 * one at that point. Done is expected to return RESULT_OK with the destination path, and the saved
 * file must match the shown picture exactly. A faceless picture is expected to raise a toast and
 * take no paint. The landmarks come from the JNILibCurve singleton, so they are read only after
 * `start` has run detection on the photo.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Evtezo.CandyFaceFilters.R;
import com.elverix.face.stretch.FaceLandmarks;
import com.elverix.face.stretch.JNILibCurve;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.Evtezo.CandyFaceFilters.activities.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MakeupActivityTest {

    @Test
    public void cosmeticsArePaintedInTheirColourWhereTheFaceIsAndSavedOnDone() throws Exception {
        Bitmap photo = face();
        MakeupActivity makeup = start(MakeupActivity.class, photo);
        View view = makeup.findViewById(R.id.ivMain);
        FaceLandmarks face = JNILibCurve.getInstance().getLandmarks();
        PointF eye = face.landmark4, cheek = face.landmark1;
        // The cast applies to the sum before the integer halving, so 100.6 and 140.2 give 240 and
        // then 120. The point is the midpoint of landmark5 and landmark11.
        int mouthX = (int) (face.landmark5.x + face.landmark11.x) / 2, mouthY = (int) (face.landmark5.y + face.landmark11.y) / 2;

        choose(makeup, MakeupActivity.LIPSTICK, 1);
        Bitmap lips = shown(view);
        // Summed channel differences run from 0 to 765. The mouth must change by more than 60,
        // while the same column at eye height must stay within 20, which shows the paint is
        // confined.
        assertTrue(difference(photo, lips, mouthX, mouthY) > 60);
        assertTrue(difference(photo, lips, mouthX, (int) eye.y) < 20);
        ((RecyclerView) makeup.findViewById(R.id.rvColors)).getChildAt(3).performClick();
        assertTrue(difference(lips, shown(view), mouthX, mouthY) > 20);

        choose(makeup, MakeupActivity.BLUSH, 1);
        Bitmap blush = shown(view);
        // x is midway between the cheek and the eye, and y sits below the eye by half the eye's
        // distance from landmark10. For example, eye (120, 100) and landmark10 x 80 give y 120.
        assertTrue(difference(photo, blush, (int) (cheek.x + eye.x) / 2, (int) (eye.y + (eye.x - face.landmark10.x) / 2)) > 60);
        choose(makeup, MakeupActivity.EYE_SHADOW, 1);
        RecyclerView options = makeup.findViewById(R.id.rvOptions);
        // The option thumbnails at list children 1 and 2 are expected to show different colours at
        // (16, 16).
        assertTrue(difference(shown(options.getChildAt(1)), shown(options.getChildAt(2)), 16, 16) > 60);
        // The comparison is against the blush picture, so only the new eye shadow counts.
        assertTrue(difference(blush, shown(view), (int) eye.x, (int) eye.y) > 60);

        click(makeup, R.id.ib_done);
        assertEquals(Activity.RESULT_OK, shadowOf(makeup).getResultCode());
        assertEquals(destination().getPath(), shadowOf(makeup).getResultIntent().getStringExtra("PATH"));
        assertTrue(BitmapFactory.decodeFile(destination().getPath()).sameAs(shown(view)));

        Bitmap plain = noFace();
        makeup = start(MakeupActivity.class, plain);
        assertEquals("No face detected!", ShadowToast.getTextOfLatestToast());
        choose(makeup, MakeupActivity.LIPSTICK, 1);
        assertTrue(shown(makeup.findViewById(R.id.ivMain)).sameAs(plain));
    }

    private static void choose(MakeupActivity makeup, int cosmetic, int option) {
        ((TabLayout) makeup.findViewById(R.id.tlCosmetics)).getTabAt(cosmetic).select();
        // Idling lets the tab change finish its posted work before the option row is looked up by
        // adapter position.
        idle();
        ((RecyclerView) makeup.findViewById(R.id.rvOptions)).findViewHolderForAdapterPosition(option).itemView.performClick();
    }
}
