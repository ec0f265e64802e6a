/*
 * Drives MainActivity under Robolectric and runs the main looper by hand after each action, so
 * posted work and fragment changes finish before the asserts. start can grant the camera and
 * storage permissions before the activity is built. tap clicks a view and then moves the looper
 * 300 ms. cameraShown and picked read what is on screen and what was started for a result. The
 * tests check the FlagSettings presets, the ACTION_PICK request, the back timer, the permission
 * request loop and the gallery path into SubActivity.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.fragments.CameraFrag;
import com.Evtezo.CandyFaceFilters.fragments.StaticImageEditFrag;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.Permissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home screen's jobs from the start: its cards and buttons, back, the camera's permissions and
 * the camera's gallery button.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Queued main-thread tasks run only when a test calls idle or idleFor on this looper.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());

    private MainActivity start(boolean granted) {
        // The permissions are granted before setup, so the activity holds them from its first
        // check.
        if (granted)
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        return main;
    }

    private void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // 300 ms of looper time lets work delayed after a click run.
        looper.idleFor(Duration.ofMillis(300));
    }

    private boolean cameraShown(MainActivity main) {
        // The camera fragment is looked up by its class name as its tag. isVisible is false when
        // the fragment is hidden or not added.
        CameraFrag camera = (CameraFrag) main.getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        return camera != null && camera.isVisible();
    }

    private String picked(MainActivity main) {
        ShadowActivity.IntentForResult next = shadowOf(main).getNextStartedActivityForResult();
        return next.intent.getAction() + " " + next.intent.getType() + " " + next.requestCode;
    }

    @Test
    public void cardsAndButtonsSetTheirPresetAndOpenTheirScreen() {
        MainActivity main = start(true);
        RecyclerView showcase = (RecyclerView) main.findViewById(R.id.item_picker);
        showcase.getChildAt(1).findViewById(R.id.image).performClick();
        // The second card sets body mode with female abs.
        assertTrue(FlagSettings.getInstance().getOpenBody() && FlagSettings.getInstance().getOpenFemaleAbs());
        assertEquals(Intent.ACTION_PICK + " image/* 1", picked(main));

        tap(main, R.id.btnBeauty);
        // Each button sets its own flag and clears the one set before it. Every button opens a
        // gallery pick with request code 1.
        assertTrue(FlagSettings.getInstance().getOpenBeauty() && !FlagSettings.getInstance().getOpenBody());
        assertEquals(Intent.ACTION_PICK + " image/* 1", picked(main));
        tap(main, R.id.btnBrush);
        assertTrue(FlagSettings.getInstance().getOpenBrush() && !FlagSettings.getInstance().getOpenBeauty());
        assertEquals(Intent.ACTION_PICK + " image/* 1", picked(main));
        tap(main, R.id.btnStickers);
        assertTrue(FlagSettings.getInstance().getOpenStickers());
        assertEquals(Intent.ACTION_PICK + " image/* 1", picked(main));
        tap(main, R.id.btnEdit);
        assertFalse(FlagSettings.getInstance().getOpenStickers());
        assertEquals(Intent.ACTION_PICK + " image/* 1", picked(main));

        tap(main, R.id.btnCamera);
        assertTrue(cameraShown(main));
        // Back from the camera returns to home.
        main.onBackPressed();
        looper.idle();
        tap(main, R.id.btnEffects);
        // Effects opens the camera with its filter strip shown.
        assertTrue(cameraShown(main));
        assertTrue(main.findViewById(R.id.contFilter).isShown());
        main.onBackPressed();
        looper.idle();
        // After Effects, the camera is checked to be gone only after two backs.
        main.onBackPressed();
        looper.idle();
        assertFalse(cameraShown(main));

        Intent openPolicy = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/"));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        // A browser is registered for the policy link so that an activity resolves it. The started
        // intent must match it by action, data, type, component and categories, not by extras.
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(openPolicy, browser);
        tap(main, R.id.btnPrivacy);
        assertTrue(openPolicy.filterEquals(shadowOf(main).getNextStartedActivity()));
    }

    @Test
    public void backTwiceWithinTwoSecondsFinishes() {
        MainActivity main = start(true);
        main.onBackPressed();
        // The first back only shows the toast.
        assertEquals(main.getString(R.string.pressBackAgainToExit), ShadowToast.getTextOfLatestToast());
        // After 2.1 s, outside the two-second window, the next back shows the toast again instead
        // of finishing.
        looper.idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // The third back comes 1.5 s after the second, inside the window, so it finishes.
        looper.idleFor(Duration.ofMillis(1500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void cameraAsksForItsPermissionsAndOpensOnceGranted() {
        MainActivity main = start(false);
        main.openScreen("CAMERA");
        looper.idle();
        // Each pass grants the latest request and reports it as granted. There may be at most
        // three requests, with codes from 101 to 103, before the camera must show.
        for (int asked = 0; !cameraShown(main); asked++) {
            assertTrue(asked < 3);
            ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
            assertTrue(request.requestCode >= Permissions.REQUEST_WRITE
                    && request.requestCode <= Permissions.REQUEST_CAMERA);
            // The permission is granted before the result is delivered, so the activity's next
            // check passes.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                    new int[]{PackageManager.PERMISSION_GRANTED});
            looper.idle();
        }
    }

    @Test
    public void cameraGalleryButtonPicksAPhotoForTheEditor() throws Exception {
        MainActivity main = start(true);
        tap(main, R.id.btnCamera);
        tap(main, R.id.ivGallery);
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());

        File photo = File.createTempFile("photo", ".png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            // A one-byte file: the test only checks that an editor is started for it.
            out.write(new byte[]{1});
        }
        // -1 is Activity.RESULT_OK.
        shadowOf(main).receiveResult(pick.intent, -1, new Intent().setData(Uri.fromFile(photo)));
        ShadowActivity.IntentForResult editor = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(SubActivity.class.getName(), editor.intent.getComponent().getClassName());
        // The editor is SubActivity, with StaticImageEditFrag's class name as its action and
        // request code 106.
        assertEquals(StaticImageEditFrag.class.getName(), editor.intent.getAction());
        assertEquals(106, editor.requestCode);
    }
}
