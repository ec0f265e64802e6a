package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows an image and stamps the active brush bitmap along the finger. Strokes are kept in image
 * coordinates, at the size the brush has on screen when the stroke starts, so getBitmap can
 * draw them onto the image at its own resolution.
 */
public class GraffitiView extends ImageView {

    private static class Stroke {
        final Bitmap brush;
        final float size;
        final ArrayList<PointF> stamps = new ArrayList<>();

        Stroke(Bitmap brush, float size) {
            this.brush = brush;
            this.size = size;
        }
    }

    private final ArrayList<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    private final Matrix inverse = new Matrix();
    private final RectF dst = new RectF();
    private ArrayList<Bitmap> brushes;
    private int activeBrush;
    private Stroke current;

    public GraffitiView(Context context) {
        super(context);
    }

    public GraffitiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBrushList(ArrayList<Bitmap> brushes) {
        this.brushes = brushes;
    }

    public void setActiveBrush(int index) {
        activeBrush = index;
    }

    /** Removes every stroke. */
    public void clear() {
        strokes.clear();
        current = null;
        invalidate();
    }

    /** Removes the last stroke, if any. */
    public void undo() {
        if (!strokes.isEmpty())
            strokes.remove(strokes.size() - 1);
        current = null;
        invalidate();
    }

    /**
     * A new bitmap: the image at its own pixel size with the strokes drawn on it. Without an image
     * it is a blank bitmap the size of the view.
     */
    public Bitmap getBitmap() {
        Drawable drawable = getDrawable();
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null)
            return Bitmap.createBitmap(Math.max(1, getWidth()), Math.max(1, getHeight()), Bitmap.Config.ARGB_8888);
        Bitmap image = ((BitmapDrawable) drawable).getBitmap();
        Bitmap result = image.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(result);
        // Drawable units may differ from pixels when the bitmap's density is not the screen's.
        canvas.scale((float) image.getWidth() / drawable.getIntrinsicWidth(),
                (float) image.getHeight() / drawable.getIntrinsicHeight());
        drawStrokes(canvas);
        return result;
    }

    private void drawStrokes(Canvas canvas) {
        for (Stroke stroke : strokes) {
            float half = stroke.size / 2;
            for (PointF p : stroke.stamps) {
                dst.set(p.x - half, p.y - half, p.x + half, p.y + half);
                canvas.drawBitmap(stroke.brush, null, dst, paint);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (strokes.isEmpty())
            return;
        int save = canvas.save();
        canvas.translate(getPaddingLeft(), getPaddingTop());
        canvas.concat(getImageMatrix());
        drawStrokes(canvas);
        canvas.restoreToCount(save);
    }

    /** The touch point in image coordinates. */
    private PointF toImage(MotionEvent event) {
        getImageMatrix().invert(inverse);
        float[] p = {event.getX() - getPaddingLeft(), event.getY() - getPaddingTop()};
        inverse.mapPoints(p);
        return new PointF(p[0], p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                if (getDrawable() == null || brushes == null || activeBrush < 0 || activeBrush >= brushes.size())
                    return false;
                Bitmap brush = brushes.get(activeBrush);
                float[] values = new float[9];
                getImageMatrix().getValues(values);
                float scale = values[Matrix.MSCALE_X] == 0 ? 1 : values[Matrix.MSCALE_X];
                current = new Stroke(brush, brush.getWidth() / scale);
                current.stamps.add(toImage(event));
                strokes.add(current);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null)
                    stampTo(toImage(event));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (current != null)
                    stampTo(toImage(event));
                current = null;
                break;
        }
        invalidate();
        return true;
    }

    /**
     * Stamps from the last stamp towards p, a quarter of the brush size apart, so the stroke is
     * an unbroken line however fast the finger moves.
     */
    private void stampTo(PointF p) {
        float spacing = Math.max(1, current.size / 4);
        PointF last = current.stamps.get(current.stamps.size() - 1);
        float dx = p.x - last.x;
        float dy = p.y - last.y;
        float distance = (float) Math.hypot(dx, dy);
        int steps = (int) (distance / spacing);
        for (int i = 1; i <= steps; i++) {
            float t = i * spacing / distance;
            current.stamps.add(new PointF(last.x + dx * t, last.y + dy * t));
        }
    }
}
