package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A transparent layer for the hair dye: finger strokes are painted in the dye colour, half
 * transparent so the photo below shows through, or erased again in erase mode. Finished strokes
 * are kept in a bitmap the size of the view.
 */
public class DrawingView extends View {
    private static final int DYE_ALPHA = 0x80;
    private static final float STROKE_DP = 24;

    private final Paint dyePaint = new Paint();
    private final Paint erasePaint = new Paint();
    private final Paint layerPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Path path = new Path();
    private Bitmap layer;
    private Canvas layerCanvas;
    private int color = Color.rgb(139, 69, 19);
    private boolean erase;
    private float lastX, lastY;

    public DrawingView(Context context) {
        super(context);
        initDrawing();
    }

    public DrawingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawing();
    }

    /**
     * Sets up both brushes and returns to paint mode; the dye colour is kept.
     */
    public void initDrawing() {
        float width = STROKE_DP * getResources().getDisplayMetrics().density;
        for (Paint paint : new Paint[]{dyePaint, erasePaint}) {
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setStrokeWidth(width);
        }
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        setChangeColor(color);
        erase = false;
    }

    /** Removes every stroke. */
    public void clearDrawing() {
        path.reset();
        if (layer != null)
            layer.eraseColor(Color.TRANSPARENT);
        invalidate();
    }

    /** Later strokes use this colour; the alpha given is replaced by the dye's own. */
    public void setChangeColor(int color) {
        this.color = color;
        dyePaint.setColor(color);
        dyePaint.setAlpha(DYE_ALPHA);
    }

    public void enableErase() {
        erase = true;
    }

    public void setDisableErase(Context context) {
        erase = false;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w <= 0 || h <= 0)
            return;
        // A new size starts an empty layer.
        if (layer != null)
            layer.recycle();
        layer = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        layerCanvas = new Canvas(layer);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (layer != null)
            canvas.drawBitmap(layer, 0, 0, layerPaint);
        // The stroke under the finger is shown over the layer until it is finished; erasing goes
        // straight into the layer.
        if (!erase)
            canvas.drawPath(path, dyePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (layer == null)
            return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                path.reset();
                path.moveTo(x, y);
                // A tap leaves a dot.
                path.lineTo(x + 0.1f, y);
                break;
            case MotionEvent.ACTION_MOVE:
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                break;
            case MotionEvent.ACTION_UP:
                path.lineTo(x, y);
                if (!erase)
                    layerCanvas.drawPath(path, dyePaint);
                break;
            case MotionEvent.ACTION_CANCEL:
                path.reset();
                break;
            default:
                return true;
        }
        if (erase)
            layerCanvas.drawPath(path, erasePaint);
        if (event.getActionMasked() == MotionEvent.ACTION_UP)
            path.reset();
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
