package com.Evtezo.CandyFaceFilters.collage;

import android.content.Context;

import com.Evtezo.CandyFaceFilters.R;
import com.Evtezo.CandyFaceFilters.model.FilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The collage catalog. Collage id i has the cells CELLS[i] on a canvas of SIZES[i] units; the
 * camera offers the collages in CAMERA_ORDER (1:1, 4:3, full screen, then the multi-shot ones),
 * each one's id being its layoutType.
 */
public class CatalogManager {
    private static final float THIRD = 1f / 3f;
    /**
     * Cells as x, y, width, height in fractions of the canvas, in shooting order.
     */
    private static final float[][] CELLS = {
            {0, 0, 1, 1},                                               // 0: one photo, sized to it
            {0, 0, 1, 1},                                               // 1: one photo, 3:4
            {0, 0, 1, 1},                                               // 2: one photo, square
            {0, 0, 1, .5f, 0, .5f, 1, .5f},                             // 3: two rows
            {0, 0, .5f, 1, .5f, 0, .5f, 1},                             // 4: two columns
            {0, 0, 1, THIRD, 0, THIRD, 1, THIRD, 0, 2 * THIRD, 1, THIRD},  // 5: three rows
            {0, 0, 1, .5f, 0, .5f, .5f, .5f, .5f, .5f, .5f, .5f},       // 6: one over two
            {0, 0, .5f, .5f, .5f, 0, .5f, .5f, 0, .5f, .5f, .5f, .5f, .5f, .5f, .5f}, // 7: 2 x 2
            {0, 0, 1, .5f, 0, .5f, THIRD, .5f, THIRD, .5f, THIRD, .5f,
                    2 * THIRD, .5f, THIRD, .5f},                        // 8: one over three
            {0, 0, .5f, THIRD, .5f, 0, .5f, THIRD, 0, THIRD, .5f, THIRD, .5f, THIRD, .5f, THIRD,
                    0, 2 * THIRD, .5f, THIRD, .5f, 2 * THIRD, .5f, THIRD},  // 9: 2 x 3
            {0, 0, THIRD, THIRD, THIRD, 0, THIRD, THIRD, 2 * THIRD, 0, THIRD, THIRD,
                    0, THIRD, THIRD, THIRD, THIRD, THIRD, THIRD, THIRD, 2 * THIRD, THIRD, THIRD, THIRD,
                    0, 2 * THIRD, THIRD, THIRD, THIRD, 2 * THIRD, THIRD, THIRD,
                    2 * THIRD, 2 * THIRD, THIRD, THIRD},                // 10: 3 x 3
    };
    /**
     * Canvas width and height of each id; the camera preview is 3:4.
     */
    private static final float[][] SIZES = {{300, 400}, {300, 400}, {300, 300}, {300, 400}, {300, 400},
            {300, 400}, {300, 400}, {300, 400}, {300, 400}, {300, 400}, {300, 400}};
    private static final int[] THUMBNAILS = {R.drawable.layout3, R.drawable.layout2, R.drawable.layout1,
            R.drawable.layout4, R.drawable.layout5, R.drawable.layout6, R.drawable.layout7, R.drawable.layout8,
            R.drawable.layout9, R.drawable.layout10, R.drawable.layout11};
    private static final int[] CAMERA_ORDER = {2, 1, 0, 3, 4, 5, 6, 7, 8, 9, 10};
    private static final int[] NUMBERS = {R.drawable.number1, R.drawable.number2, R.drawable.number3,
            R.drawable.number4, R.drawable.number5, R.drawable.number6, R.drawable.number7, R.drawable.number8,
            R.drawable.number9};
    private static final float PREVIEW_RATIO = 3f / 4f;

    private static CatalogManager instance;

    public static class Catalog<G> {
        public final List<G> groups = new ArrayList<>();
    }

    public static class LayoutGroup {
        public final ArrayList<Collage> layouts = new ArrayList<>();
    }

    public static class CollageGroup {
        public final ArrayList<Collage> collages = new ArrayList<>();
    }

    public static CatalogManager getInstance() {
        if (instance == null)
            instance = new CatalogManager();
        return instance;
    }

    /**
     * The camera's layouts, in CAMERA_ORDER, in one group.
     */
    public Catalog<LayoutGroup> load(Context context) {
        LayoutGroup group = new LayoutGroup();
        for (int id : CAMERA_ORDER)
            group.layouts.add(build(id));
        Catalog<LayoutGroup> catalog = new Catalog<>();
        catalog.groups.add(group);
        return catalog;
    }

    /**
     * Fresh copies of the collages for imageCount photos, by id, in one group.
     */
    public Catalog<CollageGroup> getCatalog(Context context, int imageCount) {
        CollageGroup group = new CollageGroup();
        for (int id = 0; id < CELLS.length; id++) {
            if (CELLS[id].length / 4 == imageCount)
                group.collages.add(build(id));
        }
        Catalog<CollageGroup> catalog = new Catalog<>();
        catalog.groups.add(group);
        return catalog;
    }

    /**
     * The collage id: cells as items in canvas units, frames as the cells placed in the canvas
     * fitted and centred on the 3:4 preview.
     */
    private Collage build(int id) {
        Collage collage = new Collage();
        collage.id = id;
        collage.layoutType = id;
        collage.width = SIZES[id][0];
        collage.height = SIZES[id][1];
        collage.path = String.valueOf(THUMBNAILS[id]);
        collage.items = new ArrayList<>();
        collage.frames = new ArrayList<>();
        float ratio = collage.width / collage.height;
        float fitWidth = ratio > PREVIEW_RATIO ? 1f : ratio / PREVIEW_RATIO;
        float fitHeight = ratio > PREVIEW_RATIO ? PREVIEW_RATIO / ratio : 1f;
        float left = (1f - fitWidth) / 2f;
        float top = (1f - fitHeight) / 2f;
        float[] cells = CELLS[id];
        for (int i = 0; i < cells.length; i += 4) {
            collage.items.add(new FilterItem(cells[i] * collage.width, cells[i + 1] * collage.height,
                    cells[i + 2] * collage.width, cells[i + 3] * collage.height, i / 4));
            collage.frames.add(new Collage.Frame(left + cells[i] * fitWidth, top + cells[i + 1] * fitHeight,
                    cells[i + 2] * fitWidth, cells[i + 3] * fitHeight, NUMBERS[i / 4]));
        }
        collage.imageCount = collage.items.size();
        return collage;
    }
}
