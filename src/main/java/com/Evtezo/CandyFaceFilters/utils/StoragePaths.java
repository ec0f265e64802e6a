package com.Evtezo.CandyFaceFilters.utils;

import android.content.Context;

import java.io.File;

/**
 * Where the app's temporary files live.
 */
public class StoragePaths {

    /**
     * Absolute path of the temporary file name (FileHelper.tempFile) in the temp folder, which is
     * created when missing.
     */
    public static String pathOf(Context context, String name) {
        return new File(FileHelper.folder(FileHelper.TEMP_FOLDER), name).getAbsolutePath();
    }
}
