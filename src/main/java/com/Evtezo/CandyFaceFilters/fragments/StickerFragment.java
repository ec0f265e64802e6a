/*
 * Drives the sticker and text overlay editor shown over a photo. It builds a tabbed sticker
 * picker, a text panel with font and colour lists, and an opacity bar for the selected sticker.
 * Callers open a panel through showStickerBackground or showTextBackground, then finish through
 * addSticker, addText or confirmEdit. Events from StickerView and the opacity bar call back into
 * updateStickerControls and the current sticker, so which toolbars are visible depends on what is
 * selected. Shared state includes the face geometry for placing stickers, the hasStickerBg and
 * newText flags, and the selected tool icon. Both the font and colour callbacks act only when a
 * TextSticker is selected.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.adapters.ColorsListAdapter;
import com.Evtezo.CandyFaceFilters.adapters.FontListAdapter;
import com.Evtezo.CandyFaceFilters.adapters.StickerPagerAdapter;
import com.Evtezo.CandyFaceFilters.customViews.BlurHelper;
import com.Evtezo.CandyFaceFilters.customViews.StartPointSeekBar;
import com.Evtezo.CandyFaceFilters.model.FaceGeometry;
import com.Evtezo.CandyFaceFilters.model.FilterGroup;
import com.Evtezo.CandyFaceFilters.model.FilterSticker;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

public class StickerFragment extends Fragment {
    /**
     * Both singletons are obtained in onCreate.
     */
    protected  AppUtils appUtils;
    protected  BitmapLoader bitmapLoader;
    private Bitmap textBitmap;
    /**
     * Face geometry for the photo currently under the sticker panel. addSticker uses it to place
     * stickers on the face, and null falls back to a plain add.
     */
    public      FaceGeometry currentStickerData;
    /**
     * Records which panel was opened last: true after showStickerBackground, false after
     * showTextEditor. restoreEditor reopens the panel it names.
     */
    protected boolean hasStickerBg;
    /**
     * Set by showTextEditor and read by addText to decide between creating a text sticker and
     * editing the selected one.
     */
    private boolean newText;

    @BindView(R.id.stickerView)
    StickerView stickerView;

    @BindView(R.id.vpSticker)
    ViewPager vpSticker;
    @BindView(R.id.tlStickerCat)
    TabLayout tlStickerCat;

    @BindView(R.id.contSticker)
    View contSticker;
    @BindView(R.id.contSbStickerOpacity)
    View contSbStickerOpacity;
    @BindView(R.id.sbStickerOpacity)
    StartPointSeekBar sbStickerOpacity;

    @BindView(R.id.contText)
    View contText;
    @BindView(R.id.ivStickerBg)
    ImageView ivStickerBg;
    @BindView(R.id.ivTextBG)
    ImageView ivTextBG;

    /**
     * Its icon shows a cross while the sticker panel is open and a check mark otherwise, as
     * switched in setStickerMode.
     */
    @BindView(R.id.fabDone)
    ImageView fabDone;


    /**
     * Holds the text being typed; addText reads it, and confirmEdit hides the keyboard from it.
     */
    @BindView(R.id.textSelected)
    EditText textSelected;

    @BindView(R.id.contTextTools)
    View contTextTools;

    @BindView(R.id.contTextToolsBar)
    View contTextToolsBar;

    @BindView(R.id.rvFonts)
    RecyclerView rvFonts;
    @BindView(R.id.rvColors)
    RecyclerView rvColors;

    @BindView(R.id.ivAddSticker)
    ImageView ivAddSticker;
    @BindView(R.id.contStickerTools)
    View contStickerTools;

    @BindView(R.id.ivEdit)
    ImageView ivEdit;

    @BindView(R.id.ivFonts)
    ImageView ivFonts;
    @BindView(R.id.ivColors)
    ImageView ivColors;
    @BindView(R.id.ivShadow)
    ImageView ivShadow;

    @BindView(R.id.ivTexture)
    ImageView ivTexture;


    /**
     * Last tool icon passed to setSelectedTool. When it is ivShadow, colour picks recolour the
     * text shadow instead of the text.
     */
    private ImageView selectedToolView;

    /**
     * These are colour resource ids, not colour values, so every use resolves them through
     * ContextCompat.getColor.
     */
    protected final int accentColor = R.color.colorAccent;
    protected final int blackColor = R.color.black;

    /**
     * Keeps the opacity bar and text toolbars in step with the selection. Adding, clicking,
     * dragging or zooming a sticker shows them, and deselecting or deleting hides them. Double
     * tap, touch down and flip change nothing.
     */
    private StickerView.OnStickerOperationListener stickerListener = new StickerView.OnStickerOperationListener() {


        @Override
        public void onNoStickerSelected() {
            updateStickerControls(false);
        }

        @Override
        public void onStickerAdded(Sticker sticker) {
            updateStickerControls(true);
        }

        @Override
        public void onStickerDoubleTapped(Sticker sticker) {
        }

        @Override
        public void onStickerClicked(Sticker sticker) {
            updateStickerControls(true);
        }

        @Override
        public void onStickerDeleted(Sticker sticker) {
            updateStickerControls(false);
        }

        @Override
        public void onStickerDragFinished(Sticker sticker) {
            updateStickerControls(true);
        }

        @Override
        public void onStickerTouchedDown(Sticker sticker) {

        }

        @Override
        public void onStickerZoomFinished(Sticker sticker) {
            updateStickerControls(true);
        }

        @Override
        public void onStickerFlipped(Sticker sticker) {

        }


    };

    /**
     * Moves the selected sticker's alpha with the opacity bar. The float is truncated, so 127.9
     * becomes alpha 127.
     */
    private StartPointSeekBar.SeekChangeListener opacityListener = new StartPointSeekBar.SeekChangeListener() {
        @Override
        public void onSeekBarValueChange(StartPointSeekBar seekBar, float value) {
            // Only the sticker opacity bar is handled, and with no current sticker the change is
            // ignored.
            if (seekBar == sbStickerOpacity) {
                Sticker s = stickerView.getCurrentSticker();
                if (s != null) {
                    s.setAlpha((int) value);
                    stickerView.redraw(s);
                }
            }
        }

        @Override
        public void onSeekBarValueSet(StartPointSeekBar seekBar, float value) {

        }
    };

    /**
     * Requires the tab's custom view from setupTabs. A tab without one has no view to search, so
     * this cannot be called on it.
     */
    private void setTabTextColor(TabLayout.Tab tab, int color) {
        TextView tvTitle = tab.getCustomView().findViewById(R.id.tvTab);
        tvTitle.setTextColor(color);
    }

    /**
     * Resets the fonts, colours and shadow icons to the accent tint, then tints the given icon as
     * selected. Passing null leaves all three at the accent tint.
     */
    private void setSelectedTool(ImageView iconView) {
        selectedToolView = iconView;

        ivFonts.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        ivColors.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));
        ivShadow.setColorFilter(ContextCompat.getColor(getActivity(), R.color.colorAccent));

        if(iconView != null)
        iconView.setColorFilter(ContextCompat.getColor(getActivity(), R.color.toolbar_icon_selected));
    }

    /**
     * With true, shows the opacity bar and loads the current sticker's alpha into it. The text
     * toolbars and the plus icon then depend on the sticker type. With false, hides the opacity
     * bar and both text toolbars.
     */
    private void updateStickerControls(boolean stickerSelected) {
        if (stickerSelected) {
            if (contSbStickerOpacity.getVisibility() != View.VISIBLE)
                contSbStickerOpacity.setVisibility(View.VISIBLE);

            // Even when a selection is reported, there may be no current sticker. In that case
            // only the opacity bar is made visible, still holding its previous value.
            if (stickerView.getCurrentSticker() != null){
                setOpacity(stickerView.getCurrentSticker().getAlpha());

                // Text stickers get the text tool bars and the pluscircle icon; any other sticker
                // hides those bars and uses plus1.
                if (stickerView.getCurrentSticker() instanceof TextSticker) {
                    contTextTools.setVisibility(View.VISIBLE);
                    contTextToolsBar.setVisibility(View.VISIBLE);
                    ivAddSticker.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.pluscircle));
                } else {
                    contTextTools.setVisibility(View.GONE);
                    contTextToolsBar.setVisibility(View.GONE);
                    ivAddSticker.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.plus1));
                }
            }

        } else {
            if (contSbStickerOpacity.getVisibility() != View.GONE)
                contSbStickerOpacity.setVisibility(View.GONE);
            if (contTextTools.getVisibility() != View.GONE)
                contTextTools.setVisibility(View.GONE);
            if (contTextToolsBar.getVisibility() != View.GONE)
                contTextToolsBar.setVisibility(View.GONE);
        }
    }

    /**
     * Selected tabs take the accent colour and the others black, through the custom tab title.
     */
    private void updateTabColor(boolean isSelected, TabLayout.Tab tab) {
        setTabTextColor(tab,
                isSelected
                        ? ContextCompat.getColor(getActivity(),accentColor)
                        : ContextCompat.getColor(getActivity(),blackColor));
    }

    /**
     * Precondition: tlStickerCat already has one tab per FilterSticker.filters entry, which
     * setupWithViewPager creates. Otherwise getTabAt returns null and this throws. It also needs
     * appUtils, which is assigned in onCreate.
     */
    private void setupTabs() {
        appUtils.initialize(getActivity());
        appUtils.setScale(getActivity(), 2.0F);

        // Each FilterSticker.filters entry gets a custom tab with its icon and title. For example,
        // with three groups, tab 0 is selected and accent-coloured and tabs 1 and 2 are black.
        for (int i = 0; i < FilterSticker.filters.length; i++) {
            TabLayout.Tab tab = tlStickerCat.getTabAt(i);
            FilterGroup item = FilterSticker.filters[i];
            View tabView = LayoutInflater.from(getActivity()).inflate(R.layout.row_sticker_cat, null);
            ImageView ivIcon = tabView.findViewById(R.id.ivTab);
            TextView tvTitle = tabView.findViewById(R.id.tvTab);

            tab.setCustomView(tabView);
            ivIcon.setImageResource(item.iconResId);
            tvTitle.setText(item.title);

            // The tab listener is only added after setupTabs returns, so selecting tab 0 here
            // fires no colour change; the colour is therefore set by hand.
            if (i == 0) {
                tab.select();
                updateTabColor(true, tab);
            } else
                updateTabColor(false, tab);
        }
    }

    /**
     * Order matters here. setupWithViewPager creates one tab per adapter page, setupTabs then
     * replaces their views, and only afterwards is the listener attached. Any earlier listener
     * would see the tabs before they have custom views.
     */
    private void setupViewPager() {
        StickerPagerAdapter adapter = new StickerPagerAdapter(getChildFragmentManager(), getActivity(), FilterSticker.filters);
        vpSticker.setAdapter(adapter);
        tlStickerCat.setupWithViewPager(vpSticker);
        setupTabs();

        // Selecting or reselecting a tab makes the sticker pager visible again if something hid
        // it.
        tlStickerCat.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (vpSticker.getVisibility() != View.VISIBLE)
                    vpSticker.setVisibility(View.VISIBLE);
                updateTabColor(true, tab);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabColor(false, tab);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (vpSticker.getVisibility() != View.VISIBLE)
                    vpSticker.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * true opens the sticker picker and swaps the check mark for a cross. false returns to the
     * sticker tools: it unlocks the sticker view, hides both the sticker and text panels, and
     * resets the opacity bar to 255.
     */
    private void setStickerMode(boolean isStickerMode){
        if(isStickerMode) {
            contSticker.setVisibility(View.VISIBLE);
            contStickerTools.setVisibility(View.GONE);
            fabDone.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.cross));
        }
        else {
            fabDone.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.done));
            stickerView.setLocked(false);
            contSticker.setVisibility(View.GONE);
            contText.setVisibility(View.GONE);
            contStickerTools.setVisibility(View.VISIBLE);
            setOpacity(255);
        }
    }

    /**
     * Sets only the bar's position; the sticker's own alpha is changed by the opacity listener.
     */
    private void setOpacity(int value){
        sbStickerOpacity.setProgress(value);
    }

    // region Text
    private void showTextEditor(boolean newText) {
        hasStickerBg = false;
        this.newText = newText;
        boolean hidden = (contText.getVisibility() != View.VISIBLE);
        if (hidden) {
            contText.setVisibility(View.VISIBLE);
            contStickerTools.setVisibility(View.GONE);

            // New text starts empty. Editing preloads the selected TextSticker's text and puts the
            // cursor after its last character. If no TextSticker is selected, the previous
            // contents stay.
            if (newText) {
                textSelected.setText("");
            } else {
                Sticker s = stickerView.getCurrentSticker();
                if (s != null && s instanceof TextSticker) {
                    String text = ((TextSticker) s).getText();
                    if (text != null) {
                        textSelected.setText(text);
                        textSelected.setSelection(text.length());
                    }
                }
            }
        }
    }

    /**
     * Done on the text panel: new text becomes a TextSticker in the middle of the view, otherwise
     * the current text sticker takes the edited text.
     */
    protected void addText() {
        // setStickerMode(false) runs first so the sticker tools are showing when the add or redraw
        // below triggers the selection callbacks.
        setStickerMode(false);
        fabDone.setVisibility(View.VISIBLE);
        Sticker s = stickerView.getCurrentSticker();
        // A new sticker is created whenever newText is true, and also when newText is false but
        // the current sticker is missing or not a TextSticker. So editing with nothing selected
        // still adds text.
        TextSticker sticker = newText || !(s instanceof TextSticker) ? new TextSticker() : (TextSticker) s;
        sticker.setText(textSelected.getText().toString());
        if (sticker == s)
            stickerView.redraw(sticker);
        else
            stickerView.addSticker(sticker, 1);
    }

    //endregion

    protected void showStickerBackground(Bitmap bitmap, FaceGeometry faceGeometry) {
        currentStickerData = faceGeometry;

        Bitmap blurredBitmap = BlurHelper.blur(getActivity(),
                bitmap.copy(bitmap.getConfig(), true ),
                25);
        ivStickerBg.setImageBitmap(blurredBitmap);

        hasStickerBg = true;
        if (contSticker.getVisibility() != View.VISIBLE)
            contSticker.setVisibility(View.VISIBLE);

        setStickerMode(true);
    }

    /**
     * Any earlier text bitmap is recycled first. A blurred copy of the photo then becomes the text
     * panel background, and the editor opens in new or edit mode according to isNew.
     */
    protected void showTextBackground(Bitmap bitmap, boolean isNew) {
        if(textBitmap != null && !textBitmap.isRecycled()){
            textBitmap.recycle();
            textBitmap = null;


        }

        Bitmap blurredBitmap = BlurHelper.blur(getActivity(),
                bitmap.copy(bitmap.getConfig(), true ),
                25);
        ivTextBG.setImageBitmap(blurredBitmap);

        showTextEditor(isNew);


    }

    @Override
    public void onCreate(Bundle bundle) {
        // setupTabs and confirmEdit rely on appUtils, and it is only assigned here.
        super.onCreate(bundle);
        bitmapLoader = BitmapLoader.getInstance();
        appUtils = AppUtils.getInstance();
    }


    /**
     * Wires everything in dependency order: the tabbed pager, the sticker and opacity listeners,
     * hidden sticker controls, then the font and colour lists, with fonts as the default tool.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupViewPager();
        stickerView.setOnStickerOperationListener(stickerListener);
        sbStickerOpacity.setOnSeekBarChangeListener(opacityListener);

        sbStickerOpacity.setThumbColor(ContextCompat.getColor(getActivity(),accentColor));

        // Starts with no sticker selected, so the opacity bar and text toolbars are hidden until
        // StickerView reports a selection.
        updateStickerControls(false);

        // A one-row horizontal grid is in effect a horizontal strip of fonts; the colour list
        // below uses the same layout.
        rvFonts.setLayoutManager(new GridLayoutManager(getActivity(),
                1,
                GridLayoutManager.HORIZONTAL,
                false));

        // The callback value is taken as an asset path string. The typeface is applied only when a
        // TextSticker is selected, and an unknown asset path makes Typeface.createFromAsset throw.
        FontListAdapter fontAdapter = new FontListAdapter(getActivity(), new ActionCallback() {
            @Override
            public void onAction(Object fontPath) {
                Sticker s = stickerView.getCurrentSticker();
                if(s != null && s instanceof TextSticker){
                    Typeface typeface = Typeface.createFromAsset(getActivity().getAssets(), (String) fontPath);
                    ((TextSticker) s).setTypeface(typeface);
                    stickerView.redraw(s);
                }
            }
        });

        rvFonts.setAdapter(fontAdapter);

        rvColors.setLayoutManager(new GridLayoutManager(getActivity(),
                1,
                GridLayoutManager.HORIZONTAL,
                false));

        // Colours come from the rainbow integer array resource. Each pick arrives boxed and is
        // unboxed to an int colour.
        ColorsListAdapter colorAdapter = new ColorsListAdapter(getActivity(),
                getActivity().getResources().getIntArray(R.array.rainbow),
                new ActionCallback(){

                    @Override
                    public void onAction(Object value) {
                        Sticker s = stickerView.getCurrentSticker();
                        if(s != null && s instanceof TextSticker) {
                            int color = (int) value;

                            // the shadow tool recolors the shadow, any other tool the text
                            if(selectedToolView != null && selectedToolView == ivShadow)
                                ((TextSticker) s).setShadowColor(color);
                            else
                                ((TextSticker) s).setTextColor(color);

                            stickerView.redraw(s);
                        }
                    }
                });

        rvColors.setAdapter(colorAdapter);

        OverScrollDecoratorHelper.setUpOverScroll(rvFonts, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        OverScrollDecoratorHelper.setUpOverScroll(rvColors, OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
        // Fonts is the tool selected when the view opens, so the colour list starts hidden.
        setSelectedToolAndShow(ivFonts, rvFonts);

        stickerView.setConstrained(true);
    }

    /**
     * Hides both lists and then shows the given view, so at most one list is visible when show is
     * rvFonts or rvColors.
     */
    protected void setSelectedToolAndShow(ImageView iv, View show) {
        setSelectedTool(iv);

        rvFonts.setVisibility(View.GONE);
        rvColors.setVisibility(View.GONE);

        show.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves sticker mode, then either places the drawable from face landmarks or adds it through
     * the plain path with position 1.
     */
    public void addSticker(FilterSticker stickerItem) {
        setStickerMode(false);

        Drawable drawable = ContextCompat.getDrawable(getActivity(), stickerItem.resourceId);
        DrawableSticker stickerDrawable = new DrawableSticker(drawable);
        // Face placement needs geometry with a detected left ear and a placement other than none.
        // Anything else takes the plain add below.
        if(currentStickerData != null && currentStickerData.getLeftEar() != null && stickerItem.placement != FilterSticker.Placement.none) {
            // A placement that no case below names keeps this (0, 0) point.
            PointF position = new PointF();
            switch (stickerItem.placement){
                // Moustache, nose, face, overEyesAndNose, lips and tongue all anchor at the mouth.
                // Head uses the top of the head, onNeck the bottom of the chin, and onBothEyes the
                // eye centre.
                case mostache:
                case nose:
                    position = currentStickerData.getMouth();
                    break;
                case head:
                    position = currentStickerData.computeTopOfHead();
                    break;
                case onNeck:
                    position = currentStickerData.computeBottomOfChin();
                    break;

                case onBothEyes:
                    position = currentStickerData.getEyeCenter();
                    break;
                case face:
                case overEyesAndNose:
                    position = currentStickerData.getMouth();
                    break;
                case lips:
                case tongue:
                    position = currentStickerData.getMouth();
                    break;
            }

            // Face height and total offset are truncated to int before being passed; a height of
            // 312.8 becomes 312.
            stickerView.addStickerOnFace(stickerDrawable,
                    position,
                    (int) currentStickerData.computeFaceHeight(),
                    (int) currentStickerData.computeTotalOffset());
        }
        else
            stickerView.addSticker(stickerDrawable,1);

    }

    // Returns true once the sticker and text panels are closed.
    protected boolean confirmEdit() {
        // The keyboard is hidden whatever the outcome, since the text field may still have focus.
        appUtils.hideKeyboard(getActivity(), textSelected);
        if (contText.getVisibility() == View.VISIBLE ||
                contSticker.getVisibility() == View.VISIBLE) {
            // When stickerView.isNoneSticker() is false, the panels are left through
            // setStickerMode(false) and false is returned, so the caller must not treat the edit as
            // finished.
            if(stickerView.isNoneSticker()){
                contSticker.setVisibility(View.GONE);
                contText.setVisibility(View.GONE);
            }
            else{
                setStickerMode(false);
                return false;
            }

        }

        // Reached when neither panel was open or both were just closed; the sticker tools bar is
        // then hidden too.
        contStickerTools.setVisibility(View.GONE);
        return true;
    }

    /**
     * Reopens the panel last opened: the sticker picker after showStickerBackground, or an empty
     * new-text editor after the text panel.
     */
    protected void restoreEditor() {

        if (hasStickerBg)
            setStickerMode(true);
        else
        showTextEditor(true);
    }
}
