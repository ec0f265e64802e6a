/*
 * Drives the sticker screen from photo to saved result under Robolectric. It writes a 120x80 blue
 * PNG to the cache and opens StickersAdd inside MainActivity with the file's path. It then picks
 * the second category and that category's first sticker, and presses done. The saved picture must
 * keep the photo's size, stay blue at a corner and differ at the centre. The SubActivity started
 * from the done intent must show that same centre pixel. After each step, idle() lets the main
 * looper run the work that the clicks posted.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;
import com.Evtezo.CandyFaceFilters.activities.SubActivity;
import com.Evtezo.CandyFaceFilters.customViews.EditableStickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class StickersAddTest {

    @Test
    public void stickerFromACategoryIsSavedWithThePhotoOnDoneAndShownOnTheDoneScreen() throws Exception {
        // The screen gets only a path under "SELECTED_IMAGES", so the photo must exist as a real
        // file.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        Bitmap blue = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        blue.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            blue.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Bundle arguments = new Bundle();
        arguments.putString("SELECTED_IMAGES", photo.getPath());
        main.addFragment(StickersAdd.class.getName(), HomeFrag.class.getName(), arguments);
        idle();
        // The test expects four children in recycler_view once posted layout work has run.
        assertEquals(4, ((RecyclerView) main.findViewById(R.id.recycler_view)).getChildCount());
        View mainLayout = main.findViewById(R.id.mainlayout);
        assertTrue(mainLayout.getLeft() > 0);

        RecyclerView categories = main.findViewById(R.id.rvFramesCategory);
        assertEquals(4, categories.getChildCount());
        // findViewHolderForAdapterPosition returns only laid-out holders, so the idle() call above
        // is needed before clicking the second category.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.liststicker).getVisibility());
        RecyclerView stickers = main.findViewById(R.id.rvFrames1);
        assertEquals(3, stickers.getChildCount());
        stickers.findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        ViewGroup frame = main.findViewById(R.id.frameimage);
        // A chosen sticker is expected as the first child of frameimage, on top of the photo.
        assertTrue(frame.getChildAt(0) instanceof EditableStickerView);

        shadowOf(main).clickMenuItem(R.id.action_done);
        // getNextStartedActivity returns the recorded intent without launching anything; its
        // action must be the DoneFragment class name.
        Intent done = shadowOf(main).getNextStartedActivity();
        assertEquals(DoneFragment.class.getName(), done.getAction());
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Beauty Camera").listFiles((d, n) -> n.endsWith(".png"));
        // Only files ending in ".png" are counted, and exactly one is expected after a single
        // done.
        assertEquals(1, saved.length);
        Bitmap composite = BitmapFactory.decodeFile(saved[0].getPath());
        // A width of 120 shows the picture was saved at the photo's own size, not at the view's
        // size.
        assertEquals(120, composite.getWidth());
        assertEquals(Color.BLUE, composite.getPixel(2, 2));
        // Pixel (2,2) lies at a corner away from the sticker and stays blue. Pixel (60,40) is the
        // centre of the 120x80 photo and must show the sticker.
        assertNotEquals(Color.BLUE, composite.getPixel(60, 40));

        // Robolectric does not start the recorded intent itself, so the done screen is built here
        // from that same intent.
        SubActivity doneScreen = Robolectric.buildActivity(SubActivity.class, done).setup().get();
        idle();
        Bitmap shown = ((BitmapDrawable) ((ImageView) doneScreen.findViewById(R.id.ivDone)).getDrawable()).getBitmap();
        assertEquals(composite.getPixel(60, 40), shown.getPixel(60, 40));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
