/*
 * Connects a BeautyActivity to the views of its inflated layout and later disconnects it. The
 * constructor looks up each view by resource id under the given root and stores it in the
 * activity's field. For the buttons it also attaches a click listener that forwards to the
 * activity's single onClick(View), so the activity tells the buttons apart by the view passed in.
 * Each view that has a listener is kept in a private field of this object so that unbind can
 * detach it. The constructor must run before unbind, and unbind may run only once.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.DrawingView;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.gms.ads.AdView;

public class BeautyActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. The constructor sets it and unbind nulls it; unbind treats a null value
     * as proof of an earlier call.
     */
    private BeautyActivity target;

    /**
     * The root view must already contain every id used here. A missing id, or a view of another
     * class, makes the ButterKnife lookup throw, and the quoted description string names the field
     * or method in the message.
     */
    public BeautyActivity_ViewBinding(BeautyActivity beautyActivity, View view) {
        this.target = beautyActivity;
        // The main image is a PhotoView from the PhotoView library, so the activity field must be
        // declared with that type or a supertype.
        beautyActivity.ivMain = Utils.findRequiredViewAsType(view, R.id.ivMain, "field 'ivMain'", PhotoView.class);
        beautyActivity.sbFace = Utils.findRequiredViewAsType(view, R.id.sbFace, "field 'sbFace'", StartPointSeekBar.class);
        beautyActivity.contFace = Utils.findRequiredViewAsType(view, R.id.contFace, "field 'contFace'", RelativeLayout.class);
        beautyActivity.cont_hairdye = Utils.findRequiredViewAsType(view, R.id.cont_hairdye, "field 'cont_hairdye'", RelativeLayout.class);
        // The field dvHaidye takes the view with id dv_hairdye; the description string names the
        // field, not the id.
        beautyActivity.dvHaidye = Utils.findRequiredViewAsType(view, R.id.dv_hairdye, "field 'dvHaidye'", DrawingView.class);
        beautyActivity.ivHairdye = Utils.findRequiredViewAsType(view, R.id.iv_hairdye, "field 'ivHairdye'", ImageView.class);
        beautyActivity.llHairdye = Utils.findRequiredViewAsType(view, R.id.ll_hairdye, "field 'llHairdye'", FrameLayout.class);
        beautyActivity.ll_haircolor = Utils.findRequiredViewAsType(view, R.id.ll_haircolor, "field 'll_haircolor'", RecyclerView.class);
        beautyActivity.rl_hairdye_tool = Utils.findRequiredViewAsType(view, R.id.rl_hairdye_tool, "field 'rl_hairdye_tool'", RelativeLayout.class);
        // Views that are both a field and a click target are looked up once as a plain View and
        // then cast for the field. One reference then serves the field, the listener and the
        // unbind bookkeeping.
        View reset = Utils.findRequiredView(view, R.id.ib_reset, "field 'ib_reset' and method 'onClick'");
        beautyActivity.ib_reset = Utils.castView(reset, R.id.ib_reset, "field 'ib_reset'", ImageButton.class);
        // Kept only so unbind can remove the listener set below.
        this.resetView = reset;
        // The ButterKnife debouncing listener drops a tap that arrives before the previous one has
        // been handled, then calls doClick, which forwards to the shared activity method.
        reset.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View erase = Utils.findRequiredView(view, R.id.ib_erase, "field 'ib_erase' and method 'onClick'");
        beautyActivity.ib_erase = Utils.castView(erase, R.id.ib_erase, "field 'ib_erase'", ImageButton.class);
        this.eraseView = erase;
        erase.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View paint = Utils.findRequiredView(view, R.id.ib_paint, "field 'ib_paint' and method 'onClick'");
        beautyActivity.ib_paint = Utils.castView(paint, R.id.ib_paint, "field 'ib_paint'", ImageButton.class);
        this.paintView = paint;
        paint.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        // The buttons from here to acne are Button fields rather than ImageButton fields, and they
        // click through the same onClick.
        View slim = Utils.findRequiredView(view, R.id.slim, "field 'slim' and method 'onClick'");
        beautyActivity.slim = Utils.castView(slim, R.id.slim, "field 'slim'", Button.class);
        this.slimView = slim;
        slim.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View makeup = Utils.findRequiredView(view, R.id.makeup, "field 'makeup' and method 'onClick'");
        beautyActivity.makeup = Utils.castView(makeup, R.id.makeup, "field 'makeup'", Button.class);
        this.makeupView = makeup;
        makeup.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View hairdye = Utils.findRequiredView(view, R.id.hairdye, "field 'hairdye' and method 'onClick'");
        beautyActivity.hairdye = Utils.castView(hairdye, R.id.hairdye, "field 'hairdye'", Button.class);
        this.hairdyeView = hairdye;
        hairdye.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View acne = Utils.findRequiredView(view, R.id.acne, "field 'acne' and method 'onClick'");
        beautyActivity.acne = Utils.castView(acne, R.id.acne, "field 'acne'", Button.class);
        this.acneView = acne;
        acne.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        // The ad banner is bound as a field only and gets no click listener.
        beautyActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
        // From here on the views are click targets only. The activity has no field for them, so
        // unbind clears only their listeners.
        View back = Utils.findRequiredView(view, R.id.ib_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View done = Utils.findRequiredView(view, R.id.ib_done, "method 'onClick'");
        this.doneView = done;
        done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View nose = Utils.findRequiredView(view, R.id.nose, "method 'onClick'");
        this.noseView = nose;
        nose.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View enlarge = Utils.findRequiredView(view, R.id.enlarge, "method 'onClick'");
        this.enlargeView = enlarge;
        enlarge.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View cancel = Utils.findRequiredView(view, R.id.cancel, "method 'onClick'");
        this.cancelView = cancel;
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View apply = Utils.findRequiredView(view, R.id.apply, "method 'onClick'");
        this.applyView = apply;
        apply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View cancelHaircolor = Utils.findRequiredView(view, R.id.cancel_haircolor, "method 'onClick'");
        this.cancelHaircolorView = cancelHaircolor;
        cancelHaircolor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
        View applyHaircolor = Utils.findRequiredView(view, R.id.apply_haircolor, "method 'onClick'");
        this.applyHaircolorView = applyHaircolor;
        applyHaircolor.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                beautyActivity.onClick(view);
            }
        });
    }

    /**
     * One field per view that received a listener, in the order the constructor binds them; unbind
     * uses each to remove that listener.
     */
    private View resetView;
    private View eraseView;
    private View paintView;
    private View slimView;
    private View makeupView;
    private View hairdyeView;
    private View acneView;
    private View backView;
    private View doneView;
    private View noseView;
    private View enlargeView;
    private View cancelView;
    private View applyView;
    private View cancelHaircolorView;
    private View applyHaircolorView;

    @Override
    public void unbind() {
        // The target is read into a local and the field is nulled before clearing, so a second
        // call finds null and throws instead of clearing twice.
        BeautyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each activity view field assigned in the constructor, so the activity no longer
        // references the layout after unbinding.
        target.ivMain = null;
        target.sbFace = null;
        target.contFace = null;
        target.cont_hairdye = null;
        target.dvHaidye = null;
        target.ivHairdye = null;
        target.llHairdye = null;
        target.ll_haircolor = null;
        target.rl_hairdye_tool = null;
        target.ib_reset = null;
        target.ib_erase = null;
        target.ib_paint = null;
        target.slim = null;
        target.makeup = null;
        target.hairdye = null;
        target.acne = null;
        target.adView = null;

        // Removing each listener drops that anonymous listener's reference to the activity, and
        // then the view field here is nulled. The constructor set every one of these fields, so
        // none of these calls meets null on the first unbind.
        resetView.setOnClickListener(null);
        resetView = null;
        eraseView.setOnClickListener(null);
        eraseView = null;
        paintView.setOnClickListener(null);
        paintView = null;
        slimView.setOnClickListener(null);
        slimView = null;
        makeupView.setOnClickListener(null);
        makeupView = null;
        hairdyeView.setOnClickListener(null);
        hairdyeView = null;
        acneView.setOnClickListener(null);
        acneView = null;
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        noseView.setOnClickListener(null);
        noseView = null;
        enlargeView.setOnClickListener(null);
        enlargeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        cancelHaircolorView.setOnClickListener(null);
        cancelHaircolorView = null;
        applyHaircolorView.setOnClickListener(null);
        applyHaircolorView = null;
    }
}
