/*
 * Runs a live camera screen with GPU filters and multi-shot collage capture inside a support
 * Fragment. onCreate loads the filter presets and the first catalog group's layouts. onViewCreated
 * binds the views and wires the two RecyclerView adapters, and setupCameraView configures the
 * CameraGLSurfaceViewWithTexture with its gesture and exposure listeners. Every filter or exposure
 * change builds one config string (beautify, exposure, then the current filter's command) for
 * setFilterWithConfig, while the intensity slider only calls setFilterIntensity. Each picture is
 * saved as a temp PNG into capturedPaths; when their count reaches the layout's imageCount, the
 * paths go to the host BaseActivity.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.collage.CatalogManager;
import com.Evtezo.CandyFaceFilters.collage.Collage;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.activities.MainActivity;
import com.Evtezo.CandyFaceFilters.activities.SubActivity;
import com.Evtezo.CandyFaceFilters.adapters.FilterItemsAdapter;
import com.Evtezo.CandyFaceFilters.adapters.LayoutDefAdapterCamera;
import com.Evtezo.CandyFaceFilters.filter.FilterAdjustment;
import com.Evtezo.CandyFaceFilters.filter.FilterPresets;
import com.Evtezo.CandyFaceFilters.customViews.FocusView;
import com.Evtezo.CandyFaceFilters.customViews.GestureListener;
import com.Evtezo.CandyFaceFilters.customViews.VerticalSeekBar;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.Evtezo.CandyFaceFilters.utils.CameraConfigurator;
import com.Evtezo.CandyFaceFilters.utils.ClickGuard;
import com.Evtezo.CandyFaceFilters.model.FlagSettings;
import com.wang.avi.AVLoadingIndicatorView;
import com.michael.easydialog.EasyDialog;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;

import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;
import org.wysaid.view.CameraGLSurfaceViewWithTexture;

public class CameraFrag extends Fragment {
    /**
     * Only switchCamera sets this, from isCameraBackForward(). It starts false, so the first
     * setupCameraView of an instance always calls presetCameraForward(false).
     */
    boolean flashSupported;
    /**
     * Remembers whether the vertical exposure slider is shown, so onViewCreated can restore it
     * after the view is rebuilt; setExposure flips it.
     */
    boolean exposureVisible;
    /**
     * Index into flashModes of the next mode setFlash will try; the modulo there keeps it in 0..4.
     */
    int flashIndex = 0;
    /**
     * Order of the cycle in setFlash: auto, on, torch, off, red-eye.
     */
    String[] flashModes = new String[]{Camera.Parameters.FLASH_MODE_AUTO, Camera.Parameters.FLASH_MODE_ON, Camera.Parameters.FLASH_MODE_TORCH, Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_RED_EYE};
    /**
     * Static, so the last accepted mode is shared by every instance and reapplied in the camera
     * view's create callback.
     */
    static String flashMode;
    /**
     * Exposure part of the filter config; it ends with a space so the filter command appended
     * after it stays a separate token.
     */
    String exposureConfig = "@adjust exposure 0 ";
    /**
     * Last exposure slider position, reapplied in setupCameraView and reset to 0 by setExposure.
     */
    int exposureProgress = 0;
    boolean fullscreen;
    public Collage currentLayout;
    /**
     * Index into layouts chosen by selectLayout; the create callback selects it again, so the
     * choice survives a rebuilt camera view.
     */
    int layoutIndex = 0;
    public int captureCount = 0;

    /**
     * Countdown length in milliseconds, one of 0, 1000, 3000 or 5000 as cycled by setTimer;
     * static, so it outlasts the fragment instance.
     */
    private static int timerDelay;
    /**
     * When true, takePhoto starts captureTimer instead of shooting; the timer's onFinish clears it
     * before calling takePhoto, so that call shoots.
     */
    boolean timerRunning;
    private CountDownTimer captureTimer;
    /**
     * Shows tv_msg for two seconds after applyFilter sets the filter label; it ticks every
     * millisecond only to keep the text visible, then hides it.
     */
    private CountDownTimer messageTimer = new CountDownTimer(2000, 1) {
        @Override
        public void onTick(long millisUntilFinished) {
            tv_msg.setVisibility(View.VISIBLE);
        }

        @Override
        public void onFinish() {
            tv_msg.setVisibility(View.GONE);
        }
    };
    /***
     * List of layouts
     */
    private ArrayList<Collage> layouts;
    private LayoutDefAdapterCamera layoutAdapter;
    /***
     * List of Predefined Filters
     */
    private FilterAdjustment[] filters;
    private FilterItemsAdapter filterAdapter;
    /**
     * Set to the first preset in onCreate and swapped in the filter adapter callback; the swipe
     * handlers only fall back to filters[0] when it is null.
     */
    private FilterAdjustment currentFilter;
    private BitmapLoader bitmapLoader;
    private ClickGuard clickGuard;
    /**
     * Helper Variables
     */
    private View activePanel;
    /**
     * Paths of the pictures taken for the current layout, in capture order. Its size is the index
     * of the next frame to fill, and it is cleared whenever the layout changes or the view is
     * rebuilt.
     */
    private ArrayList<String> capturedPaths;
    /**
     * Last full config string; takePhoto passes it to takePicture so the saved picture gets the
     * same filter as the preview.
     */
    String filterConfig;
    /**
     * Bind
     */
    @BindView(R.id.cameraView)
    CameraGLSurfaceViewWithTexture mCameraView;
    @BindView(R.id.sbValue)
    SeekBar sbValue;
    @BindView(R.id.rv_enlarged_collage)
    RecyclerView rvFilters;
    @BindView(R.id.ivTimer)
    ImageView ivTimer;
    @BindView(R.id.av_loading)
    AVLoadingIndicatorView progressBar;
    @BindView(R.id.ib_magic)
    View ivFilter;
    @BindView(R.id.ib_cameradirection)
    ImageButton ibCameraSwitch;
    @BindView(R.id.ib_slides)
    ImageButton ibSLides;
    @BindView(R.id.ib_gallery)
    ImageButton ibGallery;
    @BindView(R.id.ib_more_options)
    ImageButton ibMoreOptions;
    @BindView(R.id.ivFlash)
    ImageView ivFlash;

    @BindView(R.id.ivClickAnimation)
    ImageView ivClickAnimation;
    @BindView(R.id.ib_takepicture)
    ImageButton ivCapture;
    @BindView(R.id.ivFrameNumber)
    ImageView ivFrameNumber;
    @BindView(R.id.tv_msg)
    TextView tv_msg;
    @BindView(R.id.ivCloseLiveStickers)
    ImageView ivCloseLiveStickers;
    @BindView(R.id.contLiveSticker)
    LinearLayout contLiveSticker;

    @BindView(R.id.contFrames)
    View contFrames;
    @BindView(R.id.contFilter)
    View contFilter;
    @BindView(R.id.contCapture)
    View contCapture;
    @BindView(R.id.rv_layouts)
    RecyclerView rvFrames;
    @BindView(R.id.seekBar)
    VerticalSeekBar sbExposure;
    @BindView(R.id.focus_view_frame)
    FocusView focusViewFrame;

    /**
     * Built lazily by showMoreOptions and showSlideOptions and nulled in onDestroyView, because
     * each is anchored to a button of the current view.
     */
    EasyDialog moreOptionsDialog;
    EasyDialog slideOptionsDialog;
    @BindView(R.id.pb_timer)
    ProgressBar progressBarForTimer;

    /**
     * Must run after ButterKnife binding in onViewCreated. Sizes start at 480x640, and
     * setFullscreen may then raise the picture size to 720x1280. Work that needs the GL surface
     * waits for the create callback, and panel setup waits for mCameraView.post.
     */
    private void setupCameraView() {
        if (!flashSupported)
            mCameraView.presetCameraForward(false);
        mCameraView.presetRecordingSize(480, 640);
        mCameraView.setPictureSize(480, 640, false);//init default size

        // Stacks this surface view as a media overlay so it is drawn over any other surface view
        // beneath it.
        mCameraView.setZOrderMediaOverlay(true);
        setFullscreen(fullscreen);
        // setup callback when the cameraview is created
        mCameraView.setOnCreateCallback(new CameraGLSurfaceView.OnCreateCallback() {
            @Override
            public void createOver() {
                Log.i("libCGE_java", "view create OK");
                // Reapplies the static flash mode, so a mode chosen in an earlier view carries
                // over.
                mCameraView.setFlashLightMode(flashMode);

                // selectLayout changes views, stops the preview and clears capturedPaths; it is
                // posted to the UI thread.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectLayout(layoutIndex);
                    }
                });
                mCameraView.setRotation(mCameraView.getRotation());
                // Pushes the config built from currentFilter and exposureConfig to the newly
                // created surface.
                applyFilter();
            }
        });

        mCameraView.post(new Runnable() {
            @Override
            public void run() {
                // activePanel is null after onViewCreated, so this first call hides every panel
                // and shows the capture bar.
                switchPanel(contCapture);

                // The flag is one-shot. It is cleared once contFilter has been laid out, and only
                // then does the filter panel open.
                if (FlagSettings.getInstance().getOpenCameraFilters()) {

                    contFilter.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                        @Override
                        public void onGlobalLayout() {
                            // removeGlobalOnLayoutListener is the pre-API-16 name of the same
                            // call; the listener removes itself so it runs only once.
                            if (Build.VERSION.SDK_INT < 16) {
                                contFilter.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                            } else {
                                contFilter.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            }
                            FlagSettings.getInstance().setOpenCameraFilters(false);
                            switchPanel(contFilter);
                        }
                    });
                } else {
                    // activePanel is already contCapture here, so this second call hides the
                    // capture bar and shows it again.
                    switchPanel(contCapture);

                }

            }
        });

        // Swipes step through the filters, the toggle gesture swaps the capture and filter panels,
        // and the capture gesture shoots only while touchEnabled is set.
        mCameraView.setOnTouchListener(new GestureListener(getActivity()) {

            @Override
            public void onPreviousFilter() {
                // Wraps backwards. With five filters, index 3 gives 2 and index 0 keeps the
                // default 4; a filter not found in the array also gives the last index.
                int previousIndex = filters.length - 1;
                if (CameraFrag.this.currentFilter == null) {
                    CameraFrag.this.currentFilter = filters[0];
                }
                for (int i = 0; i < filters.length; i++) {
                    if (CameraFrag.this.currentFilter != filters[i]) continue;
                    if (i != 0) previousIndex = i - 1;

                    break;
                }

                // Selection goes through the adapter; currentFilter is reassigned in the adapter
                // callback from onViewCreated, not here.
                filterAdapter.selectFilter(previousIndex);
                rvFilters.smoothScrollToPosition(previousIndex);
            }

            @Override
            public void onNextFilter() {
                // Wraps forwards. With five filters, index 1 gives 2 and the last index 4 keeps
                // the default 0.
                int nextIndex = 0;
                if (CameraFrag.this.currentFilter == null) {
                    CameraFrag.this.currentFilter = filters[0];
                }
                for (int i = 0; i < filters.length; i++) {
                    if (CameraFrag.this.currentFilter != filters[i]) continue;
                    if (i < filters.length - 1) nextIndex = i + 1;

                    break;
                }
                filterAdapter.selectFilter(nextIndex);
                rvFilters.smoothScrollToPosition(nextIndex);
            }

            @Override
            public void onTogglePanel() {
                // Any panel other than capture returns to capture; from capture it opens the
                // filter panel.
                if (activePanel != contCapture) {
                    switchPanel(contCapture);
                } else if (activePanel != contFilter) {
                    switchPanel(contFilter);
                }
            }

            @Override
            public void onSwitchCamera() {
                switchCamera();
            }

            @Override
            public void onCapture() {
                if (touchEnabled)
                    takePhoto();
            }
        });
        // Restores the last exposure slider position when the view is rebuilt.
        sbExposure.setProgress(exposureProgress);
        sbExposure.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                exposureProgress = progress;
                // Progress is divided by 100. Progress 50 replaces "%f" to give "@adjust exposure
                // 0.5 ".
                exposureConfig = "@adjust exposure %f ".replace("%f", "" + (float) (progress) / 100);
                // Rebuilds the whole config with the new exposure text and the current filter's
                // command.
                updateFilterConfig();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

    }

    /**
     * The next frame to fill is frames[capturedPaths.size()]. With three frames and one picture
     * taken, the focus view and the number icon come from frame 1. Once every frame is filled, the
     * focus view keeps its last frame and the icon is set to resource 0. Any exception is printed
     * and swallowed.
     */
    private void updateFrameNumber() {
        try {
            if (capturedPaths.size() < currentLayout.frames.size())
                focusViewFrame.setFrame(currentLayout.frames.get(capturedPaths.size()));
            ivFrameNumber.setVisibility(View.VISIBLE);
            ivFrameNumber.setImageResource(currentLayout.frames.size() > capturedPaths.size() ? currentLayout.frames.get(capturedPaths.size()).numberResId : 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps timerDelay to its icon; any other value leaves the icon unchanged.
     */
    private void updateTimerIcon() {
        if (timerDelay == 0)
            ivTimer.setImageResource(R.drawable.ic_timer_off);
        else if (timerDelay == 1000)
            ivTimer.setImageResource(R.drawable.ic_timer_1);
        else if (timerDelay == 3000) {
            timerRunning = false;
            ivTimer.setImageResource(R.drawable.ic_timer_3);
        } else if (timerDelay == 5000)
            ivTimer.setImageResource(R.drawable.ic_timer_5);
    }

    /**
     * Sends the full filter config to the camera view, then shows the filter's label. The view
     * changes are posted with runOnUiThread.
     */
    private void applyFilter() {
        filterConfig = "@beautify face 1 480 640 " + exposureConfig + currentFilter.buildCommand();
        mCameraView.setFilterWithConfig(filterConfig);
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tv_msg.setVisibility(View.GONE);
                tv_msg.setText(currentFilter.label);
                // messageTimer's ticks make the label visible again, and its onFinish hides it two
                // seconds later.
                messageTimer.start();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                        Bundle savedInstanceState) {
        // Hides the host's ad while the camera is on screen; onDestroyView asks the host to
        // refresh it.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setAdVisible(false);
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).setAdVisible(false);
        }
        View view = inflater.inflate(R.layout.frag_camera, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs once per fragment instance, before any view exists. The filters, the layouts and the
     * capturedPaths list it creates are reused across view rebuilds.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /**Inits*/
        bitmapLoader = BitmapLoader.getInstance();
        clickGuard = ClickGuard.getInstance();
        /**Filter Presets*/
        filters = FilterPresets.filters;
        currentFilter = filters[0];
        /**layouts initialisations*/
        layouts = CatalogManager.getInstance().load(getActivity()).groups.get(0).layouts;
        currentLayout = layouts.get(0);
        capturedPaths = new ArrayList<>();

    }

    /**
     * After the switch, flashSupported and the flash button follow whether the back camera is
     * active; only the back camera shows the flash button.
     */
    private void switchCamera() {
        mCameraView.switchCamera();
        flashSupported = mCameraView.isCameraBackForward();
        updateFlashIcon();
    }

    private void updateFlashIcon() {
        ivFlash.setVisibility(mCameraView.isCameraBackForward() ? View.VISIBLE : View.GONE);
    }

    private void updateSeekBarVisibility() {
        // For a filter whose buildCommand() is empty, the intensity slider is hidden as INVISIBLE,
        // so it keeps its layout space.
        sbValue.setVisibility(currentFilter.buildCommand().equals("") ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * Can run more than once per instance, so capture state is reset here and the adapters are
     * built only while still null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A rebuilt view restarts the current layout's captures from frame 0, and the panels from
        // their initial state.
        capturedPaths.clear();
        activePanel = null;
        ivTimer.setColorFilter(android.support.v4.content.ContextCompat.getColor(getActivity(), R.color.white));
        if (!exposureVisible)
            sbExposure.setVisibility(View.GONE);
        else sbExposure.setVisibility(View.VISIBLE);
        setupCameraView();
        updateSeekBarVisibility();
        rvFilters.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (filterAdapter == null)
            filterAdapter = new FilterItemsAdapter(getActivity(), progressBar, filters, new ActionCallback() {
                @Override
                public void onAction(Object object) {
                    FilterAdjustment filter = (FilterAdjustment) object;
                    // The old filter is reset, then the new one is applied at full strength: the
                    // slider goes to 100 and currentValue to 1.0.
                    currentFilter.resetValue();
                    currentFilter = filter;
                    applyFilter();

                    sbValue.setProgress(100);
                    currentFilter.currentValue = 1.0f;
                    updateSeekBarVisibility();
                }
            });
        rvFilters.setAdapter(filterAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFilters, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // RV Frames
        rvFrames.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        if (layoutAdapter == null)
            layoutAdapter = new LayoutDefAdapterCamera(getActivity(), layouts,
                    new ActionCallback() {
                        @Override
                        public void onAction(Object object) {
                            // Picking a layout in the list drops the pictures already taken for
                            // the previous one.
                            capturedPaths.clear();
                            currentLayout = (Collage) object;
                            updateFrameNumber();
                        }
                    });

        rvFrames.setAdapter(layoutAdapter);
        OverScrollDecoratorHelper.setUpOverScroll(rvFrames, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        ibCameraSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchCamera();
            }
        });
        ibMoreOptions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showMoreOptions();
            }
        });
        updateTimerIcon();
        updateFrameNumber();
        sbValue.setOnSeekBarChangeListener(intensityListener);
        ivCapture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhoto();
            }
        });
        // When a timer choice is kept from an earlier instance, capture is armed again;
        // captureTimer is created only if none exists.
        if (timerDelay != 0) {
            timerRunning = true;
            if (captureTimer == null)
                captureTimer = createCaptureTimer();
        }
        // Stays hidden until applyFilter or a countdown shows it.
        tv_msg.setVisibility(View.INVISIBLE);
    }

    /**
     * SeekBar intensity
     */
    private SeekBar.OnSeekBarChangeListener intensityListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Progress 75 gives 0.75. The camera is updated only when the value differs from the
            // filter's currentValue.
            if (seekBar == sbValue) {
                float value = seekBar.getProgress() / 100f;
                if (currentFilter.currentValue != value) {
                    currentFilter.currentValue = value;
                    mCameraView.setFilterIntensity(currentFilter.currentValue);

                }
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    /**
     * Fullscreen picks a 720x1280 picture size and fills the view; otherwise the size is 480x640.
     * The toolbar tints follow the mode.
     */
    public void setFullscreen(boolean fullscreen) {
        this.fullscreen = fullscreen;
        if (this.fullscreen) {
            CameraConfigurator.configureFullscreen(getActivity());
            mCameraView.setPictureSize(720, 1280, false);
        } else {
            mCameraView.setPictureSize(480, 640, false);//init default size

        }
        mCameraView.setFitFullView(this.fullscreen);
        updateToolbarColors();
    }

    /**
     * The slide dialog is closed first, so only one of the two dialogs is open at a time. The
     * dialog is built on first use and reused until the view is destroyed.
     */
    public void showMoreOptions() {
        if (slideOptionsDialog != null)
            slideOptionsDialog.dismiss();
        if (moreOptionsDialog == null) {
            moreOptionsDialog = new EasyDialog(getActivity())
                    .setLayoutResourceId(R.layout.camera_setting_more_options).setGravity(1)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_black))
                    .setLocationByAttachedView(ibMoreOptions)
                    .setAnimationTranslationShow(0, 450, new float[]{500, 0})
                    .setAnimationTranslationDismiss(0, 500, new float[]{-50, 800})
                    .setAnimationAlphaDismiss(1000, 1.0f, 0.0f).setTouchOutsideDismiss(true)
                    .setMatchParent(false).setMarginLeftAndRight(24, 24)
                    .setOutsideColor(getActivity().getResources().getColor(R.color.outside_color_trans))
                    .show();
        } else {
            moreOptionsDialog.show();
        }
    }

    /**
     * Works like showMoreOptions for the layout choices: it closes the other dialog first and
     * builds this one once, anchored to ibSLides. selectLayout dismisses it.
     */
    public void showSlideOptions() {
        if (moreOptionsDialog != null)
            moreOptionsDialog.dismiss();
        if (slideOptionsDialog == null) {
            slideOptionsDialog = new EasyDialog(getActivity())
                    .setLayoutResourceId(R.layout.frame_slide_options).setGravity(1)
                    .setBackgroundColor(getActivity().getResources().getColor(R.color.background_color_black))
                    .setLocationByAttachedView(ibSLides)
                    .setAnimationTranslationShow(0, 1000, new float[]{-600, 100, -50, 50, 0})
                    .setAnimationAlphaShow(1000, 0.3f, 1.0f)
                    .setAnimationTranslationDismiss(0, 500, new float[]{-50, 800})
                    .setAnimationAlphaDismiss(1000, 1.0f, 0.0f).setTouchOutsideDismiss(true)
                    .setMatchParent(false).setMarginLeftAndRight(24, 24)
                    .setOutsideColor(getActivity().getResources().getColor(R.color.outside_color_trans))
                    .show();
        } else {
            slideOptionsDialog.show();
        }
    }


    /**
     * Unlike applyFilter, this does not show the filter label; the exposure controls use it.
     */
    public void updateFilterConfig() {
        filterConfig = "@beautify face 1 480 640 " + exposureConfig + currentFilter.buildCommand();
        mCameraView.setFilterWithConfig("@beautify face 1 480 640 " + exposureConfig + currentFilter.buildCommand());
    }

    /**
     * Fullscreen tints the buttons with camera_tool_bar_fullscreen, otherwise with black. ibSLides
     * blends its tint with MULTIPLY, while the others replace their colour with SRC_ATOP.
     */
    public void updateToolbarColors() {
        int toolbarColor;
        if (fullscreen) {
            toolbarColor = R.color.camera_tool_bar_fullscreen;
            ibCameraSwitch.setColorFilter(getResources().getColor(R.color.camera_tool_bar_fullscreen), PorterDuff.Mode.SRC_ATOP);
            ibGallery.setColorFilter(getResources().getColor(toolbarColor), PorterDuff.Mode.SRC_ATOP);
        } else {
            toolbarColor = R.color.black;
            ibGallery.setColorFilter(getResources().getColor(R.color.black), PorterDuff.Mode.SRC_ATOP);
            ibCameraSwitch.setColorFilter(getResources().getColor(toolbarColor), PorterDuff.Mode.SRC_ATOP);
        }
        ibMoreOptions.setColorFilter(getResources().getColor(toolbarColor), PorterDuff.Mode.SRC_ATOP);
        ibSLides.setColorFilter(getResources().getColor(toolbarColor), PorterDuff.Mode.MULTIPLY);
    }

    /**
     * Back first returns to the capture panel. Only from the capture panel does it go on to
     * getFragmentManager().popBackStack().
     */
    public void handleBack() {
        if (activePanel != contCapture) {
            switchPanel(contCapture);
            return;
        }
        getFragmentManager().popBackStack();
    }

    /**
     * While timerRunning is set, only the countdown starts; its onFinish clears the flag and calls
     * back here to shoot. The bitmap is then saved and collected, and may be handed to the collage
     * screen. With a timer set and a layoutType above 2, the next countdown starts until
     * imageCount pictures exist.
     */
    private void takePhoto() {
        clickGuard.animateClick(ivCapture, null);
        if (timerRunning) {
            captureTimer.start();
        } else {
            // The picture is taken with filterConfig and the intensity slider's value; progress 80
            // gives 0.8.
            mCameraView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(Bitmap bmp) {

                    // A null bitmap adds nothing to capturedPaths, but the timer and frame updates
                    // below still run.
                    if (bmp != null) {
                        Bitmap bmpResult;

                        // the Nexus 5X back camera and the Nexus 6 front camera deliver the picture upside down
                        boolean nexus5X=Build.MODEL.toLowerCase().contains("nexus 5x");
                        if ((CameraFrag.this.mCameraView.isCameraBackForward() && nexus5X)||(!CameraFrag.this.mCameraView.isCameraBackForward() && Build.MODEL.toLowerCase().contains("nexus 6"))) {
                            bmp = bitmapLoader.rotate(bmp,180);
                        }
                        ivClickAnimation.setDrawingCacheEnabled(true);
                        // An immutable bitmap is copied to a mutable one with the same config
                        // before it is saved.
                        if (!bmp.isMutable()) {
                            bmpResult = bmp.copy(bmp.getConfig(), true);
                        } else {
                            bmpResult = bmp;
                        }
                        if (bmpResult != null) {
                            // Saved in a new temp file with a .png suffix; the returned path is
                            // the one collected.
                            String savedPath = bitmapLoader.saveBitmap(bmpResult, bitmapLoader.createFile(null, ".temp", ".png").getPath());
                            capturedPaths.add(savedPath);
                            // When the count reaches the layout's imageCount, the paths go to
                            // the collage screen in the host activity, MainActivity or SubActivity.
                            if (capturedPaths.size() == currentLayout.imageCount)
                                ((BaseActivity) getActivity()).openCameraWithImages(capturedPaths, currentLayout.layoutType);
                        }
                    }

                    // Without a timer, the capture button is re-enabled. With a timer, layouts
                    // whose layoutType exceeds 2 chain countdowns, and the progress bar gets
                    // timerDelay as its max and starts at 0.
                    if (timerDelay == 0)
                        ivCapture.setEnabled(true);
                    else if (currentLayout != null && currentLayout.layoutType > 2) {
                        progressBarForTimer.setMax(timerDelay);
                        progressBarForTimer.setProgress(0);
                        // With imageCount 4 and three paths saved, one more countdown starts. At
                        // four paths the hand-off above has already run, and no timer starts.
                        if (capturedPaths.size() < currentLayout.imageCount) {
                            progressBarForTimer.setVisibility(View.VISIBLE);
                            captureTimer.start();
                        }
                    }
                    // Moves the focus frame and the number icon to the next frame to fill.
                    updateFrameNumber();
                }
            }, shutterListener, filterConfig, sbValue.getProgress() / 100f, true);
        }


    }

    /**
     * Plays the system key-click sound when the camera shutter fires.
     */
    private final Camera.ShutterCallback shutterListener = new Camera.ShutterCallback() {
        @Override
        public void onShutter() {
            AudioManager mgr = (AudioManager) getActivity().getSystemService(getActivity().AUDIO_SERVICE);
            mgr.playSoundEffect(AudioManager.FX_KEY_CLICK);
        }
    };

    /**
     * With no active panel, this resets the screen: every panel is hidden, and the capture bar and
     * filter button are shown. Opening the filter panel hides only the filter button and leaves
     * the capture bar as it is. Frames and stickers replace the active panel. Any other view just
     * becomes activePanel.
     */
    private void switchPanel(View panelToOpen) {
        if (activePanel == null) {
            clickGuard.hide(contFilter, null);
            clickGuard.hide(contFrames, null);
            clickGuard.hide(contLiveSticker, null);
            clickGuard.show(ivFilter, null);
            ivFilter.setVisibility(View.VISIBLE);
            clickGuard.show(contCapture, null);

        } else if (panelToOpen == contCapture) {
            clickGuard.hide(activePanel, null);
            clickGuard.show(contCapture, null);
            clickGuard.show(ivFilter, null);
            ivFilter.setVisibility(View.VISIBLE);
        } else if (panelToOpen == contFilter) {
            clickGuard.hide(ivFilter, null);
            ivFilter.setVisibility(View.GONE);
            clickGuard.show(contFilter, null);

        } else if (panelToOpen == contFrames) {
            clickGuard.hide(activePanel, null);
            clickGuard.show(contFrames, null);

        } else if (panelToOpen == contLiveSticker) {
            clickGuard.hide(activePanel, null);
            clickGuard.show(contLiveSticker, null);

        }
        activePanel = panelToOpen;
    }

    /**
     * Static and false by default; toggleTouchCapture flips it, and the capture gesture on the
     * preview shoots only while it is true.
     */
    static boolean touchEnabled;

    /**
     * ButterKnife routes these ids here. ivFlash is bound but does nothing, and every close button
     * plus ib_gallery goes through handleBack.
     */
    @OnClick({R.id.ivSwitchCamera, R.id.ib_slides, R.id.ivFilter, R.id.ivCapture, R.id.ivFlash, R.id.ivGallery,
            R.id.ivCloseLiveStickers, R.id.ivCloseFilter, R.id.ivCloseFrames, R.id.ib_gallery, R.id.ivBack})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSwitchCamera: {
                switchCamera();
                break;
            }
            case R.id.ib_slides:
                showSlideOptions();
                break;
            case R.id.ivFilter:
                switchPanel(contFilter);
                break;
            case R.id.ivCapture: {
                takePhoto();
                break;
            }
            case R.id.ivFlash:
                break;
            // Only MainActivity has the gallery picker, so the tap does nothing in another host.
            case R.id.ivGallery:
                if (getActivity() instanceof MainActivity)
                    ((MainActivity) getActivity()).openScreen("EDIT");
                break;
            case R.id.ivCloseLiveStickers:
            case R.id.ivCloseFilter:
            case R.id.ivCloseFrames:
            case R.id.ib_gallery:
            case R.id.ivBack: {
                handleBack();
                break;
            }
        }
    }

    /**
     * Expects the clicked ImageButton, whose icon then shows the new state.
     */
    public void toggleTouchCapture(View view) {
        ImageButton touchButton = (ImageButton) view;
        touchEnabled = !touchEnabled;
        touchButton.setImageResource(touchEnabled ? R.drawable.ic_touch : R.drawable.ic_touch_disable);
    }

    /**
     * Expects the clicked ImageButton. It shows the exposure slider when the slider is GONE or
     * INVISIBLE and hides it otherwise, keeping exposureVisible in step.
     */
    public void setExposure(View view) {
        ImageButton exposureButton = (ImageButton) view;
        if (sbExposure.getVisibility() == View.GONE || sbExposure.getVisibility() == View.INVISIBLE) {
            exposureButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_auto_adjust));
            sbExposure.setVisibility(View.VISIBLE);
            exposureVisible = true;
        } else {
            exposureButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_auto_adjust_disable));
            sbExposure.setVisibility(View.GONE);
            exposureVisible = false;
        }

        // Every toggle resets the exposure text to "@adjust exposure 0 ", and the slider with it,
        // and pushes it to the camera.
        exposureProgress = 0;
        exposureConfig = "@adjust exposure %f ".replace("%f", "" + 0);
        sbExposure.setProgress(exposureProgress);
        updateFilterConfig();

    }

    /**
     * Public entry to the same path as the capture button, timer included.
     */
    public void captureImage() {
        takePhoto();
    }

    /**
     * Stops the preview, then sets fullscreen and the slides icon for indices 0 to 2; index 2 is
     * the fullscreen one. Any other index keeps the current mode and icon. Captures then start
     * over with layouts.get(index), which throws for an index past the end of the list.
     */
    public void selectLayout(int index) {
        layoutIndex = index;
        CameraInstance.getInstance().stopPreview();
        switch (layoutIndex) {
            case 0:
                setFullscreen(false);
                ibSLides.setImageDrawable(getResources().getDrawable(R.drawable.layout1));
                break;
            case 1:
                setFullscreen(false);
                ibSLides.setImageDrawable(getResources().getDrawable(R.drawable.layout2));
                break;
            case 2:
                setFullscreen(true);
                ibSLides.setImageDrawable(getResources().getDrawable(R.drawable.layout3));
                break;
        }
        capturedPaths.clear();
        currentLayout = layouts.get(layoutIndex);
        updateFrameNumber();
        if (slideOptionsDialog != null)
            slideOptionsDialog.dismiss();
    }

    /**
     * The mode at flashIndex is applied first, then the index advances modulo 5. From index 4
     * (red-eye) it wraps to 0. A rejected mode is skipped for the next one; when every mode is
     * rejected the button shows the flash as disabled.
     */
    public void setFlash(View view) {
        ImageButton flashButton = (ImageButton) view;
        if (mCameraView.isCameraBackForward()) {
            boolean isFlashSet = false;
            // Stops at the first mode the camera accepts, after at most five tries. flashIndex
            // already points past that mode, so the next tap starts with the following one.
            for (int tries = 0; tries < flashModes.length && !isFlashSet; tries++) {
                flashMode = flashModes[flashIndex];
                isFlashSet = mCameraView.setFlashLightMode(flashMode);
                flashIndex++;
                flashIndex %= flashModes.length;
            }
            if (!isFlashSet) {
                flashButton.setImageResource(R.drawable.ic_flash_disabled);
                return;
            }

            // The icon and the toast both show the mode that was accepted.
            switch (flashMode) {
                case Camera.Parameters.FLASH_MODE_AUTO:

                    flashButton.setImageResource(R.drawable.ic_flash_auto);
                    break;

                case Camera.Parameters.FLASH_MODE_ON:

                    flashButton.setImageResource(R.drawable.ic_flash_on);
                    break;

                case Camera.Parameters.FLASH_MODE_OFF:

                    flashButton.setImageResource(R.drawable.ic_flash_off);
                    break;

                case Camera.Parameters.FLASH_MODE_TORCH:

                    flashButton.setImageResource(R.drawable.ic_flash_torch);
                    break;

                case Camera.Parameters.FLASH_MODE_RED_EYE:

                    flashButton.setImageResource(R.drawable.ic_flash_eye);
                    break;

            }
            Toast.makeText(getActivity(), flashMode, Toast.LENGTH_SHORT).show();
        } else {
            flashButton.setImageResource(R.drawable.ic_flash_disabled);
            Toast.makeText(getActivity(), "Only back camera flash is available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Cycles timerDelay through 0, 1000, 3000, 5000 and back to 0, arms timerRunning for every
     * non-zero delay, and rebuilds captureTimer so its length matches.
     */
    public void setTimer(View view) {
        if (timerDelay == 0) {
            timerRunning = true;
            timerDelay = 1000;
        } else if (timerDelay == 1000) {
            timerRunning = true;
            timerDelay = 3000;
        } else if (timerDelay == 3000) {
            timerRunning = true;
            timerDelay = 5000;
        } else if (timerDelay == 5000) {
            timerRunning = false;
            timerDelay = 0;
        }
        captureTimer = createCaptureTimer();

        ImageButton timerButton = (ImageButton) view;
        if (timerDelay == 0)
            timerButton.setImageResource(R.drawable.ic_timer_off);
        else if (timerDelay == 1000)
            timerButton.setImageResource(R.drawable.ic_timer_1);
        else if (timerDelay == 3000)
            timerButton.setImageResource(R.drawable.ic_timer_3);
        else if (timerDelay == 5000)
            timerButton.setImageResource(R.drawable.ic_timer_5);
        else return;
    }

    /**
     * Counts down timerDelay milliseconds, then takes the picture. The length is read when the
     * timer is built, so setTimer has to rebuild it.
     */
    private CountDownTimer createCaptureTimer() {
        return new CountDownTimer(timerDelay, 1) {
            @Override
            public void onTick(long millisUntilFinished) {
                tv_msg.setVisibility(View.VISIBLE);
                // Shows the elapsed whole seconds plus one. With timerDelay 3000, 2500 ms left
                // shows 1 and 1200 ms left shows 2.
                tv_msg.setText("" + ((int) (timerDelay - millisUntilFinished) / 1000 + 1));
            }

            @Override
            public void onFinish() {
                // Cleared first so that the takePhoto call below shoots instead of starting the
                // countdown again.
                timerRunning = false;
                // No capture runs if the countdown ends after getActivity() returns null.
                if (getActivity() != null) {
                    takePhoto();
                    progressBarForTimer.setVisibility(View.GONE);
                }
            }


        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes the GL view that onPause released.
        mCameraView.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Both dialogs are anchored to buttons of the destroyed view, so they are dropped and
        // rebuilt on next use.
        moreOptionsDialog = slideOptionsDialog = null;
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).refreshAdVisibility();
        } else if (getActivity() instanceof SubActivity) {
            ((SubActivity) getActivity()).updateAdVisibility();
        }
    }

    @Override
    public void onPause() {
        // The camera view work is done before super.onPause(), and only when binding has set
        // mCameraView.
        if (mCameraView != null) {
            // Stops the shared camera instance, then releases and pauses the GL view.
            CameraInstance.getInstance().stopCamera();
            Log.i("libCGE_java", "activity onPause...");
            mCameraView.release(null);
            mCameraView.onPause();
        }
        super.onPause();
    }


}
