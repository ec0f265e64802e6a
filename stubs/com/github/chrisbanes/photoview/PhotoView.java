// Stand-in for the zoomable image view library's view: the image is fitted into the view
// (centred) and then transformed by a supplementary matrix; taps on the image are reported
// relative to it. There are no zoom gestures.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PhotoView extends AppCompatImageView {

    /** Holds the supplementary matrix. */
    public class Attacher {

        private final Matrix suppMatrix = new Matrix();

        /** Copies the supplementary matrix into matrix. */
        public void getSuppMatrix(Matrix matrix) {
            matrix.set(suppMatrix);
        }

        /** Sets the supplementary matrix. */
        public void setDisplayMatrix(Matrix matrix) {
            suppMatrix.set(matrix);
            updateImageMatrix();
        }
    }

    private final Attacher attacher = new Attacher();
    private final Matrix displayMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private OnPhotoTapListener onPhotoTapListener;

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setScaleType(ScaleType.MATRIX);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                reportTap(e.getX(), e.getY());
                return true;
            }
        });
    }

    public Attacher getAttacher() {
        return attacher;
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        onPhotoTapListener = listener;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        updateImageMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateImageMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        gestureDetector.onTouchEvent(event);
        return true;
    }

    /** Display matrix = fit-centre of the image in the view, then the supplementary matrix. */
    private void updateImageMatrix() {
        Drawable d = getDrawable();
        // setImageDrawable runs from the ImageView constructor, before the attacher exists.
        if (attacher == null || d == null) {
            return;
        }
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        displayMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        displayMatrix.postConcat(attacher.suppMatrix);
        setImageMatrix(displayMatrix);
    }

    private void reportTap(float x, float y) {
        Drawable d = getDrawable();
        if (onPhotoTapListener == null || d == null) {
            return;
        }
        Matrix inverse = new Matrix();
        if (!displayMatrix.invert(inverse)) {
            return;
        }
        float[] point = {x - getPaddingLeft(), y - getPaddingTop()};
        inverse.mapPoints(point);
        float relX = point[0] / d.getIntrinsicWidth();
        float relY = point[1] / d.getIntrinsicHeight();
        if (relX >= 0 && relX <= 1 && relY >= 0 && relY <= 1) {
            onPhotoTapListener.onPhotoTap(this, relX, relY);
        }
    }
}
