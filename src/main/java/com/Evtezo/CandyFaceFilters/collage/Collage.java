package com.Evtezo.CandyFaceFilters.collage;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.Evtezo.CandyFaceFilters.model.FilterItem;
import com.Evtezo.CandyFaceFilters.model.PhotoFrame;

import java.util.List;

/**
 * A collage of imageCount photos: its cells are the items (in the units of width x height), its
 * frames show on the camera preview where each shot goes. id names the arrangement; layoutType is
 * the id a camera layout hands on to the collage screen.
 */
public class Collage extends PhotoFrame {
    public int id;
    public Integer imageCount;
    public int layoutType;
    public List<Frame> frames;

    /**
     * One shot's place on the camera preview (posX, posY, width, height in fractions 0..1 of the
     * preview, as FocusView draws it) and the drawable of its number.
     */
    public static class Frame extends FilterItem {
        public int numberResId;

        public Frame(float x, float y, float width, float height, int numberResId) {
            super(x, y, width, height, false, null, null);
            this.numberResId = numberResId;
        }
    }

    /**
     * The catalog's collages have no border drawable: their cells are parted by the collage
     * screen's item margin.
     */
    public Drawable getBorder(Context context) {
        return null;
    }

    /**
     * Sizes the layout to the largest size of the collage's aspect ratio within screenSize.
     */
    public void applyLayout(FrameLayout layout, Point screenSize) {
        float ratio = width / height;
        int w = screenSize.x;
        int h = Math.round(w / ratio);
        if (h > screenSize.y) {
            h = screenSize.y;
            w = Math.round(h * ratio);
        }
        ViewGroup.LayoutParams params = layout.getLayoutParams();
        params.width = w;
        params.height = h;
        layout.setLayoutParams(params);
    }

    public void loadThumbnail(ImageView image, Context context, int size) {
        loadInto(image, context, size);
    }
}
