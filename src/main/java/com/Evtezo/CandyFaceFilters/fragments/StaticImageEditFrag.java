/*
 * Runs a one-image editing screen. The chosen picture is decoded into an original bitmap and a
 * working copy, and the working copy is shown on a GL surface together with a filter command
 * string and an intensity. Tool panels for filters, brush, stickers, text and face warps change
 * that image, and each change goes through setEditedBitmap, which keeps a single undo copy,
 * refreshes the view and takes ownership of the bitmap passed in. Crop, adjust, beauty and body
 * run on other screens: openEditTool writes the working image to a temp file, a pending flag is
 * set, and onResume reloads that file. Done either commits the open panel and returns to the
 * toolbar, or renders the GL result, saves it and opens the share screen.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.FaceDetector;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.activities.BeautyActivity;
import com.Evtezo.CandyFaceFilters.activities.BodyActivity;
import com.Evtezo.CandyFaceFilters.activities.ShareActivity;
import com.Evtezo.CandyFaceFilters.adapters.BrushListAdapter;
import com.Evtezo.CandyFaceFilters.adapters.FilterItemsAdapter;
import com.Evtezo.CandyFaceFilters.customViews.GraffitiView;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.Evtezo.CandyFaceFilters.filter.FilterAdjustment;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.listeners.BrushTouchListener;
import com.Evtezo.CandyFaceFilters.model.BrushRepository;
import com.Evtezo.CandyFaceFilters.model.FaceGeometry;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.elverix.face.stretch.JNILibCurve;
import com.wang.avi.AVLoadingIndicatorView;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.CropPendingFlag;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import org.wysaid.myUtils.ImageUtil;
import org.wysaid.view.ImageGLSurfaceView;

/**
 * stickerView, contText, contSticker, vpSticker, rvColors, rvFonts and bitmapLoader are used here
 * but not declared in this class, so they come from StickerFragment, as do confirmEdit, addText
 * and the text and sticker background helpers.
 */
public class StaticImageEditFrag extends StickerFragment {

