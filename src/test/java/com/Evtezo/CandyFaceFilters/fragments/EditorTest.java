/*
 * Drives the photo editor end to end under Robolectric. Every test starts at the home screen,
 * returns a generated picture through the gallery-pick result, and then works the editor's tools
 * by clicking views and dispatching touch events. Outcomes are checked by drawing views into
 * bitmaps and sampling pixels at fractions of their size. openEditor must run first because it
 * fills the shared fields that click, drawn and returnFrom use. Tools that open their own screen
 * are built from the captured start intent, and their result is handed back through returnFrom.
 * Most steps then advance the main looper so posted and delayed work finishes before the next
 * assertion.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;
import com.Evtezo.CandyFaceFilters.activities.ShareActivity;
import com.Evtezo.CandyFaceFilters.activities.SubActivity;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.model.BrushRepository;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.wysaid.view.ImageGLSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.util.ReflectionHelpers.getField;

/** The photo editor's jobs, each from the home screen's gallery pick on. */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    /**
     * Source of the permission grant, the cache directory for the picked file, and the resources
     * that brush stamps are decoded from.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Kept alongside the activity so tests can pause and resume the editor's lifecycle. Null until
     * openEditor runs, as are the three fields below.
     */
    private ActivityController<SubActivity> editorController;
    private SubActivity editor;
    private StaticImageEditFrag frag;
    private Intent editorIntent;

    /**
     * picture(300, 150) is yellow on the left half and blue on the right. The editor's main frame
     * must take the picture's 2:1 ratio to within one pixel, and samples at 10% and 90% of the
     * width must land in the two halves unfiltered.
     */
    @Test
    public void pickedPhotoOpensInTheEditorFittedToItsAspect() throws Exception {
        File picked = openEditor(picture(300, 150));
        // The start intent is expected to name the edit fragment as its action, carry the picked
        // path under SELECTED_IMAGES, and give a .png output path under destination.
        assertEquals(StaticImageEditFrag.class.getName(), editorIntent.getAction());
        assertEquals(picked.getPath(), editorIntent.getStringExtra("SELECTED_IMAGES"));
        assertTrue(editorIntent.getStringExtra("destination").endsWith(".png"));
        View flMain = editor.findViewById(R.id.flMain);
        assertEquals(flMain.getWidth(), 2 * flMain.getHeight(), 1);
        Bitmap shown = drawn(R.id.ivMain);
        assertEquals(Color.YELLOW, at(shown, 0.1f, 0.5f));
        assertEquals(Color.BLUE, at(shown, 0.9f, 0.5f));
    }

    /**
     * The effects strip must list exactly one item per preset. Clicking the item at position 2
     * must append that preset's command to the view's filter string, and releasing the slider at
     * its midpoint must set the intensity to 0.5, within 0.05.
     */
    @Test
    public void effectPresetGoesToTheViewAndTheSliderSetsItsIntensity() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.effects);
        RecyclerView strip = editor.findViewById(R.id.rvFilters);
        assertEquals(FilterPresets.filters.length, strip.getAdapter().getItemCount());
        strip.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.filter_root).performClick();
        idle(100);
        View ivMain = editor.findViewById(R.id.ivMain);
        // filterConfig and filterIntensity are read reflectively from the view, so renaming those
        // fields breaks this test without a compile error.
        assertTrue(((String) getField(ivMain, "filterConfig")).endsWith(FilterPresets.filters[2].buildCommand()));
        View slider = editor.findViewById(R.id.sbValue);
        assertTrue(slider.isShown());
        slide(slider, 0.5f);
        assertEquals(0.5f, (float) getField(ivMain, "filterIntensity"), 0.05f);
    }

    /**
     * Adjust runs in a second SubActivity started for result with request code 104, so both
     * screens are built here and the result is delivered by hand.
     */
    @Test
    public void adjustReturnsItsPictureToTheEditorAndBackCancels() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.adjust);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(104, request.requestCode);
        SubActivity adjust = Robolectric.buildActivity(SubActivity.class, request.intent).setup().get();
        idle(600);
        TabLayout tabs = adjust.findViewById(R.id.tlBottomLayout);
        // The tab count is expected to be one less than the number of adjustment presets.
        assertEquals(FilterPresets.adjustments.length - 1, tabs.getTabCount());
        tabs.getTabAt(8).select();
        slide(adjust.findViewById(R.id.sbValue), 0.9f);
        String config = (String) getField(adjust.findViewById(R.id.ivMain), "filterConfig");
        // The regex pins both the order of the commands (bilateral, then brightness, then
        // contrast) and a brightness beginning with 0.4 when the slider is released at 90% of its
        // width.
        assertTrue(config, config.matches("@beautify bilateral .* @adjust brightness 0\\.4\\d* @adjust contrast .*"));
        // Only the changed adjustment's tab shows its flag, so tab 8 is visible and the untouched
        // tab 1 stays invisible.
        assertEquals(View.VISIBLE, tabs.getTabAt(8).getCustomView().findViewById(R.id.ivFlag).getVisibility());
        assertEquals(View.INVISIBLE, tabs.getTabAt(1).getCustomView().findViewById(R.id.ivFlag).getVisibility());
        adjust.findViewById(R.id.fabDone).performClick();
        idle(100);
        assertEquals(Activity.RESULT_OK, shadowOf(adjust).getResultCode());
        String path = shadowOf(adjust).getResultIntent().getStringExtra("PATH");
        // Done must report the same destination path the editor passed in. The editor then reloads
        // from that file.
        assertEquals(request.intent.getStringExtra("destination"), path);
        // The renderer stand-in renders nothing, so the returned picture is marked red here.
        save(solid(Color.RED), path);
        returnFrom(request, adjust);
        assertColour(Color.RED, at(drawn(R.id.ivMain), 0.5f, 0.5f), 0x030303);

        // Second round: green is written to the destination, but Back returns RESULT_CANCELED. The
        // main view must therefore stay red, which shows that a cancelled result does not reload
        // the file.
        click(R.id.adjust);
        request = shadowOf(editor).getNextStartedActivityForResult();
        adjust = Robolectric.buildActivity(SubActivity.class, request.intent).setup().get();
        save(solid(Color.GREEN), request.intent.getStringExtra("destination"));
        adjust.findViewById(R.id.fabBack).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adjust).getResultCode());
        returnFrom(request, adjust);
        assertColour(Color.RED, at(drawn(R.id.ivMain), 0.5f, 0.5f), 0x030303);
    }

    /**
     * Back pressed straight after setup, followed by a full teardown. The 600 ms idle then runs
     * any delayed work posted by the adjust screen after it is destroyed. The test passes if
     * nothing throws and the result is RESULT_CANCELED.
     */
    @Test
    public void adjustLeftAtOnceClosesQuietly() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.adjust);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        ActivityController<SubActivity> adjust = Robolectric.buildActivity(SubActivity.class, request.intent).setup();
        adjust.get().findViewById(R.id.fabBack).performClick();
        adjust.pause().stop().destroy();
        idle(600);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(adjust.get()).getResultCode());
    }

    /**
     * A 20 px red stroke frames the picture, so its outer edge reads red before the crop. After
     * the crop is confirmed, the edges at 1% and 99% of the width must read yellow and blue, which
     * shows the frame was cut away and the cropped file reloaded.
     */
    @Test
    public void croppedPictureComesBackIntoTheEditor() throws Exception {
        Bitmap framed = picture(300, 150);
        Paint red = new Paint();
        red.setColor(Color.RED);
        red.setStyle(Paint.Style.STROKE);
        red.setStrokeWidth(20);
        new Canvas(framed).drawRect(0, 0, 300, 150, red);
        openEditor(framed);
        assertEquals(Color.RED, at(drawn(R.id.ivMain), 0.01f, 0.5f));
        click(R.id.crop);
        ShadowActivity.IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(UCropActivity.class.getName(), request.intent.getComponent().getClassName());
        Activity crop = Robolectric.buildActivity(UCropActivity.class, request.intent).setup().get();
        crop.findViewById(R.id.ucrop_confirm).performClick();
        Uri cropped = com.yalantis.ucrop.UCrop.getOutput(shadowOf(crop).getResultIntent());
        // The crop screen's output is expected to be 240 px wide.
        assertEquals(240, BitmapFactory.decodeFile(cropped.getPath()).getWidth());
        returnFrom(request, crop);
        Bitmap shown = drawn(R.id.ivMain);
        assertColour(Color.YELLOW, at(shown, 0.01f, 0.5f), 0x030303);
        assertColour(Color.BLUE, at(shown, 0.99f, 0.5f), 0x030303);
    }

    /**
     * The brush at position 2 is chosen by tapping its thumbnail's centre. The expected paint
     * colour is the centre pixel of that brush's stamp image, matched within 8 per channel.
     */
    @Test
    public void brushPaintsUndoesClearsAndCommits() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.brush);
        RecyclerView brushes = editor.findViewById(R.id.rvBrushes);
        View thumb = brushes.getChildAt(2);
        tap(brushes, thumb.getX() + thumb.getWidth() / 2f, thumb.getY() + thumb.getHeight() / 2f);
        Bitmap stamp = BitmapFactory.decodeResource(app.getResources(), BrushRepository.getBrushResources().get(2));
        int paint = stamp.getPixel(stamp.getWidth() / 2, stamp.getHeight() / 2);
        View canvas = editor.findViewById(R.id.graffitiview);
        // Two strokes are drawn, at 50% and then 10% of the height. One undo must remove only the
        // later stroke, leaving the 50% stroke in place. Reset must then clear the remaining
        // stroke.
        drag(canvas, 0.5f);
        drag(canvas, 0.1f);
        assertColour(paint, at(drawn(R.id.graffitiview), 0.9f, 0.1f), 0x080808);
        click(R.id.ivBrushUndo);
        assertEquals(Color.BLUE, at(drawn(R.id.graffitiview), 0.9f, 0.1f));
        assertColour(paint, at(drawn(R.id.graffitiview), 0.9f, 0.5f), 0x080808);
        click(R.id.brushReset);
        assertEquals(Color.BLUE, at(drawn(R.id.graffitiview), 0.9f, 0.5f));
        // A fresh stroke is committed with Done. The bottom tools return, and the stroke must now
        // be part of the main image.
        drag(canvas, 0.5f);
        click(R.id.fabDone);
        assertTrue(editor.findViewById(R.id.bottomTools).isShown());
        assertColour(paint, at(drawn(R.id.ivMain), 0.9f, 0.5f), 0x080808);
    }

    /**
     * A gray 480×480 photo carries a face image in its top-left corner, so face detection has a
     * known target. One sticker is placed at 50% opacity on the eyes and another with no anchor in
     * the middle. Done must flatten both into the main image.
     */
    @Test
    public void stickersSitOnTheFaceOrInTheMiddleFadeAndAreFlattenedOnDone() throws Exception {
        Bitmap photo = Bitmap.createBitmap(480, 480, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.GRAY);
        new Canvas(photo).drawBitmap(BitmapFactory.decodeStream(getClass().getResourceAsStream("/astronaut_face.png")), 0, 0, null);
        openEditor(photo);
        click(R.id.sticker);
        TabLayout tabs = editor.findViewById(R.id.tlStickerCat);
        assertEquals(13, tabs.getTabCount());
        // The face is the photo's top-left 160 px, a third of the view.
        PointF eyes = frag.stickerState.eyeCenter;
        float third = editor.findViewById(R.id.flMain).getWidth() / 3f;
        // The eye centre must fall in the middle half of the top-left third. For example, with a
        // 480 px frame the third is 160, so both x and y must lie between 40 and 120.
        assertTrue(eyes.toString(), eyes.x > third / 4 && eyes.x < third * 3 / 4 && eyes.y > third / 4 && eyes.y < third * 3 / 4);
        // The face pixel is sampled before any sticker is added, so it can be blended with the
        // mask colour below.
        int face = drawn(R.id.ivMain).getPixel((int) eyes.x, (int) eyes.y);
        tabs.getTabAt(7).select();
        idle(100);
        sticker(7, 1); // a party mask, placed on both eyes
        slide(editor.findViewById(R.id.sbStickerOpacity), 0.5f);
        click(R.id.ivAddSticker);
        tabs.getTabAt(2).select();
        idle(100);
        sticker(2, 0); // lips without a place: the middle
        click(R.id.fabDone);
        Bitmap shown = drawn(R.id.ivMain);
        int mask = BitmapFactory.decodeResource(editor.getResources(), R.drawable.birthday2).getPixel(16, 16);
        int halfway = Color.rgb((Color.red(mask) + Color.red(face)) / 2, (Color.green(mask) + Color.green(face)) / 2,
                (Color.blue(mask) + Color.blue(face)) / 2);
        // At 50% opacity the expected pixel is the per-channel mean of the mask pixel and the face
        // pixel, within 12 per channel. baseOffset shifts the sample point vertically from the eye
        // centre.
        assertColour(halfway, shown.getPixel((int) eyes.x, (int) (eyes.y + frag.stickerState.getBaseOffset())), 0x0c0c0c);
        assertColour(Color.rgb(220, 20, 60), at(shown, 0.5f, 0.5f), 0x030303);
        // The lower-right corner lies outside both stickers and must stay exactly gray.
        assertEquals(Color.GRAY, at(shown, 0.9f, 0.9f));
    }

    /**
     * Typed text becomes a sticker when the text panel's Done is pressed. Picking font 3 must
     * change how it is drawn. Colour 2 must produce more than 50 pixels of exactly 0xFFF44336.
     * Adding a shadow in colour 1 must keep that text colour and darken more than 50 pixels by
     * over 0.1 luminance. Done must then flatten the text into the main image.
     */
    @Test
    public void typedTextBecomesAStickerThatFontsAndColoursChange() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.text);
        ((EditText) editor.findViewById(R.id.textSelected)).setText("Hi");
        click(R.id.fabtextDone);
        Bitmap before = drawn(R.id.stickerView);
        ((RecyclerView) editor.findViewById(R.id.rvFonts)).findViewHolderForAdapterPosition(3).itemView.performClick();
        assertFalse(before.sameAs(drawn(R.id.stickerView)));
        click(R.id.ivColors);
        RecyclerView colours = editor.findViewById(R.id.rvColors);
        colours.findViewHolderForAdapterPosition(2).itemView.performClick();
        Bitmap coloured = drawn(R.id.stickerView);
        assertTrue(count(coloured, 0xFFF44336) > 50);
        click(R.id.ivShadow);
        colours.findViewHolderForAdapterPosition(1).itemView.performClick();
        Bitmap shadowed = drawn(R.id.stickerView);
        assertTrue(count(shadowed, 0xFFF44336) > 50);
        int darker = 0;
        for (int y = 0; y < shadowed.getHeight(); y++)
            for (int x = 0; x < shadowed.getWidth(); x++)
                if (Color.luminance(shadowed.getPixel(x, y)) < Color.luminance(coloured.getPixel(x, y)) - 0.1f)
                    darker++;
        assertTrue(darker > 50);
        click(R.id.fabDone);
        assertTrue(count(drawn(R.id.ivMain), 0xFFF44336) > 50);
    }

    /**
     * A committed brush stroke must survive a pause and resume. Undo toggles between the last two
     * states rather than stepping further back: one undo gives blue, a second gives the stroke
     * again. Reset must return the original picture.
     */
    @Test
    public void editsStayOverAResumeUndoSwapsOneStepAndResetReturnsTheOriginal() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.brush);
        drag(editor.findViewById(R.id.graffitiview), 0.5f);
        click(R.id.fabDone);
        int painted = at(drawn(R.id.ivMain), 0.9f, 0.5f);
        assertNotEquals(Color.BLUE, painted);
        editorController.pause().resume();
        // The renderer makes its surface anew on resume and calls back.
        ((ImageGLSurfaceView.OnSurfaceCreatedCallback) getField(frag.ivMain, "surfaceCreatedCallback")).surfaceCreated();
        idle(600);
        assertEquals(painted, at(drawn(R.id.ivMain), 0.9f, 0.5f));
        click(R.id.undo);
        assertEquals(Color.BLUE, at(drawn(R.id.ivMain), 0.9f, 0.5f));
        click(R.id.undo);
        assertEquals(painted, at(drawn(R.id.ivMain), 0.9f, 0.5f));
        click(R.id.reset);
        assertEquals(Color.BLUE, at(drawn(R.id.ivMain), 0.9f, 0.5f));
    }

    /**
     * Opening effects and pressing Back must restore the bottom tools with no change applied. Done
     * must save unchanged pixels into the Beauty Camera folder, register the file with the media
     * scanner, and start ShareActivity with the file's URI. Back must then finish the editor.
     */
    @Test
    public void doneSavesToTheGalleryAndSharesBackLeaves() throws Exception {
        openEditor(picture(300, 150));
        click(R.id.effects);
        click(R.id.fabBack);
        assertTrue(editor.findViewById(R.id.bottomTools).isShown());
        assertFalse(editor.findViewById(R.id.rvFilters).isShown());
        click(R.id.fabDone);
        Intent share = shadowOf(editor).getNextStartedActivity();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        File saved = new File(share.getData().getPath());
        assertEquals("Beauty Camera", saved.getParentFile().getName());
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved.getPath()));
        Bitmap result = BitmapFactory.decodeFile(saved.getPath());
        assertEquals(Color.YELLOW, at(result, 0.1f, 0.5f));
        assertEquals(Color.BLUE, at(result, 0.9f, 0.5f));
        editor.onBackPressed();
        assertTrue(editor.isFinishing());
    }

    /** Picks the picture in the home screen's gallery picker; MainActivity opens the editor. */
    private File openEditor(Bitmap picture) throws Exception {
        // The permission is granted before MainActivity is built, so the gallery pick is not held
        // up waiting for permission.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The file name is fixed, so each call overwrites the previous pick. The returned file
        // lets callers compare paths.
        File file = new File(app.getCacheDir(), "picked.png");
        save(picture, file.getPath());
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.openScreen("GALLERY");
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // Home must ask for a pick with request code 1 and then start the editor with request code
        // 106.
        assertEquals(1, pick.requestCode);
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        ShadowActivity.IntentForResult edit = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(106, edit.requestCode);
        editorIntent = edit.intent;
        editorController = Robolectric.buildActivity(SubActivity.class, edit.intent).setup();
        editor = editorController.get();
        idle(600);
        // The edit fragment is looked up by its class-name tag. This lets tests reach its
        // stickerState and ivMain directly.
        frag = (StaticImageEditFrag) editor.getSupportFragmentManager().findFragmentByTag(StaticImageEditFrag.class.getName());
        return file;
    }

    /** The tool's screen has finished: the editor gets its result and comes back to the front. */
    private void returnFrom(ShadowActivity.IntentForResult request, Activity tool) {
        // The editor is paused before the result arrives and resumed after it, as when the tool's
        // screen covered it. Any reload that happens on resume therefore runs after the result has
        // been handled.
        editorController.pause();
        shadowOf(editor).receiveResult(request.intent, shadowOf(tool).getResultCode(), shadowOf(tool).getResultIntent());
        editorController.resume();
        idle(600);
    }

    /**
     * Clicks the item at the given position on the sticker page whose categoryIndex matches. If no
     * page matches, nothing is clicked and nothing fails. Every child fragment is cast to
     * StickerItemFragment.
     */
    private void sticker(int category, int position) {
        for (Fragment page : frag.getChildFragmentManager().getFragments()) {
            if (((StickerItemFragment) page).categoryIndex == category) {
                ((StickerItemFragment) page).recyclerView.findViewHolderForAdapterPosition(position).itemView.performClick();
            }
        }
        idle(100);
    }

    private void click(int id) {
        // performClick returns true only if a click listener handled the click. This catches a
        // view that has lost its listener.
        assertTrue(editor.findViewById(id).performClick());
        idle(600);
    }

    private Bitmap drawn(int id) {
        View view = editor.findViewById(id);
        // The view must already be laid out with a non-zero size, or createBitmap throws.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms and runs the tasks that fall due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time and event time are both 0 and no modifier keys are set. The event is recycled
        // after dispatch.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
        idle(100);
    }

    /** Lets go of the slider at the fraction of its width. */
    private static void slide(View bar, float fraction) {
        // A single down-up pair at the fraction of the width. For example, 0.9 on a 200 px bar
        // touches x = 180 at mid-height.
        tap(bar, bar.getWidth() * fraction, bar.getHeight() / 2f);
    }

    /** A stroke across the view at the fraction of its height. */
    private static void drag(View view, float fy) {
        // The stroke runs from 5% to 95% of the width through the midpoint. For example, on a 300
        // px view x goes 15, 150, 285, which leaves the stroke clear of both edges.
        float y = view.getHeight() * fy;
        touch(view, MotionEvent.ACTION_DOWN, view.getWidth() * 0.05f, y);
        touch(view, MotionEvent.ACTION_MOVE, view.getWidth() * 0.5f, y);
        touch(view, MotionEvent.ACTION_UP, view.getWidth() * 0.95f, y);
        idle(100);
    }

    private static Bitmap picture(int w, int h) {
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        Paint yellow = new Paint();
        yellow.setColor(Color.YELLOW);
        // Yellow covers x below w/2, so for w = 300 columns 0 to 149 are yellow and 150 to 299 are
        // blue.
        new Canvas(bitmap).drawRect(0, 0, w / 2f, h, yellow);
        return bitmap;
    }

    private static Bitmap solid(int colour) {
        // The size is fixed whatever the picture it replaces, so the tests sample only its centre.
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(colour);
        return bitmap;
    }

    private static void save(Bitmap bitmap, String path) throws Exception {
        try (FileOutputStream out = new FileOutputStream(path)) {
            // The format follows the extension: .png writes PNG, and any other path writes JPEG at
            // quality 100.
            bitmap.compress(path.endsWith(".png") ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        }
    }

    private static int at(Bitmap bitmap, float fx, float fy) {
        // Fractions are truncated and must stay below 1.0 to remain in bounds. For example, 0.9 of
        // 300 gives column 270.
        return bitmap.getPixel((int) (bitmap.getWidth() * fx), (int) (bitmap.getHeight() * fy));
    }

    private static int count(Bitmap bitmap, int colour) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++)
            for (int x = 0; x < bitmap.getWidth(); x++)
                if (bitmap.getPixel(x, y) == colour)
                    n++;
        return n;
    }

    /** Colours equal within the tolerance per channel (tolerance 0x0c0c0c = 12 each). */
    private static void assertColour(int expected, int actual, int tolerance) {
        // Only the lowest byte is used as the per-channel limit, so 0x030303 allows a difference
        // of 3 per channel. Alpha is not compared.
        int t = tolerance & 0xff;
        assertTrue(Integer.toHexString(expected) + " ~ " + Integer.toHexString(actual),
                Math.abs(Color.red(expected) - Color.red(actual)) <= t
                        && Math.abs(Color.green(expected) - Color.green(actual)) <= t
                        && Math.abs(Color.blue(expected) - Color.blue(actual)) <= t);
    }
}
