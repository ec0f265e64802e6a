// Stand-in for the sticker library's DrawableSticker: a sticker that draws a Drawable at its
// intrinsic size.
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

public class DrawableSticker extends Sticker {
    /** Used for drawables without an intrinsic size (colours). */
    private static final int DEFAULT_SIZE = 200;
    private final Drawable drawable;

    public DrawableSticker(Drawable drawable) {
        // mutate() so that stickers of the same resource keep their own alpha
        this.drawable = drawable.mutate();
    }

    @Override
    int width() {
        int width = drawable.getIntrinsicWidth();
        return width > 0 ? width : DEFAULT_SIZE;
    }

    @Override
    int height() {
        int height = drawable.getIntrinsicHeight();
        return height > 0 ? height : DEFAULT_SIZE;
    }

    @Override
    void draw(Canvas canvas) {
        drawable.setBounds(0, 0, width(), height());
        drawable.setAlpha(alpha);
        drawable.draw(canvas);
    }
}
