/*
 * Binds the sticker-grid fragment's views and its back-button click, and undoes both. The
 * constructor sets the fields and attaches a click listener that calls the fragment's onClick.
 * unbind removes that listener and clears the fields, and it can run only once.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class StickerItemFragment_ViewBinding implements Unbinder {
  private StickerItemFragment target;

  /**
   * Keeps the back view itself so unbind can detach its listener after target's fields are
   * cleared.
   */
  private View ivBackView;

  public StickerItemFragment_ViewBinding(final StickerItemFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.ivSample1 = Utils.findRequiredViewAsType(source, R.id.ivSample1, "field 'ivSample1'", ImageView.class);
    // The view is fetched once and used for both the ivBack field and the onClick listener. That
    // is why the message names both.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Taps go through ButterKnife's debouncing listener to target.onClick, so rapid repeat taps
    // are dropped rather than each firing a back press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    StickerItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.progressBar = null;
    target.ivSample1 = null;
    target.ivBack = null;

    // Detaching the listener stops a later tap from reaching a fragment whose fields are already
    // null.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
