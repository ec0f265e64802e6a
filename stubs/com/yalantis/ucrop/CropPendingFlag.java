// Stand-in for the crop library's process-wide flag holder: whether a crop is pending, set by the
// editor before it opens the crop screen and cleared when the result is loaded or a screen is
// left.
package com.yalantis.ucrop;

public class CropPendingFlag {
    private static final CropPendingFlag INSTANCE = new CropPendingFlag();
    private boolean pending;

    public static CropPendingFlag getInstance() {
        return INSTANCE;
    }

    public void setPending(boolean pending) {
        this.pending = pending;
    }

    public boolean isPending() {
        return pending;
    }
}
