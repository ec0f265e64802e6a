// Stand-in for the sticker library's Sticker type: the sticker base (`g`) as the app's listeners
// and StickerView see it, with its alpha readable.
package com.xiaopo.flying.sticker;

public abstract class Sticker extends g {
    /** Returns the alpha set by b(int), 0 to 255. */
    public int f() {
        return alpha;
    }
}
