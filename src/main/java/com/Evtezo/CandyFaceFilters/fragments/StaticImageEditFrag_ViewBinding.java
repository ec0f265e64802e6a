/*
 * Binds the views of an image editing screen to fields of StaticImageEditFrag, and sends every
 * click it listens for to that fragment's single onClick(View) method. The binding builds on the
 * sticker and text bindings made by StickerFragment_ViewBinding. The constructor first lets the
 * superclass bind from the same root view. It then looks up each id, casting the view where a
 * typed field needs it and attaching a debouncing listener where a click is handled. Each
 * clickable view is also kept in a private field so unbind can detach its listener. unbind clears
 * this class's bindings before delegating to the superclass, and it works only once per binding.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.GraffitiView;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.wang.avi.AVLoadingIndicatorView;

import org.wysaid.view.ImageGLSurfaceView;

/**
 * Generated-style binder: one instance per bound fragment view, and it holds the views until
 * unbind is called.
 */
public class StaticImageEditFrag_ViewBinding extends StickerFragment_ViewBinding {
    /**
     * Doubles as the "still bound" flag: unbind sets it to null and treats an already null value
     * as a repeated call.
     */
    private StaticImageEditFrag target;

    /**
     * These view references exist only so unbind can remove the click listeners. The last eight of
     * them have no matching field on the fragment at all.
     */
    private View brushUndoView;
    private View undoView;
    private View resetView;
    private View fabBackView;
    private View fabDoneView;
    private View fabTextDoneView;
    private View adjustView;
    private View cropView;
    private View beautyView;
    private View bodyView;
    private View stickerButtonView;
    private View brushButtonView;
    private View effectsButtonView;
    private View addStickerView;
    private View editView;
    private View fontsView;
    private View colorsView;
    private View shadowView;
    private View textureView;
    private View textButtonView;
    private View brushResetView;

