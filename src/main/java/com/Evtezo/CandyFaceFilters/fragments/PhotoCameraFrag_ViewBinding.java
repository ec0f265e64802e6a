/*
 * Binds the fragment's two frame views by id when constructed and clears them on unbind. Each
 * lookup fails with an error naming the field if the view is missing, and a second unbind throws.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class PhotoCameraFrag_ViewBinding implements Unbinder {
  private PhotoCameraFrag target;

  public PhotoCameraFrag_ViewBinding(PhotoCameraFrag target, View source) {
    this.target = target;

    // frameLayout is the view the collage is sized into; frame holds the collage layers.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    target.frameLayoutCollage = Utils.findRequiredViewAsType(source, R.id.frame, "field 'frameLayoutCollage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PhotoCameraFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frameLayout = null;
    target.frameLayoutCollage = null;
  }
}
