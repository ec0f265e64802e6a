/*
 * Holds one positioned frame element: its position, size, crop size, flip flag, label, tag, URL,
 * type and ordering numbers, plus runtime-only bitmaps, a target view and a pending load task.
 * bind records the URL and view to load into, cancelLoad drops the task, and the runtime fields
 * are cleared by the owning frame's release.
 */
package com.Evtezo.CandyFaceFilters.model;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

public class FilterItem implements FilterElement {
    public String tag;
    public Float posX;
    public Float posY;
    public Float width;
    public Float height;
    public Float cropWidth;
    public Float cropHeight;
    public Boolean flipped;
    public String label;
    public String url;
    public int type;
    public boolean loaded;
    public int sortOrder;
    public int tileIndex;

    /**
     * Transient, so Java serialization stores the layout and text fields but never these bitmaps,
     * the view or the task.
     */
    public transient Bitmap thumbnail;
    public transient Bitmap preview;
    public transient ImageView target;
    public transient AsyncTask<String, Void, Bitmap> loadTask;

    public FilterItem() {
    }

    public FilterItem(float x, float y, float width, float height, float cropWidth, float cropHeight, boolean flipped,
                      String label, String text) {
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        this.flipped = flipped;
        this.label = label;
        this.tag = text;
    }

    /**
     * The int argument goes into type, not label; label and tag stay null, flipped is false and
     * the crop size equals width and height.
     */
    public FilterItem(float x, float y, float width, float height, int label) {
        this(x, y, width, height, false, null, null);
        this.type = label;
    }

    public FilterItem(float x, float y, float width, float height, boolean flipped, String label,
                      String text) {
        // Crop size defaults to the full size, e.g. width 120 and height 80 also give cropWidth
        // 120 and cropHeight 80.
        this(x, y, width, height, width, height, flipped, label, text);
    }


    /**
     * cancel(true) may interrupt a running task; nulling the field makes a second call do nothing.
     */
    void cancelLoad() {
        if (loadTask != null) {
            loadTask.cancel(true);
            loadTask = null;
        }
    }


    public void bind(String url, ImageView target) {
        this.url = url;
        this.target = target;
    }

}
