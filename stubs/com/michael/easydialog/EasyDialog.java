// Stand-in for the anchored popup library's builder, EasyDialog. The popup is the inflated
// layout, at its own width (or the screen's in match-parent mode), placed under the anchor, or
// above it where there is no room below, on a full-size layer (in the outside colour) over the
// activity's content; it animates in and out with the translation (along y) and alpha set here.
package com.michael.easydialog;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class EasyDialog {

    /** One property animation: start delay, duration and the values it runs through. */
    private static class Anim {
        final String property;
        final int delay;
        final int duration;
        final float[] values;

        Anim(String property, int delay, int duration, float[] values) {
            this.property = property;
            this.delay = delay;
            this.duration = duration;
            this.values = values;
        }

        Animator on(View view) {
            ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
            animator.setStartDelay(delay);
            animator.setDuration(duration);
            return animator;
        }
    }

    private final Context context;
    private int layoutId;
    private int gravity;
    private int backgroundColor;
    private int outsideColor;
    private View anchor;
    private Anim showTranslation;
    private Anim showAlpha;
    private Anim dismissTranslation;
    private Anim dismissAlpha;
    private boolean dismissOnOutsideTouch;
    private boolean matchParent;
    private int marginX;
    private int marginY;

    private FrameLayout layer;
    private View popup;
    private boolean showing;
    private Animator running;

    /** context: the activity whose content the popup covers; its layout's onClick handlers live there. */
    public EasyDialog(Context context) {
        this.context = context;
    }

    /** Sets the popup's layout. */
    public EasyDialog setLayoutResourceId(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    /** Sets the popup's horizontal gravity (Gravity constants). */
    public EasyDialog setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    /** Sets the popup's background colour. */
    public EasyDialog setBackgroundColor(int color) {
        backgroundColor = color;
        return this;
    }

    /** Sets the colour of the layer around the popup. */
    public EasyDialog setOutsideColor(int color) {
        outsideColor = color;
        return this;
    }

    /** Sets the view the popup shows under (or above). */
    public EasyDialog setLocationByAttachedView(View anchor) {
        this.anchor = anchor;
        return this;
    }

    /** Sets the show translation (y values in px). */
    public EasyDialog setAnimationTranslationShow(int delay, int duration, float[] values) {
        showTranslation = new Anim("translationY", delay, duration, values);
        return this;
    }

    /** Sets the dismiss translation (y values in px). */
    public EasyDialog setAnimationTranslationDismiss(int delay, int duration, float[] values) {
        dismissTranslation = new Anim("translationY", delay, duration, values);
        return this;
    }

    /** Sets the show fade. */
    public EasyDialog setAnimationAlphaShow(int duration, float from, float to) {
        showAlpha = new Anim("alpha", 0, duration, new float[]{from, to});
        return this;
    }

    /** Sets the dismiss fade. */
    public EasyDialog setAnimationAlphaDismiss(int duration, float from, float to) {
        dismissAlpha = new Anim("alpha", 0, duration, new float[]{from, to});
        return this;
    }

    /** Whether a touch outside the popup dismisses it. */
    public EasyDialog setTouchOutsideDismiss(boolean dismiss) {
        dismissOnOutsideTouch = dismiss;
        return this;
    }

    /** Whether the popup is as wide as the screen (less the margins). */
    public EasyDialog setMatchParent(boolean matchParent) {
        this.matchParent = matchParent;
        return this;
    }

    /** Sets the horizontal margins and the gap to the anchor, in px. */
    public EasyDialog setMarginLeftAndRight(int marginX, int marginY) {
        this.marginX = marginX;
        this.marginY = marginY;
        return this;
    }

    /** Shows the popup. */
    public EasyDialog show() {
        if (showing) {
            return this;
        }
        showing = true;
        ViewGroup content = (ViewGroup) ((Activity) context).findViewById(android.R.id.content);
        if (layer == null) {
            layer = new FrameLayout(context);
            layer.setBackgroundColor(outsideColor);
            layer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dismissOnOutsideTouch) {
                        dismiss();
                    }
                }
            });
            popup = LayoutInflater.from(context).inflate(layoutId, layer, false);
            popup.setBackgroundColor(backgroundColor);
            popup.setClickable(true);
            layer.addView(popup);
        }
        if (layer.getParent() == null) {
            content.addView(layer, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                matchParent ? ViewGroup.LayoutParams.MATCH_PARENT : popup.getLayoutParams().width,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | gravity);
        params.leftMargin = marginX;
        params.rightMargin = marginX;
        params.topMargin = marginY;
        if (anchor != null) {
            int[] anchorAt = new int[2];
            int[] contentAt = new int[2];
            anchor.getLocationInWindow(anchorAt);
            content.getLocationInWindow(contentAt);
            int top = anchorAt[1] - contentAt[1];
            params.topMargin += top + anchor.getHeight();
            popup.measure(ViewGroup.getChildMeasureSpec(View.MeasureSpec.makeMeasureSpec(content.getWidth(),
                    View.MeasureSpec.EXACTLY), 2 * marginX, params.width), View.MeasureSpec.UNSPECIFIED);
            if (params.topMargin + popup.getMeasuredHeight() > content.getHeight()) {
                params.topMargin = Math.max(0, top - marginY - popup.getMeasuredHeight());
            }
        }
        popup.setLayoutParams(params);
        popup.setAlpha(1f);
        popup.setTranslationY(0f);
        animate(showTranslation, showAlpha, false);
        return this;
    }

    /** Dismisses the popup. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        animate(dismissTranslation, dismissAlpha, true);
    }

    private void animate(Anim translation, Anim alpha, boolean dismiss) {
        if (running != null) {
            running.cancel();
        }
        List<Animator> animators = new ArrayList<>();
        if (translation != null) {
            animators.add(translation.on(popup));
        }
        if (alpha != null) {
            animators.add(alpha.on(popup));
        }
        AnimatorSet set = new AnimatorSet();
        set.playTogether(animators);
        if (dismiss) {
            set.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // A show that interrupts the dismissal keeps the layer.
                    if (!showing && layer.getParent() != null) {
                        ((ViewGroup) layer.getParent()).removeView(layer);
                    }
                }
            });
        }
        running = set;
        set.start();
    }
}
