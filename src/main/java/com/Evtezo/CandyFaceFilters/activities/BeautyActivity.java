/*
 * Hosts a photo-editing screen that applies face retouching tools to one image, decoded from the
 * "source" extra, and saves the result. currentBitmap holds the committed image. Each tool builds
 * a preview elsewhere: face warps in tempBitmap, acne strokes in cachedBitmap, hair dye in its own
 * layer. The apply buttons copy that preview into currentBitmap through replaceCurrentBitmap, and
 * cancel shows currentBitmap again. The mode field records the pending tool, and saving is refused
 * until it is back to NONE. Face warps run on the UI thread through JNILibCurve after face
 * detection, the acne smoothing filter runs on a background thread, and makeup is handed to
 * MakeupActivity through a temporary JPEG and reloaded in onActivityResult.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.adapters.ColorsListAdapter;
import com.Evtezo.CandyFaceFilters.customViews.DrawingView;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.ImageSizeUtils;
import com.lanmetia.ishow.settings.ImageSettingsActivity;
import com.github.chrisbanes.photoview.OnPhotoTapListener;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdRequest;
import com.elverix.face.stretch.JNILibCurve;
import com.yalantis.ucrop.CropPendingFlag;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.io.IOException;

import org.wysaid.common.SharedContext;
import org.wysaid.nativePort.CGEImageHandler;

/**
 * Extends BaseActivity, from which it uses bitmapLoader to decode and save images and
 * isNetworkAvailable to decide whether the ad banner shows.
 */
public class BeautyActivity extends BaseActivity {

    /**
     * Request code given to startActivityForResult for MakeupActivity; onActivityResult reloads
     * the image only when it sees this value.
     */
    public final int makeupRequestCode = 107;
    /**
     * Tags stored on contFace so the seek bar listener can tell which tool it drives; they are
     * final fields set from literals, which lets the listener's switch use them as case labels,
     * and their values must stay distinct.
     */
    public final String enlargeTag = "enlarge";
    public final String slimTag = "slim";
    public final String noseTag = "nose";
    public final String acneTag = "acne";
    protected final int accentColorRes = R.color.colorAccent;
    /**
     * Pending tool. NONE means nothing is waiting for apply or cancel, and saveResult requires
     * NONE before it writes the file.
     */
    Mode mode = Mode.NONE;
    /**
     * Path that onResume reloads from while the beauty-or-body flag is set. It starts as the
     * source path, exportForMode sets it to the file it saved, and onResume clears it after one
     * reload.
     */
    String currentPath;
    @BindView(R.id.ivMain)
    PhotoView ivMain;
    @BindView(R.id.makeup)
    Button makeup;
    @BindView(R.id.slim)
    Button slim;
    @BindView(R.id.acne)
    Button acne;
    @BindView(R.id.hairdye)
    Button hairdye;
    @BindView(R.id.contFace)
    RelativeLayout contFace;
    @BindView(R.id.sbFace)
    StartPointSeekBar sbFace;
    @BindView(R.id.adView)
    AdView adView;
    @BindView(R.id.ll_hairdye)
    FrameLayout llHairdye;
    @BindView(R.id.dv_hairdye)
    DrawingView dvHaidye;
    @BindView(R.id.cont_hairdye)
    RelativeLayout cont_hairdye;
    @BindView(R.id.ll_haircolor)
    RecyclerView ll_haircolor;
    @BindView(R.id.ib_erase)
    ImageButton ib_erase;
    @BindView(R.id.ib_paint)
    ImageButton ib_paint;
    @BindView(R.id.ib_reset)
    ImageButton ib_reset;
    @BindView(R.id.iv_hairdye)
    ImageView ivHairdye;
    @BindView(R.id.rl_hairdye_tool)
    RelativeLayout rl_hairdye_tool;

