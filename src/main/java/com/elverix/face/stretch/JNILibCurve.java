package com.elverix.face.stretch;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.face.Face;
import com.google.android.gms.vision.face.FaceDetector;

/**
 * JNI library for image warping and face detection.
 */
public class JNILibCurve {

    /**
     * Single shared instance, created on first getInstance call. The warp methods are synchronized
     * on it so one initWarp, beginWarp, updateWarp, endWarp sequence never interleaves with
     * another.
     */
    private static JNILibCurve instance = null;
    int warpSide = 0;
    private int stretchAmount = 0;
    private int leftX = 0;
    private int rightX = 0;
    private int leftY = 0;
    private int rightY = 0;
    private Bitmap bitmap;

    private FaceLandmarks landmarks;
    private Detector<Face> detector;

    static {
        System.loadLibrary("renrenFilter");
        Log.i("JNILibCurve", "load renrenFilter");
    }

    private JNILibCurve() {

    }

    /**
     * Every warp method calls these in the order initWarp, then beginWarp, updateWarp, endWarp for
     * each stroke. Only the byte array from the last endWarp is turned into the returned bitmap;
     * the first stroke's result is never read back here.
     */
    protected native void initWarp(Bitmap bm, int width, int height);
    protected native void beginWarp(int side, int stretch, int x, int y);
    protected native void updateWarp(int x, int y);
    protected native byte[] endWarp(int x, int y);

    // ** warpFace method: Apply warps to left and right entire sides of face at once. **
    public synchronized Bitmap warpFace(final Context context, Bitmap bitmap, int amount, boolean recenter) {
        try {
            // The input is returned untouched when either side is still at (0,0). setLandmarks
            // leaves all four coordinates at 0 unless a complete landmark set was given.
            if ((leftY == 0 && leftX == 0) || (rightX == 0) & (rightY == 0)) {
                return bitmap;
            }

            // initWarp must come first because the else branch recycles the bitmap passed in.
            // Recentering detects on a copy, so a picture without a complete face comes back as
            // it is.
            initWarp(bitmap, bitmap.getWidth(), bitmap.getHeight());
            if (recenter) {
                if (!copyAndDetect(context, bitmap.copy(bitmap.getConfig(), true)))
                    return bitmap;
            } else {
                bitmap.recycle();
            }
            // The stretch is the horizontal landmark4 to landmark10 distance scaled by
            // amount * 0.03. For example, 200 px apart with amount 5 gives 200 * 5 * 0.03 = 30.
            stretchAmount = (int) ((landmarks.landmark4.x - landmarks.landmark10.x) * amount * .03f);

            // warpFace is the only method that passes side 1 to beginWarp; the others pass 0.
            warpSide = 1;
            beginWarp(warpSide, stretchAmount, leftX, leftY);
            updateWarp(leftX, leftY);
            endWarp(leftX, leftY);

            beginWarp(warpSide, stretchAmount, rightX, rightY);
            updateWarp(rightX, rightY);
            byte[] out = endWarp(rightX, rightY);

            // The passed bitmap may be recycled above; toBitmap reads only its width and height.
            return toBitmap(out, bitmap);
        } catch (OutOfMemoryError e) {
            // On OutOfMemoryError this returns null instead of a bitmap, so callers must handle
            // null.
            Runtime.getRuntime().gc();
            return null;
        }
    }

    // ** warpBetweenPoints method: Apply warp between two given points in a straight line at their center y value. **
    public synchronized Bitmap warpBetweenPoints(Bitmap bitmap, int amount, PointF startPoint, PointF endPoint) {
        initWarp(bitmap, bitmap.getWidth(), bitmap.getHeight());
        warpSide = 0;
        PointF centerPoint = new PointF((endPoint.x + startPoint.x) / 2, (endPoint.y + startPoint.y) / 2);
        // The stretch is 42% of the horizontal span, e.g. start.x 100 and end.x 300 give 84. Both
        // strokes run along the center y. Each starts 2 px inside its end point and moves amount px
        // toward the other point.
        stretchAmount = (int) ((endPoint.x - startPoint.x) * .42f);
        beginWarp(warpSide, stretchAmount, (int) startPoint.x + 2, (int) centerPoint.y);
        updateWarp((int) (startPoint.x + amount), (int) centerPoint.y);
        endWarp((int) (startPoint.x + amount), (int) centerPoint.y);

        beginWarp(warpSide, stretchAmount, (int) endPoint.x - 2, (int) centerPoint.y);
        updateWarp((int) (endPoint.x - amount), (int) centerPoint.y);
        byte[] out = endWarp((int) (endPoint.x - amount), (int) centerPoint.y);

        return toBitmap(out, bitmap);
    }

