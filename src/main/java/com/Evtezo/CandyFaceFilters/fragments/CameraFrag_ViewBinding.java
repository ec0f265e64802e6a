/*
 * Binds CameraFrag's views in the constructor, which must run on the inflated root. It finds each
 * required view by id and stores it in the fragment's field, then attaches one shared click
 * listener to whichever click ids are present. unbind is the inverse and may run only once: it
 * nulls every field, detaches the listeners and clears target, so a second call throws. Two of the
 * ids, ib_slides and ib_gallery, are both stored in fields and routed to onClick.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.FocusView;
import com.Evtezo.CandyFaceFilters.customViews.VerticalSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.CameraGLSurfaceViewWithTexture;

/**
 * Binds CameraFrag's views and routes its click ids to CameraFrag.onClick, which dispatches on
 * the view id.
 */
public class CameraFrag_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind treats that as its marker for bindings already cleared.
   */
  private CameraFrag target;

  /**
   * Views routed to onClick, kept so unbind can detach their listeners. An id without a view in
   * the layout leaves a null entry.
   */
  private View[] clickViews;

  public CameraFrag_ViewBinding(final CameraFrag target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name when the id is absent or the view has
    // the wrong type, so a missing view is reported here rather than later.
    target.mCameraView = Utils.findRequiredViewAsType(source, R.id.cameraView, "field 'mCameraView'", CameraGLSurfaceViewWithTexture.class);
    target.sbValue = Utils.findRequiredViewAsType(source, R.id.sbValue, "field 'sbValue'", SeekBar.class);
    // Field names do not follow the ids: rvFilters holds rv_enlarged_collage, and sbExposure
    // further down holds the view with id seekBar.
    target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rv_enlarged_collage, "field 'rvFilters'", RecyclerView.class);
    target.ivTimer = Utils.findRequiredViewAsType(source, R.id.ivTimer, "field 'ivTimer'", ImageView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.av_loading, "field 'progressBar'", AVLoadingIndicatorView.class);
    // findRequiredView returns a plain View, so ivFilter and the cont fields get no type check.
    target.ivFilter = Utils.findRequiredView(source, R.id.ib_magic, "field 'ivFilter'");
    target.ibCameraSwitch = Utils.findRequiredViewAsType(source, R.id.ib_cameradirection, "field 'ibCameraSwitch'", ImageButton.class);
    target.ibSLides = Utils.findRequiredViewAsType(source, R.id.ib_slides, "field 'ibSLides'", ImageButton.class);
    target.ibGallery = Utils.findRequiredViewAsType(source, R.id.ib_gallery, "field 'ibGallery'", ImageButton.class);
    target.ibMoreOptions = Utils.findRequiredViewAsType(source, R.id.ib_more_options, "field 'ibMoreOptions'", ImageButton.class);
    target.ivFlash = Utils.findRequiredViewAsType(source, R.id.ivFlash, "field 'ivFlash'", ImageView.class);
    target.ivClickAnimation = Utils.findRequiredViewAsType(source, R.id.ivClickAnimation, "field 'ivClickAnimation'", ImageView.class);
    target.ivCapture = Utils.findRequiredViewAsType(source, R.id.ib_takepicture, "field 'ivCapture'", ImageButton.class);
    target.ivFrameNumber = Utils.findRequiredViewAsType(source, R.id.ivFrameNumber, "field 'ivFrameNumber'", ImageView.class);
    target.tv_msg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tv_msg'", TextView.class);
    target.ivCloseLiveStickers = Utils.findRequiredViewAsType(source, R.id.ivCloseLiveStickers, "field 'ivCloseLiveStickers'", ImageView.class);
    target.contLiveSticker = Utils.findRequiredViewAsType(source, R.id.contLiveSticker, "field 'contLiveSticker'", LinearLayout.class);
    target.contFrames = Utils.findRequiredView(source, R.id.contFrames, "field 'contFrames'");
    target.contFilter = Utils.findRequiredView(source, R.id.contFilter, "field 'contFilter'");
    target.contCapture = Utils.findRequiredView(source, R.id.contCapture, "field 'contCapture'");
    target.rvFrames = Utils.findRequiredViewAsType(source, R.id.rv_layouts, "field 'rvFrames'", RecyclerView.class);
    target.sbExposure = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'sbExposure'", VerticalSeekBar.class);
    target.focusViewFrame = Utils.findRequiredViewAsType(source, R.id.focus_view_frame, "field 'focusViewFrame'", FocusView.class);
    target.progressBarForTimer = Utils.findRequiredViewAsType(source, R.id.pb_timer, "field 'progressBarForTimer'", ProgressBar.class);

    // Click ids that the layout does not hold are skipped, as for an @Optional binding.
    int[] clickIds = {R.id.ivSwitchCamera, R.id.ib_slides, R.id.ivFilter, R.id.ivCapture, R.id.ivFlash,
        R.id.ivGallery, R.id.ivCloseLiveStickers, R.id.ivCloseFilter, R.id.ivCloseFrames, R.id.ib_gallery,
        R.id.ivBack};
    // All routed views share this one debouncing listener, so a quick second click on any of them
    // can be dropped.
    DebouncingOnClickListener listener = new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    };
    // Entries line up index by index with clickIds.
    clickViews = new View[clickIds.length];
    for (int i = 0; i < clickIds.length; i++) {
      // Uses findViewById rather than a required lookup, so an absent id gives null here instead
      // of failing.
      clickViews[i] = source.findViewById(clickIds[i]);
      if (clickViews[i] != null)
        clickViews[i].setOnClickListener(listener);
    }
  }

  @Override
  public void unbind() {
    CameraFrag target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCameraView = null;
    target.sbValue = null;
    target.rvFilters = null;
    target.ivTimer = null;
    target.progressBar = null;
    target.ivFilter = null;
    target.ibCameraSwitch = null;
    target.ibSLides = null;
    target.ibGallery = null;
    target.ibMoreOptions = null;
    target.ivFlash = null;
    target.ivClickAnimation = null;
    target.ivCapture = null;
    target.ivFrameNumber = null;
    target.tv_msg = null;
    target.ivCloseLiveStickers = null;
    target.contLiveSticker = null;
    target.contFrames = null;
    target.contFilter = null;
    target.contCapture = null;
    target.rvFrames = null;
    target.sbExposure = null;
    target.focusViewFrame = null;
    target.progressBarForTimer = null;

    // The listener captures target, so detaching it stops the views from keeping a reference to
    // the fragment; null entries stand for ids that were absent at bind time.
    for (View view : clickViews) {
      if (view != null)
        view.setOnClickListener(null);
    }
    clickViews = null;
  }
}
