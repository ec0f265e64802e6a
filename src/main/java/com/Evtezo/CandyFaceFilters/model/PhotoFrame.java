/*
 * Describes a frame image by its size, path and orientation, with lists of positioned items and
 * text overlays, and shows it in an ImageView. loadInto first sizes the view to the frame's aspect
 * ratio, then loads the path with Glide, reading an all-digit path as a resource id and any other
 * path as a string. release recycles the frame's and items' bitmaps, cancels item loads and drops
 * view references held by items and overlays.
 */
package com.Evtezo.CandyFaceFilters.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.R;

import java.io.Serializable;
import java.util.List;

public class PhotoFrame implements Serializable {
    public Float width;
    public Float height;
    public String path;
    public Orientation orientation;
    public List<FilterItem> items;
    public List<TextLabel> overlays;
    private transient Bitmap bitmap;
    /**
     * Built on the first loadInto with that call's thumbSize; later calls reuse it, so a different
     * thumbSize still gets the first size override.
     */
    private com.bumptech.glide.request.RequestOptions requestOptions;

    public enum Orientation {
        PORTRAIT,
        SQUARE,
        LANDSCAPE
    }

    /**
     * Fits the view to the frame's aspect ratio with maxSize as the long side. E.g. 1200x800
     * landscape with maxSize 300 gives width 300, height 200.
     */
    private void sizeView(PhotoFrame frame, int maxSize, ImageView imageView) {
        float proportion;
        proportion = frame.width / frame.height;
        // computeOrientation sets this object's orientation, and loadInto passes this as frame, so
        // the checks below see the result.
        if (frame.orientation == null) computeOrientation();
        if (frame.orientation == Orientation.LANDSCAPE) {
            imageView.getLayoutParams().width = maxSize;
            imageView.getLayoutParams().height = (int) (imageView.getLayoutParams().width / proportion);
        } else if (frame.orientation == Orientation.PORTRAIT) {
            // Portrait example: 800x1200 with maxSize 300 gives proportion 0.667, height 300,
            // width 200.
            imageView.getLayoutParams().height = maxSize;
            imageView.getLayoutParams().width = (int) (imageView.getLayoutParams().height * proportion);
        } else if (frame.orientation == Orientation.SQUARE) {
            imageView.getLayoutParams().width = maxSize;
            imageView.getLayoutParams().height = maxSize;
        }
    }

    private void recycleBitmap() {
        if (bitmap != null) {
            bitmap.recycle();
            bitmap = null;
        }
    }

    public void computeOrientation() {
        // Equality is exact, so 1000x999 is LANDSCAPE; a null width or height throws on unboxing,
        // and height 0 gives Infinity, hence LANDSCAPE, or NaN for 0/0, hence PORTRAIT.
        orientation =
                width / height == 1.0f? Orientation.SQUARE : width / height > 1.0f ? Orientation.LANDSCAPE : Orientation.PORTRAIT;
    }

    public void loadInto(ImageView image, Context context, int thumbSize) {
        sizeView(this, thumbSize, image);
        if (requestOptions == null) {
            requestOptions = new com.bumptech.glide.request.RequestOptions()
                    .override(thumbSize, thumbSize)
                    .placeholder(R.color.transparent);
        }
        com.bumptech.glide.RequestBuilder<Drawable> request;
        // A purely numeric path is a resource id
        if (TextUtils.isDigitsOnly(path))
            request = com.bumptech.glide.Glide.with(context).load(Integer.parseInt(path));
        else {
            // Both branches make the same call, so http URLs and other string paths are resolved
            // by Glide in the same way.
            if (path.startsWith("http")) {
                request = com.bumptech.glide.Glide.with(context).load((path));
            }  else
                request = com.bumptech.glide.Glide.with(context).load((path));
        }
        // The options cap decoding at a thumbSize square and show a transparent placeholder until
        // the image arrives.
        request.apply(requestOptions)
                .into(image);
    }

    public void release() {
        recycleBitmap();
        // items must be non-null here, while overlays is null-checked below.
        for (int i = 0; i < items.size(); i++) {
            FilterItem item = items.get(i);
            // Only bitmaps not yet recycled are recycled and nulled; one recycled elsewhere stays
            // in the field.
            if (item.thumbnail != null && !item.thumbnail.isRecycled()) {
                item.thumbnail.recycle();
                item.thumbnail = null;
            }
            if (item.preview != null && !item.preview.isRecycled()) {
                item.preview.recycle();
                item.preview = null;
            }
            // Resetting loaded and cancelling the task marks the item as unloaded, and clearing
            // target drops its reference to the view.
            item.loaded = false;
            item.cancelLoad();
            item.target = null;
        }
        if (overlays != null) {
            for (int i = 0; i < overlays.size(); i++) {
                TextLabel overlay = overlays.get(i);
                // Only the text and view are cleared; the overlay objects stay in the list.
                overlay.text = null;
                overlay.textView = null;
            }
        }
    }
}
