package com.Evtezo.CandyFaceFilters.customViews;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Camera preview gestures: a swipe to the left asks for the next filter, to the right for the
 * previous one, a swipe up or down toggles the panel, a single tap captures and a double tap
 * switches the camera. Override the ones wanted; the others do nothing.
 */
public class GestureListener implements View.OnTouchListener {
    private static final int MIN_SWIPE_DP = 50;

    private final GestureDetector detector;
    private final float minSwipe;

    public GestureListener(Context context) {
        minSwipe = MIN_SWIPE_DP * context.getResources().getDisplayMetrics().density;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                onCapture();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                onSwitchCamera();
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (e1 == null)
                    return false;
                float dx = e2.getX() - e1.getX();
                float dy = e2.getY() - e1.getY();
                if (Math.abs(dx) >= Math.abs(dy) && Math.abs(dx) >= minSwipe) {
                    if (dx < 0)
                        onNextFilter();
                    else
                        onPreviousFilter();
                    return true;
                }
                if (Math.abs(dy) > Math.abs(dx) && Math.abs(dy) >= minSwipe) {
                    onTogglePanel();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        detector.onTouchEvent(event);
        return true;
    }

    public void onPreviousFilter() {
    }

    public void onNextFilter() {
    }

    public void onTogglePanel() {
    }

    public void onSwitchCamera() {
    }

    public void onCapture() {
    }
}
