/*
 * Binds MainFrag on top of the parent binding. The superclass constructor runs first and binds
 * PhotoCameraFrag's views. This class then looks up the share container, the back-to-main view,
 * the share bar and the notice text. It attaches a debouncing listener to each of the ten action
 * buttons, all forwarding to MainFrag.onClick. unbind releases this level's fields and listeners
 * first and then calls the parent's unbind, so each level clears what it bound.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class MainFrag_ViewBinding extends PhotoCameraFrag_ViewBinding {
  /**
   * Held separately from the parent's reference so this level can detect a second unbind on its
   * own.
   */
  private MainFrag target;

  /**
   * The button views are kept so that unbind can detach their listeners.
   */
  private View ivGoToEditView;
  private View shareView;
  private View shareInstaView;
  private View shareWhatsappView;
  private View shareFacebookView;
  private View shareTwitterView;
  private View ivBackShareView;
  private View shareWithView;
  private View saveView;
  private View crossView;

  public MainFrag_ViewBinding(final MainFrag target, View source) {
    // Must come first, so the parent's views are bound before this level adds its own.
    super(target, source);

    this.target = target;

    View view;
    // contShare and ivGoToMain are bound as plain View; hsv and tvSaved are checked against their
    // declared types.
    target.contShare = Utils.findRequiredView(source, R.id.contShare, "field 'contShare'");
    target.ivGoToMain = Utils.findRequiredView(source, R.id.ivGoToMain, "field 'ivGoToMain'");
    target.hsv = Utils.findRequiredViewAsType(source, R.id.bottomlayout, "field 'hsv'", HorizontalScrollView.class);
    target.tvSaved = Utils.findRequiredViewAsType(source, R.id.tvSaved, "field 'tvSaved'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivGoToEdit, "method 'onClick'");
    ivGoToEditView = view;
    // All ten listeners are wired the same way; MainFrag.onClick picks the action from the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareInsta, "method 'onClick'");
    shareInstaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.sharewhatsapp, "method 'onClick'");
    shareWhatsappView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareFacebook, "method 'onClick'");
    shareFacebookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareTwitter, "method 'onClick'");
    shareTwitterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBackShare, "method 'onClick'");
    ivBackShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_with, "method 'onClick'");
    shareWithView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.save, "method 'onClick'");
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cross, "method 'onClick'");
    crossView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MainFrag target = this.target;
    // Throws on a second call before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contShare = null;
    target.ivGoToMain = null;
    target.hsv = null;
    target.tvSaved = null;

    // Clearing the listeners removes each view's reference to the fragment.
    ivGoToEditView.setOnClickListener(null);
    ivGoToEditView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    shareInstaView.setOnClickListener(null);
    shareInstaView = null;
    shareWhatsappView.setOnClickListener(null);
    shareWhatsappView = null;
    shareFacebookView.setOnClickListener(null);
    shareFacebookView = null;
    shareTwitterView.setOnClickListener(null);
    shareTwitterView = null;
    ivBackShareView.setOnClickListener(null);
    ivBackShareView = null;
    shareWithView.setOnClickListener(null);
    shareWithView = null;
    saveView.setOnClickListener(null);
    saveView = null;
    crossView.setOnClickListener(null);
    crossView = null;

    // Called last, so the parent releases the views it bound after this level has released its
    // own.
    super.unbind();
  }
}
