/*
 * Holds fixed catalogues of drawable resource ids for a makeup picker, plus one list of small
 * integers. Each option list starts with AppResources.Drawables.none_selected at index 0, followed
 * by the numbered entries of one category. getIrisIds is the exception: it has no none_selected
 * slot and returns a primitive array. Nothing is cached or shared, so every call builds a new
 * collection. Callers can reorder, add to or remove from the result without affecting later calls
 * or other callers.
 */
package com.lanmetia.ishow.eyeshadow;

import com.lanmetia.ishow.AppResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Stateless holder whose methods are all static. Positions in the returned collections matter more
 * than their contents, since index 0 is reserved for the "none" choice in each option list.
 */
public class MakeupLists {

    /**
     * Returns 26 ids: none_selected at index 0, thumb_iris_00..04 at indices 1–5, then
     * pre_iris_1..20 at indices 6–25. So pre_iris_k sits at index k + 5, for example pre_iris_1 at
     * 6 and pre_iris_20 at 25.
     */
    public static List<Integer> getIrisOptions() {
        // Arrays.asList alone gives a fixed-size view, on which add or remove throws
        // UnsupportedOperationException. Copying it into a new ArrayList makes the result fully
        // mutable and private to this call.
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.thumb_iris_00,
                AppResources.Drawables.thumb_iris_01,
                AppResources.Drawables.thumb_iris_02,
                AppResources.Drawables.thumb_iris_03,
                AppResources.Drawables.thumb_iris_04,
                AppResources.Drawables.pre_iris_1,
                AppResources.Drawables.pre_iris_2,
                AppResources.Drawables.pre_iris_3,
                AppResources.Drawables.pre_iris_4,
                AppResources.Drawables.pre_iris_5,
                AppResources.Drawables.pre_iris_6,
                AppResources.Drawables.pre_iris_7,
                AppResources.Drawables.pre_iris_8,
                AppResources.Drawables.pre_iris_9,
                AppResources.Drawables.pre_iris_10,
                AppResources.Drawables.pre_iris_11,
                AppResources.Drawables.pre_iris_12,
                AppResources.Drawables.pre_iris_13,
                AppResources.Drawables.pre_iris_14,
                AppResources.Drawables.pre_iris_15,
                AppResources.Drawables.pre_iris_16,
                AppResources.Drawables.pre_iris_17,
                AppResources.Drawables.pre_iris_18,
                AppResources.Drawables.pre_iris_19,
                AppResources.Drawables.pre_iris_20
        ));
    }

    /**
     * Returns 20 ids with iris_1 at index 0 through iris_20 at index 19, and no none_selected
     * entry. iris_k is at index k − 1, while pre_iris_k in getIrisOptions is at k + 5. Code
     * relating the two by position must account for that offset of 6.
     */
    public static int []getIrisIds() {
        // A new array is created on every call, so writing into the returned array cannot alter
        // what the next call returns. The trailing comma after the last element is legal in an
        // array initializer and adds no element.
        return new int[]{
                AppResources.Drawables.iris_1,
                AppResources.Drawables.iris_2,
                AppResources.Drawables.iris_3,
                AppResources.Drawables.iris_4,
                AppResources.Drawables.iris_5,
                AppResources.Drawables.iris_6,
                AppResources.Drawables.iris_7,
                AppResources.Drawables.iris_8,
                AppResources.Drawables.iris_9,
                AppResources.Drawables.iris_10,
                AppResources.Drawables.iris_11,
                AppResources.Drawables.iris_12,
                AppResources.Drawables.iris_13,
                AppResources.Drawables.iris_14,
                AppResources.Drawables.iris_15,
                AppResources.Drawables.iris_16,
                AppResources.Drawables.iris_17,
                AppResources.Drawables.iris_18,
                AppResources.Drawables.iris_19,
                AppResources.Drawables.iris_20,
        };
    }

    /**
     * Returns 13 ids: none_selected, then thumb_eye_brow_00..11. thumb_eye_brow_NN lands at index
     * NN + 1, for example thumb_eye_brow_11 at index 12.
     */
    public static List<Integer> getEyeBrowOptions() {
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.thumb_eye_brow_00,
                AppResources.Drawables.thumb_eye_brow_01,
                AppResources.Drawables.thumb_eye_brow_02,
                AppResources.Drawables.thumb_eye_brow_03,
                AppResources.Drawables.thumb_eye_brow_04,
                AppResources.Drawables.thumb_eye_brow_05,
                AppResources.Drawables.thumb_eye_brow_06,
                AppResources.Drawables.thumb_eye_brow_07,
                AppResources.Drawables.thumb_eye_brow_08,
                AppResources.Drawables.thumb_eye_brow_09,
                AppResources.Drawables.thumb_eye_brow_10,
                AppResources.Drawables.thumb_eye_brow_11
        ));
    }

    /**
     * Returns 26 ids: none_selected, then eye_shadow_1..25. Because none_selected fills index 0,
     * eye_shadow_k sits exactly at index k.
     */
    public static List<Integer> getEyeShadowOptions() {
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.eye_shadow_1,
                AppResources.Drawables.eye_shadow_2,
                AppResources.Drawables.eye_shadow_3,
                AppResources.Drawables.eye_shadow_4,
                AppResources.Drawables.eye_shadow_5,
                AppResources.Drawables.eye_shadow_6,
                AppResources.Drawables.eye_shadow_7,
                AppResources.Drawables.eye_shadow_8,
                AppResources.Drawables.eye_shadow_9,
                AppResources.Drawables.eye_shadow_10,
                AppResources.Drawables.eye_shadow_11,
                AppResources.Drawables.eye_shadow_12,
                AppResources.Drawables.eye_shadow_13,
                AppResources.Drawables.eye_shadow_14,
                AppResources.Drawables.eye_shadow_15,
                AppResources.Drawables.eye_shadow_16,
                AppResources.Drawables.eye_shadow_17,
                AppResources.Drawables.eye_shadow_18,
                AppResources.Drawables.eye_shadow_19,
                AppResources.Drawables.eye_shadow_20,
                AppResources.Drawables.eye_shadow_21,
                AppResources.Drawables.eye_shadow_22,
                AppResources.Drawables.eye_shadow_23,
                AppResources.Drawables.eye_shadow_24,
                AppResources.Drawables.eye_shadow_25
        ));
    }

    /**
     * Returns 11 ids: none_selected, then thumb_eye_lash_00..09. thumb_eye_lash_NN is at index NN
     * + 1, so the last valid index is 10.
     */
    public static List<Integer> getEyeLashOptions() {
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.thumb_eye_lash_00,
                AppResources.Drawables.thumb_eye_lash_01,
                AppResources.Drawables.thumb_eye_lash_02,
                AppResources.Drawables.thumb_eye_lash_03,
                AppResources.Drawables.thumb_eye_lash_04,
                AppResources.Drawables.thumb_eye_lash_05,
                AppResources.Drawables.thumb_eye_lash_06,
                AppResources.Drawables.thumb_eye_lash_07,
                AppResources.Drawables.thumb_eye_lash_08,
                AppResources.Drawables.thumb_eye_lash_09

        ));
    }

    /**
     * Returns 26 ids: none_selected, then blush1..blush25. blushk is at index k, the same layout
     * and length as the eye shadow and lipstick lists.
     */
    public static List<Integer> getBlushOptions() {
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.blush1,
                AppResources.Drawables.blush2,
                AppResources.Drawables.blush3,
                AppResources.Drawables.blush4,
                AppResources.Drawables.blush5,
                AppResources.Drawables.blush6,
                AppResources.Drawables.blush7,
                AppResources.Drawables.blush8,
                AppResources.Drawables.blush9,
                AppResources.Drawables.blush10,
                AppResources.Drawables.blush11,
                AppResources.Drawables.blush12,
                AppResources.Drawables.blush13,
                AppResources.Drawables.blush14,
                AppResources.Drawables.blush15,
                AppResources.Drawables.blush16,
                AppResources.Drawables.blush17,
                AppResources.Drawables.blush18,
                AppResources.Drawables.blush19,
                AppResources.Drawables.blush20,
                AppResources.Drawables.blush21,
                AppResources.Drawables.blush22,
                AppResources.Drawables.blush23,
                AppResources.Drawables.blush24,
                AppResources.Drawables.blush25
        ));
    }

    /**
     * Returns 29 plain integers, written as five rows of five followed by a row of four, with
     * every value between 0 and 4. Reading index i as row i / 5 and column i % 5, index 7 is row
     * 1, column 2, holding 1. Index 2 and index 17 hold 2. The int literals are autoboxed to
     * Integer by Arrays.asList.
     */
    public static List<Integer> getSampleIndexes() {
        return new ArrayList<>(Arrays.asList(
                0, 1, 2, 3, 4,
                0, 1, 1, 3, 4,
                0, 1, 1, 3, 4,
                0, 1, 2, 3, 4,
                0, 1, 1, 3, 4,
                1, 1, 1, 1
        ));
    }

    /**
     * Returns 26 ids: none_selected, then lipstick1..lipstick25, with lipstickk at index k. As
     * with the other lists, the copy into ArrayList gives each caller an independent, resizable
     * list.
     */
    public static List<Integer> getLipstickOptions() {
        return new ArrayList<>(Arrays.asList(
                AppResources.Drawables.none_selected,
                AppResources.Drawables.lipstick1,
                AppResources.Drawables.lipstick2,
                AppResources.Drawables.lipstick3,
                AppResources.Drawables.lipstick4,
                AppResources.Drawables.lipstick5,
                AppResources.Drawables.lipstick6,
                AppResources.Drawables.lipstick7,
                AppResources.Drawables.lipstick8,
                AppResources.Drawables.lipstick9,
                AppResources.Drawables.lipstick10,
                AppResources.Drawables.lipstick11,
                AppResources.Drawables.lipstick12,
                AppResources.Drawables.lipstick13,
                AppResources.Drawables.lipstick14,
                AppResources.Drawables.lipstick15,
                AppResources.Drawables.lipstick16,
                AppResources.Drawables.lipstick17,
                AppResources.Drawables.lipstick18,
                AppResources.Drawables.lipstick19,
                AppResources.Drawables.lipstick20,
                AppResources.Drawables.lipstick21,
                AppResources.Drawables.lipstick22,
                AppResources.Drawables.lipstick23,
                AppResources.Drawables.lipstick24,
                AppResources.Drawables.lipstick25
        ));
    }


}
