// Stand-in for the zoomable image view library's tap listener: x and y are the tap's position
// within the displayed image, 0..1 from its left and top edges.
package com.github.chrisbanes.photoview;

import android.widget.ImageView;

public interface OnPhotoTapListener {
    void onPhotoTap(ImageView view, float x, float y);
}
