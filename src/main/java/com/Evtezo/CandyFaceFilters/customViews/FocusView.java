/*
 * Draws a white outline of one FilterItem's rectangle, scaled from its fractional position and
 * size to this view's pixels, and redraws whenever setFrame is called.
 */
package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.Evtezo.CandyFaceFilters.model.FilterItem;

/**
 * Outlines the collage frame that the next shot fills. The frame's posX, posY, width and height
 * are fractions (0..1) of this view's width and height.
 */
public class FocusView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private FilterItem frame;

    public FocusView(Context context) {
        this(context, null);
    }

    public FocusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setFrame(FilterItem frame) {
        this.frame = frame;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no frame set, nothing is drawn.
        if (frame == null)
            return;
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the frame; at density 3 the stroke is 6px and the inset is 3px.
        float half = paint.getStrokeWidth() / 2;
        float left = frame.posX * getWidth();
        float top = frame.posY * getHeight();
        canvas.drawRect(left + half, top + half, left + frame.width * getWidth() - half,
                top + frame.height * getHeight() - half, paint);
    }
}
