/*
 * Binds a BodyActivity to the views of its layout and unbinds it again. The constructor looks up
 * each required view by id and assigns it to the activity's field. It also gives the action
 * buttons click listeners that all forward to the activity's onClick(View). Views with listeners
 * are remembered in private fields so that unbind can detach them after clearing the activity's
 * fields; unbind must follow the constructor, and a second call throws.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.google.android.gms.ads.AdView;
import com.xiaopo.flying.sticker.StickerView;

public class BodyActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor. unbind nulls it and treats a null value as proof of an earlier
     * unbind.
     */
    private BodyActivity target;

    /**
     * Every id below must exist under view with the expected class, or the ButterKnife lookup
     * throws with the quoted description naming the field.
     */
    public BodyActivity_ViewBinding(BodyActivity bodyActivity, View view) {
        this.target = bodyActivity;
        bodyActivity.ivMain = Utils.findRequiredViewAsType(view, R.id.ivMain, "field 'ivMain'", ImageView.class);
        // The field sbBody takes the view whose id is sbFace, so the body layout must define a
        // StartPointSeekBar under that id.
        bodyActivity.sbBody = Utils.findRequiredViewAsType(view, R.id.sbFace, "field 'sbBody'", StartPointSeekBar.class);
        bodyActivity.cont_action = Utils.findRequiredViewAsType(view, R.id.cont_action, "field 'cont_action'", RelativeLayout.class);
        bodyActivity.cont_stickers = Utils.findRequiredViewAsType(view, R.id.cont_stickers, "field 'cont_stickers'", RelativeLayout.class);
        bodyActivity.cont_main = Utils.findRequiredViewAsType(view, R.id.cont_main, "field 'cont_main'", RelativeLayout.class);
        bodyActivity.ll_image = Utils.findRequiredViewAsType(view, R.id.ll_image, "field 'll_image'", FrameLayout.class);
        bodyActivity.selecto1 = Utils.findRequiredViewAsType(view, R.id.selecto1, "field 'selecto1'", RelativeLayout.class);
        bodyActivity.selecto2 = Utils.findRequiredViewAsType(view, R.id.selecto2, "field 'selecto2'", RelativeLayout.class);
        bodyActivity.rl_length = Utils.findRequiredViewAsType(view, R.id.rl_length, "field 'rl_length'", RelativeLayout.class);
        bodyActivity.rl_waist = Utils.findRequiredViewAsType(view, R.id.rl_waist, "field 'rl_waist'", RelativeLayout.class);
        // These four are bound with findRequiredView and no cast, so the activity fields receive
        // them as plain View objects of whatever class the layout uses.
        bodyActivity.w_selecto1 = Utils.findRequiredView(view, R.id.w_selecto1, "field 'w_selecto1'");
        bodyActivity.w_selecto2 = Utils.findRequiredView(view, R.id.w_selecto2, "field 'w_selecto2'");
        bodyActivity.b_selecto1 = Utils.findRequiredView(view, R.id.b_selecto1, "field 'b_selecto1'");
        bodyActivity.b_selecto2 = Utils.findRequiredView(view, R.id.b_selecto2, "field 'b_selecto2'");
        bodyActivity.rl_size_to_increase = Utils.findRequiredViewAsType(view, R.id.rl_size_to_increase, "field 'rl_size_to_increase'", RelativeLayout.class);
        bodyActivity.rv_stickers = Utils.findRequiredViewAsType(view, R.id.rv_stickers, "field 'rv_stickers'", RecyclerView.class);
        // The sticker canvas comes from the flying sticker library. It is bound as a field only,
        // with no listener.
        bodyActivity.stickerView = Utils.findRequiredViewAsType(view, R.id.stickerView, "field 'stickerView'", StickerView.class);
        // cancel is both a field and a click target, so it is found once as a View and cast for
        // the field, and the same reference is kept for unbind.
        View cancel = Utils.findRequiredView(view, R.id.cancel, "field 'cancel' and method 'onClick'");
        bodyActivity.cancel = Utils.castView(cancel, R.id.cancel, "field 'cancel'", Button.class);
        this.cancelView = cancel;
        // The debouncing listener filters out a repeated tap that comes before the first is
        // handled, then forwards to onClick. The activity tells the buttons apart by the view it
        // receives.
        cancel.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        bodyActivity.adView = Utils.findRequiredViewAsType(view, R.id.adView, "field 'adView'", AdView.class);
        // From here on the buttons only receive listeners. The activity has no field for them, so
        // unbind touches them only when removing listeners.
        View back = Utils.findRequiredView(view, R.id.ib_back, "method 'onClick'");
        this.backView = back;
        back.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View done = Utils.findRequiredView(view, R.id.ib_done, "method 'onClick'");
        this.doneView = done;
        done.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View apply = Utils.findRequiredView(view, R.id.apply, "method 'onClick'");
        this.applyView = apply;
        apply.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View taller = Utils.findRequiredView(view, R.id.taller, "method 'onClick'");
        this.tallerView = taller;
        taller.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View slimWaist = Utils.findRequiredView(view, R.id.slim_waist, "method 'onClick'");
        this.slimWaistView = slimWaist;
        slimWaist.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View sexy = Utils.findRequiredView(view, R.id.sexy, "method 'onClick'");
        this.sexyView = sexy;
        sexy.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View femaleAbs = Utils.findRequiredView(view, R.id.female_abs, "method 'onClick'");
        this.femaleAbsView = femaleAbs;
        femaleAbs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View maleAbs = Utils.findRequiredView(view, R.id.male_abs, "method 'onClick'");
        this.maleAbsView = maleAbs;
        maleAbs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
        View pecs = Utils.findRequiredView(view, R.id.pecs, "method 'onClick'");
        this.pecsView = pecs;
        pecs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                bodyActivity.onClick(view);
            }
        });
    }

    /**
     * One field per view given a listener; unbind uses each one to detach that listener.
     */
    private View cancelView;
    private View backView;
    private View doneView;
    private View applyView;
    private View tallerView;
    private View slimWaistView;
    private View sexyView;
    private View femaleAbsView;
    private View maleAbsView;
    private View pecsView;

    @Override
    public void unbind() {
        // The field is read into a local and nulled first, so a repeat call sees null and throws
        // rather than clearing twice.
        BodyActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every activity field the constructor assigned, in the same order.
        target.ivMain = null;
        target.sbBody = null;
        target.cont_action = null;
        target.cont_stickers = null;
        target.cont_main = null;
        target.ll_image = null;
        target.selecto1 = null;
        target.selecto2 = null;
        target.rl_length = null;
        target.rl_waist = null;
        target.w_selecto1 = null;
        target.w_selecto2 = null;
        target.b_selecto1 = null;
        target.b_selecto2 = null;
        target.rl_size_to_increase = null;
        target.rv_stickers = null;
        target.stickerView = null;
        target.cancel = null;
        target.adView = null;

        // Removing each listener drops its reference to the activity, so the views no longer keep
        // the activity reachable through these listeners.
        cancelView.setOnClickListener(null);
        cancelView = null;
        backView.setOnClickListener(null);
        backView = null;
        doneView.setOnClickListener(null);
        doneView = null;
        applyView.setOnClickListener(null);
        applyView = null;
        tallerView.setOnClickListener(null);
        tallerView = null;
        slimWaistView.setOnClickListener(null);
        slimWaistView = null;
        sexyView.setOnClickListener(null);
        sexyView = null;
        femaleAbsView.setOnClickListener(null);
        femaleAbsView = null;
        maleAbsView.setOnClickListener(null);
        maleAbsView = null;
        pecsView.setOnClickListener(null);
        pecsView = null;
    }
}
