// Stand-in for the sticker library's drawable sticker `d` (obfuscated name kept), used for the
// body stickers.
package com.xiaopo.flying.sticker;

import android.graphics.drawable.Drawable;

public class d extends DrawableSticker {
    public d(Drawable drawable) {
        super(drawable);
    }

    /** Sets the alpha, 0 to 255. */
    public void a(int alpha) {
        setAlpha(alpha);
    }
}
