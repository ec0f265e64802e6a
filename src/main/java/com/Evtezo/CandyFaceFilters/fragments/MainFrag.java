/*
 * Photo result screen that saves the composed frame, shares it or hands it to the editor. Each
 * action captures frameLayout as a bitmap through bitmapLoader and writes it to disk. The
 * resulting path is recorded in shareImagePath, savedPath and savedFile, so later share actions
 * reuse a file already written. The save button posts a delayed runnable that either saves or just
 * reports the path, fades a notice out and then backs out of the screen. Taps pass the ClickGuard
 * busy check; an interstitial ad loads in onCreate and is shown after a share_with share when
 * ready.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.animation.Animator;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.activities.ShareActivity;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.ClickGuard;
import com.Evtezo.CandyFaceFilters.utils.FileHelper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.io.File;

/**
 * Result screen of the photo flow. It saves the captured frame, shares it or opens it in the
 * editor, using frameLayout, bitmapLoader and appUtils from PhotoCameraFrag.
 */
public class MainFrag extends PhotoCameraFrag {
    @BindView(R.id.tvSaved)
    TextView tvSaved;

    @BindView(R.id.bottomlayout)
    HorizontalScrollView hsv;

    @BindView(R.id.contShare)
    View contShare;

    @BindView(R.id.ivGoToMain)
    View ivGoToMain;

