/*
 * Binds StickersAdd's single ButterKnife field, the sliding sticker panel liststicker, and clears
 * it on unbind. The other views are looked up by id in the fragment itself.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class StickersAdd_ViewBinding implements Unbinder {
  private StickersAdd target;

  public StickersAdd_ViewBinding(StickersAdd target, View source) {
    this.target = target;

    target.liststicker = Utils.findRequiredViewAsType(source, R.id.liststicker, "field 'liststicker'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StickersAdd target = this.target;
    // A second unbind finds target already null and throws. The first unbind clears the fragment's
    // liststicker field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.liststicker = null;
  }
}
