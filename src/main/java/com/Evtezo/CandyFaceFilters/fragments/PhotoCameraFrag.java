/*
 * Builds a photo collage from the image paths passed in the arguments. onCreate picks a layout
 * from the catalog for that photo count and sizes the single-cell layout to the first photo's
 * proportions. A one-shot layout listener then waits until the frame has a real size before
 * showCollage draws. showCollage scales every cell from collage units to frame pixels and creates
 * one container per cell, which either loads the photo or, for flipped cells, paints a blurred
 * cover of it. Margin and corner radius are kept in fields and re-applied after every redraw, and
 * the current collage is released before it is replaced and when the fragment is destroyed.
 */
package com.Evtezo.CandyFaceFilters.fragments;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.activities.BaseActivity;
import com.Evtezo.CandyFaceFilters.collage.CatalogManager;
import com.Evtezo.CandyFaceFilters.collage.Collage;
import com.Evtezo.CandyFaceFilters.customViews.BlurHelper;
import com.Evtezo.CandyFaceFilters.customViews.CollageItemView;
import com.Evtezo.CandyFaceFilters.model.FilterItem;
import com.Evtezo.CandyFaceFilters.utils.ActionCallback;
import com.Evtezo.CandyFaceFilters.utils.AppUtils;
import com.Evtezo.CandyFaceFilters.utils.BitmapLoader;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class PhotoCameraFrag extends Fragment {

    /**
     * Layer holding all cell containers; it is recreated on every redraw and given the collage's
     * border as its foreground.
     */
    protected FrameLayout collageLayer;
    /**
     * Set only when the arguments carry no "id", meaning the first catalog layout was used.
     */
    protected boolean useDefaultCollage;
    protected ArrayList<String> selectedImages;

    protected Collage currentCollage;
    private Collage defaultCollage;
    /**
     * Set to 0 in onCreate; blurred cells stay visible only while it is 0.
     */
    private int currentIndex;


    protected AppUtils appUtils;
    protected DisplayMetrics displayMetrics;
    protected BitmapLoader bitmapLoader;

    @BindView(R.id.frameLayout)
    FrameLayout frameLayout;

    @BindView(R.id.frame)
    protected FrameLayout frameLayoutCollage;
    /**
     * Size of the collage frame less the bottom inset, measured on first layout;
     * applyCollageLayout needs it, so no collage can be drawn before it is set.
     */
    protected Point screenSize;
    private final float baseScale = 1f;
    /**
     * Pixels per collage unit on the horizontal axis, taken from the last showCollage and used by
     * loadItemImage to size its requests.
     */
    private float scale = baseScale;
    /**
     * Stored so each redraw re-applies the last margin and radius to the new cells.
     */
    private int itemMargin = 3, itemCornerRadius = 0;


    public PhotoCameraFrag() {


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // Precondition: the arguments must carry SELECTED_IMAGES with at least one path, because
        // its size and first entry are read below without checks.
        if (getArguments() != null && getArguments().containsKey("SELECTED_IMAGES"))
            selectedImages = getArguments().getStringArrayList("SELECTED_IMAGES");

        appUtils = AppUtils.getInstance();
        bitmapLoader = BitmapLoader.getInstance();

        // The catalog is asked for layouts matching the photo count; only its first group is used,
        // and that group's first layout is the fallback.
        ArrayList<Collage> collages = CatalogManager.getInstance().getCatalog(getActivity(), selectedImages.size())
                .groups.get(0).collages;
        defaultCollage = collages.get(0);

        int arrangement = 0;

        currentIndex = 0;

        // Decoded small only to learn the first photo's width and height, then recycled at once;
        // only the ratio matters here.
        Bitmap bitmap = bitmapLoader.decodeBitmap(selectedImages.get(0), 100, 100);
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        bitmap.recycle();

        // An "id" argument picks the layout by id; if no layout in the group has that id, the
        // first one stays.
        if (getArguments() != null && getArguments().containsKey("id")) {
            arrangement = getArguments().getInt("id");
            // a single square photo switches from arrangement 0 to arrangement 2
            if (selectedImages.size() == 1 && arrangement == 0 && width == height)
                arrangement = 2;

            for (Collage item : collages) {
                if (item.id == arrangement) {
                    defaultCollage = item;
                    break;
                }
            }
        } else useDefaultCollage = true;

        // Layout id 0 is stretched to the first photo's proportions, both overall and for its
        // first cell, so a 100x75 decode gives a 4:3 single cell instead of the catalog's shape.
        if (defaultCollage.id == 0) {
            defaultCollage.width = width;
            defaultCollage.height = height;
            defaultCollage.items.get(0).width = width;
            defaultCollage.items.get(0).height = height;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((BaseActivity) getActivity()).getSupportActionBar().setTitle(R.string.app_name);
        ((BaseActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        super.onViewCreated(view, savedInstanceState);

        this.displayMetrics = appUtils.getDisplayMetrics(getActivity());

        observeLayout(frameLayoutCollage);
        frameLayoutCollage.setBackgroundResource(R.color.white);

    }

    /**
     * Sizes are zero until the view is laid out, so drawing is deferred to the first global layout
     * pass.
     */
    private void observeLayout(final View view) {
        if (view == null)
            return;
        ViewTreeObserver observer = view.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                @Override
                public void onGlobalLayout() {

                    // The listener removes itself first so it fires only once; API 16 renamed the
                    // removal method, hence the version branch.
                    if (Build.VERSION.SDK_INT >= 16)
                        view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    else view.getViewTreeObserver().removeGlobalOnLayoutListener(this);


                    int bottom = appUtils.getBottomInset(getActivity());

                    screenSize = new Point(view.getWidth(), view.getHeight() - bottom);
                    // On first layout no collage is current, so the default is drawn; if one is
                    // already current, it is redrawn with force so it picks up the new size.
                    showCollage(currentCollage == null ? defaultCollage : currentCollage, currentCollage != null);
                }
            });
        }
    }


    /**
     * Redraws from scratch: it releases the old collage, empties the frame, resizes it, then adds
     * one view per cell. forceDraw lets the same collage be rebuilt, for example after a size
     * change.
     */
    protected void showCollage(Collage collage, boolean forceDraw) {

        if (collage == currentCollage && !forceDraw)
            return;

        clearCollage();
        currentCollage = collage;

        frameLayoutCollage.removeAllViews();
        // Must run before the scales below, which divide the frame's new pixel size by the
        // collage's unit size.
        ViewGroup.LayoutParams frameParams = applyCollageLayout(collage);

        collageLayer = new FrameLayout(getActivity());
        ViewGroup.LayoutParams layerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        collageLayer.setLayoutParams(layerParams);

        Drawable border = collage.getBorder(getContext());
        if (border != null)
            collageLayer.setForeground(border);
        frameLayoutCollage.addView(collageLayer);

        // Example: a 900-pixel-wide frame and a collage 300 units wide give scaleX 3, so a cell at
        // posX 100 with width 150 lands at x 300 with width 450.
        float scaleX = frameParams.width / collage.width;
        float scaleY = frameParams.height / collage.height;

        // Set before the loop because addItemView calls loadItemImage, which reads scale.
        scale = scaleX;
        String source;
        for (int i = 0; i < collage.items.size(); i++) {

            FilterItem item = collage.items.get(i);
            // When there are more cells than photos, the extra cells reuse the first photo: with 2
            // photos and 3 cells, cell 2 gets photo 0.
            source = selectedImages.size() - 1 < i ? selectedImages.get(0) : selectedImages.get(i);
            addItemView(item, scaleX, scaleY, source, collageLayer);

            if (item.tag == null || !item.flipped)
                continue;

        }
        collageLayer.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
            }
        });

        // Re-apply the stored spacing and rounding to the freshly created cells.
        setItemMargin(itemMargin);
        setItemCornerRadius(itemCornerRadius);
    }

    /**
     * Builds a container positioned and sized in pixels, a CollageItemView filling it, and an
     * ImageView inside that. Plain cells are filled from the item's url, while flipped cells get a
     * blurred, centre-cropped bitmap of the photo, built here on the calling thread.
     */
    private void addItemView(final FilterItem item, float scaleX, float scaleY, String source, FrameLayout parent) {

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                (int) (item.width * scaleX), (int) (item.height * scaleY));

        final FrameLayout container = new FrameLayout(getActivity());
        container.setX(item.posX * scaleX);
        container.setY(item.posY * scaleY);
        container.setLayoutParams(params);

        FrameLayout.LayoutParams itemParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        CollageItemView target = new CollageItemView(item, getActivity());
        target.setLayoutParams(itemParams);

        ImageView image;
        if (!item.flipped) {
            image = new ImageView(getActivity());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // bind runs before loadItemImage, which draws into item.target.
            item.bind(source, image);
            image.setLayoutParams(new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            loadItemImage(item);
            image.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        } else {
            image = new ImageView(getActivity());
            // Decoded near the cell's pixel size, then blurred with radius 25.
            Bitmap resized = bitmapLoader.decodeBitmap(source, params.width, params.height);
            Bitmap blurred = BlurHelper.blur(getActivity(), resized, 25);

            // Cover fit: a 100x50 blur (ratio 2) in a 300x200 cell first takes height 200, giving
            // width 400, which already covers 300; a 50x100 blur takes width 300, giving height
            // 600.
            float coverWidth = blurred.getWidth();
            float coverHeight = blurred.getHeight();
            float aspectRatio = coverWidth / coverHeight;

            // make the blurred photo cover the whole cell
            if (blurred.getWidth() > blurred.getHeight()) {
                coverHeight = params.height;
                coverWidth = (coverHeight * aspectRatio);
                if (coverWidth < params.width) {
                    coverWidth = params.width;
                    coverHeight = (coverWidth / aspectRatio);
                }
            } else {
                coverWidth = params.width;
                coverHeight = (coverWidth / aspectRatio);
                if (coverHeight < params.height) {
                    coverHeight = params.height;
                    coverWidth = (coverHeight * aspectRatio);
                }
            }

            // Enlarged a further 20 percent and centred, so the blur's edges fall outside the
            // cell: 400x200 becomes 480x240 and is drawn at (-90, -20) in the 300x200 cell.
            float scaleW = 1.2f;
            float scaleH = 1.2f;
            coverWidth *= scaleW;
            coverHeight *= scaleH;
            float scaledX = (params.width - coverWidth) / 2;
            float scaledY = (params.height - coverHeight) / 2;

            Bitmap scaledBitmap = Bitmap.createScaledBitmap(blurred, (int) coverWidth, (int) coverHeight, true);
            Bitmap bgBitmap = Bitmap.createBitmap((int) coverWidth, (int) coverHeight, Bitmap.Config.ARGB_8888);

            // Because the destination is fully opaque, SRC_IN keeps the blur across the whole cell.
            bgBitmap.eraseColor(Color.WHITE);
            Bitmap scaledBgBitmap = Bitmap.createScaledBitmap(bgBitmap, params.width, params.height, true);
            // copy with true yields a mutable bitmap, which a Canvas requires.
            Bitmap scaledBlurred = scaledBgBitmap.copy(scaledBgBitmap.getConfig(), true);
            // draw the centred blur onto a white cell-sized bitmap
            Canvas canvas = new Canvas(scaledBlurred);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas.drawBitmap(scaledBitmap, scaledX, scaledY, paint);
            // The scaled blur has already been drawn into scaledBlurred, so it can be recycled;
            // scaledBlurred stays in use as both the image and the thumbnail.
            scaledBitmap.recycle();

            image.setImageBitmap(scaledBlurred);
            item.bind(source, image);
            item.thumbnail = scaledBlurred;
            if (currentIndex != 0)
                image.setVisibility(View.GONE);
        }

        target.addView(image);
        container.addView(target);
        parent.addView(container);
    }

    /**
     * Uses the cached thumbnail if it is still valid. Otherwise Glide loads the url straight into
     * the view with a white placeholder, while a separate async load fills the thumbnail for later
     * redraws.
     */
    private void loadItemImage(final FilterItem item) {

        if (item.thumbnail != null && !item.thumbnail.isRecycled())
            item.target.setImageBitmap(item.thumbnail);

        else {
            // Request size is the cell's units times the current scale, so 150 units at scale 3
            // asks for 450 pixels; baseScale is 1 and leaves the value unchanged.
            int w = (int) (item.width * this.scale * baseScale);
            int h = (int) (item.height * this.scale * baseScale);
            // The requested size is stored on the item in tileIndex and sortOrder.
            item.tileIndex = w;
            item.sortOrder = h;

            RequestOptions requestOptions = new RequestOptions().override(w, h).placeholder(R.color.white);
            Glide.with(getActivity()).load(item.url).apply(requestOptions).into(item.target);

            item.loadTask = bitmapLoader.loadBitmapAsync(new ActionCallback() {
                @Override
                public void onAction(Object data) {
                    if (data != null) {
                        // Results that arrive after the fragment has left its activity are dropped
                        // rather than cached.
                        if (getActivity() == null) {

                            return;
                        }
                        item.thumbnail = (Bitmap) data;
                    }
                }
            }, item.url, w, h);
        }
    }

    /**
     * Lets the collage size frameLayout within screenSize and returns the resulting params, whose
     * width and height are the pixel size used for scaling.
     */
    protected ViewGroup.LayoutParams applyCollageLayout(Collage collage) {

        collage.applyLayout(frameLayout, screenSize);
        return frameLayout.getLayoutParams();
    }

    /**
     * Called on the collage being replaced, before currentCollage is reassigned.
     */
    protected void clearCollage() {
        if (currentCollage != null)
            currentCollage.release();
    }


    /**
     * Applies the same margin on all four sides of each non-flipped cell's parent view, while
     * flipped cells keep filling their container. Needs currentCollage to be set, as it is after
     * showCollage.
     */
    public void setItemMargin(int margin) {

        itemMargin = margin;
        FrameLayout.LayoutParams params;
        for (int i = 0; i < currentCollage.items.size(); i++) {

            if (!currentCollage.items.get(i).flipped) {

                CollageItemView parent = (CollageItemView) currentCollage.items.get(i).target.getParent();
                params = (FrameLayout.LayoutParams) parent.getLayoutParams();
                params.setMargins(itemMargin, itemMargin, itemMargin, itemMargin);
                parent.setLayoutParams(params);
            }
        }
    }

    /**
     * For each non-flipped cell, sets the radius on its parent CollageItemView, enables child
     * clipping there, and invalidates it so it redraws.
     */
    public void setItemCornerRadius(int radius) {

        itemCornerRadius = radius;
        CollageItemView parent;
        for (int i = 0; i < currentCollage.items.size(); i++) {
            FilterItem item = currentCollage.items.get(i);

            if (!item.flipped) {
                parent = (CollageItemView) item.target.getParent();
                parent.setClipChildren(true);
                parent.cornerRadius = radius;
                parent.invalidate();
            }
        }
    }


    @Override
    public void onDestroyView() {
        ((BaseActivity) getActivity()).setCameraMode(false);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Releases the last collage shown.
        clearCollage();
        super.onDestroy();
    }

}
