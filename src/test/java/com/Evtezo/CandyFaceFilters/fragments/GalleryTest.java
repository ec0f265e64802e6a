/*
 * Drives the saved-creations gallery under Robolectric. Each test grants storage permission,
 * writes PNGs into the Pictures/Beauty Camera folder and only then builds MainActivity and opens
 * the gallery screen. It then works the photo viewer's share, delete and edit buttons and the back
 * navigation. The visible screen is identified by looking up each fragment by its class-name tag.
 * A one-second looper idle follows every step so transactions, dialogs and loads finish before the
 * checks.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /**
     * Three pictures, 20, 21 and 22 px wide, fill the gallery. The middle one is opened, and the
     * viewer must read 2/3.
     */
    @Test
    public void galleryOpensTheViewerWhichSharesDeletesAndEdits() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beauty Camera");
        dir.mkdirs();
        File[] pictures = new File[3];
        for (int i = 0; i < 3; i++) {
            pictures[i] = new File(dir, "p" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(pictures[i])) {
                Bitmap.createBitmap(20 + i, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // For i = 0, 1, 2 the modification times are 3,000,000, 2,000,000 and 1,000,000 ms.
            // Sorting by date in either direction puts p1 at position 1, which is the file the
            // delete check expects to be gone.
            pictures[i].setLastModified(1000000L * (3 - i));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen("ACTION_GALLERY_CREATIONS");
        idle();
        RecyclerView grid = main.findViewById(R.id.rvGallery);
        assertEquals(3, grid.getChildCount());

        grid.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        assertTrue(shown(main, PhotoViewFragment.class));
        assertEquals("2/3", ((TextView) main.findViewById(R.id.txtPhotoPos)).getText().toString());

        // Share must start a chooser intent rather than a specific app.
        main.findViewById(R.id.btnShare).performClick();
        idle();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());

        main.findViewById(R.id.btnDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertFalse(pictures[1].exists());
        assertEquals(2, ((ViewPager) main.findViewById(R.id.pager)).getAdapter().getCount());

        // Edit opens the editor inside the same activity. Back must step back through the viewer,
        // then the gallery with its 2 remaining items, and finally the home screen.
        main.findViewById(R.id.btnEdit).performClick();
        idle();
        assertTrue(shown(main, StaticImageEditFrag.class));
        main.onBackPressed();
        idle();
        assertTrue(shown(main, PhotoViewFragment.class));
        main.findViewById(R.id.btnBack).performClick();
        idle();
        assertTrue(shown(main, GalleryFragment.class));
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvGallery)).getChildCount());
        main.onBackPressed();
        idle();
        assertTrue(shown(main, HomeFrag.class));
    }

    /**
     * With a single picture, confirming delete leaves nothing to view. The viewer must close back
     * to the gallery, which then shows no items.
     */
    @Test
    public void deletingTheOnlyPhotoClosesTheViewer() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beauty Camera");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "only.png"))) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen("ACTION_GALLERY_CREATIONS");
        idle();
        ((RecyclerView) main.findViewById(R.id.rvGallery)).findViewHolderForAdapterPosition(0).itemView.performClick();
        idle();
        main.findViewById(R.id.btnDelete).performClick();
        idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(shown(main, GalleryFragment.class));
        assertEquals(0, ((RecyclerView) main.findViewById(R.id.rvGallery)).getChildCount());
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        Fragment fragment = main.getSupportFragmentManager().findFragmentByTag(type.getName());
        // Returns false when no fragment carries the tag, as well as when the fragment is added
        // but not visible.
        return fragment != null && fragment.isVisible();
    }

    private static void idle() {
        // One second of looper time covers the delays used on these screens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
