/*
 * Robolectric tests of BodyActivity on generated pictures. Taller stretches a horizontal band,
 * slim waist pulls two vertical lines in and sexy pushes them out. The abs and pecs lists add
 * stickers. Apply, cancel, done and back decide what is kept and saved. Each test starts the
 * activity with Photos' helpers, drags the mode's handles and the sbFace slider, then reads the
 * shown bitmap or the StickerView's rendering.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Evtezo.CandyFaceFilters.R;
import com.xiaopo.flying.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.Evtezo.CandyFaceFilters.activities.Photos.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BodyActivityTest {

    @Test
    public void tallerStretchesTheBandBetweenTheHandlesBySliderAmount() throws Exception {
        Bitmap photo = Bitmap.createBitmap(160, 320, Bitmap.Config.ARGB_8888);
        // Each row gets its own colour: red rises from 0 at row 0 to 255 at row 319, blue falls
        // the other way, and green follows x. A moved row therefore shows as a changed pixel.
        for (int y = 0; y < 320; y++)
            for (int x = 0; x < 160; x++)
                photo.setPixel(x, y, Color.rgb(y * 255 / 319, x, 255 - y * 255 / 319));
        BodyActivity body = start(BodyActivity.class, photo);
        click(body, R.id.taller);
        View top = body.findViewById(R.id.selecto1), bottom = body.findViewById(R.id.selecto2);
        int toasts = ShadowToast.shownToastCount();
        // A touch on the top handle without a drag must raise no toast.
        touch(top, 0, 0);
        assertEquals(toasts, ShadowToast.shownToastCount());
        // The band: from the top handle's line to the bottom one's, dragged up; in picture rows.
        touch(bottom, 0, 0, 0, -40);
        // Picture rows per view pixel: the picture's 320 rows over the view's height.
        float scale = 320f / body.findViewById(R.id.ivMain).getHeight();
        // Each handle's centre line, converted to picture rows.
        int from = (int) ((top.getY() + top.getHeight() / 2) * scale);
        int to = (int) ((bottom.getY() + bottom.getHeight() / 2) * scale);
        View slider = body.findViewById(R.id.sbFace);
        touch(slider, slider.getWidth(), 5);

        Bitmap taller = shown(body.findViewById(R.id.ivMain));
        // The full slider adds 32 rows here, a tenth of 320.
        assertEquals(320 + 32, taller.getHeight());
        // Rows above the band are unchanged and rows inside it are resampled. Rows below the band
        // are the same pixels pushed down by 32.
        assertEquals(photo.getPixel(10, from - 2), taller.getPixel(10, from - 2));
        assertNotEquals(photo.getPixel(10, to - 2), taller.getPixel(10, to - 2));
        assertEquals(photo.getPixel(10, to + 2), taller.getPixel(10, to + 2 + 32));
    }

    @Test
    public void afterTallerSlimWaistPullsTheHandlesLinesInAndSexyFigurePushesThemOut() throws Exception {
        // White, with black stripes around x 40 and 120.
        Bitmap photo = Bitmap.createBitmap(160, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        Paint black = new Paint();
        // The right edge of drawRect is excluded, so the stripes span x 36 to 44 and 116 to 124,
        // centred at 40 and 120.
        new Canvas(photo).drawRect(36, 0, 45, 320, black);
        new Canvas(photo).drawRect(116, 0, 125, 320, black);
        BodyActivity body = start(BodyActivity.class, photo);
        View image = body.findViewById(R.id.stickerView), slider = body.findViewById(R.id.sbFace);
        // Taller's handles are wide lines: their size must not be kept for the other modes'.
        click(body, R.id.taller);
        touch(body.findViewById(R.id.selecto1), 0, 0);
        touch(slider, slider.getWidth(), 5);
        click(body, R.id.apply);
        // Taller is applied once, so the picture is 352 rows high before the width modes run.
        assertEquals(352, shown(body.findViewById(R.id.ivMain)).getHeight());
        // View pixels per picture pixel, taken from the width of 160, which taller leaves
        // unchanged. The same factor converts rows.
        float scale = image.getWidth() / 160f;

        click(body, R.id.slim_waist);
        View left = body.findViewById(R.id.w_selecto1), right = body.findViewById(R.id.w_selecto2);
        // Centres the two handles on the stripes at picture x 40 and 120.
        moveOnto(left, image.getX() + 40 * scale);
        moveOnto(right, image.getX() + 120 * scale);
        touch(slider, slider.getWidth(), 5);
        Bitmap slim = shown(body.findViewById(R.id.ivMain));
        // The picture row of the handles' centre line.
        int row = (int) ((left.getY() + left.getHeight() / 2) / scale);
        // Slimming moves the left stripe's centre more than 2 px to the right of 40 and the right
        // stripe's centre more than 2 px to the left of 120.
        assertTrue(stripeCentre(slim, row, 0) > 42);
        assertTrue(stripeCentre(slim, row, 80) < 118);
        // Cancels the slim preview so sexy starts from the 352-row picture.
        click(body, R.id.cancel);

        click(body, R.id.sexy);
        left = body.findViewById(R.id.b_selecto1);
        right = body.findViewById(R.id.b_selecto2);
        moveOnto(left, image.getX() + 40 * scale);
        moveOnto(right, image.getX() + 120 * scale);
        touch(slider, slider.getWidth(), 5);
        Bitmap figure = shown(body.findViewById(R.id.ivMain));
        // The strokes run 80 * .32 / 2 = 12 rows below the handles.
        row = (int) ((left.getY() + left.getHeight() / 2) / scale) + 12;
        // Pushing out moves the left stripe below 38 and the right stripe above 122.
        assertTrue(stripeCentre(figure, row, 0) < 38);
        assertTrue(stripeCentre(figure, row, 80) > 122);
    }

    @Test
    public void absAndPecsListsAddTheirStickerInTheMiddleWithTheSlidersOpacity() throws Exception {
        Bitmap photo = Bitmap.createBitmap(160, 320, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.WHITE);
        BodyActivity body = start(BodyActivity.class, photo);
        StickerView stickers = body.findViewById(R.id.stickerView);
        View slider = body.findViewById(R.id.sbFace);
        // The centre of the StickerView, where each new sticker is checked.
        int x = stickers.getWidth() / 2, y = stickers.getHeight() / 2;
        // Stickers stay once applied: each new one is added over the ones before.
        int[][] modes = {{R.id.male_abs, R.drawable.male_abs1}, {R.id.female_abs, R.drawable.female_abs1},
                {R.id.pecs, R.drawable.pecs1}};
        for (int[] mode : modes) {
            click(body, mode[0]);
            RecyclerView list = body.findViewById(R.id.rv_stickers);
            // Each of the three lists holds three stickers.
            assertEquals(3, list.getAdapter().getItemCount());
            View first = list.getChildAt(0);
            // Red at the centre before this sticker. It is white for the first mode, and
            // afterwards whatever the earlier stickers left there.
            int under = Color.red(stickers.createBitmap().getPixel(x, y));
            touch(list, first.getX() + first.getWidth() / 2f, first.getY() + first.getHeight() / 2f);
            // The drawable's pixel (32,32) must show at the view's centre, while row 2 stays
            // white.
            int sticker = BitmapFactory.decodeResource(body.getResources(), mode[1]).getPixel(32, 32);
            assertEquals(sticker, stickers.createBitmap().getPixel(x, y));
            assertEquals(Color.WHITE, stickers.createBitmap().getPixel(x, 2));
            // Dragging the slider from 0 to half its width halves the opacity. Centre red must
            // then be the mean of the sticker's red and the red beneath, within 3; for example 200
            // over 255 gives 227.
            touch(slider, 0, 5, slider.getWidth() / 2f, 5);
            assertEquals((Color.red(sticker) + under) / 2, Color.red(stickers.createBitmap().getPixel(x, y)), 3);
            click(body, R.id.apply);
            // Apply keeps the blended sticker.
            assertEquals((Color.red(sticker) + under) / 2, Color.red(stickers.createBitmap().getPixel(x, y)), 3);
        }
    }

    @Test
    public void applyBeforeAPreviewKeepsThePictureCancelDropsOneAndDoneSavesItWithItsStickers() throws Exception {
        Bitmap photo = face();
        BodyActivity body = start(BodyActivity.class, photo);
        View view = body.findViewById(R.id.ivMain), slider = body.findViewById(R.id.sbFace);
        click(body, R.id.taller);
        // Apply with no slider move keeps the picture exactly, for taller and for slim waist.
        click(body, R.id.apply);
        assertTrue(shown(view).sameAs(photo));
        click(body, R.id.slim_waist);
        click(body, R.id.apply);
        assertTrue(shown(view).sameAs(photo));
        click(body, R.id.sexy);
        touch(slider, slider.getWidth(), 5);
        assertFalse(shown(view).sameAs(photo));
        click(body, R.id.cancel);
        assertTrue(shown(view).sameAs(photo));
        // A cancelled preview is not applied when the mode is opened again.
        click(body, R.id.sexy);
        click(body, R.id.apply);
        assertTrue(shown(view).sameAs(photo));
        // Taller is previewed and cancelled, then reopened and applied; the picture must not
        // change.
        click(body, R.id.taller);
        touch(slider, slider.getWidth(), 5);
        click(body, R.id.cancel);
        click(body, R.id.taller);
        click(body, R.id.apply);
        assertTrue(shown(view).sameAs(photo));

        click(body, R.id.pecs);
        RecyclerView list = body.findViewById(R.id.rv_stickers);
        // Taps 5 px into the second item, which holds pecs2.
        touch(list, list.getChildAt(1).getX() + 5, 5);
        click(body, R.id.ib_done);
        // Done does not finish while the sticker list is open.
        assertFalse(body.isFinishing());
        click(body, R.id.apply);
        click(body, R.id.ib_done);
        assertEquals(Activity.RESULT_OK, shadowOf(body).getResultCode());
        assertEquals(destination().getPath(), shadowOf(body).getResultIntent().getStringExtra("PATH"));
        StickerView stickers = body.findViewById(R.id.stickerView);
        Bitmap saved = BitmapFactory.decodeFile(destination().getPath());
        // The saved file equals the StickerView's rendering, and pecs2's pixel (32,32) is at its
        // centre.
        assertTrue(saved.sameAs(stickers.createBitmap()));
        int pecs = BitmapFactory.decodeResource(body.getResources(), R.drawable.pecs2).getPixel(32, 32);
        assertEquals(pecs, saved.getPixel(saved.getWidth() / 2, saved.getHeight() / 2));
    }

    @Test
    public void doneWithoutADestinationSavesInThePicturesFolder() throws Exception {
        // Reuses the intent that Photos' start built, minus its destination extra.
        Intent intent = start(BodyActivity.class, noFace()).getIntent();
        intent.removeExtra("destination");
        BodyActivity body = Robolectric.buildActivity(BodyActivity.class, intent).setup().get();
        click(body, R.id.ib_done);
        assertTrue(body.isFinishing());
        // Without a destination, done saves into the Beauty Camera folder under the public
        // Pictures folder. The first listed file there is the one checked.
        File[] saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Beauty Camera").listFiles();
        StickerView stickers = body.findViewById(R.id.stickerView);
        assertTrue(BitmapFactory.decodeFile(saved[0].getPath()).sameAs(stickers.createBitmap()));
    }

    /** Drags the handle so that its middle is at x. */
    private static void moveOnto(View handle, float x) {
        // The drag offset is the target x minus the handle's current centre.
        touch(handle, 0, 0, x - handle.getX() - handle.getWidth() / 2f, 0);
    }

    /** Mean x of the dark pixels of row y within the 80 px from x0. */
    private static float stripeCentre(Bitmap bitmap, int y, int x0) {
        // A pixel counts as dark when its red is below 128. A row with no dark pixel gives 0/0,
        // which is NaN, and NaN fails both the > and < asserts.
        float sum = 0;
        int count = 0;
        for (int x = x0; x < x0 + 80; x++) {
            if (Color.red(bitmap.getPixel(x, y)) < 128) {
                sum += x;
                count++;
            }
        }
        return sum / count;
    }
}
