/*
 * Connects HomeFrag to its inflated layout. The constructor looks up the picker and the top image
 * by id and stores them in the fragment's fields. It also attaches a debouncing click listener to
 * each of the seven buttons; every listener forwards to HomeFrag.onClick, which tells the buttons
 * apart by view id. unbind reverses all of this and may run only once per binding.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

public class HomeFrag_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private HomeFrag target;

  /**
   * The button views are kept so that unbind can remove their listeners.
   */
  private View btnCameraView;
  private View btnEditView;
  private View btnEffectsView;
  private View btnBeautyView;
  private View btnBrushView;
  private View btnStickersView;
  private View btnPrivacyView;

  public HomeFrag_ViewBinding(final HomeFrag target, View source) {
    this.target = target;

    View view;
    // Required lookups fail at bind time if the layout lacks the id or the view has another type,
    // rather than leaving a null field.
    target.itemPicker = Utils.findRequiredViewAsType(source, R.id.item_picker, "field 'itemPicker'", DiscreteScrollView.class);
    target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btnCamera, "method 'onClick'");
    btnCameraView = view;
    // The debouncing listener filters rapid repeat taps before they reach onClick, in addition to
    // the fragment's own ClickGuard check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "method 'onClick'");
    btnEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEffects, "method 'onClick'");
    btnEffectsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBeauty, "method 'onClick'");
    btnBeautyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrush, "method 'onClick'");
    btnBrushView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnStickers, "method 'onClick'");
    btnStickersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPrivacy, "method 'onClick'");
    btnPrivacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads target and then nulls it before anything else, so a second call throws
    // IllegalStateException instead of touching released views.
    HomeFrag target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.itemPicker = null;
    target.topView = null;

    // Detaching the listeners removes each button's reference to the fragment; nulling the fields
    // stops this binding from holding the views.
    btnCameraView.setOnClickListener(null);
    btnCameraView = null;
    btnEditView.setOnClickListener(null);
    btnEditView = null;
    btnEffectsView.setOnClickListener(null);
    btnEffectsView = null;
    btnBeautyView.setOnClickListener(null);
    btnBeautyView = null;
    btnBrushView.setOnClickListener(null);
    btnBrushView = null;
    btnStickersView.setOnClickListener(null);
    btnStickersView = null;
    btnPrivacyView.setOnClickListener(null);
    btnPrivacyView = null;
  }
}