    private static int toUnsignedByte(byte b) {
        // This rebuilds the unsigned value 0..255 from the two nibbles. For example, (byte) -1
        // gives 15 * 16 + 15 = 255.
        return (b >> 4 & 0xf) * 16 + (b & 0xf);
    }

    /**
     * Returns null when endWarp produced an empty array. Otherwise the pixel count must be at
     * least width * height of bm, or createBitmap throws.
     */
    private Bitmap toBitmap(byte[] bytes, Bitmap bm) {
        int pixels[] = toArgbPixels(bytes);
        if (pixels == null) {
            Log.d("null", "null");
            return null;
        }
        return Bitmap.createBitmap(pixels, 0, bm.getWidth(), bm.getWidth(), bm.getHeight(),
                Bitmap.Config.ARGB_8888);
    }

    /**
     * landmarks must not be null. landmark4 supplies the right coordinates and landmark10 the left
     * ones. An incomplete set zeroes all four, which makes the landmark-based warps return their
     * input unchanged.
     */
    public void setLandmarks(FaceLandmarks landmarks) {
        this.landmarks = landmarks;
        if (this.landmarks.complete) {
            rightX = (int) this.landmarks.landmark4.x;
            rightY = (int) this.landmarks.landmark4.y;
            leftX = (int) this.landmarks.landmark10.x;
            leftY = (int) this.landmarks.landmark10.y;
        } else {
            leftY = 0;
            leftX = 0;
            rightX = 0;
            rightY = 0;
        }
    }

    /**
     * Each group of 4 bytes becomes one opaque pixel, taking R, G and B from the first three bytes
     * and ignoring the fourth. A length that is not a multiple of 4 adds one opaque black pixel
     * and drops the trailing 1 to 3 bytes. For example, 10 bytes give 3 pixels: two from bytes 0
     * to 7 and one black. An empty array gives null.
     */
    private static int[] toArgbPixels(byte[] bytes) {
        int len = bytes.length;
        if (len == 0) {
            return null;
        }

        final boolean hasPartialPixel = ((len % 4) != 0);
        final int extraPixel = (hasPartialPixel) ? 1 : 0;

        int[] pixels = new int[len / 4 + extraPixel];

        if (hasPartialPixel) {
            for (int i = 0; i < pixels.length - 1; i++) {
                int offset = i * 4;
                pixels[i] = toUnsignedByte(bytes[offset]) << 16 |
                        toUnsignedByte(bytes[offset + 1]) << 8 |
                        toUnsignedByte(bytes[offset + 2]) |
                        0xff000000;
            }
            pixels[pixels.length - 1] = 0xff000000;

        } else {
            for (int i = 0; i < pixels.length; i++) {
                int offset = i * 4;
                pixels[i] = toUnsignedByte(bytes[offset]) << 16 |
                        toUnsignedByte(bytes[offset + 1]) << 8 |
                        toUnsignedByte(bytes[offset + 2]) |
                        0xff000000;
            }
        }
        return pixels;
    }

    // called before a warp if base bitmap or landmarks have changed.
    public boolean copyAndDetect(final Context context, final Bitmap bm) {
        // A mutable RGB_565 copy is kept because the caller's bitmap is recycled right after. The
        // previous landmarks are dropped first, so a photo without a face gives false.
        this.bitmap = bm.copy(Bitmap.Config.RGB_565, true);
        bm.recycle();
        landmarks = null;
        leftX = leftY = rightX = rightY = 0;
        detectLandmarks(context);

        if (landmarks == null || !landmarks.complete) {
            return false;
        }
        return true;
    }

