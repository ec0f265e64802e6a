/*
 * ButterKnife-style binding that connects ShareActivity's annotated views and five share buttons
 * to the layout. The constructor assigns the three view fields and gives each button a
 * DebouncingOnClickListener that calls target.onClick. unbind reverses all of this, and it can be
 * called only once.
 */
package com.Evtezo.CandyFaceFilters.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class ShareActivity_ViewBinding implements Unbinder {
    private ShareActivity target;

    /**
     * Button references kept so that unbind can detach each listener.
     */
    private View viewFb;
    private View viewWhatsapp;
    private View viewTweet;
    private View viewShareTo;
    private View viewInsta;

    /**
     * findRequiredView and findRequiredViewAsType throw if an id is missing from source; the
     * quoted text names the field or method in the error message.
     */
    public ShareActivity_ViewBinding(final ShareActivity target, View source) {
        this.target = target;

        View view;
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_share, "field 'toolbar'", Toolbar.class);
        target.rlShowCase = Utils.findRequiredViewAsType(source, R.id.rl_show_case, "field 'rlShowCase'", RelativeLayout.class);
        target.ivPicShowcase = Utils.findRequiredViewAsType(source, R.id.iv_show_case, "field 'ivPicShowcase'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.btn_fb, "method 'onClick'");
        this.viewFb = view;
        // ButterKnife's debouncing listener filters rapid repeat clicks before they reach
        // target.onClick, ahead of ShareActivity's own clickGuard check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_whatsapp, "method 'onClick'");
        this.viewWhatsapp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tweet, "method 'onClick'");
        this.viewTweet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_share_to, "method 'onClick'");
        this.viewShareTo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_insta, "method 'onClick'");
        this.viewInsta = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        ShareActivity target = this.target;
        // target is set to null by the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rlShowCase = null;
        target.ivPicShowcase = null;

        // Listeners are cleared so that the buttons no longer hold a reference to the activity.
        viewFb.setOnClickListener(null);
        viewFb = null;
        viewWhatsapp.setOnClickListener(null);
        viewWhatsapp = null;
        viewTweet.setOnClickListener(null);
        viewTweet = null;
        viewShareTo.setOnClickListener(null);
        viewShareTo = null;
        viewInsta.setOnClickListener(null);
        viewInsta = null;
    }
}
