/*
 * Checks the makeup lists against the app's resources. EyeShadowPalette.loadPalettes must give 25
 * palettes, the last one pairing eye_shadow25_colors with shades starting at eye_shadow_241. The
 * MakeupLists iris ids run from iris_1 to iris_20. The iris options start with none_selected and
 * hold pre_iris_20 at index 25.
 */
package com.lanmetia.ishow;

import android.content.Context;

import com.lanmetia.ishow.eyeshadow.EyeShadowPalette;
import com.lanmetia.ishow.eyeshadow.MakeupLists;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class MakeupListsTest {

    @Test
    public void palettesPairShadesWithTheirColourArrays() {
        Context context = RuntimeEnvironment.getApplication();
        List<EyeShadowPalette> palettes = EyeShadowPalette.loadPalettes(context);
        assertEquals(25, palettes.size());
        int[] expected = context.getResources().getIntArray(R.array.eye_shadow25_colors);
        // Index 24 is the 25th palette, so it pairs with the colour array numbered 25.
        assertArrayEquals(expected, palettes.get(24).getColors());
        assertEquals(R.drawable.eye_shadow_241, palettes.get(24).getShadeIds()[0]);
    }

    @Test
    public void listsHoldTheDrawablesTheyName() {
        int[] iris = MakeupLists.getIrisIds();
        assertEquals(R.drawable.iris_1, iris[0]);
        assertEquals(R.drawable.iris_20, iris[iris.length - 1]);
        // The cast unboxes the list element so that the primitive assertEquals overload is used.
        assertEquals(R.drawable.none_selected, (int) MakeupLists.getIrisOptions().get(0));
        assertEquals(R.drawable.pre_iris_20, (int) MakeupLists.getIrisOptions().get(25));
    }
}