    /**
     * Path handed to the share buttons and the editor; null until saveImage or saveTempImage has
     * written a file.
     */
    private String shareImagePath;
    File savedFile;
    /**
     * Last path returned by saveBitmap in saveImage. Once it is set, the save button only reports
     * it instead of saving again.
     */
    String savedPath;
    /**
     * Path of the copy that saveTempImage writes before the editor opens.
     */
    String tempPath;
    private ClickGuard clickGuard;
    private Handler handler;
    /**
     * Loading starts in onCreate so the ad may be ready when share_with runs; it is shown only
     * when isLoaded is true.
     */
    InterstitialAd interstitialAd;
    /**
     * Posted by the save button. Example: the runnable saves after the 1500 ms post delay, the
     * notice waits 1000 ms and fades over 500 ms, so the screen backs out about 3000 ms after the
     * tap.
     */
    private Runnable showSavedRunnable = new Runnable() {
        @Override
        public void run() {
            // Because the post is delayed, a null activity stops the run before any view is touched.
            if (getActivity() == null) {
                return;
            }

            // The handler was created in onCreate on the main thread, so the capture and the view
            // updates run on the UI thread.
            saveImage();
            tvSaved.setText(R.string.savedSuccessfully);
            tvSaved.setVisibility(View.VISIBLE);
            tvSaved.animate().setDuration(500).setStartDelay(1000).alpha(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvSaved.setVisibility(View.GONE);
                    // The user may have left the screen during the fade.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    };

    /**
     * Used once a file exists: it shows the path and turns the text black instead of writing
     * another copy. It keeps the same 1000 ms wait and 500 ms fade before backing out.
     */
    private Runnable showSavedPathRunnable = new Runnable() {
        @Override
        public void run() {
            if (getActivity() == null) {
                return;
            }
            tvSaved.setText("Saved at: "+savedPath.toString());
            tvSaved.setVisibility(View.VISIBLE);
            tvSaved.setTextColor(getResources().getColor(R.color.black));
            tvSaved.animate().setDuration(500).setStartDelay(1000).alpha(0).setListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    tvSaved.setVisibility(View.GONE);
                    // The user may have left the screen during the fade.
                    if (getActivity() != null)
                        getActivity().onBackPressed();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    };
    /**
     * Only inflates and binds; the over-scroll setup waits for onViewCreated, after the superclass
     * has handled the view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * The fragment is attached to its activity by onCreate, so getActivity is non-null for the ad
     * and its unit id resource.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        handler = new Handler();
        clickGuard = ClickGuard.getInstance();

        interstitialAd = new InterstitialAd(getActivity());
        interstitialAd.setAdUnitId(getResources().getString(R.string.add_idntra));
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Adds an over-scroll bounce effect to the horizontal share bar.
        OverScrollDecoratorHelper.setUpOverScroll(hsv);
    }

    /**
     * Every bound button lands here, and taps are ignored while the shared guard reports busy.
     */
    @OnClick({R.id.cross, R.id.save, R.id.share_with, R.id.share, R.id.ivBackShare, R.id.ivGoToEdit, R.id.shareFacebook, R.id.shareTwitter, R.id.shareInsta, R.id.sharewhatsapp})
    protected void onClick(final View view) {
        if (clickGuard.isBusy) {
            return;
        }

        handleClick(view);
    }

    /**
     * Each action runs inside the guard's callback and is chosen by the clicked view's id.
     */
    private void handleClick(final View view) {
        clickGuard.handleClick(view, new ActionCallback() {
            @Override
            public void onAction(Object data) {
                switch (view.getId()) {
                    case R.id.cross:
                    case R.id.ivBackShare:
                        getActivity().onBackPressed();
                        break;

                    case R.id.save:
                        // The first tap saves and then shows the success notice. Once savedPath is
                        // set, later taps only show the path. Either runnable starts after 1500
                        // ms.
                        if (savedPath != null){
                            handler.postDelayed(showSavedPathRunnable, 1500);
                        }else{
                            handler.postDelayed(showSavedRunnable, 1500);
                        }
                        break;

                    case R.id.share_with:
                        try {
                            // Reuses savedFile when it is set; otherwise saves first. If capture
                            // returns null, savedFile stays null, Uri.fromFile throws, and the
                            // catch below reports the failure.
                            if (savedFile != null) {
                                ShareActivity.start(getActivity(), Uri.fromFile(savedFile));
                            } else {
                                saveImage();
                                ShareActivity.start(getActivity(), Uri.fromFile(savedFile));
                            }

                            // The ad is shown only after ShareActivity has been started, and it is
                            // skipped if it has not finished loading.
                            if (interstitialAd.isLoaded()) {
                                interstitialAd.show();
                            }

                            // This break leaves the switch on success; the break after the catch
                            // runs only after the error toast.
                            break;
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), "Error: Can not share image", Toast.LENGTH_SHORT).show();
                        }
                        break;

                    case R.id.shareFacebook:
                        // The four social shares pass shareImagePath, which is still null if
                        // nothing has been saved, together with frameLayout.
                        appUtils.shareToFacebook(getActivity(), shareImagePath, frameLayout);
                        break;

                    case R.id.sharewhatsapp:
                        appUtils.shareToWhatsApp(getActivity(), shareImagePath, frameLayout);
                        break;

                    case R.id.shareInsta:
                        appUtils.shareToInstagram(getActivity(), shareImagePath, frameLayout);
                        break;

                    case R.id.shareTwitter:
                        appUtils.shareToTwitter(getActivity(), shareImagePath, frameLayout);
                        break;

                    case R.id.share:
                        // Like share_with, it saves first when nothing has been saved yet.
                        if (shareImagePath == null)
                            saveImage();
                        // If the capture returned null, shareImagePath stays null and is passed to
                        // shareImage as it is.
                        appUtils.shareImage(getActivity(), shareImagePath, null);
                        break;

                    case R.id.ivGoToEdit:
                        try {
                            // An unsaved frame is first written as a temporary copy so the editor
                            // gets a file path.
                            if (shareImagePath == null) {
                                saveTempImage();
                            }

                            // Pops this screen off the fragment back stack before asking the
                            // activity to open the editor.
                            getFragmentManager().popBackStack();
                            ((BaseActivity) getActivity()).openImageEditor(shareImagePath);
                            break;
                        } catch (Exception e) {
                            // opening the editor failures are ignored
                        }
                }
            }
        });

    }

    /**
     * Writes the frame into a temp subfolder of the save directory and adds it to the gallery. If
     * saveBitmap returns null, shareImagePath becomes null and savedFile keeps its old value. A
     * null capture changes nothing.
     */
    public void saveTempImage() {
        Bitmap bmp = bitmapLoader.captureBitmap(frameLayout);
        if (bmp != null) {
            File tempDir = FileHelper.getDirectory(getActivity(), "Beauty Camera/.temp");
            tempPath = bitmapLoader.saveBitmap(bmp, tempDir.getAbsolutePath());
            bitmapLoader.addToGallery(getActivity(), tempPath);
            shareImagePath = tempPath;
            if (tempPath != null)
                savedFile = new File(tempPath);
        }
    }

    /**
     * When nothing has been saved yet, the frame goes into the save directory; otherwise
     * saveBitmap is given shareImagePath. On success, the new path becomes shareImagePath and
     * savedFile so later shares reuse it. If saveBitmap returns null, savedPath becomes null and
     * the other two fields are unchanged; a null capture changes nothing.
     */
    public void saveImage() {
        Bitmap bitmap = bitmapLoader.captureBitmap(frameLayout);
        if (bitmap != null) {
            if (shareImagePath == null) {
                File saveDir = FileHelper.getDirectory(getActivity(), "Beauty Camera");
                savedPath = bitmapLoader.saveBitmap(bitmap, saveDir.getAbsolutePath());
                bitmapLoader.addToGallery(getActivity(), savedPath);
            } else {
                savedPath = bitmapLoader.saveBitmap(bitmap, shareImagePath);
            }

            if (savedPath != null) {
                bitmapLoader.addToGallery(getActivity(), savedPath);
                shareImagePath = savedPath;
                savedFile = new File(savedPath);
            }
        }
    }
}
