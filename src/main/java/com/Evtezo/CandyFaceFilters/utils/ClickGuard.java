package com.Evtezo.CandyFaceFilters.utils;

import android.view.View;

/**
 * Plays a short press animation before a click's action and reports busy meanwhile, so a
 * second tap during the animation can be dropped. Also shows and hides panels.
 */
public class ClickGuard {
    private static final long PRESS_MS = 80;
    private static final long FADE_MS = 200;
    private static ClickGuard instance;

    public boolean isBusy;

    public static ClickGuard getInstance() {
        if (instance == null)
            instance = new ClickGuard();
        return instance;
    }

    /**
     * Busy while the view's press animation runs; then not busy and callback.onAction(view).
     */
    public void handleClick(final View view, final ActionCallback callback) {
        isBusy = true;
        press(view, new Runnable() {
            @Override
            public void run() {
                isBusy = false;
                callback.onAction(view);
            }
        });
    }

    /**
     * The press animation alone; callback (may be null) hears of its end.
     */
    public void animateClick(final View view, final ActionCallback callback) {
        press(view, new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onAction(view);
            }
        });
    }

    /**
     * Makes the view visible, fading it in when it was not; callback (may be null) hears of the
     * end.
     */
    public void show(final View view, final ActionCallback callback) {
        view.animate().cancel();
        if (view.getVisibility() != View.VISIBLE)
            view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(FADE_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onAction(view);
            }
        });
    }

    /**
     * Removes the view from the layout at once (GONE); callback (may be null) is told directly.
     */
    public void hide(View view, ActionCallback callback) {
        view.animate().cancel();
        view.setAlpha(1f);
        view.setVisibility(View.GONE);
        if (callback != null)
            callback.onAction(view);
    }

    private void press(final View view, final Runnable end) {
        view.animate().scaleX(0.9f).scaleY(0.9f).setDuration(PRESS_MS).withEndAction(new Runnable() {
            @Override
            public void run() {
                view.animate().scaleX(1f).scaleY(1f).setDuration(PRESS_MS).withEndAction(end);
            }
        });
    }
}
