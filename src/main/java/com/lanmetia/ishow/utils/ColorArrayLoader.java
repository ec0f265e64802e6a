/*
 * Converts an array resource of colours into an int array, one entry per item, in order.
 */
package com.lanmetia.ishow.utils;

import android.content.res.Resources;
import android.content.res.TypedArray;

/**
 * Reads an array resource of colours into ARGB ints.
 */
public class ColorArrayLoader
{

    public static int[] load(Resources resources, int arrayId)
    {
        TypedArray array = resources.obtainTypedArray(arrayId);
        int[] colors = new int[array.length()];
        for (int i = 0; i < colors.length; i++)
        {
            // An item that is not defined becomes 0, transparent black.
            colors[i] = array.getColor(i, 0);
        }
        // The TypedArray must not be used after recycle.
        array.recycle();
        return colors;
    }
}
