/*
 * Draws one drawable through a scale-and-translate matrix and edits that matrix by touch. place()
 * centres the image the first time the view has a size, from either onDraw or onTouchEvent, and
 * setImageDrawable resets it so the next image is centred again. ACTION_DOWN picks a mode from
 * where the finger lands, and the move and up events that follow act only on that mode. lastX and
 * lastY hold the previous event's position; they feed both the drag delta and scaleBy.
 */
package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

/**
 * One sticker over the whole frame: the image sits at a matrix inside the view. Touching the
 * image reports onTop (and onEdit when not in edit mode); dragging it moves it. In edit mode a frame is drawn around it with a delete corner (top left) and a
 * scale corner (bottom right). Touches that miss the image fall through to the views below.
 */
public class EditableStickerView extends View {

    public interface OperationListener {
        void onDelete();

        void onEdit(EditableStickerView stickerView);

        void onTop(EditableStickerView stickerView);
    }

    /**
     * The mode is chosen on ACTION_DOWN and reset to NONE on up or cancel; DELETE does nothing
     * until the finger lifts.
     */
    private static final int NONE = 0, MOVE = 1, SCALE = 2, DELETE = 3;
    /**
     * Radius of the handle circles; the touch radius around a handle is 1.5 times this, so 18dp.
     */
    private static final float HANDLE_DP = 12;
    /**
     * Smallest diagonal, in dp, that scaleBy lets the image shrink to.
     */
    private static final float MIN_SIZE_DP = 24;

    /**
     * Maps drawable coordinates (its bounds start at 0,0) to view coordinates; drawing, corners
     * and both hit tests read it.
     */
    private final Matrix matrix = new Matrix();
    private final Matrix inverse = new Matrix();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint handlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handleRadius;
    private Drawable drawable;
    private boolean placed;
    private boolean inEdit;
    private OperationListener listener;
    private int mode = NONE;
    private float lastX, lastY;

    public EditableStickerView(Context context) {
        super(context);
        float density = getResources().getDisplayMetrics().density;
        handleRadius = HANDLE_DP * density;
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(density * 1.5f);
        framePaint.setColor(Color.WHITE);
        handlePaint.setColor(Color.WHITE);
        markPaint.setColor(Color.BLACK);
        markPaint.setStrokeWidth(density * 2);
        markPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setImageDrawable(Drawable drawable) {
        this.drawable = drawable;
        if (drawable != null)
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Without this the new image would keep the previous image's matrix.
        placed = false;
        invalidate();
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    public void setOperationListener(OperationListener listener) {
        this.listener = listener;
    }

    /**
     * The first time the view has a size the sticker is centred at half the view's smaller side.
     */
    private void place() {
        // Before layout the size is zero, so placing is deferred and placed stays false for a
        // later retry.
        if (placed || drawable == null || getWidth() == 0 || getHeight() == 0)
            return;
        float w = drawable.getBounds().width();
        float h = drawable.getBounds().height();
        // Example: a 1080x1920 view and a 400x200 image give 540/400 = 1.35, so the image is
        // 540x270 and is translated by (270, 825).
        float scale = Math.min(getWidth(), getHeight()) / 2f / Math.max(w, h);
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - w * scale) / 2, (getHeight() - h * scale) / 2);
        placed = true;
    }

    /** The four corners of the image in view coordinates: top left, top right, bottom right, bottom left. */
    private float[] corners() {
        float w = drawable.getBounds().width();
        float h = drawable.getBounds().height();
        // Handles read indices 0,1 (top left) and 4,5 (bottom right); since the matrix only scales
        // uniformly and translates, these stay opposite corners of an upright box.
        float[] points = {0, 0, w, 0, w, h, 0, h};
        matrix.mapPoints(points);
        return points;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (drawable == null)
            return;
        place();
        // The matrix is undone before the frame is drawn, so line widths and handle sizes stay in
        // screen pixels however large the sticker gets.
        int save = canvas.save();
        canvas.concat(matrix);
        drawable.draw(canvas);
        canvas.restoreToCount(save);
        if (!inEdit)
            return;
        float[] c = corners();
        // The modulo wraps the fourth edge from the bottom-left corner back to the top-left one.
        for (int i = 0; i < 8; i += 2)
            canvas.drawLine(c[i], c[i + 1], c[(i + 2) % 8], c[(i + 3) % 8], framePaint);
        float d = handleRadius / 2;
        canvas.drawCircle(c[0], c[1], handleRadius, handlePaint);
        canvas.drawLine(c[0] - d, c[1] - d, c[0] + d, c[1] + d, markPaint);
        canvas.drawLine(c[0] - d, c[1] + d, c[0] + d, c[1] - d, markPaint);
        canvas.drawCircle(c[4], c[5], handleRadius, handlePaint);
        canvas.drawLine(c[4] - d, c[5] - d, c[4] + d, c[5] + d, markPaint);
    }

    private boolean near(float x, float y, float px, float py) {
        return Math.hypot(x - px, y - py) <= handleRadius * 1.5f;
    }

    private boolean onImage(float x, float y) {
        matrix.invert(inverse);
        float[] p = {x, y};
        inverse.mapPoints(p);
        return drawable.getBounds().contains((int) p[0], (int) p[1]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (drawable == null)
            return false;
        place();
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float[] c = corners();
                // Handles are tested before the image because they stick out past its edges;
                // delete wins where both handles overlap on a tiny sticker.
                if (inEdit && near(x, y, c[0], c[1]))
                    mode = DELETE;
                else if (inEdit && near(x, y, c[4], c[5]))
                    mode = SCALE;
                else if (onImage(x, y))
                    mode = MOVE;
                else
                    return false;
                if (listener != null && mode != DELETE) {
                    listener.onTop(this);
                    // This view never changes inEdit itself, so onEdit is called again on each
                    // touch until someone calls setInEdit(true).
                    if (!inEdit)
                        listener.onEdit(this);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == MOVE) {
                    // lastX and lastY were set at the end of the previous event, including the
                    // down event, so the first move is measured from the touch point.
                    matrix.postTranslate(x - lastX, y - lastY);
                } else if (mode == SCALE) {
                    scaleBy(x, y);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                // Deletion happens only if the finger is still near the delete corner when lifted,
                // so sliding away cancels it.
                if (mode == DELETE && listener != null) {
                    float[] corner = corners();
                    if (near(x, y, corner[0], corner[1]))
                        listener.onDelete();
                }
                mode = NONE;
                break;
            case MotionEvent.ACTION_CANCEL:
                mode = NONE;
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /**
     * Scales about the image centre by how much farther from it the finger now is, never below
     * the minimum size.
     */
    private void scaleBy(float x, float y) {
        float[] c = corners();
        // The centre is the midpoint of the top-left and bottom-right corners.
        float cx = (c[0] + c[4]) / 2;
        float cy = (c[1] + c[5]) / 2;
        double before = Math.hypot(lastX - cx, lastY - cy);
        double after = Math.hypot(x - cx, y - cy);
        // A previous point exactly on the centre would divide by zero.
        if (before == 0)
            return;
        // Example: the centre is at (500,500) and the finger moves from (600,500) to (650,500), so
        // the distances are 100 and 150 and the factor is 1.5.
        float factor = (float) (after / before);
        double diagonal = Math.hypot(c[4] - c[0], c[5] - c[1]);
        // A step that would shrink the diagonal below the minimum is skipped whole rather than
        // clamped.
        if (diagonal * factor < MIN_SIZE_DP * getResources().getDisplayMetrics().density)
            return;
        matrix.postScale(factor, factor, cx, cy);
    }
}
