/*
 * At startup, clears Glide's memory cache and loads sticker categories from numbered asset
 * folders. It then starts a thread that clears Glide's disk cache and keeps the application
 * context in a static field. Glide's memory cache is cleared again on low memory.
 */
package com.Evtezo.CandyFaceFilters.application;

import android.app.Application;
import android.content.Context;
import android.graphics.drawable.Drawable;

import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

public class MyApp extends Application {

    public static Context appContext;
    public ArrayList<Drawable> drawableList;
    public ArrayList<ArrayList<String>> stringLists;
    Drawable drawableArray[] = new Drawable[12];

    @Override
    public void onCreate() {
        super.onCreate();
        Glide.get(this).clearMemory();
        loadStickerCategories();
        // Glide's clearDiskCache has to run off the main thread, so it runs on a separate thread.
        new Thread(preloadTask).start();
        appContext = getApplicationContext();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        Glide.get(this).clearMemory();
    }

    Runnable preloadTask = new Runnable() {
        @Override
        public void run() {
            Glide.get(MyApp.this).clearDiskCache();
        }
    };

    /**
     * Category i is the asset folder "i": its file names go to stringLists, its first picture is
     * the category's icon in drawableList.
     */
    private void loadStickerCategories() {
        drawableList = new ArrayList<>();
        stringLists = new ArrayList<>();
        try {
            // Walks asset folders "0", "1" and so on, stopping at the first index whose listing is
            // null or empty. A gap therefore ends the scan: folders 0, 1 and 3 give two
            // categories.
            for (int i = 0; ; i++) {
                String[] names = getAssets().list(String.valueOf(i));
                if (names == null || names.length == 0)
                    break;
                // try-with-resources closes the stream once the icon drawable has been decoded
                // from it.
                try (InputStream in = getAssets().open(i + "/" + names[0])) {
                    drawableList.add(Drawable.createFromStream(in, names[0]));
                }
                stringLists.add(new ArrayList<>(java.util.Arrays.asList(names)));
            }
        } catch (IOException e) {
            // An IOException ends the scan, and categories loaded before it stay in the lists.
            e.printStackTrace();
        }
    }
}
