// Stand-in for the sticker library's Sticker, the base of all stickers: a picture that a
// StickerView places by a matrix and draws with an alpha.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;

public abstract class Sticker {
    /** Maps the sticker's own box (0,0)-(width,height) into StickerView coordinates. */
    final Matrix matrix = new Matrix();
    int alpha = 255;

    /** Sets the alpha, 0 (clear) to 255 (opaque). */
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    /** Returns the alpha set by setAlpha(int), 0 to 255. */
    public int getAlpha() {
        return alpha;
    }

    abstract int width();

    abstract int height();

    /** Draws the sticker into its own box; the canvas already carries the matrix. */
    abstract void draw(Canvas canvas);

    /** The four corners (x,y pairs: top-left, top-right, bottom-right, bottom-left) in view coordinates. */
    float[] corners() {
        float[] points = {0, 0, width(), 0, width(), height(), 0, height()};
        matrix.mapPoints(points);
        return points;
    }

    PointF center() {
        float[] point = {width() / 2f, height() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= width() && point[1] >= 0 && point[1] <= height();
    }
}