    /**
     * Static, so the temp-file path written by openEditTool outlives this fragment instance and is
     * still set when onResume runs after the tool's screen closes.
     */
    static String sourcePath;
    @BindView(R.id.adjust)
    Button btnadjust;
    @BindView(R.id.beauty)
    Button btnbeauty;
    @BindView(R.id.body)
    Button btnbody;
    @BindView(R.id.brush)
    Button btnbrush;
    @BindView(R.id.crop)
    Button btncrop;
    @BindView(R.id.sticker)
    Button btnsticker;
    @BindView(R.id.fabDone)
    ImageView fabDone;
    @BindView(R.id.flMain)
    View flMain;
    @BindView(R.id.ivCompare)
    ImageView ivCompare;
    /**
     * Shows currentBitmap or a face-warp preview, with the filter config and intensity applied on
     * the GL side.
     */
    @BindView(R.id.ivMain)
    ImageGLSurfaceView ivMain;
    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.reset)
    ImageView reset;
    @BindView(R.id.rvBrushes)
    RecyclerView rvBrushes;
    @BindView(R.id.rvFilters)
    RecyclerView rvFilters;
    /**
     * Face-warp strength slider with range 0 to 20. Its listener picks the warp from the tag on
     * contFace.
     */
    @BindView(R.id.sbFace)
    StartPointSeekBar sbFace;
    /**
     * Strength slider for the chosen filter preset. Only the release event changes the filter.
     */
    @BindView(R.id.sbValue)
    StartPointSeekBar sbValue;
    @BindView(R.id.seekBarsCont)
    View seekBarsCont;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.undo)
    ImageView undo;

    /**
     * 图形效果
     */
    @BindView(R.id.effects)
    Button btneffects;

    /**
     * 滑动容器
     */
    @BindView(R.id.bottomTools)
    HorizontalScrollView bottomTools;

    /**
     * 图片撤销
     */
    @BindView(R.id.ivBrushUndo)
    ImageView ivBrushUndo;

    /**
     * 菜单容器
     */
    @BindView(R.id.contBrush)
    RelativeLayout contBrush;

    /**
     * 撤销菜单容器
     */
    @BindView(R.id.contBrushActionbar)
    RelativeLayout contBrushActionbar;

    /**
     * Its tag names the active warp: enlargeTag, slimTag or noseTag. One of the warp methods sets
     * it when it opens this panel.
     */
    @BindView(R.id.contFace)
    RelativeLayout contFace;

    /**
     * Undo.redo容器
     */
    @BindView(R.id.contUndoRedo)
    RelativeLayout contUndoRedo;

    @BindView(R.id.fabBack)
    ImageView fabBack;

    @BindView(R.id.fabtextDone)
    FloatingActionButton fabtextDone;

    @BindView(R.id.graffitiview)
    GraffitiView graffitiView;

    @BindView(R.id.ivStickerImageView)
    ImageView ivStickerImageView;

    /**
     * Face anchor points in view pixels, used to place stickers. A non-zero base offset marks the
     * face as already measured.
     */
    public FaceGeometry stickerState;
    /**
     * Size of the image container from its first layout. While it is null, loadImage waits for
     * layout before resizing the view.
     */
    private Point viewSize;
    private String imagePath;
    private Handler handler;
    private FilterItemsAdapter filterAdapter;
    InterstitialAd interstitialAd;
    /**
     * Last intensity sent to the GL view. It is sent again when the surface is recreated and on
     * back.
     */
    private  float filterIntensity=1;
    /**
     * Set by the first back press on the toolbar and cleared 2000 ms later by resetBackRunnable.
     */
    private boolean backPressed;
    /**
     * originalBitmap is the decoded source used by reset and face detection. currentBitmap is the
     * committed working image and undoBitmap holds its previous state. baselineBitmap is a copy
     * taken at each commit. faceBitmap feeds sticker detection, stickerBitmap holds the rendered
     * sticker layer, and faceEditBitmap is the uncommitted warp preview.
     */
    private Bitmap originalBitmap, undoBitmap,currentBitmap,baselineBitmap,faceBitmap,stickerBitmap,
            faceEditBitmap;
    private Toast toast;
    /**
     * Set in onViewCreated. noseFace uses this instance together with faceDetected.
     */
    JNILibCurve curve;
    /**
     * These are final and set to literals, which makes them constant expressions and so usable as
     * case labels in the sbFace listener's switch.
     */
    public final String enlargeTag= "enlarge";
    public final String slimTag= "slim";
    public final String noseTag="nose";
    /**
     * Read from the arguments. When it is non-null, back finishes the activity and glCallback
     * writes to this path and returns it as the result.
     */
    private String destinationPath;
    /**
     * True only after the GL surface-created callback. Until then, loadImage and loadCropSource
     * skip their delayed pushes to the GL view.
     */
    private boolean surfaceReady;
    /**
     * Result of one detection run on the original image in onViewCreated. Only noseFace reads it.
     */
    boolean faceDetected;

    /**
     * Command of the chosen filter preset. It stays null until a preset is picked, so the surface
     * callback and onBackPressed do not reapply a filter before then.
     */
    private String filterConfigString;
    /**
     * Array clone is shallow, so these FilterAdjustment objects are the same objects held in
     * FilterPresets.adjustments. setScript and resetValue change them there too.
     */
    private FilterAdjustment[] filterConfigs;
    /**
     * Always filterConfigs[0]. Picking a preset copies that preset's command into it.
     */
    private FilterAdjustment currentFilter;
    /**
     * Reused by applyFilters. It is emptied rather than reallocated on each call.
     */
    private StringBuilder filterStringBuilder;
    /**
     * brushSize is the square edge in pixels for each brush bitmap. activeBrush indexes
     * brushBitmaps and is kept when the view is recreated.
     */
    private int brushSize,activeBrush;
    private BrushListAdapter mAdapter;
    private ArrayList<Bitmap> brushBitmaps = new ArrayList<>();
    /**
     * Only onSeekBarValueSet acts, so dragging does not redraw the filter. The GL view is updated
     * once, when the thumb is released.
     */
    private StartPointSeekBar.SeekChangeListener sliderListener= new StartPointSeekBar.SeekChangeListener() {
        @Override
        public void onSeekBarValueChange(StartPointSeekBar seekBar, float progress) {

        }

        @Override
        public void onSeekBarValueSet(StartPointSeekBar seekBar, float progress) {
            // sbValue is the only slider given this listener in this class. The check keeps the
            // listener limited to it.
            if (seekBar==sbValue){
                // An unchanged value skips resending the filter to the GL view.
                if (currentFilter.currentValue!=progress){
                    currentFilter.currentValue = progress;
                    filterIntensity = currentFilter.currentValue;
                    // The config is sent first and the intensity second, so the new strength
                    // applies to the chosen preset.
                    ivMain.setFilterWithConfig(filterConfigString);
                    ivMain.setFilterIntensity(filterIntensity);
                }
            }
        }
    };
    /**
     * Handles a rendered result bitmap. It stretches the sticker layer over the result, saves the
     * result to destinationPath or to a new .png file, then on the UI thread either returns the
     * path to the caller or adds the file to the gallery and opens DoneFragment.
     */
    private ImageGLSurfaceView.QueryResultBitmapCallback glCallback = new ImageGLSurfaceView.QueryResultBitmapCallback() {
        @Override
        public void get(final Bitmap bmp) {
            // The fragment may already be detached when the render finishes, and without an
            // activity there is no context for saving.
            if (getActivity() == null) {
                return;
            }
            // The sticker layer is scaled to fill the whole result. For example, a 1000x750 layer
            // drawn onto a 2000x1500 result is drawn at twice its size.
            if(stickerBitmap!=null) {
                Canvas canvas = new Canvas(bmp);
                Rect mSrcRect = new Rect(0, 0, stickerBitmap.getWidth(), stickerBitmap.getHeight());
                Rect mDstRect = new Rect(0, 0, bmp.getWidth(), bmp.getHeight());
                canvas.drawBitmap(stickerBitmap,mSrcRect,mDstRect,null);
            }
            String outPath;
            // A caller-supplied path takes precedence. Otherwise a new output file is created.
            if(destinationPath!=null){
                outPath=destinationPath;
            }else {
                outPath = bitmapLoader.createOutputFile(getActivity(),".png").getPath();
            }
            final String savedPath= bitmapLoader.saveBitmap(bmp,outPath);

            bmp.recycle();

            StaticImageEditFrag.this.getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Checked again because the activity can go away between posting this runnable
                    // and running it.
                    if (getActivity() == null) {
                        return;
                    }
                    if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
                        currentBitmap.recycle();
                    }
                    currentBitmap=bmp;
                    progressBar.setVisibility(View.GONE);
                    // In destination mode the activity always finishes, but RESULT_OK with the
                    // "PATH" extra is set only when a saved path came back.
                    if(destinationPath!=null){
                        if(savedPath!=null) {
                        Intent intent = new Intent();
                        intent.putExtra("PATH", savedPath);
                        getActivity().setResult(Activity.RESULT_OK, intent);
                        }
                        getActivity().finish();
                    }else {
                        // In standalone mode the gallery entry and the done screen depend on the
                        // save having produced a path.
                        if(savedPath!=null) {
                        bitmapLoader.addToGallery(getActivity(), savedPath);
                            ((BaseActivity)getActivity()).openSubActivity(DoneFragment.class.getName(), DoneFragment.createArguments(savedPath));
                        }
                    }


                }
            });
        }
    };
    /**
     * Image decoded from the file an external tool wrote. Copies of it are committed through
     * setEditedBitmap.
     */
    private Bitmap cropSourceBitmap;
    /**
     * Last bitmap read from the graffiti view when the brush panel was committed.
     */
    private Bitmap brushBitmap;

    /**
     * Keys are read back in onCreate. A null dest means the result is saved to a new file
     * instead.
     */
    public static Bundle createArguments(String src, String dest){
        Bundle bundle= new Bundle();
        // loadImage receives this path from onViewCreated. The destination key is read into
        // destinationPath in onCreate.
        bundle.putString("SELECTED_IMAGES", src);
        bundle.putString("destination", dest);
        return bundle;
    }

    /**
     * Sets up UCrop with a black toolbar and status bar, accent-coloured widgets and a localized
     * title. The result is capped at 2000x2000, the same cap loadImage decodes to. openEditTool
     * passes one URI as both source and destination, so the crop overwrites the temp file that
     * onResume later reloads.
     */
    private void startCrop(Activity activity,Uri source,Uri destination){
        UCrop.Options options= new UCrop.Options();
        options.setToolbarColor(ContextCompat.getColor(activity,R.color.black));
        options.setStatusBarColor(ContextCompat.getColor(activity,R.color.black));
        options.setActiveWidgetColor(ContextCompat.getColor(activity,R.color.colorAccent));
        options.setToolbarTitle(getString(R.string.crop));
        UCrop.of(source, destination).withMaxResultSize(2000, 2000).withOptions(options).start(activity);

    }

    /**
     * Passes the saved copy as source and the temp file as destination, then starts BeautyActivity
     * with request code 107 and a slide-in transition. The edited image comes back through
     * onResume, which reloads sourcePath while the beauty-or-body pending flag is set.
     */
    private void startBeauty(Activity activity,String source,String destination){
        Bundle bundle= new Bundle();
        bundle.putString("source",source);
        bundle.putString("destination",destination);
        Intent intent= new Intent(activity, BeautyActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,107);
        getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }

    /**
     * Same as startBeauty but opens BodyActivity, using the same request code 107 and the same
     * pending flag.
     */
    private void startBody(Activity activity,String source,String destination){
        Bundle bundle= new Bundle();
        bundle.putString("source",source);
        bundle.putString("destination",destination);
        Intent intent= new Intent(activity, BodyActivity.class);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent,107);
        getActivity().overridePendingTransition(R.anim.slide_in_right,
                R.anim.slide_out_right);
    }

    /**
     * The slider appears only when asked for and the current filter builds a non-empty command. If
     * show is true but no original image is loaded yet, the slider's visibility is left as it is.
     */
    private void showStrengthSlider(boolean show) {
        if (show && !TextUtils.isEmpty(currentFilter.buildCommand())) {
            if (originalBitmap == null) {
                return;
            }
            sbValue.setVisibility(View.VISIBLE);
        } else {
            sbValue.setVisibility(View.GONE);
        }
    }

    /**
     * canBack picks the back arrow, used on the toolbar, or the cross icon, used inside tool
     * panels.
     */
    private void setTitle(boolean canBack, int res) {
        setTitleAndIcon(canBack, getString(res));
    }

    private void setTitleAndIcon(boolean canBack, String title) {
        tvTitle.setText(title);
        if (canBack) {
            fabBack.setImageResource(R.drawable.back);
        } else {
            fabBack.setImageResource(R.drawable.cross);
        }
    }

    /**
     * The filter's default value is given to the slider as its start point before the progress is
     * set to the current value.
     */
    private void updateSliderFromTool() {
        sbValue.setRange(currentFilter.minValue,
                currentFilter.maxValue,
                currentFilter.defaultValue);
        syncSliderProgress();
    }

    private void syncSliderProgress() {
        sbValue.setProgress(currentFilter.currentValue);
    }

    /**
     * Joins the commands of all special adjustments with single spaces and sends the result as the
     * filter config. Intensity is sent only when the first adjustment is special, builds a command
     * and differs from its default. For example, commands "A" and "B" build "A B " and then "A B".
     */
    private void applyFilters() {
        if(filterStringBuilder==null) {
            filterStringBuilder = new StringBuilder();
        }else {
            filterStringBuilder.delete(0,filterStringBuilder.length());
        }

        for (FilterAdjustment filterAdjustment : filterConfigs) {
            if (filterAdjustment.special) {
                String command = filterAdjustment.buildCommand();
                if (!TextUtils.isEmpty(command)) {
                    filterStringBuilder.append(command);
                    filterStringBuilder.append(" ");
                }
            }
        }
        // Removes the trailing space after the last command. When no command was added, the
        // builder stays empty and an empty config is sent.
        if (filterStringBuilder.length() > 0) {
            filterStringBuilder.deleteCharAt(filterStringBuilder.length() - 1);
        }
        ivMain.setFilterWithConfig(String.valueOf(filterStringBuilder));
        // The first adjustment decides the intensity, so filterConfigs must not be empty.
        FilterAdjustment primary = filterConfigs[0];
        if (primary.special &&
                !TextUtils.isEmpty(primary.buildCommand())) {
            if (primary.currentValue != primary.defaultValue) {
                ivMain.setFilterIntensity(primary.currentValue);
            }
        }
    }

    /**
     * Clears the script and value of each adjustment. Because of the shallow clone, this also
     * clears the objects held in FilterPresets.adjustments.
     */
    private void resetFilters() {
        for (FilterAdjustment filterAdjustment : filterConfigs) {
            filterAdjustment.setScript("");
            filterAdjustment.resetValue();
        }
    }

    /**
     * Commits whichever panel is open. The brush panel commits the graffiti bitmap, the face panel
     * commits the warp preview, and a visible sticker view commits its rendered layer. Copies are
     * passed because setEditedBitmap recycles its argument, and the copies keep the fields usable.
     */
    private void onDoneClicked() {

        try {

            // Brush is checked before face, and the else-if means at most one of the two is
            // committed. The sticker check below runs independently of both.
            if(contBrush.getVisibility()==View.VISIBLE) {
                if (graffitiView.getVisibility() == View.VISIBLE) {
                    if(brushBitmap!=null&&!brushBitmap.isRecycled()){
                        brushBitmap.recycle();
                    }
                    brushBitmap=graffitiView.getBitmap();
                    if (brushBitmap != null) {
                        ivMain.setImageBitmap(brushBitmap);
                    }
                    setEditedBitmap(brushBitmap.copy(brushBitmap.getConfig(), true));
                    // Strokes are cleared once committed, so the next brush session starts empty.
                    graffitiView.clear();
                }
            }else  if(contFace.getVisibility()==View.VISIBLE) {
                // faceEditBitmap is the last preview made by enlargeFace, slimFace or noseFace.
                setEditedBitmap(faceEditBitmap.copy(faceEditBitmap.getConfig(),true));
            }
            if (stickerView.getVisibility() == View.VISIBLE) {
                if(stickerBitmap!=null&&!stickerBitmap.isRecycled()){
                    stickerBitmap.recycle();
                }
                // The stickers are rendered to a bitmap and then removed from the view, so they
                // are not drawn twice over the committed image.
                stickerBitmap = this.stickerView.createBitmap();
                this.stickerView.removeAllStickers();

                if (stickerBitmap != null) {
                    setEditedBitmap(stickerBitmap.copy(stickerBitmap.getConfig(),true));
                }
            }
            // Inside a tool panel, Done only commits and returns to the toolbar. The render and
            // save below run only when the toolbar is already showing.
            if (bottomTools.getVisibility() == View.VISIBLE) {
            } else {
                showTool(bottomTools);
                return;
            }
            // Save the filtered result to the gallery and open the share screen
            ivMain.getResultBitmap(new ImageGLSurfaceView.QueryResultBitmapCallback() {
                @Override
                public void get(final Bitmap bmp) {
                    StaticImageEditFrag.this.getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (getActivity() == null) {
                                return;
                            }
                            // A new image file is created under the "Beauty Camera" folder name
                            // for each save.
                            File sdcardFilePath = FileHelper.createImageFile(getActivity(), "Beauty Camera");

                            // A copy is saved, so bmp itself is left untouched by the save call.
                            imagePath = bitmapLoader.saveBitmap(bmp.copy(bmp.getConfig(), true), sdcardFilePath.getAbsolutePath());
                            bitmapLoader.addToGallery(getActivity(), imagePath);
                            ShareActivity.start(getActivity(), Uri.fromFile(sdcardFilePath));
                            // The share screen starts first. The interstitial is shown only if it
                            // has finished loading, so it is skipped otherwise.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }
                        }
                    });
                }
            });
            return;
        }
        catch (OutOfMemoryError e)
    {
        // On out-of-memory the whole Done action is abandoned after requesting a collection, and
        // the user is told. Nothing that was already committed above is undone.
        System.gc();
        Toast.makeText(getActivity(),"Not enough memory to finish!",Toast.LENGTH_SHORT).show();
    }
}

    /**
     * Switches the screen between the toolbar and a tool panel. The filter, text, sticker and
     * brush branches hide the toolbar and the undo/redo bar, show their panel, and then set the
     * cross icon and title at the end. The face-warp ids return early because the warp methods set
     * their own title and panel. Any other view does nothing.
     */
    private void showTool(View tool) {
        int title;
        if (tool == rvFilters) {
            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            showStrengthSlider(true);
            fabDone.setVisibility(View.VISIBLE);
            rvFilters.setVisibility(View.VISIBLE);
            contBrushActionbar.setVisibility(View.GONE);
            contBrush.setVisibility(View.GONE);
            title = R.string.effects;
        } else if (tool == contText) {
            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            stickerView.setVisibility(View.VISIBLE);
            if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
                ivStickerImageView.setImageBitmap(currentBitmap);
            }
            showTextBackground(currentBitmap, true);
            title = R.string.text;
        } else if (tool == contSticker) {
            bottomTools.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            fabDone.setVisibility(View.VISIBLE);
            stickerView.setVisibility(View.VISIBLE);
            if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
                ivStickerImageView.setImageBitmap(currentBitmap);
            }
            // stickerState may still be null when detectFaceForStickers found no face.
            showStickerBackground(currentBitmap, stickerState);
            title = R.string.sticker;
        } else if (tool == contBrush) {
            rvFilters.setVisibility(View.GONE);
            contUndoRedo.setVisibility(View.GONE);
            fabDone.setVisibility(View.VISIBLE);
            bottomTools.setVisibility(View.GONE);
            contBrushActionbar.setVisibility(View.VISIBLE);
            showStrengthSlider(false);
            contBrush.setVisibility(View.VISIBLE);
            graffitiView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // The graffiti view draws on a copy, so strokes do not reach currentBitmap until Done
            // commits them. currentBitmap must be non-null here.
            graffitiView.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(),true));
            graffitiView.setVisibility(View.VISIBLE);
            title = R.string.brush;
        } else if (tool.getId() == R.id.enlarge) {
            fabDone.setVisibility(View.VISIBLE);
            enlargeFace(6);
            return;
        } else if(tool.getId()==R.id.slim){
            fabDone.setVisibility(View.VISIBLE);
            slimFace(6);
            return;
        } else if (tool.getId()==R.id.nose){
            fabDone.setVisibility(View.VISIBLE);
            noseFace(7);
            return;
        }else if (tool == bottomTools) {
            // Returns to the toolbar only when confirmEdit allows it. Otherwise the panel stays
            // open and the method returns.
            if (confirmEdit()) {
                fabDone.setVisibility(View.VISIBLE);
                fabDone.setImageDrawable(StaticImageEditFrag.this.getActivity().getResources().getDrawable(R.drawable.done));
                if (stickerView != null) {
                    stickerView.removeAllStickers();
                }
                setTitle(true, R.string.edit);
                bottomTools.setVisibility(View.VISIBLE);
                showStrengthSlider(false);
                stickerView.setVisibility(View.GONE);
                contBrushActionbar.setVisibility(View.GONE);
                // Drops the sticker view's reference to the working image once the sticker or text
                // panel is closed.
                ivStickerImageView.setImageBitmap(null);

                rvFilters.setVisibility(View.GONE);
                contBrush.setVisibility(View.GONE);
                graffitiView.setVisibility (View.GONE);
                contFace.setVisibility (View.GONE);
                contUndoRedo.setVisibility(View.VISIBLE);
            }
            return;
        } else {
            return;
        }
        // Only the filter, text, sticker and brush branches reach this line.
        setTitle(false, title);
    }

    /**
     * Opens AdjustFrag through BaseActivity with request code 104, so the activity must be a
     * BaseActivity. The edited file is reloaded in onResume through the adjust pending flag.
     */
    private void startAdjust(Activity activity,String source,String destination) {
        ((BaseActivity)activity).openSubActivityForResult(AdjustFrag.class.getName(),AdjustFrag.createArguments(source,destination), 104);
    }

    // Waits for the first layout pass to learn the container size, then fits the view to the image
    private void waitForLayout(final View view) {
        if (view == null) {
            return;
        }
        ViewTreeObserver observer = view.getViewTreeObserver();
        // If the observer is no longer alive, no listener is added and viewSize stays null.
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself first, so the size is taken from the first
                    // layout only.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                    viewSize = new Point(view.getWidth(), view.getHeight());
                    fitViewToImage(view);
                }
            });
        }
    }

    /**
     * Sizes the view to currentBitmap's aspect ratio inside viewSize. Both must be non-null when
     * this is called.
     */
    private void fitViewToImage(View view) {

        Point fitted = fitToAspect(new Point(currentBitmap.getWidth(),
                currentBitmap.getHeight()), this.viewSize);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = fitted.x;
        params.height = fitted.y;
        view.setLayoutParams(params);
    }

    /**
     * Each tool writes a copy of the current image to a new temp JPEG in the external cache and
     * records its path in sourcePath. onResume() reloads that path on return. Crop reads and writes the
     * same file. The other tools receive the saved path as source and the temp path as
     * destination. EditTool values without a case only create the temp file.
     */
    public void openEditTool(final Activity activity, final String source, final EditTool editTool) {
        try {
            // A new uniquely named temp file is made on every call, in the app's external cache
            // directory.
            File tempFile = File.createTempFile("temp", ".jpg", activity.getExternalCacheDir());
            switch (editTool) {
                case CROP:
                    // Crop reads from and writes to the same temp file, so the returned crop
                    // replaces the saved copy at sourcePath.
                    sourcePath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(),true),tempFile.getPath());
                    Uri sourceUri= Uri.fromFile(tempFile);
                    startCrop(activity,sourceUri,sourceUri);

                    break;
                case ADJUST:
                    sourcePath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(),true),tempFile.getPath());
                    startAdjust(activity,sourcePath,tempFile.getPath());
                    break;
                case BEAUTY:
                    sourcePath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(),true),tempFile.getPath());
                    startBeauty(activity,sourcePath,tempFile.getPath());
                    break;
                case BODY:
                    sourcePath = bitmapLoader.saveBitmap(currentBitmap.copy(currentBitmap.getConfig(),true),tempFile.getPath());
                    startBody(activity,sourcePath,tempFile.getPath());
                    break;
                default:
                    break;
            }
        } catch (IOException e) {
            // If the temp file cannot be created, the error is logged and no tool opens, although
            // the caller has already set its pending flag.
            e.printStackTrace();
        }
    }

    /**
     * The commit point for every edit. The old image is saved as the undo copy, currentBitmap
     * becomes a copy of bmp, the baseline copy is taken, and the view is refreshed and refitted.
     * The caller hands bmp over: it is recycled here. A null or already recycled bmp is ignored,
     * though the reset icon is still lit.
     */
    public void setEditedBitmap(Bitmap bmp) {
        try
        {
            reset.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
            if(bmp!=null&&!bmp.isRecycled()) {
                // Must run before currentBitmap is recycled on the next line, because the undo
                // copy is taken from it.
                saveUndoState();//store to undo
                if (currentBitmap!=null&&!currentBitmap.isRecycled()){
                    currentBitmap.recycle();
                }
                currentBitmap = bmp.copy(bmp.getConfig(), true);
                saveBaseline();
                ivMain.setImageBitmap(currentBitmap);
                // The new image is put on the GL view, so the chosen filter config is sent again
                // for it.
                ivMain.setFilterWithConfig(filterConfigString);
                fitViewToImage(flMain);
                bmp.recycle();
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the source path and optional destination from the arguments, prepares the filter state
     * and starts loading an interstitial ad. Loading happens early so the ad can be ready by the
     * time onDoneClicked checks isLoaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getArguments().getString("SELECTED_IMAGES");
        handler = new Handler();
        // currentFilter takes the first adjustment, and every adjustment is cleared before any
        // preset is chosen.
        filterConfigs = FilterPresets.adjustments.clone();
        currentFilter = filterConfigs[0];
        resetFilters();
        destinationPath= getArguments().getString("destination");
        interstitialAd= new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds the annotated fields. Everything in onViewCreated depends
        // on this binding.
        View view = inflater.inflate(R.layout.fragment_edit, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(true, R.string.edit);
        // Each new view has a new GL surface, so images are not pushed to it until its created
        // callback runs.
        surfaceReady = false;
        getResources().getDrawable(R.drawable.back).setColorFilter(getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
        // When the view is recreated after an edit, an existing undo copy keeps the undo icon lit.
        if (undoBitmap!=null&&!undoBitmap.isRecycled()) {
            undo.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }else {
            undo.setColorFilter(getResources().getColor(R.color.grey_dark), PorterDuff.Mode.SRC_ATOP);
        }
        // Reset starts greyed out. setEditedBitmap lights it after the first commit.
        reset.setColorFilter(getResources().getColor(R.color.grey_dark), PorterDuff.Mode.SRC_ATOP);
        ivBrushUndo.setColorFilter(getResources().getColor(R.color.white),PorterDuff.Mode.SRC_ATOP);
        fabDone.setTag("done");
        graffitiView.setVisibility(View.GONE);
        // The surface may appear after loadImage has run, and is made anew on every resume, so the
        // callback shows the current image and reapplies any chosen filter.
        ivMain.setSurfaceCreatedCallback(new ImageGLSurfaceView.OnSurfaceCreatedCallback() {
            @Override
            public void surfaceCreated() {
                surfaceReady = true;
                ivMain.setDisplayMode(ImageGLSurfaceView.DisplayMode.DISPLAY_ASPECT_FIT);
                ivMain.setImageBitmap(currentBitmap);
                if (filterConfigString != null) {
                    ivMain.setFilterWithConfig(filterConfigString);
                    ivMain.setFilterIntensity(filterIntensity);
                }
            }
        });

        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // The adapter is created once per fragment and reused when the view is recreated. Picking
        // a preset copies its command into currentFilter, resets the value and intensity to the
        // default, updates the slider, and shows the slider if the command is not empty.
        if (filterAdapter == null) {
            filterAdapter = new FilterItemsAdapter(getActivity(), progressBar,
                    FilterPresets.filters.clone(),
                    new ActionCallback() {
                        @Override
                        public void onAction(Object object) {
                            FilterAdjustment filterAdjustment = (FilterAdjustment) object;
                            currentFilter.setScript(filterAdjustment.buildCommand());
                            filterConfigString = currentFilter.buildCommand();
                            currentFilter.enabled = filterAdjustment.enabled;
                            filterIntensity = currentFilter.defaultValue;
                            currentFilter.resetValue();
                            updateSliderFromTool();
                            ivMain.setFilterWithConfig(filterConfigString);
                            showStrengthSlider(true);
                        }
                    });
            filterAdapter.darkText = false;
        }
        rvFilters.setAdapter(filterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(bottomTools);
        OverScrollDecoratorHelper.setUpOverScroll(vpSticker);
        // Each brush resource is decoded and scaled to a brushSize square. The graffiti view gets
        // the whole list and the last chosen index.
        brushSize = getResources().getDimensionPixelOffset(R.dimen.brush_size);
        // Every brush is scaled to a brushSize square. Bitmaps are appended each time the view is
        // created and released in onDestroy().
        for (int i = 0; i < BrushRepository.getBrushResources().size(); i++) {
            brushBitmaps.add(Bitmap.createScaledBitmap(BitmapFactory.decodeResource(getResources(), BrushRepository.getBrushResources().get(i)), brushSize, brushSize, true));
        }
        graffitiView.setBrushList(brushBitmaps);
        graffitiView.setActiveBrush(activeBrush);
        rvBrushes.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (mAdapter==null) {
            mAdapter = new BrushListAdapter(getActivity(), BrushRepository.getBrushList());
        }
        rvBrushes.setAdapter(mAdapter);
        rvBrushes.addOnItemTouchListener(new BrushTouchListener(getActivity(), rvBrushes, new BrushTouchListener.BrushClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap on a brush updates the adapter's highlight and the graffiti view together,
                // so the two stay on the same index.
                activeBrush=position;
                mAdapter.setSelectedPosition(activeBrush);
                graffitiView.setActiveBrush(activeBrush);
            }

            @Override
            public void onLongItemClick(View view, int position) {

            }
        }));
        sbValue.setOnSeekBarChangeListener(sliderListener);
        sbValue.setThumbColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        // Must run before the detection below, which copies originalBitmap.
        loadImage(imagePath);
        sbFace.setOnSeekBarChangeListener(new StartPointSeekBar.SeekChangeListener() {
            @Override
            public void onSeekBarValueChange(StartPointSeekBar seekBar, float progress) {

            }

            @Override
            public void onSeekBarValueSet(StartPointSeekBar seekBar, float progress) {
                // Switching on a null tag would throw, so sbFace has to be used only after a warp
                // method has set the tag. The progress is cut to an int strength from 0 to 20.
                switch ((String)contFace.getTag()){
                    case enlargeTag:
                        enlargeFace((int)progress);
                        break;
                    case slimTag:
                        slimFace((int)progress);
                        break;
                    case noseTag:
                        noseFace((int)progress);
                         default:
                             break;
                }
            }
        });
        sbFace.setThumbColor(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        curve = JNILibCurve.getInstance();
        // Face detection runs once on the original image. Only noseFace uses this result;
        // enlargeFace and slimFace detect on the current image each time.
        faceDetected =curve.copyAndDetect(getActivity(), originalBitmap.copy(originalBitmap.getConfig(),true));
        // One-shot flags set by another screen open a tool on arrival. Each flag is cleared so it
        // fires only once, and beauty is checked first. The beauty and body clicks wait for the
        // button's first layout; brush and stickers are clicked at once.
        if (FlagSettings.getInstance().getOpenBeauty()){
            btnbeauty.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        btnbeauty.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        btnbeauty.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    FlagSettings.getInstance().setOpenBeauty(false);
                    btnbeauty.performClick();
                }
            });
        }else if(FlagSettings.getInstance().getOpenBrush()){
            btnbrush.performClick();
            FlagSettings.getInstance().setOpenBrush(false);
        }else if (FlagSettings.getInstance().getOpenStickers()){
            btnsticker.performClick();
            FlagSettings.getInstance().setOpenStickers(false);
        }else if(FlagSettings.getInstance().getOpenBody()) {
            btnbody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if(Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        btnbody.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        btnbody.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    FlagSettings.getInstance().setOpenBody(false);
                    btnbody.performClick();
                }
            });
        }
    }

    /**
     * Largest size with rect's aspect ratio that fits inside target. For example, a 2000x1500
     * image in 1080x1500 gives width 1080 and height 810. A 1000x2000 image in the same target
     * first gives height 2160, which is too tall, so it becomes 750x1500. Values are cut to ints.
     */
    public Point fitToAspect(Point rect, Point target) {
        final float imageAspectRatio = (float) rect.x / rect.y;
        float w = target.x;
        float h = w / imageAspectRatio;
        if (h>target.y) {
            h = target.y;
            w = h * imageAspectRatio;
        }
        return new Point((int)w,(int)h);
    }

    // Runs face detection on a copy of the original image when no sticker offset is set
    public void detectFaceForStickers(){
        try {
        // A face that was already measured is kept, so repeated sticker openings reuse it.
        if (stickerState!=null&&stickerState.getBaseOffset()!=0){
            return;
        }
        if(faceBitmap!=null&&!faceBitmap.isRecycled()){
            faceBitmap.recycle();
        }
        faceBitmap=originalBitmap.copy(originalBitmap.getConfig(),true);
        float scale = 1.0f;
        // Bitmap pixels to view pixels. A 2000 px bitmap in a 1000 px container gives 0.5, and an
        // 800 px bitmap in the same container gives 1.25.
        if (faceBitmap.getWidth() > flMain.getWidth()) {
            scale = flMain.getWidth()/(float) faceBitmap.getWidth();
        } else {
            scale = flMain.getWidth()/(float) faceBitmap.getWidth();
        }
        PointF midPoint = new PointF();
        ImageUtil.FaceRects result;
        // Asks for at most 8 faces, on a copy of the face bitmap.
        int numberOfFace = 8;
        result=ImageUtil.findFaces(faceBitmap.copy(faceBitmap.getConfig(),true), numberOfFace);
        if (result == null) {
            return;
        }
        int detectedFaces = result.numOfFaces;

        if (detectedFaces > 0) {
            for (int i = 0; i != detectedFaces; ++i) {
                FaceDetector.Face currentFace = result.faces[i];
                currentFace.getMidPoint(midPoint);
                // Eye distance is converted to view pixels with the same width-based scale as the
                // midpoint.
                float eyeDist = currentFace.eyesDistance()*scale;
                if (i == 0) {
                    // The first face, in view pixels, from the point between the eyes.
                    float x = midPoint.x * scale, y = midPoint.y * scale;
                    // Anchors are placed from the point between the eyes. With eyeDist 100 at
                    // (500,400), the forehead is (500,300), the mouth (500,520), the chin
                    // (500,580), the ears (390,430) and (610,430), and the offset is 10.
                    stickerState = new FaceGeometry();
                    stickerState.eyeCenter = new PointF(x, y);
                    stickerState.forehead = new PointF(x, y - eyeDist);
                    stickerState.mouth = new PointF(x, y + eyeDist * 1.2f);
                    stickerState.chin = new PointF(x, y + eyeDist * 1.8f);
                    stickerState.leftEar = new PointF(x - eyeDist * 1.1f, y + eyeDist * 0.3f);
                    stickerState.rightEar = new PointF(x + eyeDist * 1.1f, y + eyeDist * 0.3f);
                    // Stickers sit a little below their anchors; the non-zero offset also marks
                    // the face as measured, so later openings skip the detection.
                    stickerState.setBaseOffset(eyeDist * 0.1f);
                }
            }
        }
        }catch (Exception e){
            // On failure the error is logged and stickerState keeps its previous value, which may
            // be null.
            e.printStackTrace();
        }

    }



    /**
     * Single-level undo. The previous undo copy is recycled and replaced with a copy of the
     * current image, and the undo icon is lit.
     */
    public void saveUndoState(){
        if (undoBitmap!=null&&!undoBitmap.isRecycled()) {
            undoBitmap.recycle();
        }
        if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
            undoBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
            undo.setColorFilter(getResources().getColor(R.color.white), PorterDuff.Mode.SRC_ATOP);
        }
    }
    /**
     * Replaces the baseline with a copy of the image that was just committed.
     */
    public void saveBaseline(){
        if (baselineBitmap!=null&&!baselineBitmap.isRecycled()) {
            baselineBitmap.recycle();
        }
        if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
            baselineBitmap = currentBitmap.copy(currentBitmap.getConfig(), true);
        }
    }
    /**
     * Tracks whether the undo button currently shows the redo icon. It flips on each successful
     * toggle.
     */
    boolean redoActive;
    /**
     * Commits a copy of undoBitmap. setEditedBitmap then saves the displaced image as the new
     * undoBitmap, so pressing again swaps the two states back. The copy is made before
     * setEditedBitmap recycles the old undoBitmap.
     */
    public void toggleUndo(){
        if (undoBitmap!=null&&!undoBitmap.isRecycled()) {
            redoActive=!redoActive;
            if(redoActive){
                undo.setImageDrawable(getResources().getDrawable(R.drawable.redo));
            }else {
                undo.setImageDrawable(getResources().getDrawable(R.drawable.undo));
            }
            setEditedBitmap(undoBitmap.copy(undoBitmap.getConfig(),true));
        }
    }

    /**
     * Commits a copy of the original, then discards the undo copy that this commit just saved, so
     * a reset cannot be undone. The recycled undo copy makes later toggleUndo calls do nothing,
     * and both icons go grey.
     */
    public void resetImage(){
        if (originalBitmap!=null&&!originalBitmap.isRecycled()) {
            setEditedBitmap(originalBitmap.copy(originalBitmap.getConfig(),true));
            if (undoBitmap!=null&&!undoBitmap.isRecycled()) {
                undoBitmap.recycle();
                redoActive=false;
                undo.setImageDrawable(getResources().getDrawable(R.drawable.undo));
                undo.setColorFilter(getResources().getColor(R.color.grey_dark), PorterDuff.Mode.SRC_ATOP);
            }
            reset.setColorFilter(getResources().getColor(R.color.grey_dark), PorterDuff.Mode.SRC_ATOP);
        }
    }

    /**
     * Only CROP, ADJUST, BEAUTY and BODY have cases in openEditTool.
     */
    private enum EditTool {
        CROP,
        TILT_SHIFT,
        SQUARE_FIT,
        ADJUST,
        MAKEUP,
        BEAUTY,BODY
    }

    /**
     * First puts the committed image and filter back on the GL view and clears brush strokes,
     * which discards any face-warp preview. From a tool panel it returns to the toolbar. From the
     * toolbar it leaves the screen: it finishes in destination mode, pops when a PhotoViewFragment
     * is present, and otherwise needs a second press.
     */
    public void onBackPressed() {
        if (currentBitmap!=null&&!currentBitmap.isRecycled()) {
            ivMain.setImageBitmap(currentBitmap.copy(currentBitmap.getConfig(), true));
        }
        if (filterConfigString != null) {
            ivMain.setFilterWithConfig(filterConfigString);
            ivMain.setFilterIntensity(filterIntensity);
        }
        if(graffitiView!=null){
            graffitiView.clear();
        }
        if (bottomTools.getVisibility() == View.VISIBLE) {
            // Found by its class name used as the tag. A fragment under that tag must be a
            // PhotoViewFragment, or the cast fails.
            PhotoViewFragment fragment=(PhotoViewFragment)getActivity().getSupportFragmentManager().findFragmentByTag(PhotoViewFragment.class.getName());
            if(destinationPath != null){
                getActivity().finish();
                return;
            }
            if(fragment!=null){
            getActivity().getSupportFragmentManager().popBackStack();
                return;
            }
                // Leave only on a second back press within the delay
                if (toast == null) {
                    toast = Toast.makeText(getActivity(), R.string.pressBackAgainToLeaveThisPage, Toast.LENGTH_SHORT);
                }
                toast.show();
                if (backPressed) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }else {
                    backPressed=true;
                }
                // Every press schedules the flag's reset 2000 ms later. A second press at 1.5 s
                // pops the back stack; a press at 2.5 s only sets the flag again.
                handler.postDelayed(resetBackRunnable, 2000);
        } else{
            showTool(bottomTools);
        }
    }

    /**
     * Ends the double-back window by clearing backPressed.
     */
    private Runnable resetBackRunnable = new Runnable() {
        @Override
        public void run() {
            backPressed = false;
        }
    };

    /**
     * Decoded at no more than 2000x2000. If the GL surface is already up, the image is pushed
     * after a 500 ms delay; otherwise the surface-created callback shows it. Filters
     * are reset and reapplied in either case.
     */
    public void loadImage(String imagePath) {
        this.imagePath = imagePath;
        // Recycles any previous original before decoding a new one.
        if(originalBitmap!=null&&!originalBitmap.isRecycled()){
            originalBitmap.recycle();
        }
        originalBitmap = bitmapLoader.decodeBitmap(imagePath, 2000, 2000);
        // The working image starts as a copy of the original, so editing it never touches the
        // original used by reset.
        currentBitmap=originalBitmap.copy(originalBitmap.getConfig(),true);
        if (viewSize == null) {
            waitForLayout(flMain);
        } else {
            fitViewToImage(flMain);
        }
        if (surfaceReady) {
            // The delayed push shows originalBitmap and rebuilds the filter command on the surface
            // that already exists.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    ivMain.setImageBitmap(originalBitmap);
                    applyFilters();
                }
            }, 500);
        }
        // Filter selections from any previous image are cleared before the command is rebuilt.
        resetFilters();
        applyFilters();
    }

    /**
     * Clears all three pending flags first, so onResume does not load the same file again on the
     * next resume. It then decodes the file at a 2000x2000 cap and, if the surface exists, commits
     * a copy after 500 ms through setEditedBitmap, which makes the tool's result undoable, and
     * refits the view. Exceptions are ignored.
     */
    public void loadCropSource(String path){
        try {
            FlagSettings.getInstance().setAdjustPending(false);
            FlagSettings.getInstance().setBeautyOrBodyPending(false);
            CropPendingFlag.getInstance().setPending(false);
            this.imagePath = path;
            if(cropSourceBitmap!=null&&!cropSourceBitmap.isRecycled()){
                cropSourceBitmap.recycle();
            }
            cropSourceBitmap = bitmapLoader.decodeBitmap(imagePath, 2000, 2000);

            if (surfaceReady) {
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        setEditedBitmap(cropSourceBitmap.copy(cropSourceBitmap.getConfig(),true));
                        if (viewSize == null) {
                            waitForLayout(flMain);
                        } else {
                            fitViewToImage(flMain);
                        }
                    }
                }, 500);
            }
        }catch (Exception e){}
    }
    /**
     * Builds a live preview. Each call warps a fresh copy of currentBitmap, and detection runs on
     * a copy first. On the first success it opens the face panel with enlargeTag and a slider from
     * 0 to 20 starting at 6. The preview is only displayed; onDoneClicked commits it. If no face
     * is found, a toast appears and the panel is left as it was.
     */
    public void enlargeFace(int strength) {
        if(faceEditBitmap!=null&&!faceEditBitmap.isRecycled()){
            faceEditBitmap.recycle();
        }
        faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
        JNILibCurve curve = JNILibCurve.getInstance();
        if(!faceEditBitmap.isRecycled()) {
            if (curve.copyAndDetect(getActivity(), faceEditBitmap.copy(faceEditBitmap.getConfig(), true))) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitle(false, R.string.enlarge);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(enlargeTag);
                    sbFace.setRange(0,20,6);
                    sbFace.setProgress(6);
                }
                // The warp always starts from currentBitmap, so strengths are absolute: moving the
                // slider from 6 to 10 warps the unedited image at 10, not the previous preview.
                faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
                faceEditBitmap = curve.warpFace(getActivity(),faceEditBitmap.copy(faceEditBitmap.getConfig(),true), strength, false);
                ivMain.setImageBitmap(faceEditBitmap);
                return;
            }
            Toast.makeText(getActivity(),"No face detected!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Works the same way as enlargeFace, using the slim effect and the slimTag panel.
     */
    public void slimFace(int strength) {
        if(faceEditBitmap!=null&&!faceEditBitmap.isRecycled()){
            faceEditBitmap.recycle();
        }
        faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
        JNILibCurve curve = JNILibCurve.getInstance();
        if(!faceEditBitmap.isRecycled()) {
            if (curve.copyAndDetect(getActivity(), faceEditBitmap.copy(faceEditBitmap.getConfig(), true))) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitle(false, R.string.slim);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(slimTag);
                    sbFace.setRange(0,20,6);
                    sbFace.setProgress(6);
                }
                faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
                // The slim effect goes through the jawline warp.
                faceEditBitmap = curve.warpJawline(getActivity(),faceEditBitmap.copy(faceEditBitmap.getConfig(), true), strength, false);
                ivMain.setImageBitmap(faceEditBitmap);
                return;
            }
            Toast.makeText(getActivity(),"No face detected!",Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the GL view before the fragment's view is torn down.
        ivMain.release();
        super.onDestroyView();
    }

    /**
     * Like enlargeFace, but it relies on faceDetected from the detection on the original image
     * instead of detecting again. It uses the cheekbone warp, noseTag, and a start strength of 7.
     */
    public void noseFace(int strength) {
        if(faceEditBitmap!=null&&!faceEditBitmap.isRecycled()){
            faceEditBitmap.recycle();
        }
        faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
        if(!faceEditBitmap.isRecycled()) {
            if (faceDetected) {
                if (contFace.getVisibility() == View.GONE) {
                    setTitle(false, R.string.nose);
                    contUndoRedo.setVisibility(View.GONE);
                    bottomTools.setVisibility(View.GONE);
                    contFace.setVisibility(View.VISIBLE);
                    contFace.setTag(noseTag);
                    sbFace.setRange(0,20,7);
                    sbFace.setProgress(7);
                }
                faceEditBitmap=currentBitmap.copy(currentBitmap.getConfig(),true);
                faceEditBitmap = curve.warpCheekbones(getActivity(),faceEditBitmap.copy(faceEditBitmap.getConfig(), true), strength, false);
                ivMain.setImageBitmap(faceEditBitmap);
                return;
            }
            Toast.makeText(getActivity(),"No face detected!",Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * ButterKnife sends every listed view's clicks here. Each case either opens a panel, runs an
     * edit, or starts an external tool after setting that tool's pending flag.
     */
    @OnClick({R.id.adjust, R.id.beauty, R.id.body, R.id.brush, R.id.brushReset, R.id.crop, R.id.effects,
            R.id.fabBack, R.id.fabDone, R.id.fabtextDone, R.id.ivTexture, R.id.ivAddSticker, R.id.ivBrushUndo,
            R.id.ivColors, R.id.ivEdit, R.id.ivFonts, R.id.ivShadow, R.id.reset, R.id.sticker, R.id.text,
            R.id.undo})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.adjust:
                // This flag, the beauty-or-body one and the crop marker tell onResume() to reload
                // sourcePath when the tool's screen returns.
                FlagSettings.getInstance().setAdjustPending(true);
                openEditTool(getActivity(), imagePath, EditTool.ADJUST);
                break;
            case R.id.beauty:
                FlagSettings.getInstance().setBeautyOrBodyPending(true);
                openEditTool(getActivity(), imagePath, EditTool.BEAUTY);
                break;
            case R.id.body:
                FlagSettings.getInstance().setBeautyOrBodyPending(true);
                openEditTool(getActivity(), imagePath, EditTool.BODY);
                break;
            case R.id.brush:
                showTool(contBrush);
                break;
            case R.id.brushReset:
                graffitiView.clear();
                break;
            case R.id.crop:
                CropPendingFlag.getInstance().setPending(true);
                openEditTool(getActivity(), imagePath, EditTool.CROP);
                break;
            case R.id.effects:
                showTool(rvFilters);
                break;
            case R.id.fabBack:
                onBackPressed();
                break;
            case R.id.fabDone:
                onDoneClicked();
                break;
            case R.id.fabtextDone:
                addText();
                break;
            case R.id.ivTexture:
                // No action for this view here
                break;
            case R.id.ivAddSticker:
                // Handled by restoreEditor from StickerFragment.
                restoreEditor();
                break;
            case R.id.ivBrushUndo:
                graffitiView.undo();
                break;
            case R.id.ivColors:
                // The shadow tool reuses the colour list, with its own icon selected.
                setSelectedToolAndShow(ivColors, rvColors);
                break;
            case R.id.ivEdit:
                fabDone.setVisibility(View.GONE);
                // The text editor is shown over the original image, not the edited one.
                showTextBackground(originalBitmap, false);
                break;
            case R.id.ivFonts:
                setSelectedToolAndShow(ivFonts, rvFonts);
                break;
            case R.id.ivShadow:
                setSelectedToolAndShow(ivShadow, rvColors);
                break;
            case R.id.reset:
                resetImage();
                break;
            case R.id.sticker:
                // Detection runs before the panel opens, so showStickerBackground gets the face
                // anchors.
                detectFaceForStickers();
                showTool(contSticker);
                break;
            case R.id.text:
                fabDone.setVisibility(View.GONE);
                showTool(contText);
                break;
            case R.id.undo:
                toggleUndo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        // The GL view resumes before any reload, so the surface can be recreated and later show
        // the result.
        if (ivMain != null) {
            ivMain.onResume();
        }
        // Reload the image written back by the crop, adjust, beauty or body screens
        if ((FlagSettings.getInstance().getAdjustPending() || FlagSettings.getInstance().getBeautyOrBodyPending() || CropPendingFlag.getInstance().isPending())
                && sourcePath != null) {
            loadCropSource(sourcePath);
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pauses the GL view along with the fragment.
        if (ivMain != null) {
            ivMain.onPause();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Recycles the bitmaps this fragment holds and empties the brush list, so onViewCreated
        // can refill it without piling up.
        super.onDestroy();
        if (originalBitmap != null && !originalBitmap.isRecycled()) {
            originalBitmap.recycle();
        }
        if (faceEditBitmap != null && !faceEditBitmap.isRecycled()) {
            faceEditBitmap.recycle();
        }
        if (faceBitmap != null && !faceBitmap.isRecycled()) {
            faceBitmap.recycle();
        }
        if (stickerBitmap != null && !stickerBitmap.isRecycled()) {
            stickerBitmap.recycle();
        }
        // Walks from the last index down, so each removal leaves the lower indexes unchanged.
        for (int size = brushBitmaps.size(); size > 0; size--) {
            int index = size - 1;
            brushBitmaps.get(index).recycle();
            brushBitmaps.remove(index);
        }
        brushBitmaps.clear();
        System.gc();
    }
}