    /**
     * Decoded once in onCreate; after that it is only read, to size the hair dye frame.
     */
    private Bitmap originalBitmap;
    /**
     * Committed image. Every tool starts from it, and saveResult writes it; replaceCurrentBitmap
     * recycles the previous instance when a new one is committed.
     */
    private Bitmap currentBitmap;
    /**
     * Preview from the latest face warp; apply copies it into currentBitmap when the mode is not
     * ACNE.
     */
    private Bitmap tempBitmap;
    /**
     * Smoothed full image written by the filter thread and read on the UI thread, hence volatile;
     * acne strokes copy their pixels from it.
     */
    private volatile Bitmap effectBitmap;
    private String sourcePath = "";
    private String destinationPath = "";
    /**
     * Working copy that acne strokes build up on. Starting another tool or cancelling recycles it,
     * and the next stroke makes a new one from currentBitmap.
     */
    Bitmap cachedBitmap;
    /**
     * Acne brush radius in bitmap pixels, taken from the seek bar while the acne tag is set;
     * startAcne resets it to 30.
     */
    int brushRadius = 30;
    /**
     * Holds PhotoView's zoom and pan while the displayed bitmap is swapped.
     */
    Matrix displayMatrix;
    /**
     * Shader and paint are rebuilt on every acne stroke, because effectBitmap may have changed
     * since the last one.
     */
    private BitmapShader brushShader;
    private Paint shaderPaint;
    private Matrix shaderMatrix;

    /**
     * MAKEUP is only passed to exportForMode as an argument; the mode field is set to NONE when
     * makeup starts.
     */
    private enum Mode {
        MAKEUP,
        FACE_SLIM,
        NOSE_SLIM,
        ENLARGE_EYE,
        ACNE,
        HAIRDYE,
        NONE,
        FACELIFT
    }

    // Paints the smoothed image into a circle around the tapped point.
    private void paintAcneAt(float x, float y) {
        // With no smoothed image available, the tap only restarts the filter and paints nothing; a
        // later tap paints once the thread has finished.
        if (effectBitmap == null || effectBitmap.isRecycled())
            // The effect bitmap is not ready yet.
            applyFilter("@beautify bilateral 70 3.5 2");
        else {
            // The first stroke after a tool change starts from currentBitmap, and later strokes
            // draw on the same copy, so earlier spots stay healed until apply or cancel.
            if (cachedBitmap == null || cachedBitmap.isRecycled())
                cachedBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);

            // PhotoView reports taps as fractions of the image, so scaling by the bitmap size
            // gives pixels. For example, a tap at 0.25, 0.5 on a 2000 by 1500 bitmap lands at 500,
            // 750, and the circle is centred there.
            float px = cachedBitmap.getWidth() * x;
            float py = cachedBitmap.getHeight() * y;
            float qx = cachedBitmap.getWidth() - px;
            float qy = cachedBitmap.getHeight() - py;

            Canvas drawingCanvas = new Canvas(cachedBitmap);
            // effectBitmap was filtered from a copy of currentBitmap, so it has the same size. The
            // shader samples it at the canvas's own coordinates, so the circle is filled with
            // smoothed pixels from the same spot, and CLAMP repeats edge pixels where the circle
            // passes the border.
            brushShader = new BitmapShader(effectBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint = new Paint();
            shaderPaint.setShader(brushShader);
            shaderMatrix.reset();
            shaderMatrix.postScale(1f, 1f, px, py);
            RectF source = new RectF(px, py, qx, qy);
            // Mapping the rectangle onto itself leaves the shader matrix without any scale or
            // shift.
            shaderMatrix.setRectToRect(source, source, Matrix.ScaleToFit.CENTER);
            shaderPaint.getShader().setLocalMatrix(shaderMatrix);
            drawingCanvas.drawCircle(px, py, brushRadius, shaderPaint);

            // The preview gets a copy, so recycling cachedBitmap later does not recycle the bitmap
            // PhotoView is drawing.
            setPreviewBitmap(cachedBitmap.copy(cachedBitmap.getConfig(), true));
        }
    }

