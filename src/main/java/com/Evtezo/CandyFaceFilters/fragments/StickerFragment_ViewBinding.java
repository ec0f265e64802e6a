/*
 * Connects the sticker screen's views to the fields of a StickerFragment and releases them again.
 * The constructor looks up each view by id in the inflated layout, checks its type, and stores it
 * in the matching field. unbind clears those same fields and can run only once per binding.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.xiaopo.flying.sticker.StickerView;

/**
 * There is one instance per bound fragment view. It holds the fragment only until unbind, so the
 * fragment's fields stay set for exactly that span.
 */
public class StickerFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment. unbind sets it to null, and that null marks the binding as cleared.
   */
  private StickerFragment target;

  /**
   * Each lookup here is a required lookup that fails at bind time if the id is missing from
   * source. The quoted string names the field in that failure message. The layout must therefore
   * contain all 22 ids.
   */
  public StickerFragment_ViewBinding(StickerFragment target, View source) {
    this.target = target;

    target.stickerView = Utils.findRequiredViewAsType(source, R.id.stickerView, "field 'stickerView'", StickerView.class);
    target.vpSticker = Utils.findRequiredViewAsType(source, R.id.vpSticker, "field 'vpSticker'", ViewPager.class);
    target.ivStickerBg = Utils.findRequiredViewAsType(source, R.id.ivStickerBg, "field 'ivStickerBg'", ImageView.class);
    target.tlStickerCat = Utils.findRequiredViewAsType(source, R.id.tlStickerCat, "field 'tlStickerCat'", TabLayout.class);
    // findRequiredView returns a plain View without a cast. This suits fields that are only shown,
    // hidden or used as containers. The lines that use findRequiredViewAsType also check the
    // view's class.
    target.contSticker = Utils.findRequiredView(source, R.id.contSticker, "field 'contSticker'");
    target.contStickerTools = Utils.findRequiredView(source, R.id.contStickerTools, "field 'contStickerTools'");
    target.contSbStickerOpacity = Utils.findRequiredView(source, R.id.contSbStickerOpacity, "field 'contSbStickerOpacity'");
    target.sbStickerOpacity = Utils.findRequiredViewAsType(source, R.id.sbStickerOpacity, "field 'sbStickerOpacity'", StartPointSeekBar.class);
    target.fabDone = Utils.findRequiredViewAsType(source, R.id.fabDone, "field 'fabDone'", ImageView.class);
    target.contText = Utils.findRequiredView(source, R.id.contText, "field 'contText'");
    target.textSelected = Utils.findRequiredViewAsType(source, R.id.textSelected, "field 'textSelected'", EditText.class);
    target.ivTextBG = Utils.findRequiredViewAsType(source, R.id.ivTextBG, "field 'ivTextBG'", ImageView.class);
    target.ivEdit = Utils.findRequiredViewAsType(source, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    target.rvFonts = Utils.findRequiredViewAsType(source, R.id.rvFonts, "field 'rvFonts'", RecyclerView.class);
    target.rvColors = Utils.findRequiredViewAsType(source, R.id.rvColors, "field 'rvColors'", RecyclerView.class);
    target.contTextTools = Utils.findRequiredView(source, R.id.contTextTools, "field 'contTextTools'");
    target.contTextToolsBar = Utils.findRequiredView(source, R.id.contTextToolsBar, "field 'contTextToolsBar'");
    target.ivFonts = Utils.findRequiredViewAsType(source, R.id.ivFonts, "field 'ivFonts'", ImageView.class);
    target.ivColors = Utils.findRequiredViewAsType(source, R.id.ivColors, "field 'ivColors'", ImageView.class);
    target.ivShadow = Utils.findRequiredViewAsType(source, R.id.ivShadow, "field 'ivShadow'", ImageView.class);
    target.ivTexture = Utils.findRequiredViewAsType(source, R.id.ivTexture, "field 'ivTexture'", ImageView.class);
    target.ivAddSticker = Utils.findRequiredViewAsType(source, R.id.ivAddSticker, "field 'ivAddSticker'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local variable before clearing the field. The local copy is needed
    // because the lines below still have to null out the fragment's fields.
    StickerFragment target = this.target;
    // A second call to unbind finds target already null and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same 22 fields that the constructor set. If a binding is added to the
    // constructor, a matching null must be added here, or the fragment keeps a reference to a view
    // that is gone.
    target.stickerView = null;
    target.vpSticker = null;
    target.ivStickerBg = null;
    target.tlStickerCat = null;
    target.contSticker = null;
    target.contStickerTools = null;
    target.contSbStickerOpacity = null;
    target.sbStickerOpacity = null;
    target.fabDone = null;
    target.contText = null;
    target.textSelected = null;
    target.ivTextBG = null;
    target.ivEdit = null;
    target.rvFonts = null;
    target.rvColors = null;
    target.contTextTools = null;
    target.contTextToolsBar = null;
    target.ivFonts = null;
    target.ivColors = null;
    target.ivShadow = null;
    target.ivTexture = null;
    target.ivAddSticker = null;
  }
}
