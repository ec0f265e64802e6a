package com.Evtezo.CandyFaceFilters.model;

import com.Evtezo.CandyFaceFilters.R;

import java.util.Arrays;
import java.util.List;

/**
 * Drawable ids of the home showcase, the paint brushes and the body stickers.
 */
public class BrushRepository {

    /**
     * One card per home preset, in the order HomeFrag's presets 0-7 handle them.
     */
    public static List<Integer> getShowcaseItems() {
        return Arrays.asList(R.drawable.showcase_male_abs, R.drawable.showcase_female_abs,
                R.drawable.showcase_makeup, R.drawable.showcase_hair_dye, R.drawable.showcase_slim,
                R.drawable.showcase_acne, R.drawable.showcase_figure, R.drawable.showcase_brush);
    }

    /**
     * Brush stamps (bitmap files, decoded with BitmapFactory).
     */
    public static List<Integer> getBrushResources() {
        return Arrays.asList(R.drawable.brush1, R.drawable.brush2, R.drawable.brush3, R.drawable.brush4);
    }

    /**
     * The brushes' thumbnails, in the same order; each stamp shows itself.
     */
    public static List<Integer> getBrushList() {
        return getBrushResources();
    }

    public static List<Integer> getMaleAbs() {
        return Arrays.asList(R.drawable.male_abs1, R.drawable.male_abs2, R.drawable.male_abs3);
    }

    public static List<Integer> getFemaleAbs() {
        return Arrays.asList(R.drawable.female_abs1, R.drawable.female_abs2, R.drawable.female_abs3);
    }

    public static List<Integer> getPecs() {
        return Arrays.asList(R.drawable.pecs1, R.drawable.pecs2, R.drawable.pecs3);
    }
}