    public FaceLandmarks getLandmarks() {
        return landmarks;
    }

    public static JNILibCurve getInstance() {
        if (instance == null) {
            instance = new JNILibCurve();
        }
        return instance;
    }

    // ** detectLandmarks method: Update FaceLandmarks object containing up to 12 points on a face. **
    private void detectLandmarks(final Context context) {
        // Check if Google Play Services is installed
        if (!checkPlayServices(context)) {
            return;
        }

        // The detector is built once, from the application context, and reused on later calls.
        if (detector == null) {
            Context app = context.getApplicationContext();
            FaceDetector faceDetector = new FaceDetector.Builder(app)
                    .setTrackingEnabled(false)
                    .setLandmarkType(1)
                    .build();

            detector = new SafeFaceDetector(faceDetector);
        }

        // While detector.isOperational() is false, detection is skipped and no landmarks are set.
        // registerReceiver with a null receiver returns the sticky storage-low intent only while
        // that condition is current. The context must be an Activity, since the toast is posted to
        // its UI thread.
        if (!detector.isOperational()) {
            Log.w("JNILibCurve", "Face detector dependencies are not yet available.");

            boolean hasLowStorage = context.registerReceiver(null,
                    new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW)) != null;
            if (hasLowStorage) {
                ((Activity) context).runOnUiThread( new Runnable() {
                    public void run() {
                        Toast.makeText(context, StringResources.Strings.low_storage_error, Toast.LENGTH_LONG).show();
                    }
                });
                Log.w("JNILibCurve", context.getString(StringResources.Strings.low_storage_error));
            }

            return;
        }
        FaceLandmarks face = null;
        Frame frame = new Frame.Builder().setBitmap(bitmap).build();
        SparseArray<Face> faces = detector.detect(frame);

