/*
 * Groups eye shadow shades into palettes, each pairing an array of drawable resource ids with an
 * array of color values. loadPalettes builds all 25 palettes in a fixed order. Palette N takes its
 * ids from paletteNIds and its colors from the eye_shadowN_colors array resource, which is read
 * through ColorArrayLoader with the context's resources. Each paletteNIds call returns a fresh
 * three-element array, but the constructor and getters pass arrays by reference, so a palette
 * shares its arrays with whoever built or reads it.
 */
package com.lanmetia.ishow.eyeshadow;

import android.content.Context;

import com.lanmetia.ishow.AppResources.Arrays2;
import com.lanmetia.ishow.AppResources.Drawables;
import com.lanmetia.ishow.utils.ColorArrayLoader;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EyeShadowPalette
{

    /**
     * Drawable resource ids for this palette's shades, in the order of the array the constructor
     * received; every palette made by loadPalettes has three entries.
     */
    private int[] shadeIds;
    /**
     * Color values loaded from an array resource; nothing here checks that its length matches
     * shadeIds, so code that pairs the two arrays by index relies on the resources agreeing.
     */
    private int[] colors;

    /**
     * Stores both arrays as given, with no copy and no null check, so later changes to the
     * caller's arrays show through the getters.
     */
    public EyeShadowPalette(int[] shadeIds, int[] colors)
    {
        this.shadeIds = shadeIds;
        this.colors = colors;
    }

    public int[] getShadeIds()
    {
        // Returns the stored array itself, so a caller that writes into it changes this palette
        // for every other holder.
        return shadeIds;
    }

    public int[] getColors()
    {
        // Also returned without a copy; treat it as read-only unless the change is meant to affect
        // the palette.
        return colors;
    }

    /**
     * Builds every palette anew on each call, so each call repeats all 25 color resource reads;
     * callers that need the palettes often should keep the returned list.
     */
    public static final List<EyeShadowPalette> loadPalettes(Context context)
    {
        // Wrapping Arrays.asList in an ArrayList gives a list that callers can add to or remove
        // from. List index i holds palette i+1; for example, index 0 pairs palette1Ids with
        // eye_shadow1_colors.
        return new ArrayList<EyeShadowPalette>(Arrays.asList(
        new EyeShadowPalette(palette1Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow1_colors)),
        new EyeShadowPalette(palette2Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow2_colors)),
        new EyeShadowPalette(palette3Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow3_colors)),
        new EyeShadowPalette(palette4Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow4_colors)),
        new EyeShadowPalette(palette5Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow5_colors)),

        new EyeShadowPalette(palette6Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow6_colors)),
        new EyeShadowPalette(palette7Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow7_colors)),
        new EyeShadowPalette(palette8Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow8_colors)),
        new EyeShadowPalette(palette9Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow9_colors)),

        new EyeShadowPalette(palette10Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow10_colors)),
        new EyeShadowPalette(palette11Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow11_colors)),
        new EyeShadowPalette(palette12Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow12_colors)),
        new EyeShadowPalette(palette13Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow13_colors)),
        new EyeShadowPalette(palette14Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow14_colors)),
        new EyeShadowPalette(palette15Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow15_colors)),
        new EyeShadowPalette(palette16Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow16_colors)),
        new EyeShadowPalette(palette17Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow17_colors)),
        new EyeShadowPalette(palette18Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow18_colors)),

        new EyeShadowPalette(palette19Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow19_colors)),
        new EyeShadowPalette(palette20Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow20_colors)),
        new EyeShadowPalette(palette21Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow21_colors)),

        new EyeShadowPalette(palette22Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow22_colors)),
        new EyeShadowPalette(palette23Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow23_colors)),
        new EyeShadowPalette(palette24Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow24_colors)),

        new EyeShadowPalette(palette25Ids(), ColorArrayLoader.load(context.getResources(), Arrays2.eye_shadow25_colors))
        ));
    }

    /**
     * Returns a new array on each call, so a caller may modify it without affecting other
     * palettes; numbering for this first palette starts at 001.
     */
    public static int[] palette1Ids()
    {
        return new int[] { Drawables.eye_shadow_001, Drawables.eye_shadow_002, Drawables.eye_shadow_003 };
    }

    public static int[] palette2Ids()
    {
        return new int[] { Drawables.eye_shadow_011, Drawables.eye_shadow_012, Drawables.eye_shadow_013 };
    }

    public static int[] palette3Ids()
    {
        return new int[] { Drawables.eye_shadow_021, Drawables.eye_shadow_022, Drawables.eye_shadow_023 };
    }

    public static int[] palette4Ids()
    {
        return new int[] { Drawables.eye_shadow_031, Drawables.eye_shadow_032, Drawables.eye_shadow_033 };
    }

    public static int[] palette5Ids()
    {
        return new int[] { Drawables.eye_shadow_041, Drawables.eye_shadow_042, Drawables.eye_shadow_043 };
    }

    public static int[] palette6Ids()
    {
        return new int[] { Drawables.eye_shadow_051, Drawables.eye_shadow_052, Drawables.eye_shadow_053 };
    }

    public static int[] palette7Ids()
    {
        return new int[] { Drawables.eye_shadow_061, Drawables.eye_shadow_062, Drawables.eye_shadow_063 };
    }

    public static int[] palette8Ids()
    {
        return new int[] { Drawables.eye_shadow_071, Drawables.eye_shadow_072, Drawables.eye_shadow_073 };
    }

    public static int[] palette9Ids()
    {
        return new int[] { Drawables.eye_shadow_081, Drawables.eye_shadow_082, Drawables.eye_shadow_083 };
    }
    
    /**
     * The drawable numbers step by ten per palette, so palette N starts at ten times (N-1) plus
     * one; here N is 10, giving 91, 92 and 93.
     */
    public static int[] palette10Ids()
    {
        return new int[] { Drawables.eye_shadow_091, Drawables.eye_shadow_092, Drawables.eye_shadow_093 };
    }

    /**
     * From palette 11 onward the numbers have three digits of their own, such as 101 to 103, with
     * no leading zeros.
     */
    public static int[] palette11Ids()
    {
        return new int[] { Drawables.eye_shadow_101, Drawables.eye_shadow_102, Drawables.eye_shadow_103 };
    }

    public static int[] palette12Ids()
    {
        return new int[] { Drawables.eye_shadow_111, Drawables.eye_shadow_112, Drawables.eye_shadow_113 };
    }

    public static int[] palette13Ids()
    {
        return new int[] { Drawables.eye_shadow_121, Drawables.eye_shadow_122, Drawables.eye_shadow_123 };
    }

    public static int[] palette14Ids()
    {
        return new int[] { Drawables.eye_shadow_131, Drawables.eye_shadow_132, Drawables.eye_shadow_133 };
    }

    public static int[] palette15Ids()
    {
        return new int[] { Drawables.eye_shadow_141, Drawables.eye_shadow_142, Drawables.eye_shadow_143 };
    }

    public static int[] palette16Ids()
    {
        return new int[] { Drawables.eye_shadow_151, Drawables.eye_shadow_152, Drawables.eye_shadow_153 };
    }

    public static int[] palette17Ids()
    {
        return new int[] { Drawables.eye_shadow_161, Drawables.eye_shadow_162, Drawables.eye_shadow_163 };
    }

    public static int[] palette18Ids()
    {
        return new int[] { Drawables.eye_shadow_171, Drawables.eye_shadow_172, Drawables.eye_shadow_173 };
    }

    public static int[] palette19Ids()
    {
        return new int[] { Drawables.eye_shadow_181, Drawables.eye_shadow_182, Drawables.eye_shadow_183 };
    }

    public static int[] palette20Ids()
    {
        return new int[] { Drawables.eye_shadow_191, Drawables.eye_shadow_192, Drawables.eye_shadow_193 };
    }

    public static int[] palette21Ids()
    {
        return new int[] { Drawables.eye_shadow_201, Drawables.eye_shadow_202, Drawables.eye_shadow_203 };
    }

    public static int[] palette22Ids()
    {
        return new int[] { Drawables.eye_shadow_211, Drawables.eye_shadow_212, Drawables.eye_shadow_213 };
    }

    public static int[] palette23Ids()
    {
        return new int[] { Drawables.eye_shadow_221, Drawables.eye_shadow_222, Drawables.eye_shadow_223 };
    }

    public static int[] palette24Ids()
    {
        return new int[] { Drawables.eye_shadow_231, Drawables.eye_shadow_232, Drawables.eye_shadow_233 };
    }

    /**
     * This is the last palette, reached as index 24 of the list from loadPalettes; its ids 241 to
     * 243 follow the same step of ten per palette.
     */
    public static int[] palette25Ids()
    {
        return new int[] { Drawables.eye_shadow_241, Drawables.eye_shadow_242, Drawables.eye_shadow_243 };
    }
}
