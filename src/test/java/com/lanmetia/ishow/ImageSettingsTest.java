/*
 * Tests ImageSettingsActivity against the app's default shared preferences, where "image_format"
 * holds a Bitmap.CompressFormat ordinal and "image_quality" holds a number. The first test stores
 * PNG and 70 before building the activity, then checks that the quality preference is disabled and
 * shows 70 in its title. The second test calls the static saveBitmap overloads and identifies each
 * written format by its first byte.
 */
package com.lanmetia.ishow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.preference.Preference;
import android.preference.PreferenceManager;

import com.lanmetia.ishow.settings.ImageSettingsActivity;
import com.lanmetia.ishow.utils.ImageSaver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;

import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class ImageSettingsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void pngFormatDisablesQualityAndTitleShowsStoredQuality() {
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt("image_format", Bitmap.CompressFormat.PNG.ordinal()).putInt("image_quality", 70).commit();
        ImageSettingsActivity activity = Robolectric.buildActivity(ImageSettingsActivity.class,
                new Intent(context, ImageSettingsActivity.class)).setup().get();
        Preference quality = activity.findPreference("image_quality");
        assertFalse(quality.isEnabled());
        assertTrue(quality.getTitle().toString().contains("70"));
    }

    @Test
    public void saveBitmapWritesStoredFormat() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888);
        File dir = context.getCacheDir();
        String jpeg = ImageSettingsActivity.saveBitmap(context, bitmap, new File(dir, "a.jpg"), null);
        // JPEG files begin with the byte 0xFF and PNG files with 0x89. read() returns the byte as
        // 0..255, so a plain int compare works, and -1 means an empty file.
        assertEquals(0xFF, readFirstByte(jpeg));
        String png = ImageSettingsActivity.saveBitmap(context, bitmap, new File(dir, "b.png"), ".temp");
        assertEquals(0x89, readFirstByte(png));
        // Decoding the PNG back checks that the file holds the full 20 px wide bitmap.
        assertEquals(20, BitmapFactory.decodeFile(png).getWidth());

        // With no file given, the name is created in ImageSaver.getSaveDirectory() and is expected
        // to end in ".jpg".
        String created = ImageSettingsActivity.saveBitmap(context, bitmap, null);
        assertEquals(ImageSaver.getSaveDirectory(), new File(created).getParentFile());
        assertTrue(created.endsWith(".jpg"));
    }

    private static int readFirstByte(String path) throws Exception {
        try (FileInputStream in = new FileInputStream(path)) {
            return in.read();
        }
    }
}
