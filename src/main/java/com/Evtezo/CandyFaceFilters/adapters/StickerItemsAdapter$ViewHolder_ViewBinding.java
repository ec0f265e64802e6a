/*
 * Binds StickerItemsAdapter.ViewHolder to its row. It fills the imageView and frame fields and
 * sends taps on the frame to the holder's onClick through a debouncing listener. unbind clears the
 * fields and the listener, and a repeat call does nothing because target is then null.
 */
package com.Evtezo.CandyFaceFilters.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;

public class StickerItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StickerItemsAdapter.ViewHolder target;
    private View sourceView;

    public StickerItemsAdapter$ViewHolder_ViewBinding(final StickerItemsAdapter.ViewHolder target, View source) {
        this.target = target;
        // A missing or wrongly typed view makes these helpers throw IllegalStateException naming
        // the field.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view_image_select, "field 'imageView'", ImageView.class);
        sourceView = Utils.findRequiredView(source, R.id.frame, "field 'frame' and method 'onClick'");
        // The frame is cast to RelativeLayout, so the row layout's frame view must be one.
        target.frame = Utils.castView(sourceView, R.id.frame, "field 'frame'", RelativeLayout.class);
        sourceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.imageView = null;
        target.frame = null;
        // Removing the listener drops the frame's reference to the holder.
        sourceView.setOnClickListener(null);
        sourceView = null;
        target = null;
    }
}
