package com.lanmetia.ishow.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;
import android.support.v4.util.Pair;

import com.lanmetia.ishow.AppResources.Strings;
import com.lanmetia.ishow.R;
import com.lanmetia.ishow.utils.ImageSaver;

import java.io.File;

public class ImageSettingsActivity extends PreferenceActivity
{

    /**
     * The format preference stores a CompressFormat ordinal, so stored values depend on the enum's
     * declaration order. The default is JPEG's ordinal.
     */
    static final int defaultFormat = Bitmap.CompressFormat.JPEG.ordinal();
    
    public static Pair<Bitmap.CompressFormat, Integer> getImageSettings(Context context)
    {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Quality defaults to 88 when unset. The value reaches saveCompressed unchanged, with no
        // range check here.
        int quality = preferences.getInt("image_quality", 88);
        int format = preferences.getInt("image_format", defaultFormat);
        // A stored format outside the known CompressFormat values falls back to JPEG.
        Bitmap.CompressFormat[] formats = Bitmap.CompressFormat.values();

        Bitmap.CompressFormat compressFormat = format < 0 || format >= formats.length
                ? Bitmap.CompressFormat.JPEG : formats[format];

        return new Pair<Bitmap.CompressFormat, Integer>(compressFormat, quality);
    }
    
    /**
     * Saves the bitmap with the user's format and quality settings.
     * If the suffix is ".temp", the bitmap is always saved as PNG.
     * 
     * @param context 
     * @param bitmap 
     * @param file target file, or null to create one in the save directory.
     * @param fileSuffix file suffix for the saved image. 
     * @return if not null, return the absolute path of saved bitmap.
     */
    public static String saveBitmap(Context context, Bitmap bitmap,
            File file, String fileSuffix)
    {
        Pair<Bitmap.CompressFormat, Integer> settings = getImageSettings(context);
        Bitmap.CompressFormat imageFormat = settings.first;
        int quality = settings.second;

        // Temporary files are always saved as PNG.
        if (".temp".equals(fileSuffix))
        {
            imageFormat = Bitmap.CompressFormat.PNG;
        }

        // This runs after the ".temp" override so that createFile receives the format actually
        // used for compression.
        if (file == null)
        {
            File dir = ImageSaver.getSaveDirectory();
            file = ImageSaver.createFile(dir, fileSuffix, imageFormat);
        }

        boolean saved = ImageSaver.saveCompressed(bitmap, file, imageFormat,
                quality);

        if (saved)
        {
            return file.getAbsolutePath();
        }

        return null;
    }
    
    /**
     * This overload always creates a new file in the save directory.
     */
    public static String saveBitmap(Context context, Bitmap bitmap,
            String fileSuffix) {
        return saveBitmap(context, bitmap, null, fileSuffix);
    }    

    private SharedPreferences preferences;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        addPreferencesFromResource(R.xml.image_settings);

        findPreference("image_format");
        Preference imageQuality = findPreference("image_quality");

        // PNG is lossless and ignores the quality value, so the quality preference is disabled
        // while PNG is the stored format.
        boolean usefulQuality = preferences.getInt("image_format", defaultFormat) != Bitmap.CompressFormat.PNG.ordinal();
        imageQuality.setEnabled(usefulQuality);
        Integer quality = preferences.getInt("image_quality", 88);
        // The title is set once, from the stored quality, when the screen is created.
        imageQuality.setTitle(getString(Strings.image_quality, quality));
    }
}
