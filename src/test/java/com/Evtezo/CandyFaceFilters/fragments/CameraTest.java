/*
 * Before each test, the frame PNG's path goes into the "camera.frame" system property and camera
 * and storage permissions are granted. MainActivity then opens CameraFrag through its button.
 * Tests step the main looper by fixed durations after each tap or swipe. They check results
 * through private fields of the preview read by reflection, the resource ids drawables were loaded
 * from, fragments looked up by class-name tag, and intents started by the activity. Popups are
 * reopened through `open` for every tool tap, and `shot` reports whether the collage screen is up.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;
import com.Evtezo.CandyFaceFilters.activities.ShareActivity;
import com.Evtezo.CandyFaceFilters.activities.SubActivity;
import com.Evtezo.CandyFaceFilters.collage.Collage;
import com.Evtezo.CandyFaceFilters.filter.FilterAdjustment;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The camera's jobs, from the home screen's Camera button: filters, the tools of its two popups,
 * capture and the collage screen it opens. The camera stand-in's picture is a green PNG made here.
 */
@RunWith(RobolectricTestRunner.class)
public class CameraTest {
    /**
     * One shadow looper is shared by every helper that advances time.
     */
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private MainActivity main;
    private CameraFrag camera;
    private View preview;

    @Before
    public void openCamera() throws Exception {
        File frame = File.createTempFile("frame", ".png");
        // The capture test expects this 30×40 picture saved 480 wide, with its pixel at (240, 320)
        // still green.
        Bitmap green = Bitmap.createBitmap(30, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(0xff00ff00);
        try (FileOutputStream out = new FileOutputStream(frame)) {
            green.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.setProperty("camera.frame", frame.getPath());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        looper.idle();
        tap(main.findViewById(R.id.btnCamera));
        // The 300 ms idle inside `tap` lets the fragment transaction commit before the lookup by
        // tag.
        camera = (CameraFrag) main.getSupportFragmentManager().findFragmentByTag(CameraFrag.class.getName());
        preview = main.findViewById(R.id.cameraView);
    }

    private void tap(View view) {
        view.performClick();
        looper.idleFor(Duration.ofMillis(300));
    }

    /** A view's private field: what the camera view received last, the frame FocusView outlines. */
    private Object field(View view, String name) throws Exception {
        // getDeclaredField searches only the view's own runtime class, so a field declared in a
        // superclass would throw NoSuchFieldException.
        Field f = view.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(view);
    }

    private String configOf(FilterAdjustment filter, String exposure) {
        // With filter 2 and exposure "0", the expected string is "@beautify face 1 480 640 @adjust
        // exposure 0 @curve …". Exposure is passed as text because the camera's spelling ("0",
        // "0.5") is what gets compared.
        return "@beautify face 1 480 640 @adjust exposure " + exposure + " " + filter.buildCommand();
    }

    private void touch(float fromX, float toX) {
        long t = SystemClock.uptimeMillis();
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, 300, 0));
        // This is a horizontal drag at y = 300 with one move at the midpoint. The 400 ms idle lets
        // the swipe's handling settle.
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 300, 0));
        preview.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, toX, 300, 0));
        looper.idleFor(Duration.ofMillis(400));
    }

    /** The views of the given type in the popup shown last, in layout order. */
    private <T extends View> List<T> popup(Class<T> type) {
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        List<T> found = new ArrayList<>();
        // This relies on each popup being added as the last child of the content view.
        collect(content.getChildAt(content.getChildCount() - 1), type, found);
        return found;
    }

    private <T extends View> void collect(View view, Class<T> type, List<T> found) {
        // The walk is depth-first with parents before children, which gives layout order.
        if (type.isInstance(view))
            found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            collect(((ViewGroup) view).getChildAt(i), type, found);
    }

    private int icon(View view) {
        // The shadow records which resource the drawable was created from, so icons compare
        // against R.drawable ids.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** Opens a popup by its anchor: it shows in the window just above the anchor, its views of the type 40 px a side at least. */
    private <T extends View> List<T> open(int anchorId, Class<T> type) {
        View anchor = main.findViewById(anchorId);
        tap(anchor);
        // Together with tap's 300 ms, this gives the popup a full second to appear and lay out.
        looper.idleFor(Duration.ofMillis(700));
        ViewGroup content = (ViewGroup) main.findViewById(android.R.id.content);
        View shown = ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
        int[] at = new int[2], anchorAt = new int[2];
        shown.getLocationInWindow(at);
        anchor.getLocationInWindow(anchorAt);
        // The gap is the anchor's top minus the popup's bottom. An anchor at y 900 and a popup at
        // 700 with height 180 give 20, inside the allowed 0 to 24.
        int gap = anchorAt[1] - at[1] - shown.getHeight();
        assertTrue(at[0] >= 0 && at[1] >= 0 && at[0] + shown.getWidth() <= content.getWidth() && gap >= 0 && gap <= 24);
        List<T> views = popup(type);
        for (T view : views)
            assertTrue(view.getWidth() >= 40 && view.getHeight() >= 40);
        return views;
    }

    private ImageButton tool(int index) {
        // Indices used by the tests are 0 flash, 1 exposure, 2 timer and 3 touch. The popup is
        // reopened on every call.
        return open(R.id.ib_more_options, ImageButton.class).get(index);
    }

    private void selectLayout(int index) {
        // Layouts are Buttons in the ib_slides popup, and 1500 ms more lets the camera switch to
        // the chosen layout.
        tap(open(R.id.ib_slides, Button.class).get(index));
        looper.idleFor(Duration.ofMillis(1500));
    }

    private MainFrag result() {
        return (MainFrag) main.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
    }

    /** The pictures the collage screen was opened with, or null while it is not shown. */
    private List<String> shot() {
        MainFrag result = result();
        // Returning null while the fragment is absent or hidden lets the capture loops poll this
        // until the collage opens.
        return result == null || !result.isVisible() ? null : result.getArguments().getStringArrayList("SELECTED_IMAGES");
    }

    @Test
    public void filtersSwipesIntensityAndExposureReachTheCameraView() throws Exception {
        FilterAdjustment[] filters = FilterPresets.filters;
        tap(main.findViewById(R.id.ivFilter));
        RecyclerView strip = (RecyclerView) main.findViewById(R.id.rv_enlarged_collage);
        // The strip holds one row per preset.
        assertEquals(filters.length, strip.getAdapter().getItemCount());
        tap(strip.getChildAt(2).findViewById(R.id.filter_root));
        assertEquals(configOf(filters[2], "0"), field(preview, "filterConfig"));
        assertEquals(filters[2].label, ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());

        tap(strip.getChildAt(0).findViewById(R.id.filter_root));
        // Starting from filter 0, a left-to-right swipe wraps to the last filter. Two
        // right-to-left swipes then go last → 0 → 1.
        touch(100, 300);
        assertEquals(configOf(filters[filters.length - 1], "0"), field(preview, "filterConfig"));
        touch(300, 100);
        touch(300, 100);
        assertEquals(configOf(filters[1], "0"), field(preview, "filterConfig"));
        assertEquals(filters[1].label, ((TextView) main.findViewById(R.id.tv_msg)).getText().toString());

        ((SeekBar) main.findViewById(R.id.sbValue)).setProgress(40);
        // Progress 40 is expected to reach the preview as intensity 0.4.
        assertEquals(0.4f, (Float) field(preview, "filterIntensity"), 1e-6);

        tap(tool(1));
        SeekBar exposure = (SeekBar) main.findViewById(R.id.seekBar);
        assertEquals(View.VISIBLE, exposure.getVisibility());
        exposure.setProgress(50);
        // Exposure progress 50 must appear as "0.5" in the config, with the filter kept.
        assertEquals(configOf(filters[1], "0.5"), field(preview, "filterConfig"));
    }

    @Test
    public void toolsOfThePopupsSetTimerFlashExposureTouchAndLayout() throws Exception {
        int[] timerIcons = {R.drawable.ic_timer_1, R.drawable.ic_timer_3, R.drawable.ic_timer_5, R.drawable.ic_timer_off};
        // The timer starts off, so the icons step 1 s, 3 s, 5 s, off, and the fourth tap restores
        // the start.
        for (int icon : timerIcons) {
            ImageButton timer = tool(2);
            tap(timer);
            assertEquals(icon, icon(timer));
        }
        // The camera starts on the front camera, which has no flash.
        ImageButton flash = tool(0);
        tap(flash);
        assertEquals("Only back camera flash is available", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_flash_disabled, icon(flash));
        // Switching to the back camera shows the flash control, and it then cycles auto → on.
        // Switching back hides it.
        tap(main.findViewById(R.id.ib_cameradirection));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ivFlash).getVisibility());
        tap(flash);
        assertEquals("auto", ShadowToast.getTextOfLatestToast());
        assertEquals(R.drawable.ic_flash_auto, icon(flash));
        tap(flash);
        assertEquals(R.drawable.ic_flash_on, icon(flash));
        tap(main.findViewById(R.id.ib_cameradirection));
        assertEquals(View.GONE, main.findViewById(R.id.ivFlash).getVisibility());

        View exposure = main.findViewById(R.id.seekBar);
        tap(tool(1));
        assertEquals(View.VISIBLE, exposure.getVisibility());
        // A second tap on exposure hides the bar again. The touch tool likewise toggles its icon.
        tap(tool(1));
        assertEquals(View.GONE, exposure.getVisibility());
        tap(tool(3));
        assertEquals(R.drawable.ic_touch, icon(tool(3)));
        tap(tool(3));
        assertEquals(R.drawable.ic_touch_disable, icon(tool(3)));

        int[] ratioIcons = {R.drawable.layout1, R.drawable.layout2, R.drawable.layout3};
        Set<Collage> layouts = new HashSet<>();
        // The 11 layouts, indices 0 to 10, must all be distinct. The first three hold one picture
        // and set the ratio icon, with index 2 fullscreen; from 3 on they hold several. Each
        // choice resets the frame number to 1 and gives FocusView the first frame.
        for (int i = 0; i <= 10; i++) {
            selectLayout(i);
            assertEquals(i, camera.layoutIndex);
            layouts.add(camera.currentLayout);
            assertEquals(i >= 3, camera.currentLayout.imageCount > 1);
            if (i < 3) {
                assertEquals(ratioIcons[i], icon(main.findViewById(R.id.ib_slides)));
                assertEquals(i == 2, camera.fullscreen);
            }
            assertEquals(R.drawable.number1, icon(main.findViewById(R.id.ivFrameNumber)));
            assertSame(camera.currentLayout.frames.get(0), field(main.findViewById(R.id.focus_view_frame), "frame"));
        }
        assertEquals(11, layouts.size());
    }

    @Test
    public void captureSavesThePictureAndOpensTheCollageWhenTheLayoutIsFull() throws Exception {
        // The default layout holds one picture, so a single capture opens the collage at once.
        tap(main.findViewById(R.id.ib_takepicture));
        List<String> pictures = shot();
        assertEquals(1, pictures.size());
        File picture = new File(pictures.get(0));
        assertEquals(FileHelper.getTempFolder(), picture.getParentFile());
        Bitmap saved = BitmapFactory.decodeFile(picture.getPath());
        assertEquals(480, saved.getWidth());
        assertEquals(0xff00ff00, saved.getPixel(240, 320));
        main.onBackPressed();
        looper.idle();
        assertNull(shot());

        tap(tool(3));
        // With touch capture on, a tap on the preview (same start and end) takes the picture. The
        // next tap on tool 3 turns it off again.
        touch(200, 200);
        assertEquals(1, shot().size());
        main.onBackPressed();
        looper.idle();
        tap(tool(3));

        // One timer tap sets the one-second timer, and layout 3 needs two shots.
        tap(tool(2));
        selectLayout(3);
        // Each picture of the two-shot layout is taken by the one-second timer.
        long pressed = SystemClock.uptimeMillis();
        tap(main.findViewById(R.id.ib_takepicture));
        // Polls up to 30 × 100 ms. Two timed shots need at least 2000 ms of looper time.
        for (int i = 0; i < 30 && shot() == null; i++)
            looper.idleFor(Duration.ofMillis(100));
        assertTrue(SystemClock.uptimeMillis() - pressed >= 2000);
        assertEquals(2, shot().size());
        main.onBackPressed();
        looper.idle();
        // Three more timer taps step 1 → 3 → 5 → off, leaving the timer as the other tests expect
        // it.
        for (int i = 0; i < 3; i++)
            tap(tool(2));
        selectLayout(1);
        assertEquals(R.drawable.layout2, icon(main.findViewById(R.id.ib_slides)));
    }

    @Test
    public void collageResultShowsSavesSharesAndEdits() throws Exception {
        selectLayout(3);
        tap(main.findViewById(R.id.ib_takepicture));
        tap(main.findViewById(R.id.ib_takepicture));
        MainFrag result = result();
        // Layout index 3 is expected to give collage id 3.
        assertEquals(3, result.currentCollage.id);
        // The pictures arrive from Glide's worker threads, in any order.
        for (int i = 0; i < 1000 && !(result.currentCollage.items.get(0).target.getDrawable() instanceof BitmapDrawable
                && result.currentCollage.items.get(1).target.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(10);
            looper.idle();
        }

        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.instagram.android", "com.whatsapp"};
        int[] buttons = {R.id.shareFacebook, R.id.shareTwitter, R.id.shareInsta, R.id.sharewhatsapp};
        for (int i = 0; i < apps.length; i++) {
            tap(main.findViewById(buttons[i]));
            Intent send = shadowOf(main).getNextStartedActivity();
            // Action and package are joined into one string, so a failure shows both.
            assertEquals(Intent.ACTION_SEND + " " + apps[i], send.getAction() + " " + send.getPackage());
            assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        }
        TextView message = (TextView) main.findViewById(R.id.tvSaved);
        tap(main.findViewById(R.id.save));
        // After the saved message the screen goes back to the camera.
        for (int i = 0; i < 50 && !camera.isVisible(); i++)
            looper.idleFor(Duration.ofMillis(100));
        assertEquals(main.getString(R.string.savedSuccessfully), message.getText().toString());
        File saved = new File(result.savedPath);
        assertEquals(FileHelper.getDirectory(main, "Beauty Camera"), saved.getParentFile());
        // The file must be in the app's "Beauty Camera" directory and handed to the media scanner.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        // Two rows, each the green picture.
        Bitmap collage = BitmapFactory.decodeFile(saved.getPath());
        // The centres of the top and bottom quarters fall in the two rows.
        assertEquals(0xff00ff00, collage.getPixel(collage.getWidth() / 2, collage.getHeight() / 4));
        assertEquals(0xff00ff00, collage.getPixel(collage.getWidth() / 2, collage.getHeight() * 3 / 4));

        // After saving, the screen is back on the camera, so two more shots reopen the collage.
        tap(main.findViewById(R.id.ib_takepicture));
        tap(main.findViewById(R.id.ib_takepicture));
        tap(main.findViewById(R.id.share));
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).getNextStartedActivity().getAction());
        tap(main.findViewById(R.id.share_with));
        Intent share = shadowOf(main).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(Uri.fromFile(new File(result().savedPath)), share.getData());
        // The test expects share_with to leave a saved file at savedPath and pass its file URI to
        // ShareActivity.
        assertTrue(new File(result().savedPath).isFile());
        tap(main.findViewById(R.id.cross));
        assertTrue(camera.isVisible());

        tap(main.findViewById(R.id.ib_takepicture));
        tap(main.findViewById(R.id.ib_takepicture));
        tap(main.findViewById(R.id.ivGoToEdit));
        StaticImageEditFrag editor = (StaticImageEditFrag) main.getSupportFragmentManager()
                .findFragmentByTag(StaticImageEditFrag.class.getName());
        // The editor gets a single path, a copy in the temp folder.
        File copy = new File(editor.getArguments().getString("SELECTED_IMAGES"));
        assertEquals(FileHelper.getTempFolder(), copy.getParentFile());
        assertTrue(editor.isVisible() && copy.isFile());
    }

    @Test
    public void leavingTheCollageWhileTheSavedNoticeFadesStaysOnTheCamera() {
        tap(main.findViewById(R.id.ib_takepicture));
        View notice = main.findViewById(R.id.tvSaved);
        // Back is pressed once the notice shows, before its fade ends.
        notice.post(new Runnable() {
            @Override
            public void run() {
                if (notice.getVisibility() == View.VISIBLE)
                    main.onBackPressed();
                else
                    notice.postDelayed(this, 50);
            }
        });
        tap(main.findViewById(R.id.save));
        looper.idleFor(Duration.ofSeconds(5));
        assertTrue(camera.isVisible());
    }

    @Test
    public void cameraInASubActivityKeepsItsGalleryTapAndOpensTheCollageAndEditorThere() {
        // The intent action names the fragment class, and SubActivity is expected to host
        // CameraFrag from it.
        SubActivity sub = Robolectric.buildActivity(SubActivity.class, new Intent(CameraFrag.class.getName())).setup().get();
        looper.idleFor(Duration.ofMillis(300));
        // Clicks here are not followed by idles until after capture, so the gallery tap must not
        // stop the shot. The collage and then the editor must open inside the SubActivity.
        sub.findViewById(R.id.ivGallery).performClick();
        sub.findViewById(R.id.ib_takepicture).performClick();
        looper.idleFor(Duration.ofMillis(300));
        MainFrag result = (MainFrag) sub.getSupportFragmentManager().findFragmentByTag(MainFrag.class.getName());
        assertTrue(result.isVisible());
        assertEquals(1, result.getArguments().getStringArrayList("SELECTED_IMAGES").size());
        sub.findViewById(R.id.ivGoToEdit).performClick();
        looper.idleFor(Duration.ofMillis(300));
        assertTrue(sub.getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName()).isVisible());
    }

    @Test
    public void collageIsTheOneWithTheGivenIdElseTheFirst() {
        ArrayList<String> two = new ArrayList<>();
        two.add(System.getProperty("camera.frame"));
        two.add(System.getProperty("camera.frame"));
        // The same frame file fills both picture slots.
        main.openCameraWithImages(two, 4);
        looper.idle();
        assertEquals(4, result().currentCollage.id);
        main.onBackPressed();
        looper.idle();
        main.openCameraWithImages(two, 99);
        looper.idle();
        // Id 99 matches no collage, and the test expects id 3, the same collage that layout index
        // 3 gives above.
        assertEquals(3, result().currentCollage.id);
    }
}
