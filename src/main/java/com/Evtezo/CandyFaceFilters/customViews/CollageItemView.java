package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.widget.FrameLayout;

import com.Evtezo.CandyFaceFilters.model.FilterItem;

/**
 * One collage cell. Its children are clipped to a rectangle with corners rounded by cornerRadius
 * (px, 0 = square corners); set the field, then invalidate(). The cell's item is not kept.
 */
public class CollageItemView extends FrameLayout {
    public int cornerRadius;
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();

    public CollageItemView(FilterItem item, Context context) {
        super(context);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (cornerRadius <= 0) {
            super.dispatchDraw(canvas);
            return;
        }
        bounds.set(0, 0, getWidth(), getHeight());
        clipPath.reset();
        clipPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        canvas.restoreToCount(save);
    }
}
