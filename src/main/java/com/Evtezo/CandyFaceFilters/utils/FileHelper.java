package com.Evtezo.CandyFaceFilters.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;

/**
 * The app's folders under the public pictures folder: "Beauty Camera" for saved pictures and
 * "Beauty Camera/.temp" for temporary ones.
 */
public class FileHelper {
    static final String APP_FOLDER = "Beauty Camera";
    static final String TEMP_FOLDER = APP_FOLDER + "/.temp";

    /**
     * The folder sub of the public pictures folder, created when missing.
     */
    public static File getDirectory(Context context, String sub) {
        return folder(sub);
    }

    /**
     * The temp folder, not created.
     */
    public static File getTempFolder() {
        return new File(pictures(), TEMP_FOLDER);
    }

    /**
     * A new picture file in the public pictures folder "folder".
     */
    public static File createImageFile(Context context, String folder) {
        return newFile(getDirectory(context, folder), ".png");
    }

    /**
     * A new file in the temp folder for a result picture.
     */
    public static Uri getOutputUri() {
        return Uri.fromFile(newFile(folder(TEMP_FOLDER), ".png"));
    }

    /**
     * Name of the picture that a share without a saved file writes (StoragePaths.pathOf).
     */
    public static String tempFile() {
        return "share_temp.png";
    }

    /**
     * A file the media store holds no entry for is left alone (a store may refuse such a delete
     * with a SecurityException, as Robolectric's does).
     */
    public static void removeFromMediaStore(ContentResolver resolver, File file) {
        try {
            resolver.delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    MediaStore.Images.Media.DATA + "=?", new String[]{file.getAbsolutePath()});
        } catch (SecurityException e) {
            // no entry to remove
        }
    }

    private static File pictures() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    }

    static File folder(String sub) {
        File dir = new File(pictures(), sub);
        dir.mkdirs();
        return dir;
    }

    /**
     * A file of dir that does not exist yet, named by the time.
     */
    static File newFile(File dir, String extension) {
        String name = "IMG_" + System.currentTimeMillis();
        File file = new File(dir, name + extension);
        for (int i = 1; file.exists(); i++)
            file = new File(dir, name + "_" + i + extension);
        return file;
    }
}
