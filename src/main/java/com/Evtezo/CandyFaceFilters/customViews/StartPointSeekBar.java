/*
 * Keeps min, max, start and value as floats and maps between value and x through left(), length()
 * and xOf(). onDraw turns the value into a thumb position, and onTouchEvent does the reverse from
 * the finger's x. Every path that sets the value passes it through clamp.
 */
package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal slider over a float range whose bar is drawn from a start point (say 0 in -100..100)
 * to the thumb. The range is 0..255 from 0 until setRange is called. setProgress moves the thumb
 * quietly; only the finger reports to the listener.
 */
public class StartPointSeekBar extends View {

    public interface SeekChangeListener {
        /** Live, while the thumb is dragged. */
        void onSeekBarValueChange(StartPointSeekBar bar, float value);

        /** Once, when the finger lets go. */
        void onSeekBarValueSet(StartPointSeekBar bar, float value);
    }

    private static final float THUMB_DP = 9;
    private static final float LINE_DP = 3;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint activePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    /**
     * start may lie outside the range; onDraw clamps it only for drawing.
     */
    private float min = 0, max = 255, start = 0, value = 0;
    private SeekChangeListener listener;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        thumbRadius = THUMB_DP * density;
        linePaint.setStrokeWidth(LINE_DP * density);
        linePaint.setStrokeCap(Paint.Cap.ROUND);
        linePaint.setColor(Color.GRAY);
        activePaint.setStrokeWidth(LINE_DP * density);
        activePaint.setStrokeCap(Paint.Cap.ROUND);
        setThumbColor(Color.WHITE);
    }

    /** The value is kept inside the new range. */
    public void setRange(float min, float max, float start) {
        this.min = min;
        this.max = max;
        this.start = start;
        // Example: a value of 200 with a new range of -100..100 becomes 100.
        value = clamp(value);
        invalidate();
    }

    public void setProgress(float value) {
        this.value = clamp(value);
        invalidate();
    }

    /** Colours the thumb and the bar from the start point. */
    public void setThumbColor(int color) {
        thumbPaint.setColor(color);
        activePaint.setColor(color);
        invalidate();
    }

    public void setOnSeekBarChangeListener(SeekChangeListener listener) {
        this.listener = listener;
    }

    private float clamp(float v) {
        return Math.max(min, Math.min(max, v));
    }

    private float left() {
        // Insetting by the thumb radius keeps the whole thumb inside the padding at either end.
        return getPaddingLeft() + thumbRadius;
    }

    private float length() {
        // Zero when the view is narrower than its padding plus the thumb's diameter.
        return Math.max(0, getWidth() - getPaddingRight() - thumbRadius - left());
    }

    private float xOf(float v) {
        // Example: with range -100..100, left 30 and length 400, a value of 0 maps to 30 + 0.5 *
        // 400 = 230; an empty range puts the thumb at the left end instead of dividing by zero.
        return max == min ? left() : left() + (v - min) / (max - min) * length();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the thumb's diameter plus vertical padding, and resolveSize still
        // honours the parent's limits.
        int height = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(left(), y, left() + length(), y, linePaint);
        // When the value is below start, the active bar runs leftwards from the start point.
        canvas.drawLine(xOf(clamp(start)), y, xOf(value), y, activePaint);
        canvas.drawCircle(xOf(value), y, thumbRadius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled())
            return false;
        int action = event.getActionMasked();
        // A cancelled drag keeps the last value and never sends onSeekBarValueSet.
        if (action == MotionEvent.ACTION_CANCEL)
            return true;
        // Stops a scrolling parent from taking over the horizontal drag.
        if (action == MotionEvent.ACTION_DOWN && getParent() != null)
            getParent().requestDisallowInterceptTouchEvent(true);
        // A finger beyond either end gives a fraction outside 0..1, which clamp on the next line
        // brings back into the range.
        float fraction = length() == 0 ? 0 : (event.getX() - left()) / length();
        value = clamp(min + fraction * (max - min));
        invalidate();
        if (listener != null) {
            // The lift point also updates the value before it is reported.
            if (action == MotionEvent.ACTION_UP)
                listener.onSeekBarValueSet(this, value);
            else
                listener.onSeekBarValueChange(this, value);
        }
        return true;
    }
}
