package com.Evtezo.CandyFaceFilters.listeners;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reports taps and long presses on the rows of a RecyclerView with the row's view and adapter
 * position. Scrolling is left to the list.
 */
public class BrushTouchListener implements RecyclerView.OnItemTouchListener {

    public interface BrushClickListener {
        void onItemClick(View view, int position);

        void onLongItemClick(View view, int position);
    }

    private final BrushClickListener listener;
    private final GestureDetector detector;

    public BrushTouchListener(Context context, final RecyclerView recyclerView, BrushClickListener listener) {
        this.listener = listener;
        detector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && BrushTouchListener.this.listener != null)
                    BrushTouchListener.this.listener.onLongItemClick(child, recyclerView.getChildAdapterPosition(child));
            }
        });
        // Without double taps, two quick taps are two clicks.
        detector.setOnDoubleTapListener(null);
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        if (detector.onTouchEvent(e)) {
            View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
            if (child != null && listener != null)
                listener.onItemClick(child, recyclerView.getChildAdapterPosition(child));
        }
        // The list keeps the touch, so it still scrolls.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