    /**
     * Every lookup goes through Utils.findRequiredView, so a layout that lacks any of these ids
     * fails here with an IllegalStateException whose message carries the quoted description,
     * instead of leaving a null field.
     */
    public StaticImageEditFrag_ViewBinding(final StaticImageEditFrag target, View source) {
        // The superclass binds the inherited sticker and text fields from the same source before
        // any field of this class is set.
        super(target, source);

        this.target = target;

        // flMain and seekBarsCont are bound as plain View, so no cast check is made for them.
        target.flMain = Utils.findRequiredView(source, R.id.flMain, "field 'flMain'");
        target.graffitiView = Utils.findRequiredViewAsType(source, R.id.graffitiview, "field 'graffitiView'", GraffitiView.class);
        target.contBrush = Utils.findRequiredViewAsType(source, R.id.contBrush, "field 'contBrush'", RelativeLayout.class);
        target.contFace = Utils.findRequiredViewAsType(source, R.id.contFace, "field 'contFace'", RelativeLayout.class);
        // One local is reused for every clickable view; each value is copied into its own field
        // right after lookup, before the next lookup overwrites it.
        View view;
        // The description names both the field and the method, so a missing id reports which click
        // handler could not be wired.
        view = Utils.findRequiredView(source, R.id.ivBrushUndo, "field 'ivBrushUndo' and method 'onClick'");
        // castView fails with an IllegalStateException if the view found under this id is not an
        // ImageView.
        target.ivBrushUndo = Utils.castView(view, R.id.ivBrushUndo, "field 'ivBrushUndo'", ImageView.class);
        brushUndoView = view;
        // DebouncingOnClickListener drops a click that arrives before the previous debounced click
        // has been handled, so a quick double tap reaches onClick once. Every listener here
        // forwards the clicked view itself, so onClick has to tell the buttons apart by the view's
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.contUndoRedo = Utils.findRequiredViewAsType(source, R.id.contUndoRedo, "field 'contUndoRedo'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.undo, "field 'undo' and method 'onClick'");
        target.undo = Utils.castView(view, R.id.undo, "field 'undo'", ImageView.class);
        undoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", ImageView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The main image is a GL surface view, not an ImageView, and ivCompare is a separate
        // ImageView.
        target.ivMain = Utils.findRequiredViewAsType(source, R.id.ivMain, "field 'ivMain'", ImageGLSurfaceView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", AVLoadingIndicatorView.class);
        target.ivCompare = Utils.findRequiredViewAsType(source, R.id.ivCompare, "field 'ivCompare'", ImageView.class);
        target.seekBarsCont = Utils.findRequiredView(source, R.id.seekBarsCont, "field 'seekBarsCont'");
        target.bottomTools = Utils.findRequiredViewAsType(source, R.id.bottomTools, "field 'bottomTools'", HorizontalScrollView.class);
        target.rvFilters = Utils.findRequiredViewAsType(source, R.id.rvFilters, "field 'rvFilters'", RecyclerView.class);
        target.rvBrushes = Utils.findRequiredViewAsType(source, R.id.rvBrushes, "field 'rvBrushes'", RecyclerView.class);
        target.sbValue = Utils.findRequiredViewAsType(source, R.id.sbValue, "field 'sbValue'", StartPointSeekBar.class);
        // fabBack and fabDone are cast to ImageView, while fabtextDone below must be a
        // FloatingActionButton or the cast check fails.
        view = Utils.findRequiredView(source, R.id.fabBack, "field 'fabBack' and method 'onClick'");
        target.fabBack = Utils.castView(view, R.id.fabBack, "field 'fabBack'", ImageView.class);
        fabBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.fabDone, "field 'fabDone' and method 'onClick'");
        target.fabDone = Utils.castView(view, R.id.fabDone, "field 'fabDone'", ImageView.class);
        fabDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        // The field name keeps the lowercase "text" of the layout id fabtextDone.
        view = Utils.findRequiredView(source, R.id.fabtextDone, "field 'fabtextDone' and method 'onClick'");
        target.fabtextDone = Utils.castView(view, R.id.fabtextDone, "field 'fabtextDone'", FloatingActionButton.class);
        fabTextDoneView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.sbFace = Utils.findRequiredViewAsType(source, R.id.sbFace, "field 'sbFace'", StartPointSeekBar.class);
        target.contBrushActionbar = Utils.findRequiredViewAsType(source, R.id.contBrushActionbar, "field 'contBrushActionbar'", RelativeLayout.class);
        target.ivStickerImageView = Utils.findRequiredViewAsType(source, R.id.ivStickerImageView, "field 'ivStickerImageView'", ImageView.class);
        // The field names btnadjust through btneffects differ from their ids (adjust, crop,
        // beauty, body, sticker, brush, effects), so a renamed id must be changed in both the
        // lookup and the castView call.
        view = Utils.findRequiredView(source, R.id.adjust, "field 'btnadjust' and method 'onClick'");
        target.btnadjust = Utils.castView(view, R.id.adjust, "field 'btnadjust'", Button.class);
        adjustView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.crop, "field 'btncrop' and method 'onClick'");
        target.btncrop = Utils.castView(view, R.id.crop, "field 'btncrop'", Button.class);
        cropView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.beauty, "field 'btnbeauty' and method 'onClick'");
        target.btnbeauty = Utils.castView(view, R.id.beauty, "field 'btnbeauty'", Button.class);
        beautyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.body, "field 'btnbody' and method 'onClick'");
        target.btnbody = Utils.castView(view, R.id.body, "field 'btnbody'", Button.class);
        bodyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sticker, "field 'btnsticker' and method 'onClick'");
        target.btnsticker = Utils.castView(view, R.id.sticker, "field 'btnsticker'", Button.class);
        stickerButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.brush, "field 'btnbrush' and method 'onClick'");
        target.btnbrush = Utils.castView(view, R.id.brush, "field 'btnbrush'", Button.class);
        brushButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.effects, "field 'btneffects' and method 'onClick'");
        target.btneffects = Utils.castView(view, R.id.effects, "field 'btneffects'", Button.class);
        effectsButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // From here on, no field of target is set: super already bound the sticker and text tool
        // fields, and text and brushReset have none. Each view is looked up only to attach the
        // click listener, which is why the description mentions only the method.
        view = Utils.findRequiredView(source, R.id.ivAddSticker, "method 'onClick'");
        // Only the listener is attached; the inherited ivAddSticker field that points at this view
        // is set by the superclass.
        addStickerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // ivEdit, ivFonts, ivColors, ivShadow and ivTexture follow the same pattern: their fields
        // come from the superclass, and only the click routing is added here.
        view = Utils.findRequiredView(source, R.id.ivEdit, "method 'onClick'");
        editView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivFonts, "method 'onClick'");
        fontsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivColors, "method 'onClick'");
        colorsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivShadow, "method 'onClick'");
        shadowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivTexture, "method 'onClick'");
        textureView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The text button has no field on the fragment, so this listener is its only binding.
        view = Utils.findRequiredView(source, R.id.text, "method 'onClick'");
        textButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The brush reset button is likewise listener-only, so it sits apart from the other brush
        // controls that have fields.
        view = Utils.findRequiredView(source, R.id.brushReset, "method 'onClick'");
        brushResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears this class's fields and listeners, then the inherited sticker and text fields. A
     * second call throws.
     */
    @Override
    public void unbind() {
        // The target is read into a local before the field is cleared, so the field nulling below
        // still reaches the fragment.
        StaticImageEditFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled in the same order they were bound. This drops the fragment's
        // references to views of a destroyed layout.
        target.flMain = null;
        target.graffitiView = null;
        target.contBrush = null;
        target.contFace = null;
        target.ivBrushUndo = null;
        target.contUndoRedo = null;
        target.undo = null;
        target.reset = null;
        target.ivMain = null;
        target.progressBar = null;
        target.ivCompare = null;
        target.seekBarsCont = null;
        target.bottomTools = null;
        target.rvFilters = null;
        target.rvBrushes = null;
        target.sbValue = null;
        target.fabBack = null;
        target.fabDone = null;
        target.tvTitle = null;
        target.fabtextDone = null;
        target.sbFace = null;
        target.contBrushActionbar = null;
        target.ivStickerImageView = null;
        target.btnadjust = null;
        target.btncrop = null;
        target.btnbeauty = null;
        target.btnbody = null;
        target.btnsticker = null;
        target.btnbrush = null;
        target.btneffects = null;

        // Each listener is an anonymous class that captures target, so it is removed before the
        // view reference is dropped. Otherwise a view that outlives the binding would still call
        // into the fragment.
        brushUndoView.setOnClickListener(null);
        brushUndoView = null;
        undoView.setOnClickListener(null);
        undoView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        fabBackView.setOnClickListener(null);
        fabBackView = null;
        fabDoneView.setOnClickListener(null);
        fabDoneView = null;
        fabTextDoneView.setOnClickListener(null);
        fabTextDoneView = null;
        adjustView.setOnClickListener(null);
        adjustView = null;
        cropView.setOnClickListener(null);
        cropView = null;
        beautyView.setOnClickListener(null);
        beautyView = null;
        bodyView.setOnClickListener(null);
        bodyView = null;
        stickerButtonView.setOnClickListener(null);
        stickerButtonView = null;
        brushButtonView.setOnClickListener(null);
        brushButtonView = null;
        effectsButtonView.setOnClickListener(null);
        effectsButtonView = null;
        addStickerView.setOnClickListener(null);
        addStickerView = null;
        editView.setOnClickListener(null);
        editView = null;
        fontsView.setOnClickListener(null);
        fontsView = null;
        colorsView.setOnClickListener(null);
        colorsView = null;
        shadowView.setOnClickListener(null);
        shadowView = null;
        textureView.setOnClickListener(null);
        textureView = null;
        textButtonView.setOnClickListener(null);
        textButtonView = null;
        brushResetView.setOnClickListener(null);
        brushResetView = null;

        // The superclass is unbound last, after this class has released everything it bound
        // itself.
        super.unbind();
    }
}
