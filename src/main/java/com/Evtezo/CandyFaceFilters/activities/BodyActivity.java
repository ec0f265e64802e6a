/*
 * Lets the user reshape a body photo and add stickers to it, then saves the result. The "source"
 * path from the intent is decoded into originalBitmap and copied into workingBitmap, and each mode
 * shows a fresh copy of workingBitmap in ivMain. The taller, slim waist and sexy figure modes
 * place pairs of draggable handles over the image; when the seek bar value is set, the handle
 * centres are mapped to bitmap pixels and a preview is built in tallerBitmap or curveBitmap. The
 * pecs and abs modes fill a horizontal list whose items become stickers, and the seek bar sets the
 * current sticker's alpha. Apply copies the preview into workingBitmap and cancel drops it; done
 * saves what stickerView renders, but only when no mode is pending. The tag on cont_action tells
 * the shared seek bar listener which mode it is serving.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.adapters.BrushItemsAdapter;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.Evtezo.CandyFaceFilters.listeners.BrushTouchListener;
import com.Evtezo.CandyFaceFilters.model.BrushRepository;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.CameraConfigurator;
import com.Evtezo.CandyFaceFilters.utils.ImageSizeUtils;
import com.lanmetia.ishow.settings.ImageSettingsActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.elverix.face.stretch.JNILibCurve;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.CropPendingFlag;

import java.io.File;
import java.util.List;

public class BodyActivity extends BaseActivity {
    /**
     * Each mode stores one of these tags on cont_action, and the seek bar callbacks switch on it.
     * The fields are final and set from literals, so they are compile-time constants and can be
     * used as case labels.
     */
    public final String tallerTag = "taller";
    public final String slimWaistTag = "slim_waist";
    public final String sexyFigureTag = "sexy_figure";
    public final String stickerOpacityTag = "sticker_opacity";
    /**
     * Colour resource for the seek bar thumb, resolved in onCreate.
     */
    protected final int accentColorRes = R.color.colorAccent;
    /**
     * Each handle listener sets this to 0 on ACTION_DOWN and to 2 on ACTION_MOVE.
     */
    int touchState;
    /**
     * Made visible only in taller mode, where selecto1 and selecto2 are dragged up and down to
     * mark the band to stretch.
     */
    @BindView(R.id.rl_length)
    RelativeLayout rl_length;
    @BindView(R.id.selecto1)
    RelativeLayout selecto1;
    @BindView(R.id.selecto2)
    RelativeLayout selecto2;
    /**
     * Image container. After its first layout, its height is set once to the fitted height of
     * originalBitmap.
     */
    @BindView(R.id.ll_image)
    FrameLayout ll_image;
    /**
     * Made visible only in slim waist mode; w_selecto1 and w_selecto2 are the waist handles that
     * go with it.
     */
    @BindView(R.id.rl_waist)
    RelativeLayout rl_waist;
    @BindView(R.id.w_selecto1)
    View w_selecto1;
    @BindView(R.id.w_selecto2)
    View w_selecto2;
    /**
     * Handles for sexy figure mode, which shows rl_size_to_increase rather than rl_waist.
     */
    @BindView(R.id.b_selecto1)
    View b_selecto1;
    @BindView(R.id.b_selecto2)
    View b_selecto2;
    /**
     * A single seek bar serves every mode, and each mode resets its range: -200 up to a tenth of
     * the image height for taller, 0 to 20 for the waist and figure warps, and 0 to 255 for
     * sticker alpha.
     */
    @BindView(R.id.sbFace)
    StartPointSeekBar sbBody;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.ivMain)
    ImageView ivMain;
    @BindView(R.id.rv_stickers)
    RecyclerView rv_stickers;
    @BindView(R.id.stickerView)
    StickerView stickerView;
    /**
     * While this is visible an edit is pending, so back cancels the edit instead of leaving the
     * screen. Its tag selects what the seek bar does.
     */
    @BindView(R.id.cont_action)
    RelativeLayout cont_action;
    @BindView(R.id.rl_size_to_increase)
    RelativeLayout rl_size_to_increase;
    @BindView(R.id.cont_stickers)
    RelativeLayout cont_stickers;
    @BindView(R.id.cont_main)
    RelativeLayout cont_main;
    @BindView(R.id.adView)
    AdView adView;
    /**
     * halfHeight and halfWidth are filled lazily from the first handle touched, with zero meaning
     * not measured yet. The handles of one mode share that size; opening a mode clears them.
     */
    int viewWidth, viewHeight, halfHeight, halfWidth, screenWidth;
    // -2 marks bounds and scales that have not been computed yet
    float minY = -2, maxY = -2, minX = -2, maxX = -2, scaleY = -2, scaleX = -2;
    /**
     * Distance from the raw touch point to the handle's position at ACTION_DOWN. Adding it to
     * later raw coordinates keeps the handle at the same spot under the finger.
     */
    float dragOffsetX, dragOffsetY;
    /**
     * originalBitmap is the decoded source and workingBitmap the committed result. curveBitmap
     * holds the waist or figure preview, tallerBitmap the stretch preview, and backupBitmap the
     * base that the stretch is applied to.
     */
    private Bitmap originalBitmap, workingBitmap, curveBitmap, tallerBitmap, backupBitmap;
    /**
     * NONE means no edit is pending. saveAndFinish refuses to save in any other mode.
     */
    private enum EditMode {NONE, TALLER, SLIM_WAIST, SEXY_FIGURE,FEMALE_ABS,
        MALE_ABS, PECS};
    private String sourceUri = "";
    String sourcePath;
    private String destinationPath = "";
    BrushItemsAdapter brushAdapter;
    BodyActivity.EditMode editMode = BodyActivity.EditMode.NONE;
    /**
     * Bitmap-pixel coordinates written by computeWaistPoints and computeFigurePoints and read by
     * the matching warp call.
     */
    PointF waistEndPoint = new PointF(), waistStartPoint = new PointF(), figureEndPoint = new PointF(), figureStartPoint = new PointF();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_body);
        // adView is also fetched here, before ButterKnife.bind, so the ad request can be made
        // straight away.
        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB")
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        adView.loadAd(adRequest);
        // The ad is hidden with GONE when there is no network, so it takes up no layout space.
        updateAdVisibility();
        // Screen width is used to place the horizontal limits of the handles, taking ivMain as
        // centred across the screen.
        screenWidth = CameraConfigurator.getScreenSize(this).x;
        // Binding has to come before any of the views below are used; in particular stickerView
        // gets its listener on the next lines.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        sourceUri = intent.getStringExtra("source");
        sourcePath = sourceUri;
        stickerView.setOnStickerOperationListener(stickerListener);
        destinationPath = intent.getStringExtra("destination");
        // Decoded once. workingBitmap is a mutable copy, so edits never change originalBitmap,
        // which is still used to size the container.
        originalBitmap = bitmapLoader.decodeBitmap(sourceUri, 2000, 2000);
        workingBitmap = originalBitmap.copy(originalBitmap.getConfig(), true);
        showBitmap(originalBitmap);
        // Both height handles share one listener, which moves them only vertically.
        selecto1.setOnTouchListener(heightTouchListener);
        selecto2.setOnTouchListener(heightTouchListener);
        rv_stickers.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter starts without items; each sticker mode fills it with updateItems from
        // BrushRepository.
        if (brushAdapter == null)
            brushAdapter = new BrushItemsAdapter(this, null);
        rv_stickers.setAdapter(brushAdapter);
        // Tapping an item marks it as selected and adds the matching sticker for the current
        // editMode. Long presses are ignored.
        rv_stickers.addOnItemTouchListener(new BrushTouchListener(this, rv_stickers, new BrushTouchListener.BrushClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                brushAdapter.setSelectedPosition(position);
                addStickerAt(position);
            }

            @Override
            public void onLongItemClick(View view, int position) {
            }
        }));
        w_selecto1.setOnTouchListener(waistTouchListener);
        w_selecto2.setOnTouchListener(waistTouchListener);
        b_selecto1.setOnTouchListener(bodyTouchListener);
        b_selecto2.setOnTouchListener(bodyTouchListener);
        // Runs once: the listener removes itself on its first call, using the removal method that
        // matches the API level. The container's measured size is kept in viewWidth and
        // viewHeight, which showBitmap later uses to fit each image.
        ll_image.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    ll_image.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    ll_image.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                viewWidth = ll_image.getMeasuredWidth();
                viewHeight = ll_image.getMeasuredHeight();
                Point point = ImageSizeUtils.getFitSize(originalBitmap, viewWidth, viewHeight);
                // Shrinks the container to the fitted height of the image, so the width stays the
                // full measured width.
                ll_image.getLayoutParams().height = point.y;
                ll_image.requestLayout();
            }
        });
        // Only sticker opacity responds to every change of value. The three warp modes do their
        // costly rebuild in onSeekBarValueSet.
        sbBody.setOnSeekBarChangeListener(new StartPointSeekBar.SeekChangeListener() {
            @Override
            public void onSeekBarValueChange(StartPointSeekBar seekBar, float progress) {
                int result = -1;
                // A mode has to set cont_action's tag before the bar is moved, because switching
                // on a null String throws NullPointerException.
                switch ((String) cont_action.getTag()) {
                    case stickerOpacityTag:
                        result = 0;
                        break;
                }
                switch (result) {
                    case 0:
                        Sticker sticker = stickerView.getCurrentSticker();
                        if (sticker != null) {
                            // In the sticker modes the range is 0 to 255, so the progress is used
                            // directly as the alpha.
                            sticker.setAlpha((int) progress);
                            stickerView.redraw(sticker);
                        }
                        break;
                }
            }

            @Override
            public void onSeekBarValueSet(StartPointSeekBar seekBar, float progress) {
                int result = -1;
                switch ((String) cont_action.getTag()) {
                    case tallerTag:
                        result = 0;
                        break;
                    case slimWaistTag:
                        result = 1;
                        break;
                    case sexyFigureTag:
                        result = 2;
                        break;

                }
                switch (result) {
                    case 0:
                        // Handle centres in view pixels, ordered top to bottom and then scaled to
                        // the backup bitmap. For example, with backupBitmap 2000 tall, ivMain 1000
                        // tall, handles at y 300 and y 100 and halfHeight 20, the band is 120 to
                        // 320, which becomes 240 to 640. The compound *= truncates the result back
                        // to int.
                        int startY = 0, endY = 0;
                        if (selecto1.getY() > selecto2.getY()) {
                            startY = (int) selecto2.getY() + halfHeight;
                            endY = (int) selecto1.getY() + halfHeight;
                        } else {
                            startY = (int) selecto1.getY() + halfHeight;
                            endY = (int) selecto2.getY() + halfHeight;
                        }
                        // backupBitmap was set by updateBackup when taller mode opened, and is
                        // replaced after later handle moves.
                        scaleY = (float) backupBitmap.getHeight() / ivMain.getHeight();
                        startY *= scaleY;
                        endY *= scaleY;
                        // The previous preview is recycled before it is replaced, so only one
                        // stretch preview is kept.
                        if (tallerBitmap != null && !tallerBitmap.isRecycled())
                            tallerBitmap.recycle();
                        // The stretch always works on a new copy of backupBitmap, so releasing the
                        // bar again with another value replaces the last stretch instead of adding
                        // to it.
                        tallerBitmap = bitmapLoader.stretchBitmap(backupBitmap.copy(backupBitmap.getConfig(), true), (int) progress, startY, endY);
                        // A copy is shown, leaving tallerBitmap for applyEffect and for the next
                        // backup.
                        showBitmap(tallerBitmap.copy(tallerBitmap.getConfig(), true));
                        break;
                    case 1:
                        if (curveBitmap != null && !curveBitmap.isRecycled())
                            curveBitmap.recycle();
                        // curveBitmap has to exist before computeWaistPoints, which reads its size
                        // to compute the scale.
                        curveBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
                        computeWaistPoints();
                        warpWaist((int) progress);
                        break;
                    case 2:
                        if (curveBitmap != null && !curveBitmap.isRecycled())
                            curveBitmap.recycle();
                        curveBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
                        computeFigurePoints();
                        warpFigure((int) progress);
                        break;
                }
            }
        });
        sbBody.setThumbColor(ContextCompat.getColor(this, accentColorRes));
        rv_stickers.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    rv_stickers.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    rv_stickers.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                if (FlagSettings.getInstance().getOpenMaleAbs()) {
                    enableMaleAbs(null);
                    FlagSettings.getInstance().setOpenMaleAbs(false);
                } else if (FlagSettings.getInstance().getOpenFemaleAbs()) {
                    enableFemaleAbs(null);
                    FlagSettings.getInstance().setOpenFemaleAbs(false);
                } else if (FlagSettings.getInstance().getOpenSexyFigure()) {
                    enableSexyFigure(null);
                    FlagSettings.getInstance().setOpenSexyFigure(false);
                }
            }
        });

    }

    /**
     * Drags one height handle vertically, keeping its centre within the top and bottom edges of
     * ivMain.
     */
    private final View.OnTouchListener heightTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            // The limits are computed again whenever they are marked -2. With ivMain spanning y
            // 100 to 900 and a 40-pixel handle, minY is 80 and maxY is 880, so the handle centre
            // can reach both edges.
            if (minY == -2 && maxY == -2) {
                minY = ivMain.getY() - view.getHeight() / 2;
                maxY = ivMain.getBottom() - view.getHeight() / 2;
            }
            // The half size is measured from the first handle touched after a mode opens, and both
            // handles of that mode use it.
            if (halfHeight == 0)
                halfHeight = view.getHeight() / 2;
            if (halfWidth == 0)
                halfWidth = view.getWidth() / 2;

            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragOffsetY = view.getY() - motionEvent.getRawY();
                    touchState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newY = motionEvent.getRawY() + dragOffsetY;
                    if (newY < minY) newY = minY;
                    else if (newY > maxY) newY = maxY;
                    view.setY(newY);
                    // Once the handle moves, any stretched preview becomes the new backup and the
                    // bar returns to 0, so the next release stretches on top of the earlier
                    // result.
                    if (tallerBitmap != null && !tallerBitmap.isRecycled())
                        backupBitmap = tallerBitmap.copy(tallerBitmap.getConfig(), true);
                    sbBody.setProgress(0);
                    // Clearing the limits makes the next touch event measure them again.
                    minY = -2;
                    maxY = -2;
                    touchState = 2;
                    return true;
                case MotionEvent.ACTION_UP:
                    break;
                default:
                    // Any other action, such as ACTION_CANCEL, is left unconsumed.
                    return false;
            }
            return true;
        }
    };
    /**
     * Both waist handles always share one y, so the warp line stays horizontal, while x is clamped
     * for the dragged handle only.
     */
    private final View.OnTouchListener waistTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (minY == -2 && maxY == -2) {
                minY = ivMain.getY() - view.getHeight() / 2;
                maxY = ivMain.getBottom() - view.getHeight() / 2;
            }
            if (minX == -2 && maxX == -2) {
                // The left limit is the left edge of ivMain centred on the screen, less half a
                // handle. For a 1080 screen, an 800-wide image and a 60-wide handle, minX is 140 -
                // 30 = 110 and maxX is 910.
                minX = ((screenWidth - ivMain.getWidth()) / 2) - view.getWidth() / 2;
                maxX = minX + ivMain.getWidth();
            }
            if (halfHeight == 0)
                halfHeight = view.getHeight() / 2;
            if (halfWidth == 0)
                halfWidth = view.getWidth() / 2;

            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragOffsetX = view.getX() - motionEvent.getRawX();
                    dragOffsetY = view.getY() - motionEvent.getRawY();
                    touchState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newY = motionEvent.getRawY() + dragOffsetY;
                    float newX = motionEvent.getRawX() + dragOffsetX;
                    // y is applied to both handles, but the clamp on x applies only to the view
                    // being dragged.
                    if (newY < minY) {
                        w_selecto1.setY(minY);
                        w_selecto2.setY(minY);
                    } else if (newY > maxY) {
                        w_selecto1.setY(maxY);
                        w_selecto2.setY(maxY);
                    } else {
                        w_selecto1.setY(newY);
                        w_selecto2.setY(newY);
                    }
                    if (newX < minX) newX = minX;
                    else if (newX > maxX) newX = maxX;
                    view.setX(newX);
                    // Moving a handle puts the bar back to 0, since the old amount was for the old
                    // points.
                    sbBody.setProgress(0);

                    touchState = 2;
                    return true;
                case MotionEvent.ACTION_UP:
                    // When the finger lifts, the handle on the left gets right_curve and the
                    // handle on the right gets left_curve.
                    if (w_selecto2.getX() > w_selecto1.getX()) {
                        w_selecto1.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_curve));
                        w_selecto2.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_curve));
                    } else {
                        w_selecto1.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_curve));
                        w_selecto2.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_curve));
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    };
    /**
     * Works like the waist listener but moves the figure handles b_selecto1 and b_selecto2.
     */
    private final View.OnTouchListener bodyTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            if (minY == -2 && maxY == -2) {
                minY = ivMain.getY() - view.getHeight() / 2;
                maxY = ivMain.getBottom() - view.getHeight() / 2;
            }
            if (minX == -2 && maxX == -2) {
                minX = ((screenWidth - ivMain.getWidth()) / 2) - view.getWidth() / 2;
                maxX = minX + ivMain.getWidth();
            }
            if (halfHeight == 0)
                halfHeight = view.getHeight() / 2;
            if (halfWidth == 0)
                halfWidth = view.getWidth() / 2;

            switch (motionEvent.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragOffsetX = view.getX() - motionEvent.getRawX();
                    dragOffsetY = view.getY() - motionEvent.getRawY();
                    touchState = 0;
                    break;
                case MotionEvent.ACTION_MOVE:
                    float newY = motionEvent.getRawY() + dragOffsetY;
                    float newX = motionEvent.getRawX() + dragOffsetX;
                    if (newY < minY) {
                        b_selecto1.setY(minY);
                        b_selecto2.setY(minY);
                    } else if (newY > maxY) {
                        b_selecto1.setY(maxY);
                        b_selecto2.setY(maxY);
                    } else {
                        b_selecto1.setY(newY);
                        b_selecto2.setY(newY);
                    }
                    if (newX < minX) newX = minX;
                    else if (newX > maxX) newX = maxX;
                    view.setX(newX);
                    sbBody.setProgress(0);
                    touchState = 2;
                    return true;
                case MotionEvent.ACTION_UP:
                    // This is the opposite of the waist pairing: the handle on the right gets
                    // right_curve and the one on the left gets left_curve.
                    if (b_selecto1.getX() > b_selecto2.getX()) {
                        b_selecto1.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_curve));
                        b_selecto2.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_curve));
                    } else {
                        b_selecto1.setBackgroundDrawable(getResources().getDrawable(R.drawable.left_curve));
                        b_selecto2.setBackgroundDrawable(getResources().getDrawable(R.drawable.right_curve));
                    }
                    break;
                default:
                    return false;
            }
            return true;
        }
    };
    /**
     * Registered on stickerView. Every callback is empty, so sticker gestures change no state in
     * this activity.
     */
    private StickerView.OnStickerOperationListener stickerListener = new StickerView.OnStickerOperationListener() {
        @Override
        public void onNoStickerSelected() {
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
        }

        @Override
        public void onStickerTouchedDown(Sticker sticker) {
        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
        }

        @Override
        public void onStickerFlipped(Sticker sticker) {
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
        }
    };

    /**
     * Resets all drag limits and scales, because the image size may change. Then, after the next
     * layout, it sizes stickerView and ivMain to the bitmap fitted into viewWidth by viewHeight,
     * so the two views stay the same size and lie on top of each other.
     */
    public void showBitmap(Bitmap bitmap) {
        minY = -2;
        maxY = -2;
        scaleX = -2;
        scaleY = -2;
        minX = -2;
        maxX = -2;
        ivMain.setImageBitmap(bitmap);
        stickerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    stickerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    stickerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                Point point = ImageSizeUtils.getFitSize(bitmap, viewWidth, viewHeight);
                stickerView.getLayoutParams().height = point.y;
                stickerView.getLayoutParams().width = point.x;
                stickerView.requestLayout();
                ivMain.getLayoutParams().height = point.y;
                ivMain.getLayoutParams().width = point.x;
                ivMain.requestLayout();
            }
        });
    }

    /**
     * Rebuilds the waist preview from workingBitmap on each call, so values from the slim waist
     * range of 0 to 20 do not add up over repeated releases. When reached from the seek bar it
     * shows cont_action if it is hidden and sets the mode.
     */
    private void warpWaist(int progress) {
        JNILibCurve curve = JNILibCurve.getInstance();
        if (!curveBitmap.isRecycled()) {
            if (cont_action.getVisibility() != View.VISIBLE) {
                cont_action.setVisibility(View.VISIBLE);
                editMode = BodyActivity.EditMode.SLIM_WAIST;
            }
            curveBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
            curveBitmap = curve.warpBetweenPoints(curveBitmap.copy(curveBitmap.getConfig(), true),
                    progress, waistStartPoint, waistEndPoint);
            showBitmap(curveBitmap);
        }
    }

    /**
     * Starts from a fresh copy of workingBitmap after recycling the current curveBitmap, then
     * warps it between the figure points computed just before.
     */
    private void warpFigure(int progress) {
        if (curveBitmap != null && !curveBitmap.isRecycled())
            curveBitmap.recycle();
        curveBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
        JNILibCurve curve = JNILibCurve.getInstance();
        if (!curveBitmap.isRecycled()) {
            if (cont_action.getVisibility() != View.VISIBLE) {
                cont_action.setVisibility(View.VISIBLE);
                editMode = BodyActivity.EditMode.SEXY_FIGURE;
            }
            curveBitmap = workingBitmap.copy(workingBitmap.getConfig(), true);
            curveBitmap = curve.warpTemples(curveBitmap.copy(curveBitmap.getConfig(), true),
                    progress, figureStartPoint, figureEndPoint);
            showBitmap(curveBitmap);
        }
    }

    /**
     * All ten buttons come through this handler, bound by ButterKnife. Only taller and slim waist
     * set a message for the toast at the end.
     */
    @OnClick({R.id.apply, R.id.cancel, R.id.female_abs, R.id.ib_back, R.id.ib_done,
            R.id.male_abs, R.id.pecs, R.id.sexy, R.id.slim_waist, R.id.taller})
    void onClick(View view) {
        String msg = "";
        switch (view.getId()) {
            case R.id.ib_done:
                saveAndFinish();
                break;
            case R.id.ib_back:
                onBackPressed();
                break;
            case R.id.taller:
                editMode = BodyActivity.EditMode.TALLER;
                // Clearing the half sizes makes the next touch measure them from this mode's
                // handles.
                halfHeight = halfWidth = 0;
                // With no preview, apply keeps workingBitmap as it is until the bar has been
                // released once.
                tallerBitmap = null;
                cont_stickers.setVisibility(View.INVISIBLE);
                rl_length.setVisibility(View.VISIBLE);
                rl_waist.setVisibility(View.INVISIBLE);
                rl_size_to_increase.setVisibility(View.INVISIBLE);
                // The upper limit is a tenth of the image height; a 3000-pixel-tall image allows
                // up to 300.
                sbBody.setRange(-200, workingBitmap != null ? workingBitmap.getHeight() / 10.0F : 200, 0);
                sbBody.setProgress(0);
                // updateBackup recycles its argument, so it is given a copy rather than
                // workingBitmap itself.
                updateBackup(workingBitmap.copy(workingBitmap.getConfig(), true));
                showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
                cont_action.setVisibility(View.VISIBLE);
                cont_action.setTag(tallerTag);
                msg = "Please adjust the view to find your legs";
                break;
            case R.id.slim_waist:
                cont_stickers.setVisibility(View.INVISIBLE);
                rl_length.setVisibility(View.INVISIBLE);
                rl_size_to_increase.setVisibility(View.INVISIBLE);
                editMode = BodyActivity.EditMode.SLIM_WAIST;
                halfHeight = halfWidth = 0;
                curveBitmap = null;
                rl_waist.setVisibility(View.VISIBLE);
                sbBody.setRange(0, 20, 0);
                sbBody.setProgress(0);
                showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
                cont_action.setVisibility(View.VISIBLE);
                cont_action.setTag(slimWaistTag);
                msg = "Please adjust the view accordingly";
                break;
            case R.id.sexy:
                enableSexyFigure(view);
                break;
            case R.id.cancel:
                cancelEdit();
                break;
            case R.id.apply:
                applyEffect(view);
                break;
            case R.id.female_abs:
                enableFemaleAbs(view);
                break;
            case R.id.male_abs:
                enableMaleAbs(view);
                break;
            case R.id.pecs:
                editMode = BodyActivity.EditMode.PECS;
                // The sticker modes hide cancel and unlock stickerView so stickers can be added
                // and edited. applyEffect reverses both.
                cancel.setVisibility(View.GONE);
                stickerView.setLocked(false);
                if (brushAdapter != null)
                    brushAdapter.updateItems(this, BrushRepository.getPecs());
                // The range and progress start at 255, matching the full alpha that addStickerAt
                // gives new stickers.
                sbBody.setRange(0, 255, 255);
                sbBody.setProgress(255);
                showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
                rl_length.setVisibility(View.INVISIBLE);
                rl_waist.setVisibility(View.INVISIBLE);
                rl_size_to_increase.setVisibility(View.INVISIBLE);
                cont_stickers.setVisibility(View.VISIBLE);
                cont_action.setVisibility(View.VISIBLE);
                cont_action.setTag(stickerOpacityTag);
                break;
        }
        // Shows the hint only for modes that set one.
        if (!TextUtils.isEmpty(msg))
            Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * The view argument is not read, so the layout listener can pass null when it opens this mode.
     */
    private void enableMaleAbs(View view) {
        editMode = BodyActivity.EditMode.MALE_ABS;
        cancel.setVisibility(View.GONE);
        stickerView.setLocked(false);
        if (brushAdapter != null)
            brushAdapter.updateItems(this, BrushRepository.getMaleAbs());
        sbBody.setRange(0, 255, 255);
        sbBody.setProgress(255);
        showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        rl_length.setVisibility(View.INVISIBLE);
        rl_waist.setVisibility(View.INVISIBLE);
        rl_size_to_increase.setVisibility(View.INVISIBLE);
        cont_stickers.setVisibility(View.VISIBLE);
        cont_action.setVisibility(View.VISIBLE);
        cont_action.setTag(stickerOpacityTag);
    }

    /**
     * Same as enableMaleAbs, but with the female abs list.
     */
    private void enableFemaleAbs(View view) {
        editMode = BodyActivity.EditMode.FEMALE_ABS;
        cancel.setVisibility(View.GONE);
        stickerView.setLocked(false);
        if (brushAdapter != null)
            brushAdapter.updateItems(this, BrushRepository.getFemaleAbs());
        sbBody.setRange(0, 255, 255);
        sbBody.setProgress(255);
        showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        rl_length.setVisibility(View.INVISIBLE);
        rl_waist.setVisibility(View.INVISIBLE);
        rl_size_to_increase.setVisibility(View.INVISIBLE);
        cont_stickers.setVisibility(View.VISIBLE);
        cont_action.setVisibility(View.VISIBLE);
        cont_action.setTag(stickerOpacityTag);
    }

    /**
     * Also reached from the layout listener with null; view is not read.
     */
    private void enableSexyFigure(View view) {
        editMode = BodyActivity.EditMode.SEXY_FIGURE;
        halfHeight = halfWidth = 0;
        curveBitmap = null;
        cont_stickers.setVisibility(View.INVISIBLE);
        rl_length.setVisibility(View.INVISIBLE);
        rl_waist.setVisibility(View.INVISIBLE);
        rl_size_to_increase.setVisibility(View.VISIBLE);
        sbBody.setRange(0, 20, 0);
        sbBody.setProgress(0);
        showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        cont_action.setVisibility(View.VISIBLE);
        cont_action.setTag(sexyFigureTag);
        Toast.makeText(this, "Please adjust the view accordingly", Toast.LENGTH_LONG).show();
    }

    /**
     * Takes over the bitmap it is given: the copy becomes the backup and the argument is recycled,
     * so the caller must not use it afterwards.
     */
    private void updateBackup(Bitmap original) {
        if (backupBitmap != null && !backupBitmap.isRecycled())
            backupBitmap.recycle();
        backupBitmap = original.copy(original.getConfig(), true);
        original.recycle();
    }

    @Override
    public void onBackPressed() {
        // The three pending flags are cleared on every back press, even when the press only
        // cancels an edit.
        FlagSettings.getInstance().setAdjustPending(false);
        FlagSettings.getInstance().setBeautyOrBodyPending(false);
        CropPendingFlag.getInstance().setPending(false);
        if (cont_action.getVisibility() == View.VISIBLE) {
            cancelEdit();
        } else
            super.onBackPressed();
    }

    /**
     * Throws away the preview without changing the committed image; workingBitmap is replaced by
     * an equal copy of itself.
     */
    private void cancelEdit() {
        rl_length.setVisibility(View.INVISIBLE);
        rl_waist.setVisibility(View.INVISIBLE);
        cont_stickers.setVisibility(View.INVISIBLE);
        rl_size_to_increase.setVisibility(View.INVISIBLE);
        setWorkingBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        cont_action.setVisibility(View.INVISIBLE);
        showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        editMode = BodyActivity.EditMode.NONE;
    }

    /**
     * Commits the preview that matches editMode; before the first seek bar release there is none
     * and the image stays as it is. The sticker modes copy nothing at this step.
     */
    private void applyEffect(View v) {
        rl_length.setVisibility(View.INVISIBLE);
        rl_waist.setVisibility(View.INVISIBLE);
        rl_size_to_increase.setVisibility(View.INVISIBLE);
        cont_stickers.setVisibility(View.INVISIBLE);
        switch (editMode) {
            case TALLER:
                if (tallerBitmap != null)
                    setWorkingBitmap(tallerBitmap.copy(tallerBitmap.getConfig(), true));
                break;
            case SLIM_WAIST:
            case SEXY_FIGURE:
                if (curveBitmap != null)
                    setWorkingBitmap(curveBitmap.copy(curveBitmap.getConfig(), true));
                break;
        }
        cont_action.setVisibility(View.INVISIBLE);
        showBitmap(workingBitmap.copy(workingBitmap.getConfig(), true));
        // Brings cancel back and locks the stickers again until a sticker mode unlocks them.
        cancel.setVisibility(View.VISIBLE);
        stickerView.setLocked(true);
        editMode = BodyActivity.EditMode.NONE;
    }

    /**
     * The old workingBitmap is recycled before the argument is copied, so the argument must be a
     * separate bitmap and never workingBitmap itself. The argument is recycled too.
     */
    public void setWorkingBitmap(Bitmap sourceBitmap) {
        if (workingBitmap != null && !workingBitmap.isRecycled())
            workingBitmap.recycle();
        workingBitmap = sourceBitmap.copy(sourceBitmap.getConfig(), true);
        sourceBitmap.recycle();
    }

    /**
     * position indexes the same BrushRepository list that the adapter received for this mode.
     * Modes without stickers leave drawable null and add nothing.
     */
    public void addStickerAt(int position) {
        Drawable drawable = null;
        switch (editMode) {
            case MALE_ABS:
                List<Integer> abs = BrushRepository.getMaleAbs();
                drawable = ContextCompat.getDrawable(this, abs.get(position));
                break;
            case FEMALE_ABS:
                List<Integer> femaleAbs = BrushRepository.getFemaleAbs();
                drawable = ContextCompat.getDrawable(this, femaleAbs.get(position));
                break;
            case PECS:
                List<Integer> pecs = BrushRepository.getPecs();
                drawable = ContextCompat.getDrawable(this, pecs.get(position));
                break;
        }
        if (drawable != null) {
            DrawableSticker sticker = new DrawableSticker(drawable);
            // New stickers start fully opaque, in line with the seek bar starting at 255.
            sticker.setAlpha(255);
            stickerView.addSticker(sticker, 1);
        }
    }

    /**
     * Maps the waist handle centres into bitmap pixels, ordered so the start point is above and to
     * the left of the end point. For example, curveBitmap 1600 wide shown 800 wide from x 140
     * gives scaleX 2, so a centre at x 390 becomes 500. Values are truncated to whole pixels after
     * scaling.
     */
    private void computeWaistPoints() {
        // The y and x values are sorted separately, so the start point can take its y from one
        // handle and its x from the other.
        if (w_selecto1.getY() > w_selecto2.getY()) {
            waistStartPoint.y = (int) w_selecto2.getY() + halfHeight;
            waistEndPoint.y = (int) w_selecto1.getY() + halfHeight;
        } else {
            waistStartPoint.y = (int) w_selecto1.getY() + halfHeight;
            waistEndPoint.y = (int) w_selecto2.getY() + halfHeight;
        }
        scaleY = (float) curveBitmap.getHeight() / ivMain.getHeight();
        waistStartPoint.y = (int) (waistStartPoint.y * scaleY);
        waistEndPoint.y = (int) (waistEndPoint.y * scaleY);
        if (w_selecto1.getX() > w_selecto2.getX()) {
            waistStartPoint.x = (int) w_selecto2.getX() + halfWidth;
            waistEndPoint.x = (int) w_selecto1.getX() + halfWidth;
        } else {
            waistStartPoint.x = (int) w_selecto1.getX() + halfWidth;
            waistEndPoint.x = (int) w_selecto2.getX() + halfWidth;
        }
        scaleX = (float) curveBitmap.getWidth() / ivMain.getWidth();
        waistStartPoint.x = (int) ((waistStartPoint.x - stickerView.getX()) * scaleX);
        waistEndPoint.x = (int) ((waistEndPoint.x - stickerView.getX()) * scaleX);
    }

    /**
     * Same mapping as computeWaistPoints, for the figure handles. For example, curveBitmap 2400
     * tall shown 1200 tall gives scaleY 2, so a handle at y 400 with halfHeight 30 becomes 860.
     */
    private void computeFigurePoints() {
        if (b_selecto1.getY() > b_selecto2.getY()) {
            figureStartPoint.y = (int) b_selecto2.getY() + halfHeight;
            figureEndPoint.y = (int) b_selecto1.getY() + halfHeight;
        } else {
            figureStartPoint.y = (int) b_selecto1.getY() + halfHeight;
            figureEndPoint.y = (int) b_selecto2.getY() + halfHeight;
        }
        scaleY = (float) curveBitmap.getHeight() / ivMain.getHeight();
        figureStartPoint.y = (int) (figureStartPoint.y * scaleY);
        figureEndPoint.y = (int) (figureEndPoint.y * scaleY);
        if (b_selecto1.getX() > b_selecto2.getX()) {
            figureStartPoint.x = (int) b_selecto2.getX() + halfWidth;
            figureEndPoint.x = (int) b_selecto1.getX() + halfWidth;
        } else {
            figureStartPoint.x = (int) b_selecto1.getX() + halfWidth;
            figureEndPoint.x = (int) b_selecto2.getX() + halfWidth;
        }
        scaleX = (float) curveBitmap.getWidth() / ivMain.getWidth();
        figureStartPoint.x = (int) ((figureStartPoint.x - stickerView.getX()) * scaleX);
        figureEndPoint.x = (int) ((figureEndPoint.x - stickerView.getX()) * scaleX);
    }

    private void saveAndFinish() {
        // Saving is allowed only after the pending effect has been applied or cancelled. The
        // result from stickerView replaces workingBitmap before it is written to the path passed
        // in as "destination", or to a new file in the save folder when there is none.
        if (editMode == BodyActivity.EditMode.NONE) {
            setWorkingBitmap(stickerView.createBitmap().copy(stickerView.createBitmap().getConfig(), true));
            // A null destination path leads to the save call without a file.
            File destination = destinationPath == null ? null : new File(destinationPath);
            if (destination == null)
                ImageSettingsActivity.saveBitmap(this, workingBitmap, null);
            else {
                ImageSettingsActivity.saveBitmap(this, workingBitmap, destination, null);
            }
            // No result is set when there is no destination, so the caller gets the default
            // RESULT_CANCELED.
            if (destinationPath != null) {
                Intent intent = new Intent();
                intent.putExtra("PATH", destinationPath);
                setResult(RESULT_OK, intent);
            }
            finish();
        } else
            Toast.makeText(this, "Please apply/cancel the pending effect!", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * isNetworkAvailable is checked only when this is called; onCreate calls it once.
     */
    public void updateAdVisibility() {
        adView.setVisibility(isNetworkAvailable() ? View.VISIBLE : View.GONE);
    }
}
