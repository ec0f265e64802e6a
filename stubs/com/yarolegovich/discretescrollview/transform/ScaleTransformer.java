// Stand-in for the snapping carousel library's scale transformer: the centred item is full size
// and items shrink towards the minimum scale one item width away from the centre.
package com.yarolegovich.discretescrollview.transform;

import android.view.View;

public class ScaleTransformer {

    private float minScale = 0.8f;

    /** position: the item's distance from the centre, in item widths. */
    public void transformItem(View item, float position) {
        float scale = 1f - (1f - minScale) * Math.min(1f, Math.abs(position));
        item.setScaleX(scale);
        item.setScaleY(scale);
    }

    public static class Builder {

        private final ScaleTransformer transformer = new ScaleTransformer();

        /** Sets the minimum scale. */
        public Builder setMinScale(float minScale) {
            transformer.minScale = minScale;
            return this;
        }

        /** Builds the transformer. */
        public ScaleTransformer build() {
            return transformer;
        }
    }
}
