/*
 * Binds LayoutDefAdapterCamera.ViewHolder to its row views with Butter Knife. It fills the
 * imageView, frame and tvSaperator fields and sends taps on the frame to the holder's onClick.
 * unbind undoes this so the holder no longer refers to the views.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class LayoutDefAdapterCamera$ViewHolder_ViewBinding implements Unbinder {
    private LayoutDefAdapterCamera.ViewHolder target;
    private View sourceView;

    public LayoutDefAdapterCamera$ViewHolder_ViewBinding(final LayoutDefAdapterCamera.ViewHolder target, View source) {
        this.target = target;
        // These Butter Knife helpers throw IllegalStateException naming the field when the view id
        // is missing or the view has the wrong type.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
        sourceView = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
        target.frame = Utils.castView(sourceView, R.id.frame, "field 'frame'", FrameLayout.class);
        // DebouncingOnClickListener ignores rapid repeat taps, so a quick double tap reaches
        // onClick once.
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvSaperator = Utils.findRequiredView(source, R.id.tvSaperator, "field 'tvSaperator'");
    }

    @Override
    public void unbind() {
        // A second call finds target null and returns, so unbind may safely run more than once.
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.frame = null;
        target.tvSaperator = null;
        // Removing the listener drops the frame's reference to the holder.
        sourceView.setOnClickListener(null);
        sourceView = null;
        target = null;
    }
}