        // Only the first detected face is used.
        for (int i = 0; faces != null && i < faces.size(); i++) {
            Face face_gms = faces.valueAt(i);
            face = new FaceLandmarks(face_gms, this.bitmap);
            break;
        }
        if (face != null) {
            setLandmarks(face);
        }
    }

    // ** checkPlayServices method:
    // If Google Play Services is not available, display an error to user.
    // Return false so that face recognition will not be used.
    private boolean checkPlayServices(final Context context) {
        final int googlePlayServicesCheck = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // Any nonzero check result makes this return false. Both branches cast context to
        // Activity, so it must be one.
        if (googlePlayServicesCheck != 0) {
            if (GoogleApiAvailability.getInstance().isUserResolvableError(googlePlayServicesCheck)) {
                GoogleApiAvailability.getInstance().getErrorDialog((Activity) context,
                        googlePlayServicesCheck, 1000).show();
            } else {
                ((Activity) context).runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(context.getApplicationContext(), "This device is not supported.", Toast.LENGTH_LONG).show();
                    }
                });
            }
            return false;
        }
        return true;
    }

    // ** warpJawline method: Apply automatic jawline (chin) warping according to detected landmarks. **
    public synchronized Bitmap warpJawline(final Context context, Bitmap bitmap, int amount, boolean recenter) {
        if ((leftX == 0 && leftY == 0) || (rightX == 0) & (rightY == 0)) {
            return bitmap;
        }
        initWarp(bitmap, bitmap.getWidth(), bitmap.getHeight());
        if (recenter) {
            if (!copyAndDetect(context, bitmap.copy(bitmap.getConfig(), true)))
                return bitmap;
        } else {
            bitmap.recycle();
        }
        warpSide = 0;
        // The stretch is 42% of the landmark1 to landmark7 span, e.g. 300 - 100 gives 84. Both
        // strokes sit half the stretch (42) below landmark11.y and landmark5.y and move amount px
        // inward.
        stretchAmount = (int) ((landmarks.landmark1.x - landmarks.landmark7.x) * .42f);
        beginWarp(warpSide, stretchAmount, (int) landmarks.landmark7.x + 2, (int) landmarks.landmark11.y + (int) (stretchAmount * .5f));
        updateWarp((int) (landmarks.landmark7.x + amount), (int) landmarks.landmark11.y + (int) (stretchAmount * .5f));
        endWarp((int) (landmarks.landmark7.x + amount), (int) landmarks.landmark11.y + (int) (stretchAmount * .5f));

        beginWarp(warpSide, stretchAmount, (int) landmarks.landmark1.x - 2, (int) landmarks.landmark5.y + (int) (stretchAmount * .5f));
        updateWarp((int) (landmarks.landmark1.x - amount), (int) landmarks.landmark5.y + (int) (stretchAmount * .5f));
        byte[] out = endWarp((int) (landmarks.landmark1.x - amount), (int) landmarks.landmark5.y + (int) (stretchAmount * .5f));

        return toBitmap(out, bitmap);
    }

    // ** warpTemples method: Pull out at temples location according to the given positions. **
    public synchronized Bitmap warpTemples(Bitmap bitmap, int amount, PointF leftPosition, PointF rightPosition) {
        initWarp(bitmap, bitmap.getWidth(), bitmap.getHeight());

        warpSide = 0;
        PointF centerPoint = new PointF((rightPosition.x + leftPosition.x) / 2, (rightPosition.y + leftPosition.y) / 2);
        // This uses a local 32% stretch and leaves the stretchAmount field alone, e.g. 250 px
        // apart gives 80 and a y offset of 40. Each stroke starts 2 px outside its position and
        // moves amount px outward.
        int stretch = (int) ((rightPosition.x - leftPosition.x) * .32f);

        beginWarp(warpSide, stretch, (int) rightPosition.x + 2, (int) centerPoint.y + (int) (stretch * .5f));
        updateWarp((int) (rightPosition.x + amount), (int) centerPoint.y + (int) (stretch * .5f));
        endWarp((int) (rightPosition.x + amount), (int) centerPoint.y + (int) (stretch * .5f));

        beginWarp(warpSide, stretch, (int) leftPosition.x - 2, (int) centerPoint.y + (int) (stretch * .5f));
        updateWarp((int) (leftPosition.x - amount), (int) centerPoint.y + (int) (stretch * .5f));
        final byte[] out = endWarp((int) (leftPosition.x - amount), (int) centerPoint.y + (int) (stretch * .5f));

        return toBitmap(out, bitmap);
    }

    // ** warpCheekbones method: Warp cheekbones according to detected landmarks. **
    public synchronized  Bitmap warpCheekbones(final Context context, Bitmap bitmap, int amount, boolean recenter) {
        if ((leftY == 0 && leftX == 0) || (rightX == 0) & (rightY == 0)) {
            return bitmap;
        }

        initWarp(bitmap, bitmap.getWidth(), bitmap.getHeight());

        if (recenter) {
            if (!copyAndDetect(context, bitmap.copy(bitmap.getConfig(), true)))
                return bitmap;
        } else {
            bitmap.recycle();
        }
        warpSide = 0;
        // The stretch is 20% of the span. Each y is the integer midpoint of a side landmark and
        // center, which FaceLandmarks fills in for complete sets.
        stretchAmount = (int) ((landmarks.landmark1.x - landmarks.landmark7.x) * .20f);
        beginWarp(warpSide, stretchAmount, (int) landmarks.landmark11.x, (int) (landmarks.landmark7.y + landmarks.center.y) / 2);
        updateWarp((int) (landmarks.landmark11.x + amount), (int) (landmarks.landmark7.y + landmarks.center.y) / 2);
        endWarp((int) (landmarks.landmark11.x + amount), (int) (landmarks.landmark7.y + landmarks.center.y) / 2);

        beginWarp(warpSide, stretchAmount, (int) landmarks.landmark5.x, (int) (landmarks.landmark1.y + landmarks.center.y) / 2);
        updateWarp((int) (landmarks.landmark5.x - amount), (int) (landmarks.landmark1.y + landmarks.center.y) / 2);
        byte[] out = endWarp((int) (landmarks.landmark5.x - amount), (int) (landmarks.landmark1.y + landmarks.center.y) / 2);

        return toBitmap(out, bitmap);
    }
}
