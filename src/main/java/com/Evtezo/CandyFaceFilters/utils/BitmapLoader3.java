package com.Evtezo.CandyFaceFilters.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Shows a picture file in an ImageView.
 */
public class BitmapLoader3 {

    /**
     * Decodes the file within maxWidth x maxHeight (as BitmapLoader2.decodeBitmap), shows it in
     * the view and returns it; null (and nothing shown) when it can't be read.
     */
    public static Bitmap loadScaled(Context context, String path, int maxWidth, int maxHeight, ImageView view) {
        Bitmap bitmap = BitmapLoader2.getInstance().decodeBitmap(path, maxWidth, maxHeight);
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        return bitmap;
    }
}
