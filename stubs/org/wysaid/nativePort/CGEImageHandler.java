// Stand-in for the image filter renderer's off-screen handler (org.wysaid.nativePort).
// The filter config is recorded, not rendered: the result is a copy of the input bitmap.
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
    }

    public Bitmap getResultBitmap() {
        return bitmap;
    }
}
