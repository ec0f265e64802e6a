/*
 * Tests the JNILibCurve singleton: face detection on a face photo from the test resources, face
 * warps that read the landmarks found by copyAndDetect, and body warps on drawn stripes. Each face
 * warp needs a copyAndDetect call before it, because the warp reads the landmarks that call
 * stored. The instance is shared, so landmarks from one test stay until copyAndDetect replaces
 * them. The helpers below measure change in small squares and stripe positions along rows.
 */
package com.elverix.face.stretch;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class JNILibCurveTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * This field holds the same shared instance in every test, so its stored landmarks carry over
     * between tests.
     */
    private final JNILibCurve curve = JNILibCurve.getInstance();

    private Bitmap photo() {
        // The picture comes from the test classpath; decodeStream gives null if the resource is
        // missing.
        return BitmapFactory.decodeStream(getClass().getResourceAsStream("/astronaut_face.png"));
    }

    @Test
    public void copyAndDetectFindsAFaceOnlyWhereThereIsOne() {
        assertTrue(curve.copyAndDetect(context, photo()));
        FaceLandmarks face = curve.getLandmarks();
        assertTrue(face.complete);
        // y grows downwards. The test expects landmark10 left of the centre and landmark4 right of
        // it; landmark4 must sit above the centre and landmark0 below it.
        assertTrue(face.landmark10.x < face.center.x && face.center.x < face.landmark4.x);
        assertTrue(face.landmark4.y < face.center.y && face.center.y < face.landmark0.y);

        // No face: the landmarks of the photo before must not stay.
        assertFalse(curve.copyAndDetect(context, plain()));
        assertNull(curve.getLandmarks());
    }

    @Test
    public void recenteringOnAPictureWithoutAFaceGivesItBackUnwarped() {
        Bitmap plain = plain();
        for (int warp = 0; warp < 3; warp++) {
            // Each pass detects on the face photo again, so the stored landmarks come from the
            // photo while the warp runs on the faceless picture.
            assertTrue(curve.copyAndDetect(context, photo()));
            // A mutable copy is passed because the warp may change its input, and plain must stay
            // intact for the comparison.
            Bitmap in = plain.copy(plain.getConfig(), true);
            Bitmap out = warp == 0 ? curve.warpFace(context, in, 10, true)
                    : warp == 1 ? curve.warpJawline(context, in, 10, true) : curve.warpCheekbones(context, in, 10, true);
            // sameAs compares size, config and every pixel, so any warp applied with the final
            // flag true to a faceless picture fails here.
            assertTrue(out.sameAs(plain));
        }
    }

    @Test
    public void faceWarpsChangeThePhotoNearTheirLandmarksOnly() {
        Bitmap photo = photo();
        assertTrue(curve.copyAndDetect(context, photo.copy(photo.getConfig(), true)));
        FaceLandmarks face = curve.getLandmarks();

        Bitmap eyes = curve.warpFace(context, photo.copy(photo.getConfig(), true), 10, false);
        assertChangedOnlyAt(photo, eyes, face.landmark10, face.landmark4);

        // Worked example: a distance of 100 px between landmark1.x and landmark7.x gives 100 * .42
        // * .5 = 21 px; the int cast truncates.
        int jawOffset = (int) ((face.landmark1.x - face.landmark7.x) * .42f * .5f);
        Bitmap jaw = curve.warpJawline(context, photo.copy(photo.getConfig(), true), 10, false);
        // These probe points are moved 5 px inward from landmark7 and landmark1 in x, and shifted
        // down by jawOffset from the y of landmark11 and landmark5.
        assertChangedOnlyAt(photo, jaw, new PointF(face.landmark7.x + 5, face.landmark11.y + jawOffset),
                new PointF(face.landmark1.x - 5, face.landmark5.y + jawOffset));

        Bitmap cheekbones = curve.warpCheekbones(context, photo.copy(photo.getConfig(), true), 10, false);
        // The cheekbone probes sit halfway in y between landmark7 or landmark1 and the centre, 5
        // px inward from landmark11 and landmark5.
        assertChangedOnlyAt(photo, cheekbones,
                new PointF(face.landmark11.x + 5, (face.landmark7.y + face.center.y) / 2),
                new PointF(face.landmark5.x - 5, (face.landmark1.y + face.center.y) / 2));
    }

    @Test
    public void bodyWarpsMoveStripesInwardsAndOutwards() {
        PointF left = new PointF(40, 50);
        PointF right = new PointF(160, 50);
        // Unwarped, the stripes are centred at x 40 and 160. Each window holds one stripe: x0 0
        // reads x 0..99 and x0 100 reads x 100..199. Both centres must move inward by more than 2
        // px.
        Bitmap waist = curve.warpBetweenPoints(stripes(), 15, left, right);
        assertTrue(stripeCentre(waist, 50, 0) > 42);
        assertTrue(stripeCentre(waist, 50, 100) < 158);

        // The temple strokes run half their stretch (120 * .32 / 2 = 19 px) below the points.
        Bitmap figure = curve.warpTemples(stripes(), 15, left, right);
        // Row 69 is 50 + 19; there the stripes must have moved outward by more than 2 px.
        assertTrue(stripeCentre(figure, 69, 0) < 38);
        assertTrue(stripeCentre(figure, 69, 100) > 162);
    }

    /**
     * Both squares must differ, while pixels (2,2) and (157,157) stay equal; those points must lie
     * inside the bitmap or getPixel throws.
     */
    private static void assertChangedOnlyAt(Bitmap before, Bitmap after, PointF a, PointF b) {
        assertEquals(before.getWidth(), after.getWidth());
        assertEquals(before.getHeight(), after.getHeight());
        assertTrue(difference(before, after, a) > 0);
        assertTrue(difference(before, after, b) > 0);
        assertEquals(before.getPixel(2, 2), after.getPixel(2, 2));
        assertEquals(before.getPixel(157, 157), after.getPixel(157, 157));
    }

    /** Summed channel difference in the 7x7 square around p. */
    private static int difference(Bitmap before, Bitmap after, PointF p) {
        int sum = 0;
        // The square runs from the truncated coordinate minus 3 up to p + 3. For p.x = 10.5 that
        // is x 7..13, seven columns.
        for (int y = (int) p.y - 3; y <= p.y + 3; y++) {
            for (int x = (int) p.x - 3; x <= p.x + 3; x++) {
                int c = before.getPixel(x, y), d = after.getPixel(x, y);
                // Alpha is ignored. At most 765 per pixel over 49 pixels gives 37485, well within
                // int.
                sum += Math.abs(Color.red(c) - Color.red(d)) + Math.abs(Color.green(c) - Color.green(d))
                        + Math.abs(Color.blue(c) - Color.blue(d));
            }
        }
        return sum;
    }

    /** White 200x100 picture with black stripes over x 36..44 and 156..164. */
    private static Bitmap stripes() {
        Bitmap bitmap = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(bitmap);
        // The right edge is exclusive, so x 36..44 is filled: 9 px wide with its mean at 40. The
        // second stripe fills 156..164, with its mean at 160.
        canvas.drawRect(36, 0, 45, 100, paint(Color.BLACK));
        canvas.drawRect(156, 0, 165, 100, paint(Color.BLACK));
        return bitmap;
    }

    /** Mean x of the dark pixels of row y within the 100 px from x0. */
    private static float stripeCentre(Bitmap bitmap, int y, int x0) {
        float sum = 0;
        int count = 0;
        for (int x = x0; x < x0 + 100; x++) {
            // A pixel counts as dark when its red channel is below 128; the stripes are black on
            // white.
            if (Color.red(bitmap.getPixel(x, y)) < 128) {
                sum += x;
                count++;
            }
        }
        // If no pixel in the window is dark, the result is 0f/0 = NaN, and both > and <
        // comparisons in the caller then fail.
        return sum / count;
    }

    /** A skin-coloured picture with a dark disc: no face in it. */
    private static Bitmap plain() {
        Bitmap plain = Bitmap.createBitmap(160, 160, Bitmap.Config.ARGB_8888);
        plain.eraseColor(Color.rgb(200, 180, 160));
        // The disc gives the picture a darker shape while the test expects no face to be found in
        // it.
        new Canvas(plain).drawCircle(80, 80, 40, paint(Color.rgb(90, 60, 40)));
        return plain;
    }

    private static Paint paint(int color) {
        Paint paint = new Paint();
        paint.setColor(color);
        return paint;
    }
}
