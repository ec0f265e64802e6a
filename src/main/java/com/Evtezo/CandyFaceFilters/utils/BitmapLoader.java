package com.Evtezo.CandyFaceFilters.utils;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picture Uri into a file path the decoders can open.
 */
public class BitmapLoader {
    private static BitmapLoader instance;

    public static BitmapLoader getInstance() {
        if (instance == null)
            instance = new BitmapLoader();
        return instance;
    }

    /**
     * A file Uri gives its own path; other content is copied into a new file (with the given
     * extension) in the app's cache folder. Null when the content can't be read.
     */
    public String pathFromUri(Context context, Uri uri, String extension) {
        if (uri == null)
            return null;
        if ("file".equals(uri.getScheme()))
            return uri.getPath();
        File file = FileHelper.newFile(context.getCacheDir(), extension);
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null)
                return null;
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; )
                    out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            file.delete();
            return null;
        }
    }

    public static String load(Context context, Uri uri) {
        return getInstance().pathFromUri(context, uri, ".png");
    }
}
