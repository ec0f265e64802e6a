/*
 * Exercises the share screen with and without storage permission. The first test installs only
 * WhatsApp and writes a 40×30 PNG plus an empty temp file. It then launches the screen through the
 * same intent that ShareActivity.start builds, and expects the picture shown, Facebook refused
 * with a toast, and WhatsApp and the chooser given a content URI from the app's ".provider"
 * authority. The home menu is expected to open MainActivity, finish, and delete the temp file. The
 * overlay test passes a bitmap extra and expects the temp file to be shared. The denial test
 * expects a dialog whose neutral button closes the screen.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {
    /**
     * One application object serves permissions, the package manager and strings for every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedShowsThePictureAndSendsItToInstalledAppsOnly() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Facebook is left uninstalled, so its button takes the not-found branch while WhatsApp's
        // sends.
        shadowOf(app.getPackageManager()).installPackage(whatsapp);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Beauty Camera");
        dir.mkdirs();
        File picture = new File(dir, "shared.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The file is created empty under ".temp" with FileHelper's temp name, only so its
        // deletion can be checked after the home action.
        File temp = new File(dir, ".temp/" + FileHelper.tempFile());
        temp.getParentFile().mkdirs();
        temp.createNewFile();
        // `start` needs a calling Activity. The intent it fires is taken from the caller's shadow
        // and used to build the real screen.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        ShareActivity.start(caller, Uri.fromFile(picture));
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        idle();
        // 40 is the width written above, so this shows the decoded file is on screen.
        assertEquals(40, ((ImageView) activity.findViewById(R.id.iv_show_case)).getDrawable().getIntrinsicWidth());
        ShadowActivity shadow = shadowOf(activity);

        tap(activity, R.id.btn_fb);
        assertEquals(app.getString(R.string.facebook_not_found), ShadowToast.getTextOfLatestToast());
        // No intent may be started for an app that is not installed.
        assertNull(shadow.getNextStartedActivity());

        tap(activity, R.id.btn_whatsapp);
        Intent sent = shadow.getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The file URI passed in must reach the target as a content URI.
        assertEquals("content", ((Uri) sent.getParcelableExtra(Intent.EXTRA_STREAM)).getScheme());

        tap(activity, R.id.btn_share_to);
        Intent chooser = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the send intent in EXTRA_INTENT, so the stream is read from that inner
        // intent.
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals(app.getPackageName() + ".provider", uri.getAuthority());

        ((Toolbar) activity.findViewById(R.id.toolbar_share)).getMenu().performIdentifierAction(R.id.my_home, 0);
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(temp.exists());
    }

    @Test
    public void anOverlayPictureIsSharedFromTheTempFile() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // There is no data URI here; the picture arrives as a 20×10 bitmap extra with "overlay"
        // set.
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class, new Intent(app, ShareActivity.class)
                .putExtra("overlay", true)
                .putExtra("BitmapImage", Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888))).setup().get();
        idle();
        tap(activity, R.id.btn_share_to);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Uri uri = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(uri.getPath().endsWith(FileHelper.tempFile()));
        // A non-empty file at photoPath shows the bitmap was written out before sharing.
        assertTrue(new File(activity.photoPath).length() > 0);
    }

    @Test
    public void refusedPermissionShowsTheDialogThatClosesTheScreen() {
        ShareActivity activity = Robolectric.buildActivity(ShareActivity.class,
                new Intent(app, ShareActivity.class).setData(Uri.parse("file:///none.png"))).setup().get();
        // The permission callback is called directly with a denial. The test never grants storage,
        // so this is the only path tried.
        activity.onRequestPermissionsResult(100, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertTrue(activity.isFinishing());
    }

    private static void tap(ShareActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static void idle() {
        // idleFor also runs posts delayed by up to one second, which plain idle would leave
        // pending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