    /**
     * Starts MakeupActivity with the image file to edit as "source" and the file to write as
     * "destination"; the result comes back to onActivityResult under makeupRequestCode.
     */
    private void launchMakeupActivity(Activity srcActivity, String source, String destination) {
        Bundle b = new Bundle();
        b.putString("source", source);
        b.putString("destination", destination);
        Intent intent = new Intent(srcActivity, MakeupActivity.class);
        // If a MakeupActivity is already running in the task, CLEAR_TOP closes the activities
        // above it instead of stacking a second instance.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        if (b != null) {
            intent.putExtras(b);
        }
        startActivityForResult(intent, makeupRequestCode);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_right);
    }

    /**
     * Drops any pending preview and shows currentBitmap again. Used by the cancel button, and by
     * back while the face panel is open.
     */
    private void cancelEdit() {
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        // Recycling the acne canvas makes the next acne stroke restart from currentBitmap.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        // Passing a copy keeps the same pixels but swaps in a new object and recycles the old one.
        // The preview is replaced two lines below, which matters when startAcne or apply_haircolor
        // left PhotoView showing the old currentBitmap.
        replaceCurrentBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        contFace.setVisibility(View.INVISIBLE);
        setPreviewBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        mode = Mode.NONE;
    }

    /**
     * Enters ACNE mode. The face panel's seek bar becomes the brush radius, and smoothing of
     * currentBitmap starts in the background, so taps can paint once it finishes.
     */
    private void startAcne() {

        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        Toast.makeText(this, "Use single tap to remove acne!", Toast.LENGTH_LONG).show();
        mode = Mode.ACNE;
        // Shows currentBitmap itself; strokes draw on cachedBitmap and swap the preview to copies
        // of it.
        setPreviewBitmap(currentBitmap);
        contFace.setVisibility(View.VISIBLE);
        // The config string goes unchanged to CGEImageHandler, and paintAcneAt restarts the filter
        // with the same string.
        applyFilter("@beautify bilateral 70 3.5 2");
        contFace.setTag(acneTag);
        // Range 0 to 100 with progress 30, matching the brushRadius set below.
        sbFace.setRange(0, 100, 30);
        sbFace.setProgress(30);
        brushRadius = 30;

    }

    /**
     * Shows the hair dye layer over a copy of currentBitmap with painting active, so the visible
     * button offers erase. apply_haircolor later captures this layer as the new image.
     */
    private void startHairDye() {

        dvHaidye.initDrawing();
        ib_paint.setVisibility(View.INVISIBLE);
        ib_erase.setVisibility(View.VISIBLE);
        rl_hairdye_tool.setVisibility(View.VISIBLE);
        cont_hairdye.setVisibility(View.VISIBLE);
        contFace.setVisibility(View.INVISIBLE);
        // Recycling the acne canvas makes a later acne stroke restart from currentBitmap.
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        mode = Mode.HAIRDYE;
        ivMain.setVisibility(View.INVISIBLE);
        llHairdye.setVisibility(View.VISIBLE);
        dvHaidye.clearDrawing();
        // The layer shows a copy, so recycling currentBitmap through replaceCurrentBitmap does not
        // affect it.
        ivHairdye.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));

    }

    /**
     * Opens the face slim tool at strength 6. Unlike the enlarge and nose tools, it is also
     * reachable from the startup flags in onCreate.
     */
    private void startSlim() {
        ivMain.setVisibility(View.VISIBLE);
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        contFace.setTag(slimTag);
        sbFace.setRange(0, 20, 6);
        sbFace.setProgress(6);
        // slimFace sets the mode and opens the panel only if a face is found; otherwise the mode
        // stays as it was.
        slimFace(6);
    }

    /**
     * Closes the other tools and hands the image to MakeupActivity. The mode goes to NONE because
     * makeup happens in the other activity, and its output is committed on return.
     */
    private void startMakeupMode() {
        mode = Mode.NONE;
        llHairdye.setVisibility(View.INVISIBLE);
        rl_hairdye_tool.setVisibility(View.INVISIBLE);
        ivMain.setVisibility(View.VISIBLE);
        cont_hairdye.setVisibility(View.INVISIBLE);
        dvHaidye.clearDrawing();
        if (ivMain != null) {
            ivMain.setVisibility(View.VISIBLE);
        }
        if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
            cachedBitmap.recycle();
        }
        contFace.setVisibility(View.INVISIBLE);
        exportForMode(this, sourcePath, Mode.MAKEUP);
    }

    /**
     * Writes currentBitmap and finishes. When a destination was given, it also returns that path
     * as "PATH" with RESULT_OK; while a tool is pending, it only shows a toast.
     */
    private void saveResult() {
        if (mode == Mode.NONE) {
            File saveFile = destinationPath == null ? null : new File(destinationPath);
            // With no destination, the saveBitmap overload that takes no file is used.
            if (saveFile == null)
                ImageSettingsActivity.saveBitmap(this, currentBitmap, null);
            else
                ImageSettingsActivity.saveBitmap(this, currentBitmap, saveFile, null);

            // Without a destination no result is set, so the caller receives the default cancelled
            // result.
            if (destinationPath != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("PATH", destinationPath);
                setResult(RESULT_OK, returnIntent);
            }
            finish();
        } else
            Toast.makeText(BeautyActivity.this, "Please apply/cancel the pending effect!", Toast.LENGTH_LONG).show();

    }

    /**
     * Creates a temporary JPEG in the external cache. For MAKEUP it saves a copy of currentBitmap
     * there and opens MakeupActivity on it; the other cases create the file and return.
     */
    public void exportForMode(Activity srcActivity, String source, Mode mode) {
        try {
            // createTempFile makes a new, uniquely named file per call; its path is both the image
            // MakeupActivity reads and the destination it writes.
            File cachePath = File.createTempFile("temp", ".jpg", srcActivity.getExternalCacheDir());
            switch (mode) {
                case MAKEUP:
                    // currentPath takes whatever path bitmapLoader.saveBitmap returns, so onResume
                    // reloads from this file while the pending flag is set.
                    currentPath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(), true), cachePath.getPath());
                    launchMakeupActivity(srcActivity, currentPath, cachePath.getPath());
                    break;
                case ENLARGE_EYE:
                    break;
                case FACE_SLIM:
                    break;
                case NOSE_SLIM:
                    break;
                default:
                    break;
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // Shows the bitmap while keeping the current zoom and pan.
    public void setPreviewBitmap(Bitmap bmp) {
        // Setting a new image resets PhotoView's zoom, so the supplementary matrix holding the
        // user's zoom and pan is captured first and reapplied after the swap.
        displayMatrix = new Matrix();
        ivMain.getAttacher().getSuppMatrix(displayMatrix);
        ivMain.setImageBitmap(bmp);
        ivMain.getAttacher().setDisplayMatrix(displayMatrix);
    }

    /**
     * Makes its own copy of newBmp the current image and recycles both the old current image and
     * newBmp, so callers must pass a bitmap nothing else uses, such as a fresh copy.
     */
    public void replaceCurrentBitmap(Bitmap newBmp) {
        if (currentBitmap != null && !currentBitmap.isRecycled())
            currentBitmap.recycle();
        // The copy is made before newBmp is recycled, because a recycled bitmap cannot be read.
        currentBitmap = newBmp.copy(newBmp.getConfig(), true);
        newBmp.recycle();
    }

    public void applyFilter(final String config) {
        // Filtering runs off the UI thread on its own copy of currentBitmap, which the UI thread
        // may recycle meanwhile, and returns nothing. Its only output is effectBitmap, which stays
        // null until the thread ends, so no stroke paints from an earlier picture.
        effectBitmap = null;
        final Bitmap source = currentBitmap.copy(currentBitmap.getConfig(), true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A shared GL context is made current on this worker thread before the handler
                // uses it, and it is released after the result is taken.
                SharedContext sharedContext = SharedContext.create();
                sharedContext.makeCurrent();
                CGEImageHandler imageHandler = new CGEImageHandler();
                imageHandler.initWithBitmap(source);
                imageHandler.setFilterWithConfig(config);
                imageHandler.processFilters();
                // Set only after processing ends; because the field is volatile, the UI thread's
                // next tap sees the finished image.
                effectBitmap = imageHandler.getResultBitmap();
                sharedContext.release();
            }
        }).start();
    }

    /**
     * Warps the eyes in currentBitmap by factor and previews the result without committing it.
     * Each call starts again from currentBitmap, so moving the seek bar replaces the previous warp
     * instead of adding to it.
     */
    public void enlargeEye(int factor) {
        // The previous preview is recycled before a new copy takes its place.
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve jniLibCurve = JNILibCurve.getInstance();
        if(tempBitmap.isRecycled())
            return;
        // Detection runs on a separate copy, and a warp is made only when it returns true.
        if (jniLibCurve.copyAndDetect(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true))) {
            // The panel opens and the mode follows this tool. When no face is found the panel
            // stays closed and the mode is unchanged.
            if(contFace.getVisibility() != View.VISIBLE){
                contFace.setVisibility(View.VISIBLE);
            }
            mode = Mode.ENLARGE_EYE;
            tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            // The warp result becomes both the preview and tempBitmap, which apply commits.
            tempBitmap = jniLibCurve.warpFace(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true), factor, false);
            setPreviewBitmap(tempBitmap);
        } else {
            Toast.makeText(BeautyActivity.this, R.string.no_face_detected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as enlargeEye, but warps the jawline and sets FACE_SLIM.
     */
    public void slimFace(int factor) {
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve jniLibCurve = JNILibCurve.getInstance();
        if(tempBitmap.isRecycled())
            return;
        if (jniLibCurve.copyAndDetect(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true))) {
            if(contFace.getVisibility() != View.VISIBLE){
                contFace.setVisibility(View.VISIBLE);
            }
            mode = Mode.FACE_SLIM;

            tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            // The factor comes from the seek bar, range 0 to 20, and defaults to 6.
            tempBitmap = jniLibCurve.warpJawline(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true), factor, false);
            setPreviewBitmap(tempBitmap);
        } else {
            Toast.makeText(BeautyActivity.this, R.string.no_face_detected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Follows the same flow as enlargeEye, using warpCheekbones and setting NOSE_SLIM; the nose
     * button and the nose tag lead here.
     */
    public void slimNose(int factor) {
        if (tempBitmap != null && !tempBitmap.isRecycled()) {
            tempBitmap.recycle();
        }
        tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        JNILibCurve jniLibCurve = JNILibCurve.getInstance();
        if(tempBitmap.isRecycled())
            return;
        if (jniLibCurve.copyAndDetect(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true))) {
            if(contFace.getVisibility() != View.VISIBLE){
                contFace.setVisibility(View.VISIBLE);
            }
            mode = Mode.NOSE_SLIM;
            tempBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            tempBitmap = jniLibCurve.warpCheekbones(BeautyActivity.this, tempBitmap.copy(tempBitmap.getConfig(), true), factor, false);
            setPreviewBitmap(tempBitmap);
        } else {
            Toast.makeText(BeautyActivity.this, R.string.no_face_detected, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Uses GONE, so the banner's space is freed when BaseActivity reports no network; in this
     * class it runs once, from onCreate.
     */
    public void updateAdVisibility() {
        adView.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
    }

    /**
     * Replaces currentBitmap with the makeup output named by the "PATH" extra, decoded with the
     * same 2000 by 2000 limits as onCreate. A cancelled result or a missing intent keeps the
     * current image.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == makeupRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if(data == null)
                    return;
                String outputFilePath = data.getStringExtra("PATH");
                currentBitmap = bitmapLoader.decodeBitmap(outputFilePath, 2000, 2000);
                // The preview gets a copy, so PhotoView does not draw currentBitmap itself.
                setPreviewBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
            }

        }
    }

    /**
     * Clears the pending flags kept in the FlagSettings and CropPendingFlag singletons, then
     * either cancels the open face or acne panel or leaves the screen. The flags are cleared even
     * when back only closes the panel.
     */
    @Override
    public void onBackPressed() {
        FlagSettings.getInstance().setAdjustPending(false);
        FlagSettings.getInstance().setBeautyOrBodyPending(false);
        CropPendingFlag.getInstance().setPending(false);
        // Only the face panel is checked, so with the hair dye layer open, back leaves the
        // activity.
        if (contFace.getVisibility() == View.VISIBLE) {
            cancelEdit();
        } else
            super.onBackPressed();
    }

    /**
     * One ButterKnife handler, chosen by view id, for the tool buttons, apply and cancel for both
     * panels, and the hair dye brush controls.
     */
    @OnClick({R.id.acne, R.id.apply, R.id.apply_haircolor, R.id.cancel, R.id.cancel_haircolor, R.id.enlarge,
            R.id.hairdye, R.id.ib_back, R.id.ib_done, R.id.ib_erase, R.id.ib_paint, R.id.ib_reset,
            R.id.makeup, R.id.nose, R.id.slim})
    void onClick(View view){
        switch (view.getId()){
            // Same setup as startSlim, but with the enlarge tag; enlargeEye decides whether the
            // panel opens.
            case R.id.enlarge:
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
                contFace.setTag(enlargeTag);
                sbFace.setRange(0, 20, 6);
                sbFace.setProgress(6);
                enlargeEye(6);
                break;
            case R.id.slim:
                startSlim();
                break;
            case R.id.makeup:
                startMakeupMode();
                break;
            // Same setup as startSlim, but with the nose tag and slimNose.
            case R.id.nose:
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);
                if (cachedBitmap != null && !cachedBitmap.isRecycled()) {
                    cachedBitmap.recycle();
                }
                contFace.setTag(noseTag);
                sbFace.setRange(0, 20, 6);
                sbFace.setProgress(6);
                slimNose(6);
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.ib_done:
                saveResult();
                break;
            case R.id.acne:
                startAcne();
                break;
            // Commits the pending preview: the acne canvas in ACNE mode, otherwise the last face
            // warp in tempBitmap. It then closes the panel, shows a copy of the result and returns
            // to NONE.
            case R.id.apply:
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                ivMain.setVisibility(View.VISIBLE);
                // The recycled check matters because a tool switch may have recycled the canvas;
                // if no stroke was painted, nothing is committed.
                if (mode == Mode.ACNE && cachedBitmap != null && !cachedBitmap.isRecycled()){
                    currentBitmap = cachedBitmap.copy(cachedBitmap.getConfig(), true);
                    replaceCurrentBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
                    cachedBitmap.recycle();
                }else if (mode != Mode.ACNE && tempBitmap != null){
                    replaceCurrentBitmap(tempBitmap.copy(tempBitmap.getConfig(), true));
                }
                contFace.setVisibility(View.INVISIBLE);
                // Showing a copy keeps the displayed bitmap alive when a later
                // replaceCurrentBitmap recycles currentBitmap.
                setPreviewBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
                mode = Mode.NONE;
                break;
            case R.id.cancel:
                cancelEdit();
                break;
            case R.id.hairdye:
                startHairDye();
                break;
            // Discards the strokes and hides the layer without touching currentBitmap, so
            // PhotoView shows the image from before hair dye.
            case R.id.cancel_haircolor:
                ivMain.setVisibility(View.VISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                cont_hairdye.setVisibility(View.INVISIBLE);
                dvHaidye.clearDrawing();
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                mode = Mode.NONE;
                break;
            // Captures the rendered hair dye frame, photo plus strokes, as a bitmap through the
            // view drawing cache and commits it. The new image therefore has the frame's on-screen
            // pixel size, set by the layout listener in onCreate, not the decoded size.
            case R.id.apply_haircolor:
                ivMain.setVisibility(View.VISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                cont_hairdye.setVisibility(View.INVISIBLE);
                llHairdye.setDrawingCacheEnabled(true);
                // The cache is copied before caching is switched off, because switching it off
                // destroys the cached bitmap.
                replaceCurrentBitmap(llHairdye.getDrawingCache().copy(llHairdye.getDrawingCache().getConfig(), true));
                llHairdye.setDrawingCacheEnabled(false);
                dvHaidye.clearDrawing();
                setPreviewBitmap(currentBitmap);
                llHairdye.setVisibility(View.INVISIBLE);
                rl_hairdye_tool.setVisibility(View.INVISIBLE);
                mode = Mode.NONE;
                break;
            // Clears the strokes but stays in hair dye mode with the layer shown.
            case R.id.ib_reset:
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                dvHaidye.clearDrawing();
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;
            // Switches the brush to erasing and shows the paint button so the user can switch
            // back.
            case R.id.ib_erase:
                dvHaidye.enableErase();
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                ib_erase.setVisibility(View.INVISIBLE);
                ib_paint.setVisibility(View.VISIBLE);
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;
            // Turns erasing off and shows the erase button again.
            case R.id.ib_paint:
                rl_hairdye_tool.setVisibility(View.VISIBLE);
                dvHaidye.setDisableErase(BeautyActivity.this);
                ib_erase.setVisibility(View.VISIBLE);
                ib_paint.setVisibility(View.INVISIBLE);
                llHairdye.setVisibility(View.VISIBLE);
                ivMain.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * Decodes the source with 2000 by 2000 limits through BaseActivity's bitmapLoader, keeps
     * originalBitmap and an editable copy as currentBitmap, and then wires up the ad, the seek
     * bar, taps, the color list and the startup tool.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_beauty);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        sourcePath = intent.getStringExtra("source");
        currentPath = sourcePath;
        // shaderMatrix must exist before the first acne stroke, which resets it.
        shaderMatrix = new Matrix();
        shaderPaint = new Paint();
        destinationPath = intent.getStringExtra("destination");
        originalBitmap = bitmapLoader.decodeBitmap(sourcePath, 2000, 2000);
        // currentBitmap is a separate copy, so edits never alter originalBitmap, which sizes the
        // hair dye frame.
        currentBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        setPreviewBitmap(originalBitmap);

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        adView.loadAd(adRequest);
        updateAdVisibility();

        // Resizes the hair dye area to the aspect ratio of the image.
        llHairdye.getViewTreeObserver()
                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                            // Removing the listener first makes it run only after the first
                            // layout, when measured sizes are known; API levels below 16 only have
                            // the older method name.
                            llHairdye.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        } else {
                            llHairdye.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        }

                        int instanceW = llHairdye.getMeasuredWidth();
                        int instanceH = llHairdye.getMeasuredHeight();
                        // The returned point becomes the frame's width and height, so the
                        // DrawingView and the image beneath it share the bitmap's proportions.
                        Point point = ImageSizeUtils.fitSize(originalBitmap, instanceW, instanceH);
                        llHairdye.getLayoutParams().width = point.x;
                        llHairdye.getLayoutParams().height = point.y;
                        llHairdye.requestLayout();
                    }
                });

        // Only the value-set callback acts; value-change events are ignored, so a warp does not
        // run on every change.
        sbFace.setOnSeekBarChangeListener(new StartPointSeekBar.SeekChangeListener() {
            @Override
            public void onSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
            }

            @Override
            public void onSeekBarValueSet(StartPointSeekBar seekBar, float progress) {
                // The tag of contFace tells which tool the seek bar controls.
                int mode = 0;
                switch ((String) contFace.getTag()) {
                    case enlargeTag: mode = 1; break;
                    case slimTag: mode = 2; break;
                    case noseTag: mode = 3; break;
                    case acneTag: mode = 4; break;
                }
                switch (mode){
                    case 1:
                        // Progress is truncated to an int, so 6.7 becomes 6.
                        enlargeEye((int) progress);
                        break;
                    case 2:
                        slimFace((int) progress);
                        break;
                    case 3:
                        slimNose((int) progress);
                        break;
                    case 4:
                        brushRadius = (int) progress;
                        break;
                    default:
                        break;
                }
            }
        });
        sbFace.setThumbColor(ContextCompat.getColor(this, R.color.colorAccent));
        // Taps outside ACNE mode are ignored.
        ivMain.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                if (mode == Mode.ACNE) {
                    paintAcneAt(x, y);
                }
            }
        });
        // Shows the colors from R.array.eye_brow_colors in a one-row horizontal grid; the
        // callback's result is cast to int and becomes the dye brush color.
        ll_haircolor.setLayoutManager(new GridLayoutManager(this, 1, LinearLayoutManager.HORIZONTAL, false));
        ColorsListAdapter adapter = new ColorsListAdapter(BeautyActivity.this, getResources().getIntArray(R.array.eye_brow_colors), new ActionCallback() {
            @Override
            public void onAction(Object result) {
                int color = (int) result;
                dvHaidye.setChangeColor(color);
            }
        });
        ll_haircolor.setAdapter(adapter);
        OverScrollDecoratorHelper.setUpOverScroll(ll_haircolor, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);

        // Opens the tool that was requested before this screen was started.
        makeup.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    makeup.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    makeup.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // The flags are checked in this order, and only the first one found set opens its
                // tool and is cleared; any others stay set.
                if (FlagSettings.getInstance().getOpenMakeup()) {
                    startMakeupMode();
                    FlagSettings.getInstance().setOpenMakeup(false);
                } else if (FlagSettings.getInstance().getOpenHairDye()) {
                    startHairDye();
                    FlagSettings.getInstance().setOpenHairDye(false);
                } else if (FlagSettings.getInstance().getOpenAcne()) {
                    startAcne();
                    FlagSettings.getInstance().setOpenAcne(false);
                } else if (FlagSettings.getInstance().getOpenSlim()) {
                    startSlim();
                    FlagSettings.getInstance().setOpenSlim(false);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The beauty-or-body-pending flag is cleared on back press. While it is set, a resume
        // reloads the image from currentPath once, which the makeup export points at the file it
        // saved.
        if (FlagSettings.getInstance().getBeautyOrBodyPending()) {
            if (currentPath != null) {
                currentBitmap = bitmapLoader.decodeBitmap(currentPath, 2000, 2000);
                setPreviewBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
                currentPath = null;
            }
        }
    }

}
