// Stand-in for the sticker library's StickerView: a FrameLayout whose children (the photo) are
// drawn first and its stickers over them. A touch selects the topmost sticker under it and drags
// it; the selected sticker shows a frame and a delete button at its top-left corner.
// createBitmap() composites children and stickers into a bitmap. The listener is told about
// add, select, none selected, delete and drag end.
package com.xiaopo.flying.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class StickerView extends FrameLayout {

    public interface OnStickerOperationListener {
        /** No sticker is selected any more. */
        void onNoStickerSelected();

        /** Added. */
        void onStickerAdded(Sticker sticker);

        /** Selected by a touch. */
        void onStickerClicked(Sticker sticker);

        /** Deleted. */
        void onStickerDeleted(Sticker sticker);

        /** Drag ended. */
        void onStickerDragFinished(Sticker sticker);

        void onStickerTouchedDown(Sticker sticker);

        void onStickerZoomFinished(Sticker sticker);

        void onStickerFlipped(Sticker sticker);

        void onStickerDoubleTapped(Sticker sticker);
    }

    private final List<Sticker> stickers = new ArrayList<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint deletePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float deleteRadius;
    private Sticker current;
    private OnStickerOperationListener operationListener;
    private boolean locked;
    private boolean constrained;
    private boolean dragging;
    private boolean exporting;
    private float lastX, lastY;

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        deleteRadius = 12 * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * density);
        framePaint.setColor(Color.WHITE);
        deletePaint.setStrokeWidth(2 * density);
    }

    public Sticker getCurrentSticker() {
        return current;
    }

    public void setOnStickerOperationListener(OnStickerOperationListener listener) {
        this.operationListener = listener;
    }

    /** Locked: touches pass through, nothing can be selected or moved, no frame is drawn. */
    public void setLocked(boolean locked) {
        this.locked = locked;
        invalidate();
    }

    /** Constrained: a dragged sticker's centre stays inside the view. */
    public void setConstrained(boolean constrained) {
        this.constrained = constrained;
    }

    /**
     * Adds the sticker in the middle of the view, scaled to half the view's size. The callers pass
     * position 1 (centre), the only placement this stand-in has.
     */
    public void addSticker(Sticker sticker, int position) {
        float scale = 1f;
        if (getWidth() > 0 && getHeight() > 0) {
            scale = Math.min(getWidth() / (float) sticker.width(), getHeight() / (float) sticker.height()) / 2f;
        }
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate((getWidth() - sticker.width() * scale) / 2f,
                (getHeight() - sticker.height() * scale) / 2f);
        add(sticker);
    }

    /**
     * Adds the sticker centred on point, its larger side scaled to faceHeight and moved down by
     * offset - faceHeight (the face's extra offset).
     */
    public void addStickerOnFace(Sticker sticker, PointF point, int faceHeight, int offset) {
        float scale = faceHeight > 0 ? faceHeight / (float) Math.max(sticker.width(), sticker.height()) : 1f;
        sticker.matrix.setScale(scale, scale);
        sticker.matrix.postTranslate(point.x - sticker.width() * scale / 2f,
                point.y + offset - faceHeight - sticker.height() * scale / 2f);
        add(sticker);
    }

    /** Redraws after the sticker was changed (alpha, typeface, colours). */
    public void redraw(Sticker sticker) {
        invalidate();
    }

    /** True when the view holds no sticker. */
    public boolean isNoneSticker() {
        return stickers.isEmpty();
    }

    public void removeAllStickers() {
        stickers.clear();
        current = null;
        dragging = false;
        invalidate();
    }

    /** Children and stickers (no frame) in a bitmap of the view's size; null before layout. */
    public Bitmap createBitmap() {
        if (getWidth() == 0 || getHeight() == 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        exporting = true;
        draw(new Canvas(bitmap));
        exporting = false;
        return bitmap;
    }

    private void add(Sticker sticker) {
        stickers.add(sticker);
        current = sticker;
        invalidate();
        if (operationListener != null) {
            operationListener.onStickerAdded(sticker);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        for (Sticker sticker : stickers) {
            canvas.save();
            canvas.concat(sticker.matrix);
            sticker.draw(canvas);
            canvas.restore();
        }
        if (current != null && !locked && !exporting) {
            float[] c = current.corners();
            for (int i = 0; i < 8; i += 2) {
                canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
            }
            deletePaint.setColor(Color.RED);
            canvas.drawCircle(c[0], c[1], deleteRadius, deletePaint);
            deletePaint.setColor(Color.WHITE);
            float arm = deleteRadius / 2f;
            canvas.drawLine(c[0] - arm, c[1] - arm, c[0] + arm, c[1] + arm, deletePaint);
            canvas.drawLine(c[0] - arm, c[1] + arm, c[0] + arm, c[1] - arm, deletePaint);
        }
    }

    private boolean onDeleteButton(float x, float y) {
        if (current == null) {
            return false;
        }
        float[] c = current.corners();
        return Math.hypot(x - c[0], y - c[1]) <= deleteRadius * 1.5f;
    }

    private Sticker stickerAt(float x, float y) {
        for (int i = stickers.size() - 1; i >= 0; i--) {
            if (stickers.get(i).contains(x, y)) {
                return stickers.get(i);
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return !locked && event.getActionMasked() == MotionEvent.ACTION_DOWN
                && (onDeleteButton(event.getX(), event.getY()) || stickerAt(event.getX(), event.getY()) != null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (locked) {
            return super.onTouchEvent(event);
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                if (onDeleteButton(x, y)) {
                    Sticker deleted = current;
                    stickers.remove(deleted);
                    current = null;
                    invalidate();
                    if (operationListener != null) {
                        operationListener.onStickerDeleted(deleted);
                    }
                    return true;
                }
                Sticker touched = stickerAt(x, y);
                if (touched == null) {
                    // a touch beside the stickers drops the selection and is not consumed
                    if (current != null) {
                        current = null;
                        invalidate();
                        if (operationListener != null) {
                            operationListener.onNoStickerSelected();
                        }
                    }
                    return false;
                }
                // the touched sticker comes to the top
                stickers.remove(touched);
                stickers.add(touched);
                current = touched;
                dragging = true;
                invalidate();
                if (operationListener != null) {
                    operationListener.onStickerClicked(touched);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragging && current != null) {
                    current.matrix.postTranslate(x - lastX, y - lastY);
                    if (constrained) {
                        PointF center = current.center();
                        current.matrix.postTranslate(
                                Math.max(0, Math.min(getWidth(), center.x)) - center.x,
                                Math.max(0, Math.min(getHeight(), center.y)) - center.y);
                    }
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && current != null) {
                    if (operationListener != null) {
                        operationListener.onStickerDragFinished(current);
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
