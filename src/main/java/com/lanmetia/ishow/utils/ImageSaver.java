package com.lanmetia.ishow.utils;

import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Where and how ImageSettingsActivity writes pictures.
 */
public class ImageSaver
{

    /**
     * The public pictures folder of the app, created when missing.
     */
    public static File getSaveDirectory()
    {
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "Beauty Camera");
        dir.mkdirs();
        return dir;
    }

    /**
     * A new file in dir, named by the time, then the suffix (if any) and the format's extension.
     */
    public static File createFile(File dir, String suffix, Bitmap.CompressFormat format)
    {
        String extension = format == Bitmap.CompressFormat.PNG ? ".png"
                : format == Bitmap.CompressFormat.JPEG ? ".jpg" : ".webp";
        String name = "IMG_" + System.currentTimeMillis();
        String tail = (suffix == null ? "" : suffix) + extension;
        File file = new File(dir, name + tail);
        for (int i = 1; file.exists(); i++)
        {
            file = new File(dir, name + "_" + i + tail);
        }
        return file;
    }

    /**
     * Writes the bitmap; the quality is clamped to 0..100. False when the file can't be written.
     */
    public static boolean saveCompressed(Bitmap bitmap, File file, Bitmap.CompressFormat format, int quality)
    {
        int clamped = Math.max(0, Math.min(100, quality));
        try (OutputStream out = new FileOutputStream(file))
        {
            return bitmap.compress(format, clamped, out);
        }
        catch (IOException e)
        {
            return false;
        }
    }
}
