/*
 * Robolectric tests of BeautyActivity, started on generated photos through Photos' helpers. Each
 * test clicks tool buttons, drags the sbFace slider or touches the picture, then reads the bitmap
 * shown in ivMain with sameAs or difference. The tests cover the face warps with apply and cancel,
 * acne taps, hair dye painting, the round trip through MakeupActivity, and saving with done versus
 * leaving with back.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static com.Evtezo.CandyFaceFilters.activities.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BeautyActivityTest {

    @Test
    public void faceToolsPreviewTheirWarpApplyKeepsItCancelDropsIt() throws Exception {
        Bitmap photo = face();
        BeautyActivity beauty = start(BeautyActivity.class, photo);
        View view = beauty.findViewById(R.id.ivMain);
        // Enlarge previews as soon as it is clicked, so the view already differs from the photo
        // before the slider moves.
        click(beauty, R.id.enlarge);
        Bitmap enlarged = shown(view);
        assertFalse(enlarged.sameAs(photo));
        View slider = beauty.findViewById(R.id.sbFace);
        // A touch at the slider's right end sets its largest amount, so the preview must differ
        // from both the first warp and the photo.
        touch(slider, slider.getWidth(), 5);
        assertFalse(shown(view).sameAs(enlarged) || shown(view).sameAs(photo));
        // sameAs compares every pixel, so cancel must bring back the exact original.
        click(beauty, R.id.cancel);
        assertTrue(shown(view).sameAs(photo));

        // Switching tools with the panel open: Apply keeps the last preview.
        click(beauty, R.id.slim);
        Bitmap slim = shown(view);
        // Nose is clicked while slim's panel is still open. All three bitmaps must differ from
        // each other.
        click(beauty, R.id.nose);
        Bitmap nose = shown(view);
        assertFalse(nose.sameAs(slim) || nose.sameAs(photo) || slim.sameAs(photo));
        click(beauty, R.id.apply);
        assertTrue(shown(view).sameAs(nose));
        // Apply also hides the face panel, using INVISIBLE rather than GONE.
        assertEquals(View.INVISIBLE, beauty.findViewById(R.id.contFace).getVisibility());

        // On a picture without a face, each warp tool must toast and leave the picture untouched.
        Bitmap plain = noFace();
        beauty = start(BeautyActivity.class, plain);
        for (int tool : new int[]{R.id.enlarge, R.id.slim, R.id.nose}) {
            // Clearing the toasts makes the toast read next belong to this tool, not to the tool
            // before it.
            ShadowToast.reset();
            click(beauty, tool);
            assertEquals("No face detected!", ShadowToast.getTextOfLatestToast());
            assertTrue(shown(beauty.findViewById(R.id.ivMain)).sameAs(plain));
        }
    }

    @Test
    public void acneTapsPaintTheSmoothedPictureWithinTheBrushRadius() throws Exception {
        Bitmap photo = face();
        BeautyActivity beauty = start(BeautyActivity.class, photo);
        ImageView view = beauty.findViewById(R.id.ivMain);
        click(beauty, R.id.acne);
        // The smoothed picture comes from a worker thread; taps before it paint nothing.
        for (int i = 0; i < 200 && shown(view).sameAs(photo); i++) {
            Thread.sleep(10);
            tapPhoto(view, 56, 72);
        }
        // The tapped pixel changes while the pixel 40 px to its right does not, so the default
        // brush reaches less than 40 px.
        assertTrue(difference(photo, shown(view), 56, 72) > 0);
        assertEquals(0, difference(photo, shown(view), 96, 72));

        View slider = beauty.findViewById(R.id.sbFace);
        // With the slider at its end, one tap also paints (96,72). The pixel (158,158), about 133
        // px away diagonally, stays as it was.
        touch(slider, slider.getWidth(), 5);
        tapPhoto(view, 56, 72);
        Bitmap painted = shown(view);
        assertTrue(difference(photo, painted, 96, 72) > 0);
        assertEquals(0, difference(photo, painted, 158, 158));
        click(beauty, R.id.apply);
        // Apply keeps the painted picture exactly.
        assertTrue(shown(view).sameAs(painted));
    }

    @Test
    public void hairDyePaintsInTheChosenColourEraseAndResetTakeItOffApplyFlattensIt() throws Exception {
        Bitmap photo = face();
        BeautyActivity beauty = start(BeautyActivity.class, photo);
        click(beauty, R.id.hairdye);
        RecyclerView colours = beauty.findViewById(R.id.ll_haircolor);
        // Picks the first colour in the list.
        colours.getChildAt(0).performClick();
        View layer = beauty.findViewById(R.id.dv_hairdye);
        int width = layer.getWidth(), height = layer.getHeight();
        // The three strokes cross the layer's full width. The stroke at 80% height is removed by
        // reset. The stroke at 50% height stays, except where erase drags over its right half from
        // mid-width.
        touch(layer, 0, height * .8f, width, height * .8f);
        click(beauty, R.id.ib_reset);
        touch(layer, 0, height * .5f, width, height * .5f);
        click(beauty, R.id.ib_erase);
        touch(layer, width / 2f, height * .5f, width, height * .5f);
        click(beauty, R.id.apply_haircolor);

        Bitmap dyed = shown(beauty.findViewById(R.id.ivMain));
        // The result has the layer's size, so the photo is scaled to that size before the
        // comparisons.
        assertEquals(width, dyed.getWidth());
        Bitmap before = Bitmap.createScaledBitmap(photo, width, height, true);
        Bitmap dyedAll = before.copy(Bitmap.Config.ARGB_8888, true);
        // A copy of the scaled photo covered with 0x80191919 is what the dyed left part of the 50%
        // row should look like.
        new Canvas(dyedAll).drawColor(0x80191919);
        int y = height / 2;
        assertTrue(difference(before, dyed, width / 4, y) > 100);
        assertTrue(difference(dyedAll, dyed, width / 4, y) < 30);
        // The erased right quarter at mid height and the reset row at 80% both stay close to the
        // photo.
        assertTrue(difference(before, dyed, width * 3 / 4, y) < 30);
        assertTrue(difference(before, dyed, width / 4, height * 4 / 5) < 30);
    }

    @Test
    public void makeupOpensOnThePhotoAndItsPictureIsShown() throws Exception {
        BeautyActivity beauty = start(BeautyActivity.class, face());
        click(beauty, R.id.makeup);
        // Makeup opens as a separate activity for a result, and the test builds that activity from
        // the intent it was given.
        ShadowActivity.IntentForResult started = shadowOf(beauty).getNextStartedActivityForResult();
        assertEquals(MakeupActivity.class.getName(), started.intent.getComponent().getClassName());
        MakeupActivity makeup = Robolectric.buildActivity(MakeupActivity.class, started.intent).setup().get();
        ((TabLayout) makeup.findViewById(R.id.tlCosmetics)).getTabAt(MakeupActivity.LIPSTICK).select();
        // Lets the tab switch settle so the lipstick options are laid out before position 1 is
        // clicked.
        idle();
        ((RecyclerView) makeup.findViewById(R.id.rvOptions)).findViewHolderForAdapterPosition(1).itemView.performClick();
        click(makeup, R.id.ib_done);

        Intent result = shadowOf(makeup).getResultIntent();
        // Hands MakeupActivity's result back to BeautyActivity. The shown picture must then equal
        // the file named by the returned PATH.
        shadowOf(beauty).receiveResult(started.intent, shadowOf(makeup).getResultCode(), result);
        Bitmap made = BitmapFactory.decodeFile(result.getStringExtra("PATH"));
        assertTrue(shown(beauty.findViewById(R.id.ivMain)).sameAs(made));
    }

    @Test
    public void doneSavesTheAppliedPictureAndBackLeavesWithoutSaving() throws Exception {
        BeautyActivity beauty = start(BeautyActivity.class, face());
        click(beauty, R.id.slim);
        // Done does not finish while slim's panel is open and unapplied.
        click(beauty, R.id.ib_done);
        assertFalse(beauty.isFinishing());
        click(beauty, R.id.apply);
        click(beauty, R.id.ib_done);
        assertEquals(Activity.RESULT_OK, shadowOf(beauty).getResultCode());
        // The result's PATH is the destination file. The decoded file matches the shown picture
        // pixel for pixel.
        assertEquals(destination().getPath(), shadowOf(beauty).getResultIntent().getStringExtra("PATH"));
        Bitmap saved = BitmapFactory.decodeFile(destination().getPath());
        assertTrue(saved.sameAs(shown(beauty.findViewById(R.id.ivMain))));

        beauty = start(BeautyActivity.class, face());
        click(beauty, R.id.ib_back);
        // Back finishes with RESULT_CANCELED and leaves no file at the destination.
        assertTrue(beauty.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(beauty).getResultCode());
        assertFalse(destination().exists());
    }

    /** A tap on the shown photo at its pixel (x, y). */
    private static void tapPhoto(ImageView view, float x, float y) {
        // The image matrix maps picture pixels to view coordinates, so the tap lands on that pixel
        // whatever scaling the view applies.
        float[] point = {x, y};
        view.getImageMatrix().mapPoints(point);
        touch(view, point[0], point[1]);
    }
}
