package com.Evtezo.CandyFaceFilters.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picture Uri into a file path the decoders can open; decodes, shows, saves, captures and
 * reshapes pictures.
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

    /**
     * Decodes the file at path, halved as often as needed to fit within maxWidth x maxHeight.
     * Null when the file can't be read as a picture.
     */
    public Bitmap decodeBitmap(String path, int maxWidth, int maxHeight) {
        if (path == null)
            return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        if (options.outWidth <= 0 || options.outHeight <= 0)
            return null;
        int sample = 1;
        while (options.outWidth / sample > maxWidth || options.outHeight / sample > maxHeight)
            sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Writes the bitmap to path (JPEG for a .jpg/.jpeg name, else PNG) and returns that path; a
     * folder path gets a new PNG file inside. Null when it can't be written.
     */
    public String saveBitmap(Bitmap bitmap, String path) {
        File file = new File(path);
        if (file.isDirectory())
            file = FileHelper.newFile(file, ".png");
        else if (file.getParentFile() != null)
            file.getParentFile().mkdirs();
        String name = file.getName().toLowerCase();
        Bitmap.CompressFormat format = name.endsWith(".jpg") || name.endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(format, 100, out) ? file.getAbsolutePath() : null;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A new file with the given extension in the app's pictures folder.
     */
    public File createOutputFile(Context context, String extension) {
        return FileHelper.newFile(FileHelper.folder(FileHelper.APP_FOLDER), extension);
    }

    /**
     * A file in the app's pictures subfolder dir, named name + extension, or by the time when
     * name is null.
     */
    public File createFile(String name, String dir, String extension) {
        File folder = FileHelper.folder(FileHelper.APP_FOLDER + "/" + dir);
        return name == null ? FileHelper.newFile(folder, extension) : new File(folder, name + extension);
    }

    /**
     * Lets the media scanner add the file to the gallery.
     */
    public void addToGallery(Context context, String path) {
        if (path != null)
            MediaScannerConnection.scanFile(context, new String[]{path}, null, null);
    }

    public Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The view as drawn at its current size; null before it has been laid out.
     */
    public Bitmap captureBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0)
            return null;
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public Bitmap getBitmapFromView(View view) {
        return captureBitmap(view);
    }

    /**
     * Decodes in the background (as decodeBitmap) and hands the bitmap, or null, to
     * callback.onAction on the main thread.
     */
    public AsyncTask<String, Void, Bitmap> loadBitmapAsync(final ActionCallback callback, String path,
                                                           final int width, final int height) {
        return new AsyncTask<String, Void, Bitmap>() {
            @Override
            protected Bitmap doInBackground(String... paths) {
                return decodeBitmap(paths[0], width, height);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                callback.onAction(bitmap);
            }
        }.execute(path);
    }

    public void deleteFile(String path) {
        new File(path).delete();
    }

    public void removeFromGallery(ContentResolver resolver, File file) {
        FileHelper.removeFromMediaStore(resolver, file);
    }

    /**
     * Rows startY..endY stretched by amount pixels (shrunk when negative); the rows above and
     * below are kept, so the result is amount pixels taller.
     */
    public Bitmap stretchBitmap(Bitmap bitmap, int amount, int startY, int endY) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Bitmap result = Bitmap.createBitmap(width, height + amount, bitmap.getConfig());
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(bitmap, new Rect(0, 0, width, startY), new Rect(0, 0, width, startY), null);
        canvas.drawBitmap(bitmap, new Rect(0, startY, width, endY),
                new Rect(0, startY, width, endY + amount), null);
        canvas.drawBitmap(bitmap, new Rect(0, endY, width, height),
                new Rect(0, endY + amount, width, height + amount), null);
        return result;
    }

    /**
     * Decodes the file within maxWidth x maxHeight (as decodeBitmap), shows it in
     * the view and returns it; null (and nothing shown) when it can't be read.
     */
    public static Bitmap loadScaled(Context context, String path, int maxWidth, int maxHeight, ImageView view) {
        Bitmap bitmap = getInstance().decodeBitmap(path, maxWidth, maxHeight);
        if (bitmap != null)
            view.setImageBitmap(bitmap);
        return bitmap;
    }
}
