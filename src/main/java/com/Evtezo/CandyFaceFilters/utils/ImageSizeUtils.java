package com.Evtezo.CandyFaceFilters.utils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

/**
 * Sizes that keep a picture's aspect ratio.
 */
public class ImageSizeUtils {

    /**
     * Sizes the container to the largest size of the intent's picture (its data file, or the
     * "BitmapImage" extra) within width x height. Unchanged when the picture can't be read.
     */
    public static void fitToView(Activity activity, Intent intent, RelativeLayout container, int width, int height) {
        int imageWidth;
        int imageHeight;
        Bitmap bitmap = intent.getParcelableExtra("BitmapImage");
        if (bitmap != null) {
            imageWidth = bitmap.getWidth();
            imageHeight = bitmap.getHeight();
        } else {
            if (intent.getData() == null)
                return;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(intent.getData().getPath(), options);
            imageWidth = options.outWidth;
            imageHeight = options.outHeight;
        }
        if (imageWidth <= 0 || imageHeight <= 0)
            return;
        Point size = fit(imageWidth, imageHeight, width, height);
        ViewGroup.LayoutParams params = container.getLayoutParams();
        params.width = size.x;
        params.height = size.y;
        container.setLayoutParams(params);
    }

    public static Point fitSize(Bitmap bitmap, int width, int height) {
        return fit(bitmap.getWidth(), bitmap.getHeight(), width, height);
    }

    public static Point getFitSize(Bitmap bitmap, int width, int height) {
        return fit(bitmap.getWidth(), bitmap.getHeight(), width, height);
    }

    /**
     * The largest imageWidth:imageHeight size within width x height; e.g. 200x100 in 300x300
     * gives 300x150.
     */
    static Point fit(int imageWidth, int imageHeight, int width, int height) {
        if ((long) imageWidth * height > (long) imageHeight * width)
            return new Point(width, (int) ((long) imageHeight * width / imageWidth));
        return new Point((int) ((long) imageWidth * height / imageHeight), height);
    }
}
