/*
 * Lets the user place image stickers, loaded from category folders in the app's assets, over a
 * decoded photo and save the result. onCreate reads the image path. onCreateView inflates the
 * layout and builds the sticker-category list. onViewCreated decodes the photo, sizes the image
 * containers to it, and wires a bottom bar. Positions 0–2 of that bar show an intensity seek bar;
 * position 3 shows the sticker categories. Choosing a sticker adds an EditableStickerView to
 * frameLayout and to stickerViews, and that list tracks the stacking order. saveComposite captures
 * mainLayout, saves it as a PNG, and opens DoneFragment with the saved path.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.adapters.AssetThumbAdapter;
import com.Evtezo.CandyFaceFilters.adapters.BottomViewAdapter;
import com.Evtezo.CandyFaceFilters.adapters.CategoryAdapter;
import com.Evtezo.CandyFaceFilters.application.MyApp;
import com.Evtezo.CandyFaceFilters.customViews.EditableStickerView;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.Evtezo.CandyFaceFilters.utils.FrameSelectListener;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class StickersAdd extends Fragment{
    /**
     * The sliding panel that holds the thumbnail grid. It starts GONE and is moved by slideUp and
     * slideDown.
     */
    @BindView(R.id.liststicker)
    RelativeLayout liststicker;
    /**
     * The three-column grid of sticker thumbnails for the current category. It gets a new adapter
     * on every category tap.
     */
    protected RecyclerView frameList;
    BottomViewAdapter categoryAdapter;
    ImageView imageView;
    ImageView previewView;
    /**
     * These three fields start as the same decoded bitmap. showResult later replaces currentBitmap
     * and baseBitmap with the filter result. previewBitmap keeps the decoded image, so holding the
     * preview view shows it.
     */
    Bitmap currentBitmap;
    Bitmap baseBitmap;
    Bitmap previewBitmap;
    /**
     * categoryNames and categoryIcons are parallel arrays for the bottom bar. Index 3, "Stickers",
     * is the entry that opens framesContainer instead of the seek bar.
     */
    String[] categoryNames = {"Face", "Eye", "Nose", "Stickers"};
    BitmapLoader bitmapLoader;
    int[] categoryIcons = {R.drawable.cross, R.drawable.cross, R.drawable.cross, R.drawable.cross};
    ProgressDialog progressDialog;
    String selectedImagesPath;
    /**
     * The bottom-bar filter position, from 0 to 2. It chooses the seek bar range and is passed to
     * ApplyFilterTask.
     */
    int selectedCategory=0;
    RelativeLayout mainLayout;
    protected RelativeLayout framesContainer;
    protected RecyclerView categoryList;
    /**
     * The chosen sticker category. It also names the asset folder, since paths are built as
     * categoryIndex + "/" + file name.
     */
    int categoryIndex=0;
    int itemIndex=0;
    private RecyclerView stickerList;
    private RecyclerView.LayoutManager stickerLayoutManager;
    View rootView;
    SeekBar opacitySeekBar;
    private EditableStickerView selectedSticker;
    RelativeLayout frameLayout;
    /**
     * Stickers currently on frameLayout, with the top sticker last. onDelete removes entries and
     * onTop reorders them.
     */
    private ArrayList<View> stickerViews;
    /**
     * Defaults to false. In that case onViewCreated disables the seek bar.
     */
    boolean seekEnabled;
    /**
     * Keeps at most one sticker in edit mode by turning off the previous one before turning on the
     * new one. stickerView must be non-null.
     */
    private void setSelectedSticker(EditableStickerView stickerView) {
        if (selectedSticker != null) {
            selectedSticker.setInEdit(false);

        }
        selectedSticker = stickerView;
        selectedSticker.setInEdit(true);
    }

    private void setupCategories() {
        // Category positions here index both drawableList and stringLists. Entry i of stringLists
        // must hold the file names inside asset folder i.
        final CategoryAdapter categoryAdapter = new CategoryAdapter(getActivity(),
                ((MyApp) getActivity().getApplication()).drawableList  );

        categoryAdapter.setOnCategoryClickListener(new CategoryAdapter.OnCategoryClickListener() {
            @Override
            public void onCategoryClick(CategoryAdapter.ItemHolder itemHolder, int position) {
                categoryIndex=position;
                // If the panel is already open it stays in place. If it is hidden, it slides up
                // from its own height.
                if (liststicker.getVisibility() == View.VISIBLE) {
                    liststicker.setVisibility(View.VISIBLE);
                } else {
                    slideUp(liststicker);
                }
                frameList.setVisibility(View.VISIBLE);
                AssetThumbAdapter assetThumbAdapter = new
                        AssetThumbAdapter(getActivity(),  ((MyApp) getActivity().getApplication()).stringLists.get(categoryIndex),categoryIndex+"");
                assetThumbAdapter.setItemListener(new AssetThumbAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(AssetThumbAdapter.AssetThumbViewHolder itemHolder, int position) {
                        itemIndex=position;
                        // For example, category 2 with file "a.png" at the tapped position gives
                        // the path "2/a.png", which is opened from the assets root.
                        String assetPath=categoryIndex+"/"+    ((MyApp)getActivity().getApplication()).stringLists.get(categoryIndex).get(itemIndex);
                        showSticker(assetPath);
                        // The panel closes once a sticker is chosen. The next category tap slides
                        // it up again.
                        slideDown(liststicker);
                        categoryList.setVisibility(View.VISIBLE);
                    }
                });
                frameList.setAdapter(assetThumbAdapter);
            }
        });
        categoryList.setVisibility(View.VISIBLE);


        categoryList.setAdapter(categoryAdapter);
        // The panel starts hidden, so the first category tap takes the slideUp branch.
        liststicker.setVisibility(View.GONE);
    }
    /**
     * Animates translationY from the view's current height to 0 over 200 ms. The view is made
     * visible when the animation starts, so it appears while sliding in.
     */
    private void slideUp(final View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY",view.getHeight(), 0);
        animation.setDuration(200);
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animation.start();
    }

    /**
     * Animates translationY from 0 to the view's height over 200 ms. The view is set to GONE on
     * both end and cancel, so an interrupted slide still leaves it hidden.
     */
    private void slideDown(final View view) {
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 0, view.getHeight());
        animation.setDuration(200);
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animation.start();
    }
    private void showSticker (String path){
        addStickerFromAsset(path);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().show();

        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((BaseActivity) getActivity()).setDoneVisible(true);
        // The host activity must be a BaseActivity, because the lines above cast to it for the
        // action bar and done button. The two lists are found and given layout managers before
        // setupCategories, which sets their adapters.
        rootView = inflater.inflate(R.layout.sticker_add, container, false);
        ButterKnife.bind(this, rootView);
        framesContainer = (RelativeLayout)rootView.findViewById(R.id.rvFramesCont);
        frameList = (RecyclerView) rootView.findViewById(R.id.rvFrames1);
        categoryList = (RecyclerView) rootView.findViewById(R.id.rvFramesCategory);
        categoryList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        frameList.setLayoutManager(new GridLayoutManager(getActivity(),3));
        setupCategories();
        return rootView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must carry "SELECTED_IMAGES" with the photo path. stickerViews is created
        // here, before any sticker can be added.
        selectedImagesPath = this.getArguments().getString("SELECTED_IMAGES");
        bitmapLoader = BitmapLoader.getInstance();
        stickerViews = new ArrayList<>();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes 2000, 2000 to decodeBitmap with the path. The bitmap must be non-null, because
        // its width and height size the layouts below.
        previewBitmap= bitmapLoader.decodeBitmap(selectedImagesPath, 2000, 2000);
        currentBitmap = baseBitmap = previewBitmap;
        opacitySeekBar = (SeekBar) view.findViewById(R.id.seekbar);
        // Called before the change listener is attached, so resetting progress here never starts a
        // filter task.
        configureSeekBar(selectedCategory);
        mainLayout = (RelativeLayout)view.findViewById(R.id.mainlayout);
        imageView = (ImageView) view.findViewById(R.id.imageview);
        frameLayout = (RelativeLayout) view.findViewById(R.id.frameimage);
        // A touch on the photo area turns off edit mode on the selected sticker. Returning false
        // leaves the event for the view's normal handling.
        frameLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (selectedSticker!=null && stickerViews.size() > 0) {
                    selectedSticker.setInEdit(false);
                }
                return false;
            }
        });
        // mainLayout, imageView and frameLayout are all set to the bitmap's pixel size. This lines
        // up stickers with the image and makes mainLayout, which saveComposite captures, cover
        // exactly the photo.
        RelativeLayout.LayoutParams relativeParams = (RelativeLayout.LayoutParams)mainLayout.getLayoutParams();
        relativeParams.width = baseBitmap.getWidth();
        relativeParams.height = baseBitmap.getHeight();
        mainLayout.setLayoutParams(relativeParams);
        RelativeLayout.LayoutParams relativeParams1 = (RelativeLayout.LayoutParams)imageView.getLayoutParams();
        relativeParams1.width = baseBitmap.getWidth();
        relativeParams1.height = baseBitmap.getHeight();
        imageView.setLayoutParams(relativeParams1);
        RelativeLayout.LayoutParams relativeParams2 = (RelativeLayout.LayoutParams)frameLayout.getLayoutParams();
        relativeParams2.width = baseBitmap.getWidth();
        relativeParams2.height = baseBitmap.getHeight();
        frameLayout.setLayoutParams(relativeParams2);
        imageView.setImageBitmap(baseBitmap);
        previewView = (ImageView) view.findViewById(R.id.preview);
        progressDialog = new ProgressDialog(getActivity());
        stickerList = (RecyclerView) view.findViewById(R.id.recycler_view);

        stickerLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        stickerList.setLayoutManager(stickerLayoutManager);
        // The screen width in pixels is passed to BottomViewAdapter along with the names and
        // icons.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;

        categoryAdapter = new BottomViewAdapter(getActivity(), width, categoryNames, categoryIcons, new FrameSelectListener(){

            @Override
            public void onFrameSelected(int position) {
                // Positions 0–2 show the seek bar and reset its range for that filter. Position 3
                // hides it and shows the sticker categories. selectedCategory is left unchanged
                // when position 3 is chosen.
                switch (position)
                {
                    case 0:
                    case 1:
                    case 2:
                        opacitySeekBar.setVisibility(View.VISIBLE);
                        framesContainer.setVisibility(View.GONE);
                        selectedCategory=position;
                        configureSeekBar(selectedCategory);
                        break;
                    case 3:
                        opacitySeekBar.setVisibility(View.GONE);
                        framesContainer.setVisibility(View.VISIBLE);


                        break;

                }
            }
        });

        stickerList.setAdapter(categoryAdapter);
        if(!seekEnabled)
            opacitySeekBar.setEnabled(false);
        opacitySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Each progress change runs a task on a copy of baseBitmap made at that moment.
                // showResult then replaces baseBitmap, so a later change starts from the last
                // result rather than from the decoded photo.
                new ApplyFilterTask(progress, selectedCategory,
                        baseBitmap.copy(baseBitmap.getConfig(), false)).execute(new Integer[0]);
            }


            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {


            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {


            }
        });
        // While the preview view is pressed, imageView shows previewBitmap. On release it shows
        // baseBitmap again. The listener always returns true so that the UP event is delivered
        // after DOWN.
        previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {


                    imageView.setImageBitmap(previewBitmap);
                    return true;
                }
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {


                    imageView.setImageBitmap(baseBitmap);
                    return true;
                }
                return true;
            }
        });

    }

    public void saveComposite() {
        // Turns off edit mode on the selected sticker before capturing, so the sticker is drawn
        // out of edit state in the saved image.
        if (selectedSticker != null && stickerViews.size() > 0) {
            selectedSticker.setInEdit(false);
        }
        Bitmap compositeBitmap = bitmapLoader.getBitmapFromView(mainLayout);
        if (compositeBitmap != null) {
            // The capture is saved under a new .png path. It is added to the gallery and
            // DoneFragment is opened only when saveBitmap returns a non-null path.
            String imagePath = bitmapLoader.createOutputFile(getActivity(), ".png").getPath();
            imagePath = bitmapLoader.saveBitmap(compositeBitmap, imagePath);
            if (imagePath != null) {
                bitmapLoader.addToGallery(getActivity(), imagePath);
                ((BaseActivity) getActivity()).openSubActivity(DoneFragment.class.getName(), DoneFragment.createArguments(imagePath));
            }
        }
    }

    /**
     * assetName is a path relative to the assets root, such as "0/x.png". If opening fails,
     * inputStream stays null and Drawable.createFromStream returns null. The sticker view is then
     * still added, but with no drawable.
     */
    public void addStickerFromAsset(String assetName) {
        final EditableStickerView stickerView = new EditableStickerView(getActivity());
        InputStream inputStream = null;

        try {
            inputStream = getActivity().getAssets().open(assetName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerView.setImageDrawable(Drawable.createFromStream(inputStream, null));
        try {
            if (inputStream != null)
                inputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        stickerView.setOperationListener(new EditableStickerView.OperationListener() {
            @Override
            public void onDelete() {
                // The sticker is removed from both stickerViews and frameLayout, which keeps the
                // list in step with the children used for stacking.
                if (stickerViews.size() > 0) {
                    stickerView.setInEdit(false);
                }
                Animation zoom = new ScaleAnimation(1f, 1.5f, 1f, 1.5f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
                zoom.setFillAfter(true);
                zoom.setDuration(500);
                stickerView.startAnimation(zoom);
                stickerViews.remove(stickerView);
                frameLayout.removeView(stickerView);
            }

            @Override
            public void onEdit(EditableStickerView stickerView) {
                // selectedSticker is non-null here, because every added sticker passes through
                // setSelectedSticker before it can be edited.
                selectedSticker.setInEdit(false);
                selectedSticker = stickerView;
                selectedSticker.setInEdit(true);
            }

            @Override
            public void onTop(EditableStickerView stickerView) {
                // stickerViews keeps stacking order with the top sticker last, so moving an entry
                // to the end marks it as top; the view is raised over the others with it.
                int currentIndex = stickerViews.indexOf(stickerView);
                // Already on top, so nothing moves. Otherwise, for example, [A, B, C] with
                // onTop(A) becomes [B, C, A].
                if (currentIndex == stickerViews.size() - 1) {
                    return;
                }
                EditableStickerView movedSticker = (EditableStickerView) stickerViews.remove(currentIndex);
                stickerViews.add(stickerViews.size(), movedSticker);
                frameLayout.bringChildToFront(movedSticker);
            }
        });
        // Each sticker view fills frameLayout, which has the same size as the bitmap.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        frameLayout.addView(stickerView, layoutParams);
        stickerViews.add(stickerView);
        // The new sticker scales from 1.8× down to 1× about its centre over 500 ms. fillAfter
        // keeps the final scale.
        Animation zoomOut = new ScaleAnimation(1.8f, 1f, 1.8f, 1f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        zoomOut.setFillAfter(true);
        zoomOut.setDuration(500);
        stickerView.startAnimation(zoomOut);
        // The new sticker becomes the selected one, and the one before it leaves edit mode.
        setSelectedSticker(stickerView);
    }


    /**
     * Categories 0 and 2 use a range of 0–12, and every other category uses 0–8. Progress is reset
     * to 0 in both cases. For example, category 1 allows intensities 0 through 8.
     */
    void configureSeekBar(int category) {
        switch (category) {
            case 0://face
            case 2: //nose
                opacitySeekBar.setProgress(0);
                opacitySeekBar.setMax(12);
                break;
            default:
                opacitySeekBar.setMax(8);
                opacitySeekBar.setProgress(0);
                break;

        }
    }


    /**
     * A raw AsyncTask. onPreExecute shows the dialog, doInBackground calls applyFilter off the
     * main thread, and onPostExecute calls showResult back on the main thread. Each task works on
     * its own copy of the source bitmap.
     */
    public class ApplyFilterTask extends AsyncTask {
        int intensity;
        int filterType;
        Bitmap source, result;

        ApplyFilterTask(int intensity, int filterType, Bitmap source) {
            this.intensity = intensity;
            this.filterType = filterType;
            this.source = source;
        }

        @Override
        protected Object doInBackground(Object[] params) {
            return applyFilter((Integer[]) params);
        }

        @Override
        protected void onPostExecute(Object o) {
            showResult((Void) o);
        }


        protected Void applyFilter(Integer... params) {

            // At intensity 0 the result is another copy of the source, so the seek bar at 0
            // restores the image the task received.
            if (intensity <= 0)
                result = this.source.copy(this.source.getConfig(), false);
            else if (filterType!=0){
                switch (filterType) {
                }
            }
            return null;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (progressDialog != null) {
                progressDialog.setMessage("Applying");
                progressDialog.show();
            }
        }

        /**
         * Runs on the main thread after applyFilter. It closes the dialog, stores result as both
         * currentBitmap and baseBitmap, and shows it in imageView.
         */
        protected void showResult(Void dummy) {
            super.onPostExecute(dummy);
            if (progressDialog != null)
                progressDialog.cancel();
            currentBitmap = baseBitmap = result;
            imageView.setImageBitmap(result);
        }
    }
}
