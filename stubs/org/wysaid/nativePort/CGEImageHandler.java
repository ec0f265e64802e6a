// Stand-in for the image filter renderer's off-screen handler (org.wysaid.nativePort).
// The filter config is recorded, not rendered: the result is a copy of the input bitmap, except
// that a "@beautify" config smooths it (scaled down to an eighth and up again, filtered).
package org.wysaid.nativePort;

import android.graphics.Bitmap;

public class CGEImageHandler {

    private Bitmap bitmap;
    private String filterConfig;

    public void initWithBitmap(Bitmap bmp) {
        bitmap = bmp.copy(Bitmap.Config.ARGB_8888, true);
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void processFilters() {
        if (filterConfig != null && filterConfig.startsWith("@beautify")) {
            int width = bitmap.getWidth(), height = bitmap.getHeight();
            Bitmap small = Bitmap.createScaledBitmap(bitmap, Math.max(1, width / 8), Math.max(1, height / 8), true);
            bitmap = Bitmap.createScaledBitmap(small, width, height, true);
        }
    }

    public Bitmap getResultBitmap() {
        return bitmap;
    }
}
